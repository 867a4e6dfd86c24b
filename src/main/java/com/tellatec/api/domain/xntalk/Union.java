/*
 * Describes one user account: id, IM account, login account, name and nickname, mobile phone,
 * gender, birth date, avatar id, country, province and city each as an id plus a name, and an
 * active flag. Values are kept as given: gender and birth date are free strings, and no id is
 * checked against its paired name.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 用户
 */
public class Union extends XiniuDomain {

    //ID
    private Long id;

    //IM账号
    private String imId;

    //账号
    private String account;

    //姓名
    private String name;

    //昵称
    private String nickName;

    //手机号
    private String mobilePhone;

    //性别（M/F）
    private String gender;

    //出生日期
    private String birthDate;

    //头像ID
    private Long avatarId;

    //国家ID
    private Long countryId;

    //国家名称
    private String countryName;

    //省份ID
    private Long provinceId;

    //省份名称
    private String provinceName;

    //城市ID
    private Long cityId;

    //城市名称
    private String cityName;

    //是否激活
    private Boolean isActive;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    /**
     * account and imId are separate strings; nothing here keeps them equal or distinct.
     */
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * The setter accepts any string, so values other than M and F, null included, can be stored;
     * "m".equals("M") is false, so case matters in tests.
     */
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Birth date is a String here, unlike EmployeeDetail's Date; no format is enforced, so callers
     * needing a date must parse it and handle bad text.
     */
    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * Only the avatar's id is held, no link; turning it into an image is left to callers.
     */
    public Long getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(Long avatarId) {
        this.avatarId = avatarId;
    }

    /**
     * Each place is an id plus name pair; setting countryId leaves countryName unchanged, so both
     * setters are needed to keep them matching, and province and city follow the same rule.
     */
    public Long getCountryId() {
        return countryId;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Nothing checks that the city lies in the province, or the province in the country.
     */
    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * isActive is a boxed Boolean, so it may be null, true or false, and unboxing null in an if
     * throws NullPointerException; Person's isUnionActived is a separate flag and is not read from
     * here.
     */
    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }
}
