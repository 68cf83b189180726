package com.garrador.paythreelevel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 能把滚动位置回调出去的 HorizontalScrollView（调用方据此显示/隐藏两边的箭头）。
 */
public class SmartHScrollView extends HorizontalScrollView {

    private SmartScrollListener mSmartScrollListener;

    public SmartHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSmartScrollListener(SmartScrollListener listener) {
        this.mSmartScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mSmartScrollListener != null) {
            mSmartScrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface SmartScrollListener {
        void onScrollChanged(View scrollView, int l, int t, int oldl, int oldt);
    }
}
