/*
 * Plain name/value pair with getters and setters, and no validation or equality beyond Object.
 */
package com.dravevel.entity;

/**
 * 部门/职位 {name, value}
 */
public class Department {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
