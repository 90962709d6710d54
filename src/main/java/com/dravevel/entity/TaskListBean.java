/*
 * Holds one row of a task list: a summary of the event with its id, content, place, time,
 * reporter, warning type, status and picture, with plain getters and setters and no checks. It
 * repeats a subset of TaskDetailBean's fields under the same names and types.
 */
package com.dravevel.entity;

/**
 * 任务列表的一项
 */
public class TaskListBean {

    private int eventId;
    private String eventContent;
    private String eventLocation;
    private String eventTime;
    private String reportPerson;
    private String warningType;
    /**
     * Primitive int, so a missing status reads as 0.
     */
    private int status;
    /**
     * A single string, with no splitting or loading here.
     */
    private String eventPic;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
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

    public String getReportPerson() {
        return reportPerson;
    }

    public void setReportPerson(String reportPerson) {
        this.reportPerson = reportPerson;
    }

    public String getWarningType() {
        return warningType;
    }

    public void setWarningType(String warningType) {
        this.warningType = warningType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEventPic() {
        return eventPic;
    }

    public void setEventPic(String eventPic) {
        this.eventPic = eventPic;
    }

}
