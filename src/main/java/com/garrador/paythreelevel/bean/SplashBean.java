package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.data.UpdateBean;

/**
 * 版本检测; the same reply as {@link UpdateBean}, read through getters.
 */
public class SplashBean extends UpdateBean {

    public String getApkversion() {
        return apkversion;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getIsForceUpdate() {
        return isForceUpdate;
    }
}
