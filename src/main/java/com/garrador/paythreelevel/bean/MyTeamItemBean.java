/*
 * One team member row, wrapped in a list by MyTeamBean. It holds the member's level and grade,
 * alias, contact phone and join time. It also holds the member's own merchant count, team count
 * and transaction sum.
 */
package com.garrador.paythreelevel.bean;

/**
 * 团队成员
 */
public class MyTeamItemBean {

    /**
     * level, teamGradeNo and teamGrade are separate Strings. Ordering members by any of them needs
     * parsing first.
     */
    private String level;
    private String teamGradeNo;
    private String teamAlias;
    private String createTime;
    private String contacterPhone;
    private String merCount;
    private String teamCount;
    private String transSum;
    private String teamGrade;

    public String getLevel() {
        return level;
    }

    public String getTeamGradeNo() {
        return teamGradeNo;
    }

    public String getTeamAlias() {
        return teamAlias;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContacterPhone() {
        return contacterPhone;
    }

    public String getMerCount() {
        return merCount;
    }

    public String getTeamCount() {
        return teamCount;
    }

    public String getTransSum() {
        return transSum;
    }

    public String getTeamGrade() {
        return teamGrade;
    }
}
