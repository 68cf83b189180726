/*
 * Scrolls rows upward one at a time. setTextList turns each string into a single-line HTML
 * TextView and hands the rows to setViews. setViews replaces the flipper's children, ties each
 * row's click to the listener with its list position, and flips every three seconds only when
 * there are two or more rows. The listener is read at click time, so it can be set before or after
 * the rows.
 */
package com.garrador.paythreelevel.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * 仿淘宝头条的上下滚动公告：每 3 秒向上翻一条。
 * setTextList 由文字生成每一行，setViews 直接使用调用方做好的行；点击某一行回调 onItemClick(位置, 该行)。
 */
public class UPMarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;
    private OnItemClickListener onItemClickListener;

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // The incoming row slides from one full height below into place while the outgoing one
        // moves up by its own height, both over half a second.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 每条文字一行（按 HTML 显示，单行，超长省略）
     */
    public void setTextList(List<String> textList) {
        List<View> views = new ArrayList<>();
        // A null list gives no rows, so setViews still clears the flipper.
        for (int i = 0; textList != null && i < textList.size(); i++) {
            String text = textList.get(i);
            TextView tv = new TextView(getContext());
            // A null entry becomes an empty row, so positions still match the list's indices.
            tv.setText(text == null ? "" : Html.fromHtml(text));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            views.add(tv);
        }
        setViews(views);
    }

    /**
     * 设置滚动的行，替换原有的行；多于一行时开始滚动
     */
    public void setViews(List<View> views) {
        // Stopping and clearing first means a new list never mixes with old rows; with zero or one
        // row, flipping stays off.
        stopFlipping();
        removeAllViews();
        if (views == null) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            // Captured per row so the click reports that row's index in the list given, e.g. 2 for
            // the third row.
            final int position = i;
            final View view = views.get(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, view);
                    }
                }
            });
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
