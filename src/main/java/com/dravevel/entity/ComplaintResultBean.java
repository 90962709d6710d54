/*
 * Holds the id and code returned for a newly registered complaint, with getters only.
 */
package com.dravevel.entity;

/**
 * 电话投诉登记的返回: 新投诉的 id 与编号
 */
public class ComplaintResultBean {
    private int id;
    private String code;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }
}
