/*
 * Inflates the given layout into a bubble and shows it right below the anchor as soon as it is
 * built; tapping the bubble or outside it closes it.
 */
package com.garrador.paythreelevel.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 提示气泡：构造时就显示在 anchor 下方，点气泡或点外面关闭；不抢输入框的焦点。
 */
public class ToastPopupWindow extends PopupWindow {

    public ToastPopupWindow(Activity activity, View anchor, int layoutRes) {
        super(LayoutInflater.from(activity).inflate(layoutRes, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches only close the popup once a background is set, hence the transparent
        // one; the window stays unfocusable, so an input field keeps focus.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showAsDropDown(anchor);
    }
}
