/*
 * Plain data holder for one chat-list row; the value set through setType is returned unchanged by
 * getItemType, which the multi-item adapter uses to choose a row layout.
 */
package com.dravevel.activity.police.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 指挥中心消息: type 1 对方语音, 2 我的语音, 3 我的视频, 4 对方视频
 */
public class ChatEntity implements MultiItemEntity {
    private int type;
    private String time;
    private String voicelong;
    private String imgPath;
    private String video;

    /**
     * Returns the same field as getType, so whatever type was set is what the adapter sees; an
     * entity whose type was never set reports 0, which matches none of the documented types.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVoicelong() {
        return voicelong;
    }

    public void setVoicelong(String voicelong) {
        this.voicelong = voicelong;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
