/*
 * Subclass of view.UPMarqueeView with only the XML constructor, so layouts can use this class
 * name.
 */
package com.garrador.paythreelevel.ui.view.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 旧版代码用的名字；上下滚动公告（setViews、setOnItemClickListener）就是 view.UPMarqueeView
 */
public class UPMarqueeView extends com.garrador.paythreelevel.view.UPMarqueeView {

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
