/*
 * Wraps one task detail response of the shape {task}, where TaskBean carries the task's name,
 * detail, people involved, deal status and result. All members are plain getters and setters with
 * no checks, and getTask() returns null until a task is set.
 */
package com.dravevel.entity;

/**
 * 任务详情 {task:{...}}
 */
public class EnvironmentDetailBean {

    private TaskBean task;

    public TaskBean getTask() {
        return task;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    /**
     * Flat task record. The primitive fields id, dealStatus and hasRedoLog default to 0 or false
     * when absent, which looks the same as explicitly sent values.
     */
    public static class TaskBean {
        private int id;
        private String taskName;
        private String taskDetail;
        /**
         * Only a flag; the RedoLogBean records themselves are not held in this class.
         */
        private boolean hasRedoLog;
        private String userName;
        private String dutyName;
        private String phone;
        private String dealResult;
        private String waitDoTime;
        private String time;
        /**
         * Plain int with no range check, and its codes are not defined in this class.
         */
        private int dealStatus;
        private String headPortrait;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskDetail() {
            return taskDetail;
        }

        public void setTaskDetail(String taskDetail) {
            this.taskDetail = taskDetail;
        }

        /**
         * Named isHasRedoLog, the bean-style getter for a boolean field called hasRedoLog, so
         * property names derived from this getter resolve to hasRedoLog.
         */
        public boolean isHasRedoLog() {
            return hasRedoLog;
        }

        public void setHasRedoLog(boolean hasRedoLog) {
            this.hasRedoLog = hasRedoLog;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDutyName() {
            return dutyName;
        }

        public void setDutyName(String dutyName) {
            this.dutyName = dutyName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getDealResult() {
            return dealResult;
        }

        public void setDealResult(String dealResult) {
            this.dealResult = dealResult;
        }

        public String getWaitDoTime() {
            return waitDoTime;
        }

        public void setWaitDoTime(String waitDoTime) {
            this.waitDoTime = waitDoTime;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getDealStatus() {
            return dealStatus;
        }

        public void setDealStatus(int dealStatus) {
            this.dealStatus = dealStatus;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }
    }
}
