/*
 * Represents one sign-in row and can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the ten fields in the same order, because a
 * Parcel is read back in sequence with no field names. CREATOR connects the two for the platform.
 * The id is written with writeValue so that a null Integer survives the round trip.
 */
package com.dravevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 签到记录(领导端签到明细的一行)
 */
public class LeaderSignInCount implements Parcelable {
    /**
     * A boxed Integer rather than an int, so an absent id stays null instead of becoming 0.
     */
    private Integer id;
    private String personId;
    private String name;
    private String headImg;
    private String deptName;
    private String job;
    private String date;//签到日期 yyyy-MM-dd
    /**
     * Kept as a String, so the sign-in code is stored as the text that was sent, not as a number.
     */
    private String status;//签到状态, 1签到, 其他为未签到
    private String signTime;
    private String address;

    public LeaderSignInCount() {
    }

    protected LeaderSignInCount(Parcel in) {
        // readValue with the Integer class loader matches writeValue(id) and restores either null
        // or a boxed value. The cast fails only if something other than an Integer was written at
        // this position.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        personId = in.readString();
        name = in.readString();
        headImg = in.readString();
        deptName = in.readString();
        job = in.readString();
        date = in.readString();
        status = in.readString();
        signTime = in.readString();
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor field for field;
        // changing one side alone shifts every later value.
        dest.writeValue(id);
        dest.writeString(personId);
        dest.writeString(name);
        dest.writeString(headImg);
        dest.writeString(deptName);
        dest.writeString(job);
        dest.writeString(date);
        dest.writeString(status);
        dest.writeString(signTime);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    public static final Creator<LeaderSignInCount> CREATOR = new Creator<LeaderSignInCount>() {
        @Override
        public LeaderSignInCount createFromParcel(Parcel in) {
            return new LeaderSignInCount(in);
        }

        @Override
        public LeaderSignInCount[] newArray(int size) {
            return new LeaderSignInCount[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
