/*
 * Validates a yyyy-MM-dd date range and records the reason for the most recent rejection in the
 * static futureTime flag, which callers read after check returns false.
 */
package com.garrador.paythreelevel.ui.view.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 筛选日期的比较（yyyy-MM-dd）。上次不合格的原因放在 futureTime：
 * false 表示开始日期晚于结束日期，true 表示结束日期晚于今天
 */
public class DateCompareUtil {

    public static boolean futureTime;

    /**
     * 开始不晚于结束、（checkToday 时）结束不晚于今天才合格；不合格时设置 futureTime
     */
    static boolean check(String start, String end, boolean checkToday) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date endDate = format.parse(end);
            // An unparsable start date skips only the order check. An unparsable end date jumps to
            // the outer catch, and the range is accepted.
            Date startDate = null;
            try {
                startDate = format.parse(start);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (startDate != null && startDate.after(endDate)) {
                futureTime = false;
                return false;
            }
            // Formatting and re-parsing today's date drops the time of day, so an end date equal
            // to today passes.
            if (checkToday && endDate.after(format.parse(format.format(new Date())))) {
                futureTime = true;
                return false;
            }
        } catch (ParseException e) {
            // 另一个日期还没填（不是日期）时不比较
            e.printStackTrace();
        }
        return true;
    }
}
