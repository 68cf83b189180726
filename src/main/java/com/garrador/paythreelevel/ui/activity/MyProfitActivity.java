/*
 * Shows the logged-in agent's profit figures for one month of the current year. initData reads the
 * agent id from shared preferences, builds a year-plus-two-digit-month key for the current month,
 * labels the header and asks the presenter for data. Choosing a row in the month popup rebuilds
 * that key from the row position and requests again. showInfo receives the result by request
 * index, fills the figure views, and posts the returned month number to a Handler, which rewrites
 * the header label through showMonth. year, monthStr and mid are shared between these paths.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.garrador.data.utils.LogUtil;
import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseListAdapter;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.MyProfitBean;
import com.garrador.paythreelevel.presenter.MyProfitPresenter;
import com.garrador.paythreelevel.ui.adapter.MonthAdapter;
import com.garrador.paythreelevel.ui.view.utils.CommonMethod;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class MyProfitActivity extends BasicActivity<MyProfitPresenter> implements View.OnClickListener {

    @Bind(R.id.ll_titlebar_back)
    LinearLayout ll_titlebar_back;
    @Bind(R.id.tv_titlebar)
    TextView tv_titlebar;
    @Bind(R.id.img_right)
    ImageView img_right;
    @Bind(R.id.tv_month)
    TextView tv_month;
    @Bind(R.id.tv_hl)
    TextView tv_hl;
    @Bind(R.id.tv_xzzy)
    TextView tv_xzzy;
    @Bind(R.id.tv_tz_jyje)
    TextView tv_tz_jyje;
    @Bind(R.id.tv_tz_yjhl)
    TextView tv_tz_yjhl;
    @Bind(R.id.tv_xztd)
    TextView tv_xztd;
    @Bind(R.id.tv_tg_jyje)
    TextView tv_tg_jyje;
    @Bind(R.id.tv_tg_yjhl)
    TextView tv_tg_yjhl;
    @Bind(R.id.img_choose_month)
    ImageView img_choose_month;
    @Bind(R.id.lin_month)
    LinearLayout lin_month;
    /**
     * The list is cleared and refilled with the twelve month names each time the popup opens, so
     * it never builds up duplicates.
     */
    private List<String> listMonth = new ArrayList<>();
    /**
     * The year is set once in initData, and every month picked later is paired with this year.
     */
    private int year;
    /**
     * The key sent to the presenter is the year followed by a two-digit month, so March gives the
     * year followed by "03".
     */
    private String monthStr;
    /**
     * The agent id comes from shared preferences under "agent_id" and goes with every profit
     * request.
     */
    private String mid;
    @Override
    protected MyProfitPresenter getPresenter() {
        return new MyProfitPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_myprofit;
    }

    @Override
    public void initView() {
        super.initView();
        tv_titlebar.setText("我的红利");
        img_right.setVisibility(View.GONE);
        img_right.setOnClickListener(this);
        img_choose_month.setOnClickListener(this);
        ll_titlebar_back.setOnClickListener(this);
        tv_month.setOnClickListener(this);
        lin_month.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The month label, its row and the arrow image all open the same month picker.
        switch (v.getId()) {
            case R.id.ll_titlebar_back:
                finish();
                break;
            case R.id.tv_month:
            case R.id.lin_month:
            case R.id.img_choose_month:
                showPopupMonth();
                break;
            case R.id.img_right:
                Intent intent = new Intent(MyProfitActivity.this, LMFRedRainActivity.class);
                // The receiving activity gets the extra "userHelp" set to "1".
                intent.putExtra("userHelp", "1");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        mid = SharedUtil.getInstance(this).getString("agent_id");
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR); // 当前年
        // Calendar.MONTH counts from zero, which is why every use below adds 1.
        int month = calendar.get(Calendar.MONTH); // 当前月
        // Months below 10 get a leading zero. Month index 2 becomes 3, giving the year followed by
        // "03", and index 10 becomes 11, giving the year followed by "11".
        if ((month + 1) < 10) {
            monthStr = year + "0" + (month + 1);
        } else {
            // The leading empty string makes this string concatenation. Without it, year + 11
            // would be added as integers.
            monthStr = "" + year + (month + 1);
        }
        LogUtil.e(monthStr + "===monthStr");
        // The label is set right away from the device clock, before any response comes back.
        showMonth(month + 1 + "");
        presenter.getMyProfit(mid, monthStr);
    }

    /**
     * A Handler built with no arguments uses the Looper of the thread that creates it. Here that
     * is the thread constructing the activity, so showMonth runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showMonth(msg.what + "");
        }
    };

    @Override
    public void showInfo(Map map, RequestIndex requestIndex) {
        super.showInfo(map, requestIndex);
        if (RequestIndex.MYPROFIT == requestIndex) {
            // The profit bean is stored in the result map under the key "myprofitbean".
            MyProfitBean myProfitBean = (MyProfitBean) map.get("myprofitbean");
            // Characters 4 to 6 are the two month digits after the four-digit year, so "…03" gives
            // "03".
            String month = myProfitBean.getMonth().substring(4, 6);
            Message message = new Message();
            // parseInt drops the leading zero, so "03" becomes 3 and showMonth gets "3", which
            // matches its cases. "03" itself would not match.
            message.what = Integer.parseInt(month);
            // The label update is posted and runs later, while the figures below are set directly
            // in this call.
            handler.sendMessage(message);
            tv_hl.setText(myProfitBean.getTotalProfit());
            tv_xzzy.setText(myProfitBean.getMerCount() + "家");
            tv_tz_jyje.setText(myProfitBean.getExpandAmt() + "元");
            tv_tz_yjhl.setText(myProfitBean.getExpandProfit() + "元");
            tv_xztd.setText(myProfitBean.getTeamCount() + "支");
            tv_tg_jyje.setText(myProfitBean.getSpreadAmt() + "元");
            tv_tg_yjhl.setText(myProfitBean.getSpreadProfit() + "元");
        }
    }

    /**
     * Each call inflates a new popup. Row positions 0 to 11 stand for months 1 to 12.
     */
    private void showPopupMonth() {
        View view = getLayoutInflater().inflate(R.layout.popup_month, null);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView list_month = view.findViewById(R.id.list_month);
        MonthAdapter adapter = new MonthAdapter(this);
        listMonth.clear();
        listMonth.add("一月");
        listMonth.add("二月");
        listMonth.add("三月");
        listMonth.add("四月");
        listMonth.add("五月");
        listMonth.add("六月");
        listMonth.add("七月");
        listMonth.add("八月");
        listMonth.add("九月");
        listMonth.add("十月");
        listMonth.add("十一月");
        listMonth.add("十二月");
        adapter.setDataList(listMonth);
        if (list_month.getAdapter() == null) {
            list_month.setAdapter(adapter);
        }
        window.setAnimationStyle(R.style.popup_month_anim);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        // With a background drawable set, a focusable popup that accepts outside touches is closed
        // by a tap outside it.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        float X = img_choose_month.getX();
        float Y = img_choose_month.getY();
        // The horizontal offset is the arrow's x position moved left by 150dp, converted to
        // pixels. showAsDropDown treats both values as offsets from the anchor view.
        X = X - CommonMethod.dip2px(this, 150);
        window.showAsDropDown(img_choose_month, (int) X, (int) Y);
        // A row click turns its position into a key for the stored year, so position 9 gives month
        // 10 and the key is the year followed by "10". It then requests that month and closes the
        // popup. The header label changes only when the response reaches showInfo.
        adapter.setCallback(new BaseListAdapter.BaseListCallBack() {
            @Override
            public void onViewClicked(int type, int position, Object o) {
                if ((position + 1) < 10) {
                    monthStr = year + "0" + (position + 1);
                } else {
                    monthStr = "" + year + (position + 1);
                }
                presenter.getMyProfit(mid, monthStr);
                window.dismiss();
            }
        });

    }

    /**
     * Expects the month number as a string with no leading zero. Any other value leaves the label
     * unchanged.
     */
    private void showMonth(String month) {
        switch (month) {
            case "1":
                tv_month.setText("一月份红利（元）");
                break;
            case "2":
                tv_month.setText("二月份红利（元）");
                break;
            case "3":
                tv_month.setText("三月份红利（元）");
                break;
            case "4":
                tv_month.setText("四月份红利（元）");
                break;
            case "5":
                tv_month.setText("五月份红利（元）");
                break;
            case "6":
                tv_month.setText("六月份红利（元）");
                break;
            case "7":
                tv_month.setText("七月份红利（元）");
                break;
            case "8":
                tv_month.setText("八月份红利（元）");
                break;
            case "9":
                tv_month.setText("九月份红利（元）");
                break;
            case "10":
                tv_month.setText("十月份红利（元）");
                break;
            case "11":
                tv_month.setText("十一月份红利（元）");
                break;
            case "12":
                tv_month.setText("十二月份红利（元）");
                break;
        }
    }
}
