/*
 * Data bean carrying a list of rolling ads; each DataBean row holds a type, image URL, link and
 * adId.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

public class AdBean extends BaseBean {

    public List<DataBean> rollingAdsList;

    public class DataBean {

        public String type;
        public String imgUrl;
        public String link;
        public String adId;
    }
}
