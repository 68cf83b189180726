/*
 * Holds one direct-merchant row; a list of these makes up DirectDealerBean's data.
 */
package com.garrador.paythreelevel.bean;

/**
 * 直营商户
 */
public class DirectDealerItemBean {

    /**
     * Every field is a String filled by Gson by name, and each stays null when its key is missing.
     */
    private String merId;
    private String jhMid;
    private String merName;
    private String createTime;
    private String contacterName;
    private String contacterPhone;
    /**
     * The sum arrives as text, so callers must parse it before doing arithmetic.
     */
    private String merTransSum;
    private String quickChannel;
    private String merPhoto;

    public String getMerId() {
        return merId;
    }

    public String getJhMid() {
        return jhMid;
    }

    public String getMerName() {
        return merName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContacterName() {
        return contacterName;
    }

    public String getContacterPhone() {
        return contacterPhone;
    }

    public String getMerTransSum() {
        return merTransSum;
    }

    public String getQuickChannel() {
        return quickChannel;
    }

    public String getMerPhoto() {
        return merPhoto;
    }
}
