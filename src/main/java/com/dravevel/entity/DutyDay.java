/*
 * One calendar day with duty and selection flags. Equality ignores the time of day and both flags.
 */
package com.dravevel.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 值班日历中的一天
 */
public class DutyDay {
    private Date date;
    private boolean onDuty;//当天是否值班
    private boolean select;//是否选中

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isOnDuty() {
        return onDuty;
    }

    public void setOnDuty(boolean onDuty) {
        this.onDuty = onDuty;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    private String day() {
        // Formats in the default time zone. A null date gives "", so two days without dates are
        // equal.
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 同一天即相等
     */
    @Override
    public boolean equals(Object o) {
        // For example, 08:00 and 22:00 on the same date are equal even if their flags differ.
        return o instanceof DutyDay && day().equals(((DutyDay) o).day());
    }

    @Override
    public int hashCode() {
        // Hashes the same string that equals compares, keeping the two consistent.
        return day().hashCode();
    }

    @Override
    public String toString() {
        return "DutyDay{date=" + day() + ", onDuty=" + onDuty + ", select=" + select + "}";
    }
}
