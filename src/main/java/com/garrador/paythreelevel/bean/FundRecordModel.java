/*
 * Holds one choice in the fund record filter. It keeps a display label and whether that choice is
 * selected. Callers set both fields directly.
 */
package com.garrador.paythreelevel.bean;

/**
 * 资金记录的筛选项
 */
public class FundRecordModel {

    private String fundRecordMsg;
    /**
     * False until a caller selects this option.
     */
    private boolean choiceFlag;

    public String getFundRecordMsg() {
        return fundRecordMsg;
    }

    public void setFundRecordMsg(String fundRecordMsg) {
        this.fundRecordMsg = fundRecordMsg;
    }

    public boolean isChoiceFlag() {
        return choiceFlag;
    }

    public void setChoiceFlag(boolean choiceFlag) {
        this.choiceFlag = choiceFlag;
    }
}
