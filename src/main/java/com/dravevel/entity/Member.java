/*
 * Holds one duty-roster member's id, name, phone, position and headImg as strings, with plain
 * getters and setters; nothing is validated, and unset fields stay null.
 */
package com.dravevel.entity;

/**
 * 员工值班安排中的成员
 */
public class Member {
    /**
     * A String here, while SignMember keeps its id as an Integer.
     */
    private String personId;
    private String name;
    private String phone;
    private String position;
    private String headImg;

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
