package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 实名认证
 */
public class CertificateBean extends BaseBean {

}
