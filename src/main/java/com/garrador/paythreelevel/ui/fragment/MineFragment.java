/*
 * Drives the profile tab. It fills the name, level badge, merchant id and certification views from
 * values cached in SharedUtil, and asks the presenter for the wallet balance each time the tab is
 * entered. Clicks open other activities. The wallet, bank card, fund record and three payment rows
 * only open when isIdentity is "0"; for "1" or "" they show the real-name dialog instead. A
 * payment row with no mid starts a location lookup and shows an opening dialog, whose confirm
 * sends city and businessAddr to the presenter. A payment row with a mid and isJhMidBindTid "1"
 * stores which row was tapped in flag and asks for approval status, and showInfo later opens that
 * row's activity.
 */
package com.garrador.paythreelevel.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bumptech.glide.Glide;
import com.garrador.data.utils.Constants;
import com.garrador.data.utils.LogUtil;
import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.MyApplication;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.bean.BindTidBean;
import com.garrador.paythreelevel.bean.OpenDeclarationFormBean;
import com.garrador.paythreelevel.bean.WithdrawalsBean;
import com.garrador.paythreelevel.ui.activity.ActivateFastBean;
import com.garrador.paythreelevel.ui.activity.BankCardInfoActivity;
import com.garrador.paythreelevel.ui.activity.CertiAuthActivity;
import com.garrador.paythreelevel.ui.activity.CertificateActivity;
import com.garrador.paythreelevel.ui.activity.FundRecordActivity;
import com.garrador.paythreelevel.ui.activity.GetDeliveryAddressActivity;
import com.garrador.paythreelevel.ui.activity.MyInfoActivity;
import com.garrador.paythreelevel.ui.activity.MyOrderActivity;
import com.garrador.paythreelevel.ui.activity.NoCardPayListActivity;
import com.garrador.paythreelevel.ui.activity.PosPayActivity;
import com.garrador.paythreelevel.ui.activity.SettingActivity;
import com.garrador.paythreelevel.ui.activity.TransactionRecordActivity;
import com.garrador.paythreelevel.ui.activity.WithdrawalsActivity;
import com.garrador.paythreelevel.ui.view.FormatUtil;
import com.garrador.paythreelevel.ui.view.utils.LocationUtil;

import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.util.Map;

/**
 * Function :我的
 */
public class MineFragment extends HomeBaseFragment implements View.OnClickListener {
    private ImageView img_setting;
    private ImageView img_right;
    private ImageView img_tx;
    private RelativeLayout rel_tx;
    /**
     * Rows that open other screens through onClick; lin_tg is never clickable and is only shown or
     * hidden by certification state.
     */
    private LinearLayout ln_shdz, ln_yhk, ln_zjjl,
            ln_qb, ln_ywc, ln_dsh, lin_tg;
    private LinearLayout ln_card,ln_quit_pay,ln_bill;
    private RelativeLayout rl_dd;
    private TextView tv_tgid, tv_auth, tv_name, tv_certi, tv_gocertificate, tv_watter, tv_mid;
    /**
     * nickName comes back from MyInfoActivity in onActivityResult; isCertificate is re-read on
     * every onCreateView with default "1", so a missing key shows the uncertified layout.
     */
    private String nickName,isCertificate;
    private ImageView img_certi;
    /**
     * Cached so inflation, view lookup and listener wiring run only on the first onCreateView;
     * later calls reuse this view and only refresh texts and visibility.
     */
    private View root_view;
    /**
     * Records which payment row asked for approval status: 0 is POS pay, 1 is the card list, 2 is
     * transaction records. It is set before the request and read when showInfo gets the
     * APPROVESTATUS result.
     */
    private int flag = 0;

    /**
     * Assigned to this fragment the first time its view is built.
     */
    public static MineFragment instance = null;
    /**
     * An empty mid means the merchant is not opened yet; isIdentity "0" unlocks the gated rows;
     * isJhMidBindTid "1" adds an approval-status check before a payment row opens.
     */
    String mid,isIdentity,isJhMidBindTid;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Filled asynchronously by the locaking callback and sent unchanged to queryOpenFoemInfo when
     * the opening dialog is confirmed, so they hold whatever the last successful fix produced, or
     * null before any fix.
     */
    String city,businessAddr;

