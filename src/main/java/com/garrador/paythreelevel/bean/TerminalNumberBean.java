/*
 * Holds the reward terminal counts: an accumulated total and four further categorized counts. Each
 * is a String and must be parsed before any sum.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 奖励终端数量
 */
public class TerminalNumberBean extends BaseBean {

    private String accumCount;
    private String endDownCount;
    private String endUpCount;
    private String goCount;
    private String noCount;

    public String getAccumCount() {
        return accumCount;
    }

    public String getEndDownCount() {
        return endDownCount;
    }

    public String getEndUpCount() {
        return endUpCount;
    }

    public String getGoCount() {
        return goCount;
    }

    public String getNoCount() {
        return noCount;
    }
}
