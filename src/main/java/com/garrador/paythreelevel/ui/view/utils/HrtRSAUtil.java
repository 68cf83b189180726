package com.garrador.paythreelevel.ui.view.utils;

import com.garrador.paythreelevel.utils.EncropyUtils;

/**
 * 旧版代码用的名字；RSA 公钥加密再 Base64（encryptWithBase64）就是 utils.EncropyUtils
 */
public class HrtRSAUtil extends EncropyUtils {
}
