package com.dravevel.util;

/**
 * 常量数组
 */
public class ConstUtils {

    /** 任务状态筛选 */
    public static String[] CenterStrArrTask = {"全部", "待派", "处理中", "待确认", "已办结", "已上报"};

    /** 巡更事件状态筛选(安保) */
    public static String[] CenterStrArr = {"全部", "未处理", "已处理"};
    /** 巡更事件状态筛选(管理) */
    public static String[] CenterManagerStrArr = {"全部", "未分配", "未处理", "已处理"};
}
