/*
 * Carries a refresh request to complaint list tabs, which reload when either flag is true. Only
 * refresh is set by the constructor; refreshTime defaults to false.
 */
package com.dravevel.complaint.entity;

/**
 * 投诉列表刷新事件: refresh 为处理后刷新, refreshTime 为定时(60s)刷新
 */
public class ComplaintEventbus {
    private boolean refresh;
    private boolean refreshTime;

    public ComplaintEventbus(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(boolean refreshTime) {
        this.refreshTime = refreshTime;
    }
}
