/*
 * Plain holder for one row of a video list: a display name, a preview image address and a playback
 * address, each a String reached only through its getter and setter.
 */
package com.dravevel.entity;

/**
 * 视频监控列表项(缓存 "VideoListJson" 中的 name/image/url)
 */
public class VideoHqcListBean {
    private String name;
    private String imgUrl;
    private String videourl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }
}
