/*
 * Drives the home tab: it builds a dashboard view once, fills it with profit and count figures,
 * shows a rolling notice strip and a banner carousel that advances by itself, and shows
 * reward-terminal counts. Loading is a chain in which each later presenter request is sent only
 * from showInfo's handling of the reply before it: today's profit, then notices, then banners,
 * then reward numbers. onTabIn starts the chain. The stored "iscertificate" value decides whether
 * tiles open with real figures, open with empty extras or show a real-name dialog. A Handler
 * re-posts a runnable every few seconds to step the carousel until onDestroy removes it.
 */
package com.garrador.paythreelevel.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garrador.data.utils.LogUtil;
import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.MainBean;
import com.garrador.paythreelevel.data.MoreNoticeBean;
import com.garrador.paythreelevel.bean.TerminalNumberBean;
import com.garrador.paythreelevel.bean.TextBean;
import com.garrador.paythreelevel.ui.activity.CertificateActivity;
import com.garrador.paythreelevel.ui.activity.DirectDealerActivity;
import com.garrador.paythreelevel.ui.activity.LMFRedRainActivity;
import com.garrador.paythreelevel.ui.activity.MoreNoticeActivity;
import com.garrador.paythreelevel.ui.activity.MyProfitActivity;
import com.garrador.paythreelevel.ui.activity.MyteamActivity;
import com.garrador.paythreelevel.ui.activity.NoticeDetailsActivity;
import com.garrador.paythreelevel.ui.activity.PromoteBusinessRuleActivity;
import com.garrador.paythreelevel.ui.activity.RecruitingActivity;
import com.garrador.paythreelevel.ui.activity.ShopActivity;
import com.garrador.paythreelevel.ui.activity.TerminalNumberActivity;
import com.garrador.paythreelevel.ui.adapter.LayoutAdapter;
import com.garrador.paythreelevel.ui.view.utils.UPMarqueeView;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFragment extends HomeBaseFragment implements View.OnClickListener {
    /**
     * Delay in milliseconds between two carousel steps, used by loop() for every re-post of
     * loopRunnable.
     */
    private static final int LOOP_DELAY_MILLIS = 3000;
    private LinearLayout ln_zhanye;
    protected RecyclerViewPager mRecyclerView;
    private LinearLayout ln_myprofit, ln_zxsh,ln_wdtd,ln_help;
    private TextView tv_hl_today,tv_hl_month,tv_hl_tz,tv_hl_tg,tv_qbye,tv_tx,tv_zysh_sl,tv_zysh_jy,tv_wdtd_sl,tv_wdtd_jy;
    /**
     * Created with the looper of the thread that constructs the fragment; it runs loopRunnable, so
     * the carousel steps happen on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Cached so onCreateView inflates and wires the layout only the first time; later calls return
     * the same view with its fields and listeners already set.
     */
    private View root_view;
    private static final int[] imageviews = {
            R.mipmap.img_banner,
            R.mipmap.one,
            R.mipmap.tow,
            R.mipmap.three
    };
    LinearLayout ln_zb;
    LinearLayout ln_mm;
    ImageView  iv_help;
    /**
     * Read once in onCreateView; "0" unlocks navigation that carries mainBean figures, "1" or ""
     * gives empty extras or the dialog, and any other value, null included, makes those tiles do
     * nothing.
     */
    String isIdentity;

    private TextView tv_operator_name,tv_operator_phone;
    private RelativeLayout tl_mote_notice;
   private TextView tv_active_number;
    private TextView tv_failure_number;


    /**
     * Adapter position the carousel last scrolled to; it wraps back to 0 after the last item.
     */
    int mLoopIndex = 0;

    /**
     * Banner entries from the BANNER reply, handed to the carousel adapter.
     */
    List<TextBean.DataBean> list = new ArrayList<>();
    /**
     * Notice entries from the MORENOTICE reply; the marquee click handler indexes into this list
     * by position.
     */
    List<MoreNoticeBean.DataBean> rolllist = new ArrayList<>();
    private ScrollView scrollView;

    /**
     * Marquee item views; setView clears and refills this list before upview receives it.
     */
    List<View> views = new ArrayList<>();
    private UPMarqueeView upview;
    private LinearLayout ll_reward_terminal;//奖励终端
    /**
     * Starts as an empty bean and is replaced by the TODAYPROFIT reply, which initView checks for
     * null.
     */
    private MainBean mainBean = new MainBean();
    List<TextBean> listMgs;
    @Override
    public void onTabIn() {
        // The agent id comes from shared storage; the presenter's answer comes back through
        // showInfo under TODAYPROFIT and starts the rest of the chain.
        String mid = SharedUtil.getInstance(mContext).getString("agent_id");
        mPresenter.getTodayProfit(mid);
    }

    @Override
    public void onTabOut() {
    }

    @Override
    public void showInfo(Map map, RequestIndex requestIndex) {
        // Each case issues the next request after handling its own data, so the order is profit,
        // notices, banners, reward numbers.
        switch (requestIndex){
            case TODAYPROFIT:  //获取数据收益
                mainBean = (MainBean) map.get("mainbean");
                initView();
                mPresenter.getNoticeInfo(0);
                break;
            case MORENOTICE:
                // The next request is sent even when no notices arrive; in that case the strip
                // keeps the visibility the layout gives it.
                rolllist =  (ArrayList) map.get("list");
                if(rolllist!=null&&rolllist.size()>0){
                    tl_mote_notice.setVisibility(View.VISIBLE);
                    initUpMarqueeViewView();
                }
                mPresenter.getqueryAdv();
                break;
            case BANNER:
                // The carousel is built only when at least one banner exists; the reward-number
                // request goes out either way.
                list = (ArrayList) map.get("list");
                if(list != null && list.size() > 0){
                    initViewPager();
                    LogUtil.d(list.size()+"===size");
                }
                //奖励终端的立码
                mPresenter.getRewardNum();
                break;
            case REWARD_SN:
                TerminalNumberBean bean = (TerminalNumberBean)map.get("terminalNumberBean");
                tv_failure_number.setText(bean.getNoCount());
                tv_active_number.setText(bean.getAccumCount());
                break;
        }

    }

    private void initView() {
        // The operator name and phone come from storage, not from mainBean, so they are shown even
        // when the profit reply is null.
        LogUtil.d(SharedUtil.getInstance(getActivity()).getString("topAgentName") + "上级运营商名称");
        tv_operator_name.setText(SharedUtil.getInstance(getActivity()).getString("topAgentName"));// 显示上级运营商名称
        tv_operator_phone.setText(SharedUtil.getInstance(getActivity()).getString("topAgentPhone"));// 显示上级运营商电话
        if(mainBean != null){
            tv_hl_today.setText(mainBean.getTodyProfit());
            tv_hl_month.setText(mainBean.getMonthProfit());
            tv_hl_tg.setText(mainBean.getSpreadProfit());
            tv_hl_tz.setText(mainBean.getExpandProfit());
            tv_qbye.setText(mainBean.getTodyProfit());
            tv_zysh_sl.setText(mainBean.getMerCount());
            tv_zysh_jy.setText(mainBean.getMonthExpandAmt());
            tv_wdtd_sl.setText(mainBean.getTeamCount());
            tv_wdtd_jy.setText(mainBean.getMonthSpreadAmt());
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates; without this guard every call would re-bind fields and
        // listeners to a fresh view.
        if(root_view == null){
            root_view = inflater.inflate(R.layout.fragment_main, null);
            isIdentity = SharedUtil.getInstance(getActivity()).getString("iscertificate");
            // Any value other than "0" writes "1" under "certificate" and then tests that same
            // key, so the real-name dialog opens when the stored value reads back as "1".
            if(!"0".equals(isIdentity)){
                SharedUtil.getInstance(mContext).putString("certificate","1");
                if("1".equals(SharedUtil.getInstance(getActivity()).getString("certificate"))){
                    realName();
                }

            }

            upview = (UPMarqueeView)root_view. findViewById(R.id.upview);
            mRecyclerView = (RecyclerViewPager)root_view.findViewById(R.id.viewpager);
            ln_myprofit = (LinearLayout)root_view.findViewById(R.id.ln_myprofit);
            ln_zxsh = (LinearLayout)root_view.findViewById(R.id.ln_zxsh);//直销商户
            ln_wdtd = (LinearLayout)root_view.findViewById(R.id.ln_wdtd);//我的团队
            tv_hl_today = (TextView)root_view.findViewById(R.id.tv_hl_today); // 今日盈利
            tv_hl_month = (TextView)root_view.findViewById(R.id.tv_hl_month);//本月盈利
            ln_help = (LinearLayout)root_view.findViewById(R.id.ln_help);
            tv_hl_tz = (TextView)root_view.findViewById(R.id.tv_hl_tz);//直销盈利
            tv_hl_tg = (TextView)root_view.findViewById(R.id.tv_hl_tg);//推广盈利
            tv_qbye = (TextView)root_view.findViewById(R.id.tv_qbye);//全部收益
            tv_tx = (TextView)root_view.findViewById(R.id.tv_tx);
            tv_zysh_sl = (TextView)root_view.findViewById(R.id.tv_zysh_sl);
            tv_zysh_jy = (TextView)root_view.findViewById(R.id.tv_zysh_jy);
            tv_wdtd_sl = (TextView)root_view.findViewById(R.id.tv_wdtd_sl);
            tv_wdtd_jy = (TextView)root_view.findViewById(R.id.tv_wdtd_jy);
            ln_zb = (LinearLayout)root_view.findViewById(R.id.ln_zb) ;
            ln_mm = (LinearLayout)root_view.findViewById(R.id.ln_mm) ;
            iv_help = (ImageView)root_view.findViewById(R.id.iv_help);//帮助图标

            tv_operator_name = (TextView)root_view.findViewById(R.id.tv_operator_name);//展示上级服务商名称
            tv_operator_phone = (TextView)root_view.findViewById(R.id.tv_operator_phone);//展示上级服务商手机号
            tl_mote_notice = (RelativeLayout)root_view.findViewById(R.id.tl_mote_notice);
            tv_active_number = (TextView)root_view.findViewById(R.id.tv_active_number);
            tv_failure_number = (TextView)root_view.findViewById(R.id.tv_failure_number);
            ln_zhanye = (LinearLayout)root_view.findViewById(R.id.ll_business_rule) ;//业务规则
            scrollView = (ScrollView)root_view.findViewById(R.id.scrollView);
            ll_reward_terminal = (LinearLayout)root_view.findViewById(R.id.ll_reward_terminal);

            // Every clickable view uses this fragment as its listener; onClick tells them apart by
            // view id.
            tl_mote_notice.setOnClickListener(this);
            ln_zb.setOnClickListener(this);
            ln_mm.setOnClickListener(this);
            ln_myprofit.setOnClickListener(this);
            ln_zxsh.setOnClickListener(this);
            ln_wdtd.setOnClickListener(this);
            ln_help.setOnClickListener(this);
            ln_zhanye.setOnClickListener(this);
            tv_operator_phone.setOnClickListener(this);
            ll_reward_terminal.setOnClickListener(this);

            iv_help.setOnClickListener(this);
        }


        return root_view;
    }

    /**
     * Sets up the banner pager: horizontal layout, adapter fed from list, scaling listeners and
     * auto-advance. It is called again on each non-empty BANNER reply.
     */
    protected void initViewPager() {
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layout);

        LayoutAdapter layoutAdapter = new LayoutAdapter(getActivity(),mRecyclerView);
        mRecyclerView.setAdapter(layoutAdapter);
        // Runs after the pager is laid out and puts the outer ScrollView back at its top.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0,0);
            }
        });

        layoutAdapter.setDataSource(list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLongClickable(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 按子项离中心的距离缩放
                int childCount = mRecyclerView.getChildCount();
                // The first child's width is taken as the card width, and padding is the side gap
                // around a centred card, e.g. pager 1080, card 900 gives padding (1080-900)/2 =
                // 90.
                int width = mRecyclerView.getChildAt(0).getWidth();
                int padding = (mRecyclerView.getWidth() - width) / 2;
                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);
                    float rate = 0;
                    // A card starting left of the centred slot shrinks by how far it has moved
                    // past it, from scale 1.0 down to 0.9. With padding 90 and width 900, left =
                    // -360 gives rate (90+360)/900 = 0.5 and scale 0.95; left below -810 gives
                    // rate 1 and scale 0.9.
                    if (v.getLeft() <= padding) {
                        if (v.getLeft() >= padding - v.getWidth()) {
                            rate = (padding - v.getLeft()) * 1f / v.getWidth();
                        } else {
                            rate = 1;
                        }
                        v.setScaleY(1 - rate * 0.1f);
                        v.setScaleX(1 - rate * 0.1f);
                    } else {
                        // A card to the right grows as it nears the centred slot. With width 1080,
                        // padding 90 and left = 540, rate = (990-540)/900 = 0.5 and scale 0.95;
                        // left beyond 990 keeps rate 0 and scale 0.9.
                        if (v.getLeft() <= recyclerView.getWidth() - padding) {
                            rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                        }
                        v.setScaleY(0.9f + rate * 0.1f);
                        v.setScaleX(0.9f + rate * 0.1f);
                    }
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {

            }
        });

        // Page changes are only logged.
        mRecyclerView.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
            }
        });

        // onScrolled does not fire before the first scroll, so on each layout the side cards are
        // set to 0.9 here to match the scrolled look from the start.
        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // With fewer than three children, the neighbour is the second child when the first
                // page is current and the first child otherwise; with three or more, children 0
                // and 2 flank the middle card.
                if (mRecyclerView.getChildCount() < 3) {
                    if (mRecyclerView.getChildAt(1) != null) {
                        if (mRecyclerView.getCurrentPosition() == 0) {
                            View v1 = mRecyclerView.getChildAt(1);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        } else {
                            View v1 = mRecyclerView.getChildAt(0);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        }
                    }
                } else {
                    if (mRecyclerView.getChildAt(0) != null) {
                        View v0 = mRecyclerView.getChildAt(0);
                        v0.setScaleY(0.9f);
                        v0.setScaleX(0.9f);
                    }
                    if (mRecyclerView.getChildAt(2) != null) {
                        View v2 = mRecyclerView.getChildAt(2);
                        v2.setScaleY(0.9f);
                        v2.setScaleX(0.9f);
                    }
                }

            }
        });



        // With a single banner there is nothing to rotate, so no step is scheduled.
        if(list.size() > 1) {
            loop();
        }




    }



    /**
     * Steps one page forward, wrapping at the end, e.g. with 4 items index 3 goes to 0. It then
     * calls loop() again, so it keeps running until onDestroy removes it.
     */
    private Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            int count = mRecyclerView.getAdapter().getItemCount();
            if (mLoopIndex == count - 1) {
                mLoopIndex = 0;
            } else {
                mLoopIndex++;
            }
            mRecyclerView.scrollToPosition(mLoopIndex);
            LogUtil.d(mLoopIndex+"====mLoopIndex");
            loop();
        }
    };

    private void loop() {
        LogUtil.d("=====lis");
        // Removing first leaves at most one pending step, even when initViewPager calls loop()
        // again after a later BANNER reply.
        mHandler.removeCallbacks(loopRunnable);
        mHandler.postDelayed(loopRunnable, LOOP_DELAY_MILLIS);
    }

    /**
     * 滚动信息
     */


    private void initUpMarqueeViewView() {

         // 获取滚动文字信息
           // 装入VIEW对象集合
        setView();
           // 添加VIEW对象到滚动器
         upview.setViews(views);
           // 设置点击事件监听
        upview.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View view) {
                // setView builds the views from rolllist's first entries in order, so position i
                // matches rolllist entry i.
                Intent intent = new Intent(getActivity(), NoticeDetailsActivity.class);
                intent.putExtra("title",rolllist.get(position).getTitle());
                intent.putExtra("time",rolllist.get(position).getCreateDate());
                intent.putExtra("content",rolllist.get(position).getContent());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds at most three marquee items from the notice titles, e.g. 5 notices give 3 views and 2
     * notices give 2. Clearing first keeps a repeated MORENOTICE reply from adding duplicate
     * items.
     */
    private void setView() {
        if(rolllist!=null&&rolllist.size()>0){
            if(views!=null){
                views.clear();
            }

            if(rolllist.size()>2){
                for (int i = 0; i < 3 ; i++) {
                    RelativeLayout moreView = (RelativeLayout)LayoutInflater.from(getContext()).inflate(R.layout.main_notice_item, null);
                    TextView tv1 = (TextView)moreView.findViewById(R.id.tv_title);
                    tv1.setText(rolllist.get(i).getTitle());
                    views.add(moreView);
                }
            }else{
                for (int i = 0; i < rolllist.size() ; i++) {
                    RelativeLayout moreView = (RelativeLayout)LayoutInflater.from(getContext()).inflate(R.layout.main_notice_item, null);

                    TextView tv1 = (TextView)moreView.findViewById(R.id.tv_title);
                    tv1.setText(rolllist.get(i).getTitle());
                    views.add(moreView);
                }
            }

        }

    }

    @Override
    public void onClick(View view) {
        // Each case opens a screen for the tapped view; the tiles that depend on isIdentity are
        // the only ones that pass mainBean figures or may show a dialog.
        switch (view.getId()){
            case R.id.ln_myprofit: //我的盈利
                Intent iMyProfit = new Intent(getActivity(), MyProfitActivity.class);
                startActivity(iMyProfit);
                break;
            case R.id.iv_help://帮助中心
                Intent intent4 = new Intent(getActivity(), PromoteBusinessRuleActivity.class);
                startActivity(intent4);
                break;
            case R.id.tl_mote_notice://更多
                Intent intent1 = new Intent(getActivity(), MoreNoticeActivity.class);
                startActivity(intent1);
                break;
            case R.id.ln_zxsh: //直销商户
                // Only the "0" state passes the merchant count and monthly amount; "1" or ""
                // passes empty strings, and any other value opens nothing.
                if("0".equals(isIdentity)){
                    Intent iDirectDealer = new Intent(getActivity(), DirectDealerActivity.class);
                    iDirectDealer.putExtra("count",mainBean.getMerCount());
                    iDirectDealer.putExtra("money",mainBean.getMonthExpandAmt());
                    startActivity(iDirectDealer);
                }else if("1".equals(isIdentity)||"".equals(isIdentity)){
                    Intent iDirectDealer = new Intent(getActivity(), DirectDealerActivity.class);
                    iDirectDealer.putExtra("count","");
                    iDirectDealer.putExtra("money","");
                    startActivity(iDirectDealer);
                }

                break;
            case R.id.ln_wdtd: //我的团队
                // The same identity rule as the merchant tile; the team screen also receives the
                // merchant count.
                if("0".equals(isIdentity)) {
                    Intent iMyTeam = new Intent(getActivity(), MyteamActivity.class);
                    iMyTeam.putExtra("count", mainBean.getTeamCount());
                    iMyTeam.putExtra("money", mainBean.getMonthSpreadAmt());
                    iMyTeam.putExtra("mercount", mainBean.getMerCount());
                    startActivity(iMyTeam);
                }else if("1".equals(isIdentity)||"".equals(isIdentity)){
                    Intent iMyTeam = new Intent(getActivity(), MyteamActivity.class);
                    iMyTeam.putExtra("count", "");
                    iMyTeam.putExtra("money", "");
                    iMyTeam.putExtra("mercount", "");
                    startActivity(iMyTeam);
                }
                break;
            case R.id.ln_zb: //招募
                Intent intent = new Intent(getActivity(), RecruitingActivity.class);
                startActivity(intent);
                break;
            case R.id.ln_mm:
                // The shop opens only for "0"; "1" or "" shows the real-name dialog instead.
                if("0".equals(isIdentity)) {
                    Intent mmIntent = new Intent(getActivity(), ShopActivity.class);
                    startActivity(mmIntent);
                }else if("1".equals(isIdentity)||"".equals(isIdentity)){
                    realName();
                }
                break;
            case R.id.ll_business_rule: //业务规则
                Intent intent2 = new Intent(getActivity(), PromoteBusinessRuleActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_reward_terminal:
                Intent intent3 = new Intent(getActivity(), TerminalNumberActivity.class);
                startActivity(intent3);
                break;
            case R.id.ln_help: //帮助中心
                // Opens the shared activity in help mode through the "userHelp" extra.
                Intent useHelpIntent = new Intent(getActivity(), LMFRedRainActivity.class);
                useHelpIntent.putExtra("userHelp", "2");//userHelp： 2 帮助
                startActivity(useHelpIntent);
                break;
            case R.id.tv_operator_phone: //拨打上级服务商
                // ACTION_CALL dials straight away, so the call is placed only after the phone call
                // permission is granted; the number is read fresh from storage on each tap.
                BaseActivity activity = (BaseActivity) getActivity();
                // 11 is the request code passed to the permission check, and the array holds the
                // label for the requested permission.
                activity.checkMyPermission(Manifest.permission.CALL_PHONE, new String[]{"电话"}, 11, activity.new MyPermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        super.onSucceed(requestCode, grantedPermissions);
                        Intent intentTopPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +
                                SharedUtil.getInstance(getActivity()).getString("topAgentPhone")));
                        mContext.startActivity(intentTopPhone);
                    }
                });
                break;
        }

    }
    /**
     * Builds a new dialog on each call from the real-name layout; confirm opens
     * CertificateActivity and then dismisses, and cancel only dismisses. It is reached from
     * onCreateView and from the shop tile.
     */
    public void realName(){
        View  view = getActivity().getLayoutInflater().inflate(R.layout.real_name_authentication_dialog, null);
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialog);
        dialog.setContentView(view);

        Button btn_ok = (Button) view.findViewById(R.id.bt_confirm);
        Button btn_cancel = (Button) view.findViewById(R.id.bt_cancel);
        btn_ok.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), CertificateActivity.class);
                startActivity(intent);
                dialog.dismiss();

            }
        });
        btn_cancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }

        });

        dialog.show();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending carousel step so loopRunnable does not run after the fragment is
        // destroyed.
        mHandler.removeCallbacks(loopRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
