/*
 * Holds one grid entry's label, icon resource, count, permission code and channel type, with plain
 * getters and setters and no logic.
 */
package com.dravevel.entity;

/**
 * 信息发布渠道的宫格项: 名称、图标、提交条数、权限编码、渠道类型(ditchType)
 */
public class Menu {
    private String name;
    /**
     * An int resource id that defaults to 0 when unset; 0 is never a valid Android resource id.
     */
    private int imageResource;
    /**
     * Defaults to 0, so an unset count looks the same as zero submissions.
     */
    private int messageCount;
    private String code;
    private String ditchType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDitchType() {
        return ditchType;
    }

    public void setDitchType(String ditchType) {
        this.ditchType = ditchType;
    }
}
