/*
 * Data bean whose only own field is a code string, added to whatever BaseBean holds.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

public class RegisterMerchantBean extends BaseBean{

    public String code;

}
