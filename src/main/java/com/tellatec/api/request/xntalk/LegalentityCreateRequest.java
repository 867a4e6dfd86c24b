/*
 * Gathers a billing unit's name, credit code, bank account name and number, address and phone,
 * plus a union id, and turns them into the parameter map of one create call. Each field is written
 * only by its own setter and read by its getter and getTextParams, with no link between fields.
 * getTextParams builds a fresh XiniuHashMap with seven fixed keys, then adds udfParams on top.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.LegalentityCreateResponse;

import java.util.Map;

/**
 * 创建开票单位请求
 */
public class LegalentityCreateRequest implements XiniuRequest<LegalentityCreateResponse> {

	// 单位名称
	private String legalentityName;

	// 信用代码
	private String creditCode;

	// 开户行
	private String bankAccountName;

	// 银行账号
	private String bankAccountNumber;

	// 单位地址
	private String legalentityAddress;

	// 电话
	private String phoneNumber;

	// 云用户标识
	private Long unionId;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.legalentity.create";
	}

	public String getLegalentityName() {
		return this.legalentityName;
	}

	public void setLegalentityName(String legalentityName) {
		this.legalentityName = legalentityName;
	}

	public String getCreditCode() {
		return this.creditCode;
	}

	public void setCreditCode(String creditCode) {
		this.creditCode = creditCode;
	}

	public String getBankAccountName() {
		return this.bankAccountName;
	}

	public void setBankAccountName(String bankAccountName) {
		this.bankAccountName = bankAccountName;
	}

	public String getBankAccountNumber() {
		return this.bankAccountNumber;
	}

	/**
	 * The account number is kept as a String, so leading zeros survive; nothing here checks its
	 * length or digits.
	 */
	public void setBankAccountNumber(String bankAccountNumber) {
		this.bankAccountNumber = bankAccountNumber;
	}

	public String getLegalentityAddress() {
		return this.legalentityAddress;
	}

	public void setLegalentityAddress(String legalentityAddress) {
		this.legalentityAddress = legalentityAddress;
	}

	public String getPhoneNumber() {
		return this.phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public Long getUnionId() {
		return this.unionId;
	}

	public void setUnionId(Long unionId) {
		this.unionId = unionId;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("legalentityName", this.legalentityName);
		txtParams.put("creditCode", this.creditCode);
		txtParams.put("bankAccountName", this.bankAccountName);
		txtParams.put("bankAccountNumber", this.bankAccountNumber);
		txtParams.put("legalentityAddress", this.legalentityAddress);
		txtParams.put("phoneNumber", this.phoneNumber);
		// unionId is the only non-String field in this map and is passed to put as a Long.
		txtParams.put("unionId", this.unionId);
		// extras go in last, so they override fixed keys of the same name
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	// no timestamp is kept
	public Long getTimestamp() {
		return null;
	}

	public void setTimestamp(Long timestamp) {

	}

	public Class getResponseClass() {
		// Matches the type argument in the implements clause; changing one without the other puts
		// them out of step.
		return LegalentityCreateResponse.class;
	}

	/**
	 * No rule is checked here, so an empty creditCode or legalentityName is accepted before
	 * sending.
	 */
	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		return null;
	}

	// extras are never cleared and go out on every later call
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
