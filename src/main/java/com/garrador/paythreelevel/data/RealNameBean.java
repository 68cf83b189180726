/*
 * Data bean whose only own field is success, held as a string rather than a boolean.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

public class RealNameBean extends BaseBean {

    public String success;

}
