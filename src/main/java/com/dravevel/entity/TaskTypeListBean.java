/*
 * Plain holder pairing a category name with an int count; it has only getters and setters and no
 * logic.
 */
package com.dravevel.entity;

/**
 * 任务分类(待派/已派/上报/任务)及其数量
 */
public class TaskTypeListBean {

    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
