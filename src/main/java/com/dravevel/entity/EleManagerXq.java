/*
 * Maps a patrol-event detail response of the shape {code, message, data}, where DataBean holds one
 * event from its collection, through its assignment, to its handling result. Every field has a
 * plain getter and setter with no checks, so the object holds whatever the source or caller puts
 * in it. Collection fields (name, type, content, place, time, collector), assignment fields
 * (handler, deadline window, task note, assign time) and result fields (result text, result
 * images, finish time) sit side by side in one flat bean, and nothing enforces which groups are
 * filled.
 */
package com.dravevel.entity;

/**
 * 电子巡更事件详情 {code, message, data:{...}}
 */
public class EleManagerXq {
    /**
     * Response code as an int; when the source omits it, the default 0 cannot be told apart from a
     * 0 that was actually sent.
     */
    private int code;
    private String message;
    /**
     * Null when the response has no data object, so callers reading getData() must check it before
     * dereferencing.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One event's full record. All times are plain strings, not parsed dates, so ordering or
     * comparing them is left to callers.
     */
    public static class DataBean {
        private int id;
        private String eventName;   //事件名称
        private String eventType;   //事件类型编码
        private String eventContent;   //事件描述
        private String eventLocation;   //地点
        private String eventTime;   //采集时间
        private String walkId;   //采集人
        private String phone;   //采集人电话
        private String route;   //巡更路线
        /**
         * Primitive int, so an absent status reads as 0, which is the same as the unassigned code.
         */
        private int status;   //-1 未处理 0 未分配 1 已处理
        /**
         * Comma-joined image list; for example 'a.jpg,b.jpg' splits into two entries. No splitting
         * happens in this class.
         */
        private String eventAccessory;   //图片,逗号分隔
        /**
         * Stored separately from handlerName and handlerPhone, and this class does not keep the
         * three consistent.
         */
        private String handlerId;   //处理人 personId
        private String handlerName;   //处理人
        private String handlerPhone;   //处理人电话
        /**
         * The start and end of the handling window are independent strings; nothing here checks
         * that startTime comes before endTime.
         */
        private String startTime;   //处理期限起
        private String endTime;   //处理期限止
        private String taskContent;   //分配说明
        private String assignTime;   //分配时间
        private String result;   //处理结果
        /**
         * Same comma-joined form as eventAccessory, but for the images attached to the handling
         * result.
         */
        private String resultAccessory;   //处理图片,逗号分隔
        private String finishTime;   //处理完成时间

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getEventType() {
            return eventType;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public String getEventContent() {
            return eventContent;
        }

        public void setEventContent(String eventContent) {
            this.eventContent = eventContent;
        }

        public String getEventLocation() {
            return eventLocation;
        }

        public void setEventLocation(String eventLocation) {
            this.eventLocation = eventLocation;
        }

        public String getEventTime() {
            return eventTime;
        }

        public void setEventTime(String eventTime) {
            this.eventTime = eventTime;
        }

        public String getWalkId() {
            return walkId;
        }

        public void setWalkId(String walkId) {
            this.walkId = walkId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRoute() {
            return route;
        }

        public void setRoute(String route) {
            this.route = route;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Accepts any int, including codes outside -1, 0 and 1.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getEventAccessory() {
            return eventAccessory;
        }

        public void setEventAccessory(String eventAccessory) {
            this.eventAccessory = eventAccessory;
        }

        public String getHandlerId() {
            return handlerId;
        }

        public void setHandlerId(String handlerId) {
            this.handlerId = handlerId;
        }

        public String getHandlerName() {
            return handlerName;
        }

        public void setHandlerName(String handlerName) {
            this.handlerName = handlerName;
        }

        public String getHandlerPhone() {
            return handlerPhone;
        }

        public void setHandlerPhone(String handlerPhone) {
            this.handlerPhone = handlerPhone;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getTaskContent() {
            return taskContent;
        }

        public void setTaskContent(String taskContent) {
            this.taskContent = taskContent;
        }

        public String getAssignTime() {
            return assignTime;
        }

        public void setAssignTime(String assignTime) {
            this.assignTime = assignTime;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getResultAccessory() {
            return resultAccessory;
        }

        public void setResultAccessory(String resultAccessory) {
            this.resultAccessory = resultAccessory;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }
    }
}
