/*
 * Value object for one monitoring point that Android can pass between components as a Parcelable.
 * writeToParcel flattens the four strings, and CREATOR rebuilds an instance through the protected
 * Parcel constructor, which reads them back.
 */
package com.dravevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 视频监控点: 名称、截图、视频地址、状态("1" 在线, "0" 离线)
 */
public class VideoMonitor implements Parcelable {
    private String name;
    private String image;
    private String url;
    private String status;

    public VideoMonitor() {
    }

    /**
     * Must read name, image, url and status in exactly the order writeToParcel writes them;
     * reordering one side alone swaps values silently.
     */
    protected VideoMonitor(Parcel in) {
        name = in.readString();
        image = in.readString();
        url = in.readString();
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(url);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no special content flags.
        return 0;
    }

    /**
     * Required by the Parcelable contract; without it the class cannot be unparcelled.
     */
    public static final Creator<VideoMonitor> CREATOR = new Creator<VideoMonitor>() {
        @Override
        public VideoMonitor createFromParcel(Parcel in) {
            return new VideoMonitor(in);
        }

        @Override
        public VideoMonitor[] newArray(int size) {
            return new VideoMonitor[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
