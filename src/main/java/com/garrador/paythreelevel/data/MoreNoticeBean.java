/*
 * Data bean whose BaseBean type argument is a list of notice entries, with the count as text. Each
 * entry carries ids, status, type, a view flag, title, content and creation date; getters exist
 * only for title, createDate and content.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

/**
 * 消息通知列表
 */
public class MoreNoticeBean extends BaseBean<List<MoreNoticeBean.DataBean>>{

    public String count;

    /**
     * Declared static, unlike the sibling beans' DataBean, so an entry can be built without an
     * enclosing MoreNoticeBean.
     */
    public static class DataBean {

        public String msgId;
        public String pushMessage;
        public String approveStatus;
        public String createDate;
        public String type;
        public String merId;
        /**
         * A string rather than a boolean, so checks on read state must compare its text.
         */
        public String isViewed;
        public String title;
        public String content;

        public String getTitle() {
            return title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getContent() {
            return content;
        }
    }
}
