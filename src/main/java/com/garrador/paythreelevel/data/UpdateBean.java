/*
 * Version check fields: apkversion, the force flag, download url and description as strings, plus
 * a boolean plistURL.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 检测最新版本
 */
public class UpdateBean extends BaseBean{

    public String apkversion;
    public String isForceUpdate;
    public String url;
    public String versionDesc;
    public boolean plistURL;
}
