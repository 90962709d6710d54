/*
 * Serializable meeting record that the entry dialog shows and passes on. id is both the meeting id
 * sent to the key requests and the channel number given to the meeting screen. name becomes the
 * title and hostName is shown in the dialog. agoraType and operation travel as extras and are not
 * read here.
 */
package com.android.daqsoft.videocall.report.entity;

import java.io.Serializable;

/**
 * 视频会议
 */
public class Meeting implements Serializable {
    private String id;
    private String name;
    private String agoraType;
    private String operation;
    private String hostName;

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

    public String getAgoraType() {
        return agoraType;
    }

    public void setAgoraType(String agoraType) {
        this.agoraType = agoraType;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }
}
