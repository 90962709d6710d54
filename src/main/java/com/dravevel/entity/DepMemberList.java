/*
 * Pairs a department name with its members. The list is stored as passed, not copied, so later
 * changes to it show here.
 */
package com.dravevel.entity;

import java.util.List;

/**
 * 一个部门及其成员
 */
public class DepMemberList {
    private String deptName;
    private List<Member> members;

    public DepMemberList(String deptName, List<Member> members) {
        this.deptName = deptName;
        this.members = members;
    }

    public String getDeptName() {
        return deptName;
    }

    public List<Member> getMembers() {
        return members;
    }
}
