/*
 * Holds one row of legal entity data for import: the user id it belongs to plus name, credit code,
 * bank account name and number, address and phone. It mirrors Legalentity except that it has no
 * entity id of its own.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 法人实体导入类
 */
public class LegalentityImport extends XiniuDomain {

    //用户ID
    private Long unionId;

    //法人名称
    private String legalentityName;

    //统一社会信用代码
    private String creditCode;

    //开户名
    private String bankAccountName;

    //银行账号
    private String bankAccountNumber;

    //地址
    private String legalentityAddress;

    //电话
    private String phoneNumber;

    /**
     * unionId is a boxed Long, null until set; nothing here requires it before the other fields
     * are filled.
     */
    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    public String getLegalentityName() {
        return legalentityName;
    }

    public void setLegalentityName(String legalentityName) {
        this.legalentityName = legalentityName;
    }

    /**
     * Credit code and bank account number stay as text, matching Legalentity, so values copy
     * across without conversion.
     */
    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getLegalentityAddress() {
        return legalentityAddress;
    }

    public void setLegalentityAddress(String legalentityAddress) {
        this.legalentityAddress = legalentityAddress;
    }

    /**
     * No field is trimmed or checked, so blank input reaches callers as the empty or null strings
     * the setters received.
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
