/*
 * Holds one return record as three strings (time, user name and reason) with plain getters and
 * setters; the time is kept as text and not parsed.
 */
package com.dravevel.entity;

/**
 * 任务的退回(重处)记录
 */
public class RedoLogBean {

    private String time;
    private String userName;
    private String reason;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
