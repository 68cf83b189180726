/*
 * Plain holder pairing an activity's type with its name, both kept as strings.
 */
package com.garrador.paythreelevel.data;

public class ActrivityListBean {

    public String type;
    public String activityName;

}
