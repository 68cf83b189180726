/*
 * Builds a bottom-anchored, full-width white dialog in code: a header row of three text buttons
 * above three NumberPicker wheels for year, month and day. Moving the year or month wheel
 * recomputes the day wheel's upper bound through updateDayRange, and setDateAndTime sets year and
 * month before the day so the day fits that month. The constructor opens it at today's date.
 * showThisDialog attaches the button listeners and then shows the dialog, and no button hides it.
 */
package com.garrador.paythreelevel.view.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * 底部弹出的日期选择框（年/月/日三个滚轮），顶部“取消”“长期有效”（可隐藏）“确定”。
 * setDateAndTime 的月份是 Calendar.MONTH（从 0 开始）；ok 回调的月、日补零为两位，便于拼成 yyyy-MM-dd。
 * 不自动关闭，由调用方 dismiss()。
 */
public class MyDateTimePickDialog extends Dialog {

    private NumberPicker np_year;
    private NumberPicker np_month;
    /**
     * Its minimum is fixed at 1, and only updateDayRange sets its maximum.
     */
    private NumberPicker np_day;
    private TextView tv_cancel;
    private TextView tv_long;
    private TextView tv_ok;

    public MyDateTimePickDialog(Context context) {
        super(context);
        // Must run before setContentView, because Android refuses window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts dp to pixels for the header height and padding; at density 2.0 the 48dp header
        // becomes 96px.
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        tv_cancel = topButton(context, "取消", Color.parseColor("#999999"), density);
        tv_long = topButton(context, "长期有效", Color.parseColor("#5280FA"), density);
        tv_ok = topButton(context, "确定", Color.parseColor("#5280FA"), density);
        top.addView(tv_cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Width 0 with weight 1 lets the middle button take all the free width, which pushes
        // cancel to the left edge and ok to the right.
        top.addView(tv_long, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        top.addView(tv_ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        np_year = new NumberPicker(context);
        np_year.setMinValue(1900);
        np_year.setMaxValue(2100);
        np_month = new NumberPicker(context);
        np_month.setMinValue(1);
        np_month.setMaxValue(12);
        np_day = new NumberPicker(context);
        // No maximum here; the setDateAndTime call at the end of the constructor sets it through
        // updateDayRange.
        np_day.setMinValue(1);
        NumberPicker[] all = {np_year, np_month, np_day};
        for (NumberPicker np : all) {
            // Blocks focus on the picker's inner text field, so values change by scrolling rather
            // than through the soft keyboard.
            np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            pickers.addView(np, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Only the year and month wheels get this listener, because a day change never alters the
        // month's length.
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Moving from January to February 2024 lowers the day maximum from 31 to 29, and
                // NumberPicker pulls a larger current day down to the new maximum.
                updateDayRange();
            }
        };
        np_year.setOnValueChangedListener(dayRange);
        np_month.setOnValueChangedListener(dayRange);
        root.addView(pickers);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            // Spans the full screen width; together with bottom gravity this makes a bottom sheet.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is 0-based, which is exactly what setDateAndTime expects, so no
        // adjustment is needed here.
        setDateAndTime(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));
    }

    private TextView topButton(Context context, String text, int color, float density) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        return tv;
    }

    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        // Clears the current time fields so only the year, month and day set next define the date.
        c.clear();
        // The picker shows months 1–12 and Calendar uses 0–11, hence the -1; day 1 exists in every
        // month.
        c.set(np_year.getValue(), np_month.getValue() - 1, 1);
        // February 2024 gives 29, February 2023 gives 28, April gives 30.
        np_day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * 设置当前显示的日期，month 为 Calendar.MONTH（0-11）
     */
    public void setDateAndTime(int year, int month, int day) {
        np_year.setValue(year);
        np_month.setValue(month + 1);
        // Runs before the day is set so the day wheel already has the target month's maximum when
        // it receives the value.
        updateDayRange();
        np_day.setValue(day);
    }

    /**
     * 是否显示“长期有效”
     */
    public void isShowChoose(boolean show) {
        // INVISIBLE rather than GONE keeps the weighted middle space, so ok stays at the right
        // edge instead of moving next to cancel.
        tv_long.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Every call replaces the three click listeners. Each listener is invoked without a null
     * check, so all three must be given.
     */
    public void showThisDialog(final OnPickViewOkListener okListener, final OnPickViewCancelListener cancelListener,
                               final OnLongChooseListener longChooseListener) {
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Year 2024, month 3 and day 5 arrive as "2024", "03", "05"; Locale.US keeps the
                // digits ASCII.
                okListener.ok(String.valueOf(np_year.getValue()),
                        String.format(Locale.US, "%02d", np_month.getValue()),
                        String.format(Locale.US, "%02d", np_day.getValue()));
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.cancel();
            }
        });
        tv_long.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the button's own label, not a date.
                longChooseListener.longChoose(tv_long.getText().toString());
            }
        });
        show();
    }

    public interface OnPickViewOkListener {
        void ok(String year, String month, String day);
    }

    public interface OnPickViewCancelListener {
        void cancel();
    }

    public interface OnLongChooseListener {
        void longChoose(String s);
    }
}
