package com.garrador.paythreelevel.bean;

/**
 * 直营商户交易明细; the same reply as {@link HyglBillingDABean}.
 */
public class DierctDealerDetailBean extends HyglBillingDABean {

}
