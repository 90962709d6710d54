/*
 * Holds one statistics item: a channel name, an int count that defaults to 0 when absent, and the
 * channel type string, with plain getters and setters.
 */
package com.dravevel.entity;

/**
 * 统计接口 ditchSum 的一项: 渠道名称、提交条数、渠道类型
 */
public class MessageMenu {
    private String name;
    private int count;
    private String ditchType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDitchType() {
        return ditchType;
    }

    public void setDitchType(String ditchType) {
        this.ditchType = ditchType;
    }
}
