/*
 * Holds a string id and name pair with plain getters and setters and no validation.
 */
package com.dravevel.entity;

/**
 * 签到部门(也用作签到状态选项) {id, name}
 */
public class SignDepartment {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
