/*
 * Lets the user pick a date-and-time range and an auto checkbox, then returns them to the calling
 * activity as a result. initView fills the fields from values stored under the keys that ensure
 * writes. When those are missing, it falls back to the date six days ago through today, with 00:00
 * to 23:59. Date taps go through DateSetUtil, whose callbacks copy the shown dates into start_time
 * and end_time. Time taps open a 24-hour TimePickerDialog and, when both dates match, compare the
 * times with isBefore. ensure parses both dates, rejects spans over 30 days, saves the choices and
 * finishes with RESULT_OK.
 */
package com.garrador.paythreelevel.ui.activity;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.presenter.BasePresenter;
import com.garrador.paythreelevel.ui.view.utils.DateCompareUtil;
import com.garrador.paythreelevel.ui.view.utils.DateSetUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 筛选界面
 */

public class ScreeningActivity extends BasicActivity {
    @Bind(R.id.tv_titlebar)
    TextView tv_title;
    @Bind(R.id.grid_pay_type)
    GridView grid_pay_type;
    @Bind(R.id.data_start)
    TextView data_start;
    @Bind(R.id.time_start)
    EditText time_start;
    @Bind(R.id.data_end)
    TextView data_end;
    @Bind(R.id.time_end)
    EditText time_end;
    @Bind(R.id.cb_auto)
    CheckBox cb_auto;
    /**
     * Reassigned each time showTimeDialog opens, so the picker always starts at the current hour
     * and minute.
     */
    private Calendar calendar;
    /**
     * curDate is set to now and nowTime to six days earlier, both in initView.
     */
    private Date curDate, nowTime;
    /**
     * Created in initView and used by ensure to parse the shown dates, so ensure relies on
     * initView having run.
     */
    private SimpleDateFormat DateFormat;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * dataStart holds today and dataEnd the date six days ago, both as yyyy-MM-dd. initView and
     * reset put dataEnd into data_start and dataStart into data_end. start_time and end_time hold
     * the date texts copied by the date callbacks and stay null until a date is picked.
     */
    private String dataStart, dataEnd, start_time, end_time;
    private long startDateMills,endDateMills,sameDayMills;
    /**
     * Set in ensure to "1" when cb_auto is checked and "2" otherwise, then saved and returned.
     */
    private String checBoxFlag;
    /**
     * startTimeHttp and endTimeHttp receive the picked time as HH:mm:00 from formatTimeHttp.
     */
    private String startDateHttp,endDateHttp,startTimeHttp,endTimeHttp,finalStartHttp,finalEndHttp;

