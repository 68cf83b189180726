/*
 * Carries one month's earnings breakdown. It has total profit, the merchant count with its expand
 * amount and profit, and the team count with its spread amount and profit.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 我的收益; month is "yyyyMM".
 */
public class MyProfitBean extends BaseBean {

    /**
     * Kept as text: the first four characters give the year and the last two the month, so the
     * caller splits it before display.
     */
    private String month;
    private String totalProfit;
    private String merCount;
    private String expandAmt;
    private String expandProfit;
    private String teamCount;
    private String spreadAmt;
    private String spreadProfit;

    public String getMonth() {
        return month;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public String getMerCount() {
        return merCount;
    }

    public String getExpandAmt() {
        return expandAmt;
    }

    public String getExpandProfit() {
        return expandProfit;
    }

    public String getTeamCount() {
        return teamCount;
    }

    public String getSpreadAmt() {
        return spreadAmt;
    }

    public String getSpreadProfit() {
        return spreadProfit;
    }
}
