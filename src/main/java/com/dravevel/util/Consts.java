package com.dravevel.util;

/**
 * 常量(传值的 key 与类型值)
 */
public class Consts {
    /** 导览员类型用户(appUserType) */
    public static final String GuidType = "appUserType3";

    /** 任务 id (int) */
    public static final String TaskId = "TaskId";
    /** 任务的事件类型 (String) */
    public static final String TaskType = "TaskType";

    /** 巡更事件 id (事件列表 -> 详情为 int, EleAnListXqActivity 读 String) */
    public static final String EleId = "EleId";
    /** 巡更事件状态 (String) */
    public static final String EleStuts = "EleStuts";
    /** 巡更事件列表类型 (String) */
    public static final String ELELISTTYPE = "EleListType";
    /** 列表类型: 安保 */
    public static final String ELEANBAO = "anbao";
    /** 列表类型: 管理 */
    public static final String ELEMANAGER = "manager";
}
