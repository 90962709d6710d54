/*
 * Holds one task detail: the reported event, its assignment and handling result, the flow history
 * as Flow entries, and the candidate handlers as Person entries. Every field has a plain getter
 * and setter with no checks. The lists are null until set, and setFlows and setHandlers keep the
 * given list reference without copying it. Times, pictures, audio and the deadline are all
 * strings, so parsing and splitting happen outside this class.
 */
package com.dravevel.entity;

import java.util.List;

/**
 * 任务(事件)详情, 含流程记录与可指派的处理人
 */
public class TaskDetailBean {

    /**
     * Primitive int, so an absent event id reads as 0.
     */
    private int eventId;
    private String eventContent;
    private String warningType;
    private String eventType;
    /**
     * Plain int with no range check; its codes are not defined here, and a missing value reads as
     * 0.
     */
    private int status;
    private String eventLocation;
    private String eventTime;
    /**
     * Picture and audio references are stored as single strings, and nothing here splits or loads
     * them.
     */
    private String eventPic;
    private String eventAudio;
    private String route;
    private String reportPerson;
    /**
     * Handler name and phone are separate values from the handlers list, so they need not match
     * any Person in it.
     */
    private String handlerName;
    private String handlerPhone;
    private String instruction;
    private String assignTime;
    /**
     * A single deadline string, unlike the start and end pair in the patrol detail bean; no date
     * parsing is done.
     */
    private String deadline;
    private String dealResult;
    private String dealTime;
    private String dealPic;
    /**
     * Null until set. setFlows stores the caller's list itself, so later edits to that list change
     * what getFlows returns.
     */
    private List<Flow> flows;
    /**
     * Candidate handlers for assignment; the same reference rule as for flows applies.
     */
    private List<Person> handlers;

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

    public String getWarningType() {
        return warningType;
    }

    public void setWarningType(String warningType) {
        this.warningType = warningType;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getEventPic() {
        return eventPic;
    }

    public void setEventPic(String eventPic) {
        this.eventPic = eventPic;
    }

    public String getEventAudio() {
        return eventAudio;
    }

    public void setEventAudio(String eventAudio) {
        this.eventAudio = eventAudio;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getReportPerson() {
        return reportPerson;
    }

    public void setReportPerson(String reportPerson) {
        this.reportPerson = reportPerson;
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

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getAssignTime() {
        return assignTime;
    }

    public void setAssignTime(String assignTime) {
        this.assignTime = assignTime;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getDealResult() {
        return dealResult;
    }

    public void setDealResult(String dealResult) {
        this.dealResult = dealResult;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getDealPic() {
        return dealPic;
    }

    public void setDealPic(String dealPic) {
        this.dealPic = dealPic;
    }

    public List<Flow> getFlows() {
        return flows;
    }

    public void setFlows(List<Flow> flows) {
        this.flows = flows;
    }

    public List<Person> getHandlers() {
        return handlers;
    }

    public void setHandlers(List<Person> handlers) {
        this.handlers = handlers;
    }

    /**
     * One history step: when, who and what. Entries stay in the list order given, with no sorting
     * here.
     */
    public static class Flow {
        private String time;
        private String userName;
        private String content;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }

    /**
     * personId is a String, as in DutyInfo and Member, rather than SignMember's Integer id.
     */
    public static class Person {
        private String personId;
        private String name;
        private String phone;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

    }

}
