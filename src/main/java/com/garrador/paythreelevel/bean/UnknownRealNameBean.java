/*
 * Lists team members not yet verified. count on the outer bean gives a total, and the BaseBean
 * data holds one DataBean per member.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

/**
 * 未实名认证的团队成员
 */
public class UnknownRealNameBean extends BaseBean<List<UnknownRealNameBean.DataBean>> {

    /**
     * A String. Parse it before comparing it with the size of the list.
     */
    private String count;

    public String getCount() {
        return count;
    }

    /**
     * One of the rows of UnknownRealNameAdapter: a team member (same field names as MyTeamItemBean).
     */
    public static class DataBean {
        private String teamAlias;
        private String contacterPhone;
        private String createTime;

        public String getTeamAlias() {
            return teamAlias;
        }

        public String getContacterPhone() {
            return contacterPhone;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
