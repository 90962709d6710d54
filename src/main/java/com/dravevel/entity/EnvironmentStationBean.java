/*
 * Describes one monitoring station by id, name, type and a pm string, plus a list of Item
 * readings, each with a code, name, value and unit. Readings and pm are kept as strings, so
 * numeric parsing and unit conversion happen outside this class.
 */
package com.dravevel.entity;

import java.util.List;

/**
 * 环境监测站点及其实时值
 */
public class EnvironmentStationBean {

    private int id;
    private String name;
    private String type;
    private String pm;
    /**
     * Null until set. setItems stores the given list reference, not a copy, so later changes to
     * that list show up through getItems.
     */
    private List<Item> items;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPm() {
        return pm;
    }

    public void setPm(String pm) {
        this.pm = pm;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public static class Item {
        private String code;
        private String name;
        /**
         * A String, so blank or non-numeric text passes through unchanged.
         */
        private String value;
        private String unit;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

    }

}
