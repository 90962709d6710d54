/*
 * Mutable holder for one address-book contact, with a getter and a setter for each field.
 */
package com.dravevel.entity;

/**
 * 通讯录联系人; index(分组字母)与 namePinyin(排序用)在本地计算
 */
public class Contact {
    private String name;
    private String phone;
    private String duty;
    private String headImg;
    /**
     * Both fields have setters so they can be filled in after the other fields. Nothing here
     * derives them from name.
     */
    private String index;
    private String namePinyin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getNamePinyin() {
        return namePinyin;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }
}
