/*
 * Holds the service options reply for card-free payment. obj extends the add-card status and
 * message with a list of PointListEntity options, each with flags, a type, a title and a message.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

/**
 * 无卡支付: 服务列表
 */
public class NoCardPaySelectServiceBean extends BaseBean {

    private ObjEntity obj;

    public ObjEntity getObj() {
        return obj;
    }

    public static class ObjEntity extends NoCardPayAddCardBean.ObjEntity {

        /**
         * Null when the reply omits pointList. Check before iterating.
         */
        private List<PointListEntity> pointList;

        public List<PointListEntity> getPointList() {
            return pointList;
        }

        public static class PointListEntity {

            /**
             * isPoint and isSupport are String flags, so compare their text rather than treating
             * them as booleans.
             */
            private String isPoint;
            private String isSupport;
            private String type;
            private String title;
            private String msg;

            public String getIsPoint() {
                return isPoint;
            }

            public String getIsSupport() {
                return isSupport;
            }

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}
