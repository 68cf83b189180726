/*
 * Data bean whose only own field is a UUID string, added to whatever BaseBean holds.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

public class ForgetBean extends BaseBean {

    public String UUID;
}