    /**
     * Refreshes the balance on every tab entry; the reply lands in the WALLET branch of showInfo,
     * which does not call hideLoading because no loading is shown here.
     */
    @Override
    public void onTabIn() {
        mPresenter.queryWalletInfo();
    }

    @Override
    public void onTabOut() {

    }

    /**
     * Single callback for all presenter replies: index picks the branch, and the reply object sits
     * under "bean" in map, cast to the bean type that goes with that request.
     */
    @Override
    public void showInfo(Map map, RequestIndex index) {
        if (RequestIndex.WALLET == index) {
            WithdrawalsBean withdrawalsBean = (WithdrawalsBean) map.get("bean");

            // Status "0" counts as success; any other status shows a zero balance rather than an
            // error.
            if ("0".equals(withdrawalsBean.getStatus())) {
                LogUtil.d(withdrawalsBean.getBalance() + "钱包余额");
                // "0" is written straight away; any other balance is parsed as a double and
                // formatted to two decimals, for example "12.5" becomes "12.50元" and "0.5" becomes
                // "0.50元", since the pattern keeps one integer digit.
                if ("0".equals(withdrawalsBean.getBalance())) {
                    tv_watter.setText("0.00元");
                } else {
                    DecimalFormat df = new DecimalFormat("######0.00");
                    String amcount = df.format(Double.parseDouble(withdrawalsBean.getBalance()));
                    tv_watter.setText(amcount + "元");
                }
            } else {
                tv_watter.setText("0.00元");
            }
        } else if (RequestIndex.OPENDECLARATIONFORM == index) {
            // Pairs with the showLoading in the opening dialog's confirm handler.
            hideLoading();
            OpenDeclarationFormBean openDeclarationFormBean = (OpenDeclarationFormBean) map.get("bean");
            if ("0".equals(openDeclarationFormBean.getStatus())) {
                // Kept both in the field and in prefs, so later clicks take the opened path and
                // the next view build shows it; tv_mid itself is only updated when the success
                // dialog is confirmed.
                mid = openDeclarationFormBean.getMID();
                SharedUtil.getInstance(mContext).putString("mid", openDeclarationFormBean.getMID());
                OpenSuccess();
            } else {
                ToastUtil.showMessage(getActivity(), openDeclarationFormBean.getMsg());
            }
        } else if (RequestIndex.APPROVESTATUS == index) {
            // Pairs with the showLoading that each payment row calls before getAppRovesTatus.
            hideLoading();
            BindTidBean bindTidBean = (BindTidBean) map.get("bean");
            String msg = bindTidBean.getMsg();
            boolean success = bindTidBean.isSuccess();
            if (success) {
                // Three outcomes: "W" only shows the server message; "Z" requests getActivateFast
                // with loading shown again, and its reply ends in the ACTIVITYFASE branch; any
                // other value opens the row chosen by flag.
                String APPROVESTATUS = bindTidBean.getObj().getRows().getAPPROVESTATUS();
                if ("W".equals(APPROVESTATUS)) {
                    ToastUtil.showMessage(getActivity(), msg);
                } else if ("Z".equals(APPROVESTATUS)) {
                    try {
                        showLoading();
                        mPresenter.getActivateFast();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Example: a tap on ln_card sets flag to 1, so an approved status opens
                    // NoCardPayListActivity here, the same target as the direct path in onClick.
                    if (flag == 0) {
                        Intent intentPay = new Intent(getContext(), PosPayActivity.class);
                        startActivity(intentPay);
                    } else if (flag == 1) {
                        // startWay must be set before NoCardPayListActivity starts, matching the
                        // direct path in onClick.
                        Constants.startWay = Constants.START_WAY.CARD_MANAGER;
                        Intent intentCard = new Intent(getContext(), NoCardPayListActivity.class);
                        startActivity(intentCard);
                    } else {
                        Intent intentBill = new Intent(getContext(), TransactionRecordActivity.class);
                        startActivity(intentBill);
                    }
                }
            } else {
                ToastUtil.showMessage(getActivity(), msg);
            }
        } else if (RequestIndex.ACTIVITYFASE == index) {
            // The activation reply only shows its message; it does not open the payment row that
            // started the flow.
            hideLoading();
            ActivateFastBean activateFastBean = (ActivateFastBean) map.get("bean");
            String msg = activateFastBean.getMsg();
            ToastUtil.showMessage(getActivity(), msg);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // First call only: registers the host activity with MyApplication, inflates the layout,
        // loads the cached identity values, binds the views and wires all click listeners.
        if (root_view == null) {
            MyApplication.getInstance().addActivity(getActivity());
            instance = this;
            root_view = inflater.inflate(R.layout.fragment_mine, null);
            isIdentity = SharedUtil.getInstance(getActivity()).getString("iscertificate");
            mid = SharedUtil.getInstance(getActivity()).getString("mid");
            isJhMidBindTid = SharedUtil.getInstance(getActivity()).getString("isJhMidBindTid");
            // Any value other than "0", including an empty one, counts as uncertified:
            // "certificate" is set to "1" and read back, so the real-name dialog appears when the
            // view is first built.
            if (!"0".equals(isIdentity)) {
                SharedUtil.getInstance(mContext).putString("certificate", "1");
                if ("1".equals(SharedUtil.getInstance(getActivity()).getString("certificate"))) {
                    realName();
                }
            }

            rel_tx = (RelativeLayout) root_view.findViewById(R.id.rel_tx);
            img_setting = (ImageView) root_view.findViewById(R.id.img_setting);
            img_right = (ImageView) root_view.findViewById(R.id.img_right);
            img_tx = (ImageView) root_view.findViewById(R.id.img_tx);
            img_certi = (ImageView) root_view.findViewById(R.id.img_certi);

            rl_dd = (RelativeLayout) root_view.findViewById(R.id.rl_dd);

            ln_ywc = (LinearLayout) root_view.findViewById(R.id.ln_ywc);
            ln_dsh = (LinearLayout) root_view.findViewById(R.id.ln_dsh);
            ln_shdz = (LinearLayout) root_view.findViewById(R.id.ln_shdz);
            ln_yhk = (LinearLayout) root_view.findViewById(R.id.ln_yhk);
            ln_zjjl = (LinearLayout) root_view.findViewById(R.id.ln_zjjl);
            ln_qb = (LinearLayout) root_view.findViewById(R.id.ln_qb);
            lin_tg = (LinearLayout) root_view.findViewById(R.id.lin_tg);

            //快捷支付，pos支付，流水
            ln_quit_pay = (LinearLayout)root_view.findViewById(R.id.ln_quit_pay);
            ln_card = (LinearLayout)root_view.findViewById(R.id.ln_card);
            ln_bill = (LinearLayout)root_view.findViewById(R.id.ln_bill);

            tv_certi = (TextView) root_view.findViewById(R.id.tv_certi);
            tv_watter = (TextView) root_view.findViewById(R.id.tv_watter);

            ln_qb.setOnClickListener(this);
            ln_zjjl.setOnClickListener(this);

            tv_name = (TextView) root_view.findViewById(R.id.tv_name);
            tv_tgid = (TextView) root_view.findViewById(R.id.tv_tgid);
            tv_auth = (TextView) root_view.findViewById(R.id.tv_auth);
            tv_mid = (TextView) root_view.findViewById(R.id.tv_mid);

            // A placeholder text is shown when no mid is cached; OpenSuccess later replaces it
            // with the new mid.
            if (TextUtils.isEmpty(SharedUtil.getInstance(getActivity()).getString("mid"))) {
                tv_mid.setText("未开通");
            } else {
                tv_mid.setText(SharedUtil.getInstance(getActivity()).getString("mid"));
            }

            tv_gocertificate = (TextView) root_view.findViewById(R.id.tv_gocertificate);
            img_setting.setOnClickListener(this);
            rel_tx.setOnClickListener(this);
            ln_shdz.setOnClickListener(this);
            ln_yhk.setOnClickListener(this);
            img_right.setOnClickListener(this);
            rl_dd.setOnClickListener(this);
            ln_ywc.setOnClickListener(this);
            ln_dsh.setOnClickListener(this);
            tv_gocertificate.setOnClickListener(this);
            tv_auth.setOnClickListener(this);

            ln_quit_pay.setOnClickListener(this);
            ln_card.setOnClickListener(this);
            ln_bill.setOnClickListener(this);
        }

        // Re-read on every call, because onClick gates on this field, so a certification finished
        // after the first build takes effect when the view is shown again.
        isIdentity = SharedUtil.getInstance(getActivity()).getString("iscertificate");

        String tgId = SharedUtil.getInstance(getContext()).getString("refereecode");
        // Defaults: a missing grade shows the A0 badge, and a missing certification flag is
        // treated as "1", meaning uncertified.
        String level = SharedUtil.getInstance(getContext()).getString("gradeno", "A0");
        isCertificate = SharedUtil.getInstance(getContext()).getString("iscertificate", "1");

        tv_tgid.setText(tgId);

        // Certified ("0") shows the alias, the certified badge and lin_tg. Otherwise it shows the
        // login name through FormatUtil.formatPhone and the go-certificate link, and sets lin_tg
        // INVISIBLE, so the row keeps its space in the layout.
        if ("0".equals(isCertificate)) {
            String ncStr = SharedUtil.getInstance(getContext()).getString("useralias");
            tv_name.setText(ncStr);
            tv_gocertificate.setVisibility(View.GONE);
            img_certi.setVisibility(View.VISIBLE);
            tv_certi.setVisibility(View.VISIBLE);
            lin_tg.setVisibility(View.VISIBLE);
        } else {
            String ncStr = SharedUtil.getInstance(getContext()).getString("loginname");
            tv_name.setText(FormatUtil.formatPhone(ncStr));
            tv_gocertificate.setVisibility(View.VISIBLE);
            img_certi.setVisibility(View.GONE);
            tv_certi.setVisibility(View.GONE);
            lin_tg.setVisibility(View.INVISIBLE);
        }

        showPic(level);
        return root_view;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; every view registered in onCreateView has a case
        // except ln_shdz and the order rows, which are listed further down.
        switch (v.getId()) {
            // Request code 1 is matched in onActivityResult, which copies the returned nickname
            // into tv_name.
            case R.id.img_right:
                Intent intent = new Intent(getActivity(), MyInfoActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_gocertificate:
                Intent cerIntent = new Intent(getContext(), CertificateActivity.class);
                startActivity(cerIntent);
                break;
            case R.id.tv_auth:
                Intent intentAuth = new Intent(getContext(), CertiAuthActivity.class);
                startActivity(intentAuth);
                break;
            case R.id.img_setting:
                Intent settingIntent = new Intent(getContext(), SettingActivity.class);
                startActivity(settingIntent);
                break;
            case R.id.ln_yhk:
                // Same gate on every guarded row: "0" opens the screen, "1" or "" shows the
                // real-name dialog, and any other value does nothing.
                if ("0".equals(isIdentity)) {
                    Intent bankCardIntent = new Intent(getContext(), BankCardInfoActivity.class);
                    startActivity(bankCardIntent);
                } else if ("1".equals(isIdentity) || "".equals(isIdentity)) {
                    realName();
                }
                break;
            case R.id.ln_zjjl:
                if ("0".equals(isIdentity)) {
                    Intent fundRecordIntent = new Intent(getContext(), FundRecordActivity.class);
                    startActivity(fundRecordIntent);
                } else if ("1".equals(isIdentity) || "".equals(isIdentity)) {
                    realName();
                }
                break;
            case R.id.ln_qb:
                if ("0".equals(isIdentity)) {
                    Intent withdrawalsIntent = new Intent(getContext(), WithdrawalsActivity.class);
                    startActivity(withdrawalsIntent);
                } else if ("1".equals(isIdentity) || "".equals(isIdentity)) {
                    realName();
                }
                break;
            // Example: isIdentity "0" with an empty mid starts location and offers opening; with a
            // mid and isJhMidBindTid "1" the approval query decides; with a mid and any other bind
            // flag PosPayActivity opens directly.
            case R.id.ln_quit_pay:
                if ("0".equals(isIdentity)) {
                    if (TextUtils.isEmpty(mid)){
                        // Location starts before the dialog appears, so the fix can arrive while
                        // the user reads it; the values sent are those present when confirm is
                        // tapped.
                        locaking();
                        OpenDeclarationForm();
                    } else {
                        if ("1".equals(isJhMidBindTid)) {
                            try {
                                // flag must be written before the request, because the reply in
                                // showInfo reads it to pick the screen.
                                flag = 0;
                                showLoading();
                                mPresenter.getAppRovesTatus();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Intent intentPay = new Intent(getContext(), PosPayActivity.class);
                            startActivity(intentPay);
                        }
                    }

                } else if ("1".equals(isIdentity) || "".equals(isIdentity)) {
                    realName();
                }
                break;
            case R.id.ln_card:
                if ("0".equals(isIdentity)) {
                    // Same three-way decision as ln_quit_pay, with flag 1 and the card list as
                    // target.
                    if (TextUtils.isEmpty(mid)){
                        locaking();
                        OpenDeclarationForm();
                    } else {
                        if ("1".equals(isJhMidBindTid)) {
                            try {
                                flag = 1;
                                showLoading();
                                mPresenter.getAppRovesTatus();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {

                            Constants.startWay = Constants.START_WAY.CARD_MANAGER;
                            Intent intentCard = new Intent(getContext(), NoCardPayListActivity.class);
                            startActivity(intentCard);
                        }
                    }

                } else if ("1".equals(isIdentity) || "".equals(isIdentity)) {
                    realName();
                }
                break;
            case R.id.ln_bill:
                if ("0".equals(isIdentity)) {
                    // Same three-way decision as ln_quit_pay, with flag 2 and transaction records
                    // as target.
                    if (TextUtils.isEmpty(mid)){
                        locaking();
                        OpenDeclarationForm();
                    } else {
                        if ("1".equals(isJhMidBindTid)) {
                            try {
                                flag = 2;
                                showLoading();
                                mPresenter.getAppRovesTatus();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Intent intentBill = new Intent(getContext(), TransactionRecordActivity.class);
                            startActivity(intentBill);
                        }
                    }

                } else if ("1".equals(isIdentity) || "".equals(isIdentity)) {
                    realName();
                }
                break;
            case R.id.rl_dd:
                Intent intentOrderAll = new Intent(getActivity(), MyOrderActivity.class);
                // MyOrderActivity reads "status": ALL is used for the all-orders entry, WAIT and
                // HAVE for the two filtered entries.
                intentOrderAll.putExtra("status", Constants.ALL);
                startActivity(intentOrderAll);
                break;
            case R.id.ln_dsh:
                Intent intentOrderWait = new Intent(getActivity(), MyOrderActivity.class);
                intentOrderWait.putExtra("status", Constants.WAIT);
                startActivity(intentOrderWait);
                break;
            case R.id.ln_ywc:
                Intent intentOrderHave = new Intent(getActivity(), MyOrderActivity.class);
                intentOrderHave.putExtra("status", Constants.HAVE);
                startActivity(intentOrderHave);
                break;
            case R.id.ln_shdz:
                Intent addressIntent = new Intent(getContext(), GetDeliveryAddressActivity.class);
                startActivity(addressIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Maps grade codes A0 to A7 onto level images in img_tx through Glide; any other code, for
     * example "A9", falls back to the same image as A0.
     */
    private void showPic(String level) {
        switch (level) {
            case "A0":
                Glide.with(getContext()).load(R.mipmap.level_0).into(img_tx);
                break;
            case "A1":
                Glide.with(getContext()).load(R.mipmap.level_1).into(img_tx);

                break;
            case "A2":
                Glide.with(getContext()).load(R.mipmap.level_2).into(img_tx);

                break;
            case "A3":
                Glide.with(getContext()).load(R.mipmap.level_3).into(img_tx);
                break;
            case "A4":
                Glide.with(getContext()).load(R.mipmap.level_4).into(img_tx);

                break;
            case "A5":
                Glide.with(getContext()).load(R.mipmap.level_5).into(img_tx);

                break;
            case "A6":
                Glide.with(getContext()).load(R.mipmap.level_6).into(img_tx);

                break;
            case "A7":
                Glide.with(getContext()).load(R.mipmap.level_7).into(img_tx);
                break;
            default:
                Glide.with(getContext()).load(R.mipmap.level_0).into(img_tx);
                break;
        }
    }

    /**
     * Real-name prompt: confirm opens CertificateActivity and then dismisses; cancel only
     * dismisses. It is used by onCreateView and by every gated row in onClick.
     */
    public void realName() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.real_name_authentication_dialog, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialog);
        dialog.setContentView(view);
        Button btn_ok = (Button) view.findViewById(R.id.bt_confirm);
        Button btn_cancel = (Button) view.findViewById(R.id.bt_cancel);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CertificateActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //开通对话框
    public void OpenDeclarationForm() {
        // Confirm dismisses, shows loading and sends the location fields to the presenter; the
        // reply arrives in the OPENDECLARATIONFORM branch of showInfo, which hides loading and
        // stores the mid.
        View view = getActivity().getLayoutInflater().inflate(R.layout.open_declaration_form, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialog);
        dialog.setContentView(view);
        Button btn_ok = (Button) view.findViewById(R.id.bt_confirm);
        Button btn_cancel = (Button) view.findViewById(R.id.bt_cancel);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showLoading();
                mPresenter.queryOpenFoemInfo(city, businessAddr);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shown after a successful opening reply has stored mid; its confirm copies that mid into
     * tv_mid so the header updates without rebuilding the view.
     */
    public void OpenSuccess(){
        View view = getActivity().getLayoutInflater().inflate(R.layout.open_success_dialog, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialog);
        dialog.setContentView(view);
        Button btn_ok = (Button) view.findViewById(R.id.bt_confirm);
        Button btn_cancel = (Button) view.findViewById(R.id.bt_cancel);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tv_mid.setText(mid);
            }
        });
        dialog.show();
    }

    /**
     * Starts a fresh LocationUtil on each call. A successful fix fills city, falling back to the
     * district when the city is empty, and fills businessAddr. A failure, or a zero longitude,
     * shows LocationDialog.
     */
    public void locaking() {
        LocationUtil mLocationUtil = new LocationUtil(getActivity());
        mLocationUtil.setOnLocationLitener(new LocationUtil.OnLocationLitener() {
            @Override
            public void onLocationSucc(AMapLocation location) {
                // The pattern drops a zero integer part, so a longitude of 0.0 formats as
                // ".000000" and is treated as a failed fix, while 116.4 becomes "116.400000".
                DecimalFormat dFormat = new DecimalFormat("#.000000");
                String longitude = dFormat.format(location.getLongitude());
                String latitude = dFormat.format(location.getLatitude());
                if (".000000".equals(longitude)) {
                    ToastUtil.showMessage(getActivity(), "定位失败");
                    LocationDialog();
                } else {
                    city = location.getCity();
                    if (TextUtils.isEmpty(city)){
                        city = location.getDistrict();
                    }
                    businessAddr = location.getAddress();
                    LogUtil.d(city + "====\n" + businessAddr + "====经纬度");
                }
            }

            @Override
            public void onLocationFail(String errorInfo) {
                LocationDialog();
            }
        });
        mLocationUtil.start(true);
    }

    /**
     * Single-button dialog whose confirm opens this app's system settings page, so the user can
     * act on location access.
     */
    public void LocationDialog() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.location_dialog, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialogs);
        dialog.setContentView(view);
        Button btn_ok = (Button) view.findViewById(R.id.bt_confirm);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAppDetailSettingIntent();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds an intent for the system app-details page of this package, using the details-settings
     * action with a package URI on API 9 and up, and the legacy InstalledAppDetails component
     * otherwise; FLAG_ACTIVITY_NEW_TASK is added before starting.
     */
    private void getAppDetailSettingIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", "com.garrador.paythreelevel", null));
        } else if (android.os.Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", "com.garrador.paythreelevel");
        }
        startActivity(intent);
    }

    /**
     * Handles request code 1 from img_right: on RESULT_OK the "nickName" extra replaces tv_name,
     * and only when it differs from the trimmed current text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (getActivity().RESULT_OK == resultCode) {
                    nickName = data.getStringExtra("nickName");
                    if (!tv_name.getText().toString().trim().equals(nickName))
                        tv_name.setText(nickName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Destroying this fragment also finishes its host activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().finish();
    }

}
