/*
 * Carries a Passport plus login status on top of XiniuResponse: whether login info needs updating,
 * remaining login attempts, a risk flag and a verifyUrl.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Passport;

/**
 * 用户登录接口响应对象
 * 
 */
public class UserLoginResponse extends XiniuResponse {

	private Passport passport;
	
	private Boolean needUpdateLogin;//是否需要更新登录信息
	
	private Integer remainingTimes;// 剩余登录次数
	
	/**
	 * Starts as false, unlike the other boxed fields, so getHasRisk returns false when never set;
	 * setHasRisk(null) can still make it null.
	 */
	private Boolean hasRisk=false;// 是否存在风险
	
	/**
	 * Null until set; nothing here ties it to hasRisk.
	 */
	private String verifyUrl;
	
	public Passport getPassport() {
		return passport;
	}

	public void setPassport(Passport passport) {
		this.passport = passport;
	}

	public Boolean getNeedUpdateLogin() {
		return needUpdateLogin;
	}

	public void setNeedUpdateLogin(Boolean needUpdateLogin) {
		this.needUpdateLogin = needUpdateLogin;
	}

	public Integer getRemainingTimes() {
		return remainingTimes;
	}

	public void setRemainingTimes(Integer remainingTimes) {
		this.remainingTimes = remainingTimes;
	}

	public Boolean getHasRisk() {
		return hasRisk;
	}

	public void setHasRisk(Boolean hasRisk) {
		this.hasRisk = hasRisk;
	}

	public String getVerifyUrl() {
		return verifyUrl;
	}

	public void setVerifyUrl(String verifyUrl) {
		this.verifyUrl = verifyUrl;
	}

	
	
}