    int payTypes;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_screening_layout;
    }

    @Override
    public void initView() {
        tv_title.setText("筛选");
        // mCalendar is moved back six days below. Calendar is lenient by default, so day values
        // below 1 roll into the previous month; for example, the 3rd of March becomes DATE -3,
        // which resolves to the 25th of February in a non-leap year.
        Calendar mCalendar = Calendar.getInstance();
        DateFormat = new SimpleDateFormat("yyyy-MM-dd");
        curDate = new Date(System.currentTimeMillis());
        //当前时间六天前
        mCalendar.set(Calendar.DATE, mCalendar.get(Calendar.DATE) - 6);
        nowTime = mCalendar.getTime();
        dataStart = DateFormat.format(curDate);
        dataEnd = DateFormat.format(nowTime);
        //从SharedUtils中取出上次筛选记录数据
        String DataStart = SharedUtil.getInstance(this).getString("dataStart");
        String DataEnd = SharedUtil.getInstance(this).getString("dataEnd");
        String timeStart = SharedUtil.getInstance(this).getString("timeStart");
        String timeEnd = SharedUtil.getInstance(this).getString("timeEnd");
        //CheckBox是否选中的标记
        String checBoxFlag = SharedUtil.getInstance(this).getString("checBoxFlag");
        // Only the exact value "1" checks the box; a missing or any other value leaves it
        // unchecked.
        if ("1".equals(checBoxFlag)) {
            cb_auto.setChecked(true);
        } else {
            cb_auto.setChecked(false);
        }

        // Each saved value is used only when it is neither null nor empty. Otherwise the range
        // defaults to six days ago through today, and the times default to 00:00 and 23:59 so that
        // whole days are covered.
        if (!"".equals(DataStart) && DataStart != null) {
            data_start.setText(DataStart);
        } else {
            data_start.setText(dataEnd);
        }
        if (!"".equals(DataEnd) && DataEnd != null) {
            data_end.setText(DataEnd);
        } else {
            data_end.setText(dataStart);
        }
        if (!"".equals(timeStart) && timeStart != null) {
            time_start.setText(timeStart);
        } else {
            time_start.setText("00:00");
        }
        if (!"".equals(timeEnd) && timeEnd != null) {
            time_end.setText(timeEnd);
        } else {
            time_end.setText("23:59");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void loadData() {

    }

    //输入开始日期
    @OnClick(R.id.data_start)
    public void startData() {
        //判断是开始日期还是结束日期
        DateSetUtil.setDate(this, data_start, data_end, 1, new DateSetUtil.DatePickerCallback() {
            // Copies both displayed dates into start_time and end_time. The time picker compares
            // these two values to decide whether the range falls within a single day.
            @Override
            public void loadData() {
                start_time = data_start.getText().toString().trim();
                end_time = data_end.getText().toString().trim();
            }

            @Override
            public void showErrorMessage() {
                //如果选择开始日期晚于结束日期，判断赋值
                if (!DateCompareUtil.futureTime) {
                    // The message depends only on the static DateCompareUtil.futureTime: false
                    // shows the start-after-end warning, and true shows nothing here.
                    ToastUtil.showMessage(ScreeningActivity.this, "开始日期不能晚于结束日期");
                }
            }

        });
    }

    //输入结束日期
    @OnClick(R.id.data_end)
    public void endData() {
        //判断是想输入开始还是结束时间
        DateSetUtil.setDate(this, data_end, data_start, 0, new DateSetUtil.DatePickerCallback() {
            @Override
            public void loadData() {
                start_time = data_start.getText().toString().trim();
                end_time = data_end.getText().toString().trim();
            }

            @Override
            public void showErrorMessage() {
                // Unlike the start-date callback, a true futureTime here shows the warning that
                // the end date is after today.
                if (!DateCompareUtil.futureTime) {
                    ToastUtil.showMessage(ScreeningActivity.this, "开始日期不能晚于结束日期");
                } else {
                    ToastUtil.showMessage(ScreeningActivity.this, "结束日期不能大于当前日期");
                }
            }
        });
    }

    //输入开始时间
    @OnClick(R.id.time_start)
    public void timeStart() {
        // Both time fields share showTimeDialog, which tells them apart by the view's id.
        showTimeDialog(time_start);
    }

    //输入结束时间
    @OnClick(R.id.time_end)
    public void timeEnd() {
        showTimeDialog(time_end);
    }

    //关闭页面
    @OnClick(R.id.ll_titlebar_back)
    public void close() {
        finish();
    }

    //重置
    @OnClick(R.id.btn_reset)
    public void reset() {
        // Restores the same defaults that initView falls back to. The values saved in SharedUtil
        // are left as they are until ensure writes new ones.
        cb_auto.setChecked(false);
        data_start.setText(dataEnd);
        data_end.setText(dataStart);
        time_start.setText("00:00");
        time_end.setText("23:59");
        payTypes = 8;

    }

    //提交筛选的日期，时间，标记是否选中
    @OnClick(R.id.btn_ensure)
    public void ensure() {
        // These locals shadow the fields of the same names, so the default dates kept in the
        // fields are not changed here.
        final String dataStart = data_start.getText().toString().trim();
        final String dataEnd = data_end.getText().toString().trim();
        final String timeStart = time_start.getText().toString().trim();
        final String timeEnd = time_end.getText().toString().trim();
        Date startdate = null;
        try {
            // parse throws ParseException when a text does not match yyyy-MM-dd; that jumps
            // straight to the catch below.
            startdate = DateFormat.parse(dataStart);
            Date enddate = DateFormat.parse(dataEnd);
            // 日期相减得到相差的日期
            long day = (enddate.getTime() -startdate.getTime() )/1000/60/60/24;
            if (day>30){
                ToastUtil.longShow(this,"开始时间与结束时间不能大于31天");
            }else{
                if (cb_auto.isChecked()) {
                    checBoxFlag = "1";
                } else {
                    checBoxFlag = "2";
                }
                //       把到的数据存起来
                SharedUtil.getInstance(this).putString("checBoxFlag", checBoxFlag);
                SharedUtil.getInstance(this).putString("dataStart", dataStart);
                SharedUtil.getInstance(this).putString("dataEnd", dataEnd);
                SharedUtil.getInstance(this).putString("timeStart", timeStart);
                SharedUtil.getInstance(this).putString("timeEnd", timeEnd);
                String startTemp,endTemp;
                // Each value is the shown date, a space, the shown time and ":00"; for example, a
                // time of "08:30" ends in " 08:30:00".
                startTemp=  dataStart+" "+timeStart+":00";
                endTemp= dataEnd+" "+timeEnd+":00";
                Intent intent = new Intent();
                intent.putExtra("dataStart", endTemp);
                intent.putExtra("dataEnd", startTemp);
                intent.putExtra("checBox", checBoxFlag);
                intent.putExtra("accountFlag", "1");
                // setResult must come before finish so the caller receives RESULT_OK together with
                // these extras.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        } catch (ParseException e) {
            // A parse failure only prints the stack trace; no result is set and the screen stays
            // open.
            e.printStackTrace();
        }
    }

    /**
     * @param et_time 输入的时间
     */
    private void showTimeDialog(final EditText et_time) {
        calendar = Calendar.getInstance();
        final TimePickerDialog timePickerDialog = new TimePickerDialog(ScreeningActivity.this,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // The same picked time is kept in two forms; for example, 9 and 5 give
                        // "09:05" for display and "09:05:00" for the request value.
                        String showTime = formatTimeShow(hourOfDay, minute);
                        String formatTimeHttp = formatTimeHttp(hourOfDay, minute);
                        switch (et_time.getId()) {
                            case R.id.time_start:
                                time_start.setText(showTime);
                                startTimeHttp = formatTimeHttp;
                                // The order check runs only when the other time field is not empty
                                // and start_time equals end_time. Both stay null until a date
                                // callback runs, so before any date is picked no check happens.
                                if (!time_end.getText().toString().trim().equals("")){
                                    if (start_time != null && start_time.equals(end_time)){
                                        if (startDateMills>=endDateMills){
                                            // When the mills values are equal and isBefore holds,
                                            // nothing is shown; otherwise the warning appears. For
                                            // example, a start of 18:00 against an end of 09:00
                                            // warns. The picked time stays in the field either
                                            // way.
                                            if (startDateMills ==endDateMills&& isBefore(time_start.getText().toString().trim(),time_end.getText().toString().trim())) {
                                            } else {
                                                ToastUtil.showMessage(ScreeningActivity.this, "开始时间不能晚于结束时间哦");
                                            }
                                        }
                                    }
                                }
                                break;
                            case R.id.time_end:
                                time_end.setText(showTime);
                                // This branch mirrors the start-time branch and always compares
                                // time_start against time_end in that order.
                                endTimeHttp = formatTimeHttp;
                                if (!time_start.getText().toString().trim().equals("")){
                                    if (start_time != null && start_time.equals(end_time)){
                                        if (startDateMills>=endDateMills){
                                            if (startDateMills ==endDateMills&& isBefore(time_start.getText().toString().trim(),time_end.getText().toString().trim())) {
                                            } else {
                                                ToastUtil.showMessage(ScreeningActivity.this, "开始时间不能晚于结束时间哦");
                                            }
                                        }
                                    }
                                }
                                break;
                        }
                    }
                },
                //默认显示的时间
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    /**
     * Zero-pads the hour and minute and appends seconds; for example, 7 and 3 give "07:03:00".
     */
    private String formatTimeHttp(int hourOfDay, int minute) {

        String hour = hourOfDay + "";
        if (hourOfDay < 10) {
            hour = "0" + hour;
        }
        String minu = minute + "";
        if (minute < 10) {
            minu = "0" + minu;
        }
        return hour + ":" + minu + ":00";

    }
    /**
     * Same padding as formatTimeHttp but without seconds; for example, 7 and 3 give "07:03".
     */
    private String formatTimeShow(int hourOfDay, int minute) {

        String hour = hourOfDay + "";
        if (hourOfDay < 10) {
            hour = "0" + hour;
        }
        String minu = minute + "";
        if (minute < 10) {
            minu = "0" + minu;
        }
        return hour + ":" + minu ;

    }

    // 判断 time1 是否不晚于 time2（HH:mm），任一为空时视为是
    private boolean isBefore(String time1, String time2) {
        if (time1 == null || time1.equals("") || time2 == null || time2.equals("")) {
            return true;
        }
        // Splits on the colon, compares hours first and compares minutes only when the hours tie.
        // For example, "09:15" against "09:40" is true, "10:00" against "09:59" is false, and
        // equal times are true.
        String[] time_11 = time1.split("\\:");
        String[] time_21 = time2.split("\\:");
        int t11 = Integer.parseInt(time_11[0].trim());
        int t21 = Integer.parseInt(time_21[0].trim());
        if (t11 < t21) {
            return true;
        } else {
            if (t11 == t21) {
                int t12 = Integer.parseInt(time_11[1].trim());
                int t22 = Integer.parseInt(time_21[1].trim());
                if (t12 <= t22) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        payTypes = 8;
    }
}
