/*
 * A custom amount keypad. The constructor builds a display line, a four-by-three grid of keys and
 * a pay bar. Each key tap goes through press, which edits the input buffer, refreshes the display
 * and reports the key code to the ConfirmListener. The buffer holds the only amount state and
 * getAmount reads it; the pay bar is exposed so the page can attach its own click handling.
 */
package com.garrador.paythreelevel.ui.view.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.ui.view.CashierInputFilter;

/**
 * 收款金额键盘：上面显示金额，下面 0-9、"."、删除，最下面是收款按钮（id ll_pay，点击由页面处理）。
 * 没有输入时 getAmount() 返回提示文字 "请输入收款金额"。
 */
public class Keyboard extends LinearLayout {

    private static final String HINT = "请输入收款金额";
    /**
     * Keys are laid out row by row: 1 2 3, then 4 5 6, then 7 8 9, then dot, 0 and the delete
     * label.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "删除"};

    private final TextView mAmount;
    private final LinearLayout mPay;
    /**
     * Holds the accepted amount text; an empty buffer means no input.
     */
    private final StringBuilder mInput = new StringBuilder();
    private ConfirmListener mConfirmListener;

    public interface ConfirmListener {
        /**
         * 按了一个键：0-9 为数字，10 为 "."，11 为删除
         */
        void onKeyboardClick(int angleType);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        mAmount = text(HINT, 28, Color.parseColor("#999999"));
        addView(mAmount, new LayoutParams(LayoutParams.MATCH_PARENT, dp(80)));
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                final String key = KEYS[row * 3 + col];
                TextView tv = text(key, 22, Color.parseColor("#333333"));
                tv.setBackgroundColor(Color.WHITE);
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        press(key);
                    }
                });
                LayoutParams lp = new LayoutParams(0, dp(56), 1);
                // The 1-pixel margins let the grey background show between the white keys as grid
                // lines.
                lp.setMargins(1, 1, 1, 1);
                line.addView(tv, lp);
            }
            addView(line);
        }
        mPay = new LinearLayout(context);
        // A fixed id, so pages can find the pay bar with findViewById.
        mPay.setId(R.id.ll_pay);
        mPay.setGravity(Gravity.CENTER);
        mPay.setBackgroundColor(Color.parseColor("#5280FA"));
        mPay.addView(text("收款", 18, Color.WHITE));
        addView(mPay, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));
    }

    private int dp(int value) {
        // Converts dp to pixels, rounded to the nearest pixel.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView text(String s, int sizeSp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * 删除去掉最后一位；其它键只在结果仍是合法金额时（同 CashierInputFilter）追加，开头的 "." 补成 "0."
     */
    private void press(String key) {
        if ("删除".equals(key)) {
            if (mInput.length() > 0) {
                mInput.deleteCharAt(mInput.length() - 1);
            }
        } else {
            // A leading dot becomes 0. first. The candidate is kept only if
            // CashierInputFilter.isPrice accepts it; otherwise the buffer stays as it was.
            String next = (mInput.length() == 0 && ".".equals(key) ? "0" : mInput) + key;
            if (CashierInputFilter.isPrice(next)) {
                mInput.setLength(0);
                mInput.append(next);
            }
        }
        if (mInput.length() == 0) {
            mAmount.setText(HINT);
            mAmount.setTextColor(Color.parseColor("#999999"));
        } else {
            mAmount.setText(mInput);
            mAmount.setTextColor(Color.parseColor("#333333"));
        }
        if (mConfirmListener != null) {
            // The listener hears about the key even when the key was rejected or delete had
            // nothing to remove.
            mConfirmListener.onKeyboardClick("删除".equals(key) ? 11 : ".".equals(key) ? 10 : Integer.parseInt(key));
        }
    }

    public void setConfirmListener(ConfirmListener listener) {
        mConfirmListener = listener;
    }

    /**
     * 收款按钮
     */
    public View ll_pay() {
        return mPay;
    }

    public String getAmount() {
        // Callers must compare the result with the hint text to detect an empty amount.
        return mInput.length() == 0 ? HINT : mInput.toString();
    }
}
