/*
 * Mutable record of a user, returned by SmartApplication.getLoginUser() for the signed-in account
 * and also used as the element type of the staff list response. The fragments read name, deptName,
 * job, phone, account and headImg for display, and they pass vcode and personId as request
 * parameters. Every property is a String with no validation or default, so any of them may be
 * null.
 */
package com.dravevel.entity;

/**
 * 登录用户
 */
public class User {
    private String account;
    private String id;
    /**
     * Sent as the personId parameter, for example by AnnounceEditFragment when it loads the
     * publish-info list.
     */
    private String personId;
    /**
     * Sent alongside personId as the vcode parameter of the same requests.
     */
    private String vcode;
    private String name;
    private String job;
    private String deptName;
    private String phone;
    /**
     * Handed to ImgUtils.showImageViewToCircle together with a default drawable resource id.
     */
    private String headImg;
    private String ossKey;
    private String environmentPersonType;
    private String appUserType;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getOssKey() {
        return ossKey;
    }

    public void setOssKey(String ossKey) {
        this.ossKey = ossKey;
    }

    public String getEnvironmentPersonType() {
        return environmentPersonType;
    }

    public void setEnvironmentPersonType(String environmentPersonType) {
        this.environmentPersonType = environmentPersonType;
    }

    public String getAppUserType() {
        return appUserType;
    }

    public void setAppUserType(String appUserType) {
        this.appUserType = appUserType;
    }

    @Override
    public String toString() {
        // Prints every field except headImg and ossKey; null fields come out as the text null
        // through string concatenation.
        return "User{account='" + account + "', id='" + id + "', personId='" + personId + "', vcode='" + vcode
                + "', name='" + name + "', job='" + job + "', deptName='" + deptName
                + "', phone='" + phone + "', environmentPersonType='" + environmentPersonType
                + "', appUserType='" + appUserType + "'}";
    }
}
