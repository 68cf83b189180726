// Stand-in for the Umeng share SDK's com.umeng.socialize.bean.SHARE_MEDIA (not served here): the
// share platforms the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
