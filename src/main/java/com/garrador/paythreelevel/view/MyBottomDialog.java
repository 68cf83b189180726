package com.garrador.paythreelevel.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 底部弹出的选择框：一个标题和若干文字选项，点选项回调 itemListener(位置)。
 * 选项点击后不自动关闭，由调用方 dismiss()。
 */
public class MyBottomDialog extends Dialog {

    private LinearLayout mContent;

    public MyBottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(Color.WHITE);
        setContentView(mContent);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView addRow(String text, int color, int sizeSp) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setGravity(Gravity.CENTER);
        mContent.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(50)));
        View line = new View(getContext());
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        mContent.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return tv;
    }

    /**
     * 显示标题和选项列表
     */
    public void showThisDialog(String title, List<String> items, final OnDialogItemListener listener) {
        mContent.removeAllViews();
        if (!TextUtils.isEmpty(title)) {
            addRow(title, Color.parseColor("#999999"), 14);
        }
        for (int i = 0; items != null && i < items.size(); i++) {
            final int position = i;
            TextView row = addRow(items.get(i), Color.parseColor("#333333"), 16);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.itemListener(position);
                    }
                }
            });
        }
        show();
    }

    public interface OnDialogItemListener {
        void itemListener(int position);
    }
}
