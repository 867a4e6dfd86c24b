/*
 * Holds one legal entity's name, credit code, bank account name and number, address and phone,
 * plus a boolean selection flag, as a Serializable bean whose accessors check nothing.
 */
package com.tellatec.xntalk.bean;

import java.io.Serializable;

public class MyImportLegalEntityInfo implements Serializable{

    private String legalentityName;
    /**
     * The credit code and account number are plain strings, so leading zeros survive and no format
     * is enforced.
     */
    private String creditCode;
    private String bankAccountName;
    private String bankAccountNumber;
    private String legalentityAddress;
    private String phoneNumber;
    /**
     * Defaults to false until setIscheck is called.
     */
    private boolean ischeck;


    public String getLegalentityName() {
        return legalentityName;
    }

    public void setLegalentityName(String legalentityName) {
        this.legalentityName = legalentityName;
    }

    /**
     * Named ischeck() rather than isIscheck(), so JavaBeans introspection does not report it as a
     * readable property; callers invoke it directly.
     */
    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
