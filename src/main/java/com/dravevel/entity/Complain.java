/*
 * Holds one complaint and lets it travel between screens as a Parcelable. The list tab reads
 * status, read and id to route taps and set unread dots. The detail screens read the handler
 * fields, method, handleCount and feedback to choose which views show. Only read has a setter;
 * every other field has only a getter.
 */
package com.dravevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉: 内容、投诉人、处理人、处理状态(status: 权限编码, isHandle: 0 未处理 1 已处理)、
 * 当前用户是否已读(read: 0 未读)、处理次数、是否待反馈、图片与处理记录
 */
public class Complain implements Parcelable {
    private int id;
    private String code;
    private String title;
    private String content;
    private String complaintType;
    private String complaintTypeName;
    private String sourceName;
    private String complaintTime;
    private String complaintUserName;
    private String complaintUserPhone;
    private String beComplained;
    private String processingUser;
    private String processingUserName;
    private String processingUserPhone;
    private String method;
    /**
     * Compared with "dqr" and "clz" by the detail and list screens; null matches neither.
     */
    private String status;
    private String statusName;
    private int isHandle;
    /**
     * 0 marks the complaint as unread for the current user and lights the tab dot.
     */
    private int read;
    /**
     * Shown as a count row only when above 0.
     */
    private int handleCount;
    private int feedback;
    /**
     * Both default to empty lists. A Parcel holding a null list reads back as null and replaces
     * the default.
     */
    private List<String> images = new ArrayList<>();
    private List<String> records = new ArrayList<>();

    public Complain() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. Moving or adding a field on
     * only one side shifts every later value; for example, reading status before method would swap
     * those two strings.
     */
    protected Complain(Parcel in) {
        id = in.readInt();
        code = in.readString();
        title = in.readString();
        content = in.readString();
        complaintType = in.readString();
        complaintTypeName = in.readString();
        sourceName = in.readString();
        complaintTime = in.readString();
        complaintUserName = in.readString();
        complaintUserPhone = in.readString();
        beComplained = in.readString();
        processingUser = in.readString();
        processingUserName = in.readString();
        processingUserPhone = in.readString();
        method = in.readString();
        status = in.readString();
        statusName = in.readString();
        isHandle = in.readInt();
        read = in.readInt();
        handleCount = in.readInt();
        feedback = in.readInt();
        images = in.createStringArrayList();
        records = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(code);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(complaintType);
        dest.writeString(complaintTypeName);
        dest.writeString(sourceName);
        dest.writeString(complaintTime);
        dest.writeString(complaintUserName);
        dest.writeString(complaintUserPhone);
        dest.writeString(beComplained);
        dest.writeString(processingUser);
        dest.writeString(processingUserName);
        dest.writeString(processingUserPhone);
        dest.writeString(method);
        dest.writeString(status);
        dest.writeString(statusName);
        dest.writeInt(isHandle);
        dest.writeInt(read);
        dest.writeInt(handleCount);
        dest.writeInt(feedback);
        // The lists are written last, matching the final two reads in the Parcel constructor.
        dest.writeStringList(images);
        dest.writeStringList(records);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    /**
     * Required by Parcelable to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<Complain> CREATOR = new Creator<Complain>() {
        @Override
        public Complain createFromParcel(Parcel in) {
            return new Complain(in);
        }

        @Override
        public Complain[] newArray(int size) {
            return new Complain[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getComplaintType() {
        return complaintType;
    }

    public String getComplaintTypeName() {
        return complaintTypeName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getComplaintTime() {
        return complaintTime;
    }

    public String getComplaintUserName() {
        return complaintUserName;
    }

    public String getComplaintUserPhone() {
        return complaintUserPhone;
    }

    public String getBeComplained() {
        return beComplained;
    }

    public String getProcessingUser() {
        return processingUser;
    }

    public String getProcessingUserName() {
        return processingUserName;
    }

    public String getProcessingUserPhone() {
        return processingUserPhone;
    }

    public String getMethod() {
        return method;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getIsHandle() {
        return isHandle;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        // The only setter, so a caller can mark the item as read locally.
        this.read = read;
    }

    public int getHandleCount() {
        return handleCount;
    }

    /**
     * 1: 已提交处理结果, 待反馈
     */
    public int getFeedback() {
        return feedback;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getRecords() {
        return records;
    }

    @Override
    public String toString() {
        // Includes only id, code, title, status, isHandle and read.
        return "Complain{id=" + id + ", code='" + code + "', title='" + title + "', status='" + status
                + "', isHandle=" + isHandle + ", read=" + read + "}";
    }
}
