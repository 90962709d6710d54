package com.dravevel.internetreview.bean;

import java.util.List;

/**
 * 网评列表返回: datas 为一页网评, _extend 为用户类型与各菜单(类型)的数量
 */
public class InternetLsitBean {
    private int code;
    private List<DatasBean> datas;
    private ExtendBeanX _extend;

    public int getCode() {
        return code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public ExtendBeanX get_extend() {
        return _extend;
    }

    public static class ExtendBeanX {
        private int personType;
        private List<ExtendBean> extend;

        public int getPersonType() {
            return personType;
        }

        public List<ExtendBean> getExtend() {
            return extend;
        }

        public static class ExtendBean {
            private String name;
            private String type;
            private int value;

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public int getValue() {
                return value;
            }
        }
    }

    /**
     * 一条网评: 标题、内容、来源网站、发布时间、状态名
     */
    public static class DatasBean {
        private String title;
        private String content;
        private String source;
        private String time;
        private String statusName;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getSource() {
            return source;
        }

        public String getTime() {
            return time;
        }

        public String getStatusName() {
            return statusName;
        }
    }
}
