package com.garrador.paythreelevel.ui.view;

/**
 * 旧版代码用的名字；3DES 加密就是 utils.OCJDesUtil（encryptThreeDESECB）
 */
public class OCJDesUtil extends com.garrador.paythreelevel.utils.OCJDesUtil {
}
