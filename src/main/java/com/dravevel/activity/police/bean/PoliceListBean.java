/*
 * Data holder for one emergency event in the police list, carrying its id, title, time, address,
 * live-stream address and status.
 */
package com.dravevel.activity.police.bean;

/**
 * 应急事件列表项 (getPoliceList 的 datas 元素); status 4 = 处理中
 */
public class PoliceListBean {
    private String id;
    private String title;
    private String time;
    private String address;
    private String rtmpUrl;
    /**
     * Boxed, so a missing status stays null; comparing it directly with an int unboxes it and
     * throws on null, so check for null before testing for 4.
     */
    private Integer status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
