/*
 * Plain holder for a login name and password pair; unlike its siblings it does not extend
 * BaseBean.
 */
package com.garrador.paythreelevel.data;

public class LoginNameBean {

    public String loginName;
    public String pwd;

}
