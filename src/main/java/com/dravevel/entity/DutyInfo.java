/*
 * Holds one person's duty entry for a day as plain string fields, with a getter and setter for
 * each field and no logic or validation, so any field stays null until it is set.
 */
package com.dravevel.entity;

/**
 * 某天的值班信息
 */
public class DutyInfo {
    private String personId;
    private String name;
    private String deptName;
    private String position;
    private String phone;
    /**
     * Kept as a String and never parsed, so whatever format the source sends for the duty period
     * passes through unchanged.
     */
    private String time;//值班时段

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

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
