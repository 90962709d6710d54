/*
 * Pairs a time label with a float reading for one item; an unset value reads as 0.0f, the same as
 * a real zero.
 */
package com.dravevel.entity;

/**
 * 监测项在某一时段的值
 */
public class EnvironmentDataBean {

    private String time;
    private float value;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

}
