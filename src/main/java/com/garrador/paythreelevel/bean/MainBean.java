/*
 * Holds the home page earnings summary. It has today's and this month's profit, the spread and
 * expand profit parts, merchant and team counts, and the month's spread and expand amounts. All
 * values stay read-only Strings.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 首页收益
 */
public class MainBean extends BaseBean {

    private String todyProfit;
    private String monthProfit;
    private String spreadProfit;
    private String expandProfit;
    /**
     * Counts held as text. Parse them before any arithmetic or comparison.
     */
    private String merCount;
    private String monthExpandAmt;
    private String teamCount;
    private String monthSpreadAmt;

    public String getTodyProfit() {
        return todyProfit;
    }

    public String getMonthProfit() {
        return monthProfit;
    }

    public String getSpreadProfit() {
        return spreadProfit;
    }

    public String getExpandProfit() {
        return expandProfit;
    }

    public String getMerCount() {
        return merCount;
    }

    public String getMonthExpandAmt() {
        return monthExpandAmt;
    }

    public String getTeamCount() {
        return teamCount;
    }

    public String getMonthSpreadAmt() {
        return monthSpreadAmt;
    }
}
