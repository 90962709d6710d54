/*
 * Carries one published message (title, type, content, channel, status, publish time and author
 * id) and implements Parcelable so it can be passed between Android components. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, with id and status as
 * ints and the rest as strings; changing either side alone misaligns every later field.
 */
package com.dravevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一条发布信息. status: 0 草稿, 4 待审核, 1 审核通过, 2 驳回, 3 已撤回; content 为转义后的 HTML
 */
public class MessageBean implements Parcelable {
    /**
     * Primitive int, so a missing id reads as 0.
     */
    private int id;
    private String title;
    private String infoType;
    /**
     * No unescaping happens in this class, so getContent returns the escaped text as it was
     * stored.
     */
    private String content;
    private String ditchType;
    private String ditchName;
    /**
     * Nothing limits status to the listed codes; setStatus accepts any int, and that value
     * survives parcelling.
     */
    private int status;
    private String publishTime;
    private String personId;

    public MessageBean() {
    }

    protected MessageBean(Parcel in) {
        // Reads must follow the order of writeToParcel: one int, five strings, one int, then two
        // strings.
        id = in.readInt();
        title = in.readString();
        infoType = in.readString();
        content = in.readString();
        ditchType = in.readString();
        ditchName = in.readString();
        status = in.readInt();
        publishTime = in.readString();
        personId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(infoType);
        dest.writeString(content);
        dest.writeString(ditchType);
        dest.writeString(ditchName);
        dest.writeInt(status);
        dest.writeString(publishTime);
        dest.writeString(personId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform uses this to rebuild instances from a Parcel; newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel in) {
            return new MessageBean(in);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDitchType() {
        return ditchType;
    }

    public void setDitchType(String ditchType) {
        this.ditchType = ditchType;
    }

    public String getDitchName() {
        return ditchName;
    }

    public void setDitchName(String ditchName) {
        this.ditchName = ditchName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }
}
