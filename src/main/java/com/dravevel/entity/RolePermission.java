/*
 * Holds one module permission as a name and a code.
 */
package com.dravevel.entity;

/**
 * 模块权限项 {name, code}
 */
public class RolePermission {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, for example name='null', because string
        // concatenation does not throw on null.
        return "RolePermission{name='" + name + "', code='" + code + "'}";
    }
}
