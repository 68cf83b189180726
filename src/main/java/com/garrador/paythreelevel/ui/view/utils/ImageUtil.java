package com.garrador.paythreelevel.ui.view.utils;

/**
 * 旧版代码用的名字；拍照、选图、压缩等就是 utils.ImageUtil
 */
public class ImageUtil extends com.garrador.paythreelevel.utils.ImageUtil {
}
