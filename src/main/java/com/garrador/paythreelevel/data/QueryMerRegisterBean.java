/*
 * Data bean whose BaseBean type argument is a single DataBean covering brand, agreement, discount,
 * card status, settlement type, cycle and rate, and image and material fields. A separate code
 * string sits on the outer class, and both classes implement Serializable.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

import java.io.Serializable;

public class QueryMerRegisterBean extends BaseBean<QueryMerRegisterBean.DataBean> implements Serializable {

    public String code;

    /**
     * Being a non-static inner class, serializing it also writes its enclosing
     * QueryMerRegisterBean.
     */
    public class DataBean implements Serializable {

        public String merId;   //集团id
        public String merBrand;  //商户品牌/门店名称
        public String agreementNo; //上海电子服务协议编号
        public String merDiscount; //活动优惠
        public String holidayORTP; //定向券标签
        public String generalCardStatus; //生效状态
        public String settleType;  //结算模式 给的名称是对照的
        public String settleCycle;  //结算周期
        public String brandLogoUrl; //商户品牌logo
        public String agreementImgUrl; //签约协议照片
        public String extraMaterial1;  //客服端营业执照上传
        public String extraMaterial2;  //签约照片上传
        public String settleRate;  //结算费率
    }
}
