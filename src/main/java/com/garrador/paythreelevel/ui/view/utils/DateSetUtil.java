/*
 * Opens a date picker prefilled from the target field's yyyy-MM-dd text, or from today when that
 * text does not parse. On selection it validates the new date against the other field with
 * DateCompareUtil.check before writing it.
 */
package com.garrador.paythreelevel.ui.view.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * 筛选页选日期：弹出日期选择，合格时把 yyyy-MM-dd 写进 target 并回调 loadData()，
 * 不合格时不写，设置 DateCompareUtil.futureTime 后回调 showErrorMessage()
 */
public class DateSetUtil {

    public interface DatePickerCallback {
        void loadData();

        void showErrorMessage();
    }

    /**
     * @param other 另一端的日期
     * @param which 1 选开始日期，0 选结束日期（结束日期还不能晚于今天）
     */
    public static void setDate(Context context, final TextView target, final TextView other, final int which,
                               final DatePickerCallback callback) {
        Calendar calendar = Calendar.getInstance();
        String[] current = target.getText().toString().trim().split("-");
        if (current.length == 3) {
            try {
                // All three numbers are parsed before set runs, so bad text leaves the calendar at
                // today. The month is reduced by one because Calendar months start at 0.
                calendar.set(Integer.parseInt(current[0]), Integer.parseInt(current[1]) - 1, Integer.parseInt(current[2]));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker reports a zero-based month, hence month + 1. Month and day are
                // zero-padded to match the pattern that check parses.
                String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                String otherDate = other.getText().toString().trim();
                // Any value of which other than 1 is treated as choosing the end date. The other
                // field's text is passed as it is, so an empty or unparsable other date is left to
                // check to handle.
                boolean ok = which == 1 ? DateCompareUtil.check(date, otherDate, false)
                        : DateCompareUtil.check(otherDate, date, true);
                if (ok) {
                    target.setText(date);
                    callback.loadData();
                } else {
                    callback.showErrorMessage();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
