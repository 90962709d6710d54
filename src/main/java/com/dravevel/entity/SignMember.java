/*
 * Holds one selectable sign-in person (id, name, headImg and deptName) and implements Parcelable
 * so it can travel between Android components. The Parcel constructor reads the id with readValue
 * and then three strings, mirroring the order in writeToParcel, so a null id survives the round
 * trip. Adding a field means changing both methods together.
 */
package com.dravevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可选的签到人员, id 即人员的 personId
 */
public class SignMember implements Parcelable {
    /**
     * A boxed Integer, so an id left unset stays null rather than 0; writeValue is used to keep
     * that null.
     */
    private Integer id;
    private String name;
    private String headImg;
    private String deptName;

    public SignMember() {
    }

    protected SignMember(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        headImg = in.readString();
        deptName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(headImg);
        dest.writeString(deptName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SignMember> CREATOR = new Creator<SignMember>() {
        @Override
        public SignMember createFromParcel(Parcel in) {
            return new SignMember(in);
        }

        @Override
        public SignMember[] newArray(int size) {
            return new SignMember[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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
}
