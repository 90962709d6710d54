/*
 * Maps a patrol-event list response of the shape {code, message, datas}, where each DatasBean
 * carries the summary of one event. Only datas has a setter; code, message and every DatasBean
 * field are read-only here, so they can get values only by direct field assignment, not through
 * setters.
 */
package com.dravevel.entity;

import java.util.List;

/**
 * 电子巡更事件列表 {code, message, datas:[...]}
 */
public class EleManaList {
    private int code;
    private String message;
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private int id;
        private String eventName;        //事件名称
        private String walkId;           //巡更人(采集人)
        private String eventLocation;    //地点
        private String eventTime;        //时间
        /**
         * Status is a plain int, and nothing here rejects values outside -1, 0 and 1.
         */
        private int status;              //状态 -1 未处理 0 未分配 1 已处理
        /**
         * Kept as one joined string; no splitting happens in this class.
         */
        private String eventAccessory;   //图片,逗号分隔

        public int getId() {
            return id;
        }

        public String getEventName() {
            return eventName;
        }

        public String getWalkId() {
            return walkId;
        }

        public String getEventLocation() {
            return eventLocation;
        }

        public String getEventTime() {
            return eventTime;
        }

        public int getStatus() {
            return status;
        }

        public String getEventAccessory() {
            return eventAccessory;
        }
    }
}
