/*
 * Collects a company merchant's real-name details (contact person, legal representative's ID,
 * business licence and three photos), checks them and uploads them in one multipart request.
 * initView prefills the form from a merchant record passed in the intent, downloading its stored
 * photos into cache files, and routes every click to onClick. The ID-card scanner fills the legal
 * person's name, number and validity dates and both ID photos, while the picture picker and
 * onActivityResult supply photos by camera or album. The three real_name_pic fields hold the cache
 * paths of the current photos and are shared by all photo sources; photoFlag and isFirst tell the
 * result callbacks which image a result belongs to. A successful upload sends a refresh broadcast
 * and closes this screen together with two earlier ones.
 */
package com.garrador.paythreelevel.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.garrador.paythreelevel.HRTApplication;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.PersonBean;
import com.garrador.paythreelevel.data.RealNameBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.utils.BitmapUtils;
import com.garrador.paythreelevel.utils.ImageUtil;
import com.garrador.paythreelevel.utils.RegexUtils;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.utils.Utils;
import com.garrador.paythreelevel.view.OCRView.OcrBankCardCustomView;
import com.garrador.paythreelevel.view.OCRView.OcrIDCardCustomView;
import com.garrador.paythreelevel.view.timepicker.MyDateTimePickDialog;

import dalravex.engine.EngineManager;
import dalravex.exocrengine.EXIDCardResult;
import dalravex.idcard.IDCardManager;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业商户实名信息
 */
public class RealNameCompanyActivity extends BaseActivity implements View.OnClickListener, OcrIDCardCustomView.OnIDCardScanSuccListener {
    /**
     * View fields are package-private because the view binder in this package assigns them in bind
     * and clears them in unbind; they are null before binding.
     */
    EditText et_contact_name;
    EditText et_contact_phone;
    EditText et_contact_idCard;
    EditText et_account_name;
    EditText et_acoount_personID;
    EditText et_license_no;
    EditText et_merchant_name;
    EditText et_location;
    TextView tv_legal_startTime;
    TextView tv_legal_endTime;
    LinearLayout ll_legal_card_startTime;
    LinearLayout ll_legal_card_endTime;
    TextView tv_license_endTime;
    TextView tv_license_startTime;
    ImageView iv_card_face;
    ImageView iv_card_national;
    ImageView iv_license;
    TextView tv_reason;
    LinearLayout ll_license_startTime;
    LinearLayout ll_license_endTime;
    Button bt_next;
    ImageView iv_identify;
    /**
     * Merchant record from the previous screen; when it is null nothing is prefilled and jhMid
     * goes into the request as null.
     */
    private PersonBean.DataBean dataBean;
    private String jhMid;//商户进件编号
    /**
     * Which photo the next picker result is for: 1 for the ID portrait side, 2 for the emblem
     * side, 3 for the business licence. It is set in onClick and read in onActivityResult; while
     * it is still 0, a result is decoded but stored nowhere.
     */
    private int photoFlag;
    private String contactPerson;
    private String contactPhone;
    private String idCardNumber;
    /**
     * legalIdExp and licenceExp hold a date range as "start,end", the same comma format
     * getMerchantInfo splits when prefilling.
     */
    private String legalIdExp;
    private String legalPerson;
    private String legalNum;
    private String bno;
    private String rname;
    private String shortName;
    private String licenceExp;
    /**
     * Absolute cache-file paths of the three photos to upload; null or empty means not chosen,
     * which blocks submission. Each holds the value from whichever source ran last: the prefill
     * download, the scanner (photos 1 and 2 only) or the picker.
     */
    private String real_name_pic1;
    private String real_name_pic2;
    private String real_name_pic3;
    private String reason;

    /**
     * Created on first use and reused for all four date rows; each showing passes new listeners
     * that carry the id of the row that opened it.
     */
    MyDateTimePickDialog mStartPickDialog;

    /**
     * 自定义OCR界面
     */
    private LinearLayout ll_back;
    private OcrIDCardCustomView mIDCardView;
    private TextView mIDCardName;
    private TextView mIDCardNumber;
    private TextView mNoticeTxt;
    private ImageView mIDCardIcon;
    /**
     * Set to true when scanning starts and cleared after the first result, so the first result is
     * handled as the portrait side and every later one as the emblem side.
     */
    private boolean isFirst;
    private Vibrator vibrator;
    private OcrBankCardCustomView bankCardView;
    private ImageView bankCardIcon;
    private TextView cardNumber;
    private Bitmap idCardFace;
    /**
     * Start and end of the validity value split from the last scan result.
     */
    private String startTime;
    private String endTime;
    private Bitmap idCardBack;

    @Override
    protected void initView() {
        super.initView();

        //从上个界面获取的拒绝理由
        reason = getIntent().getStringExtra("reason");
        // A missing or empty reason leaves the layout's own text in place.
        if(!TextUtils.isEmpty(reason)){
            tv_reason.setText(reason);
        }

        //从上个界面获取的商户信息
        dataBean = (PersonBean.DataBean) getIntent().getSerializableExtra("dataBean");
        // getMerchantInfo reads dataBean without checking it, so it is called only here, after the
        // null test.
        if (dataBean != null) {
            getMerchantInfo();
        }

        // This activity is the single listener for every clickable view; onClick tells them apart
        // by view id.
        iv_identify.setOnClickListener(this);
        ll_legal_card_startTime.setOnClickListener(this);
        ll_legal_card_endTime.setOnClickListener(this);
        ll_license_startTime.setOnClickListener(this);
        ll_license_endTime.setOnClickListener(this);
        iv_card_face.setOnClickListener(this);
        iv_card_national.setOnClickListener(this);
        iv_license.setOnClickListener(this);
        bt_next.setOnClickListener(this);

        //OCR
        initIDCardOcrData();
    }


    /**
     * 获取商户信息
     */
    public void getMerchantInfo() {
        // 预显示
        et_contact_name.setText(TextUtils.isEmpty(dataBean.contactPerson) ? "" : dataBean.contactPerson);
        // Every empty value becomes an empty string, so the form never shows the text "null".
        et_contact_phone.setText(TextUtils.isEmpty(dataBean.contactPhone) ? "" : dataBean.contactPhone);
        et_contact_idCard.setText(TextUtils.isEmpty(dataBean.idCardNumber) ? "" : dataBean.idCardNumber);
        et_account_name.setText(TextUtils.isEmpty(dataBean.legalPerson) ? "" : dataBean.legalPerson);
        et_acoount_personID.setText(TextUtils.isEmpty(dataBean.legalNum) ? "" : dataBean.legalNum);
        //法人身份证有效期
        String legalIdExp = dataBean.legalIdExp;
        if (!TextUtils.isEmpty(legalIdExp)) {
            String[] split = legalIdExp.split(",");
            // Only an exact two-part value fills the dates: "2016-03-01,2036-03-01" sets start to
            // 2016-03-01 and end to 2036-03-01. "2016-03-01," splits to one part because trailing
            // empty strings are dropped, so both date fields stay untouched.
            if (split.length == 2) {
                tv_legal_startTime.setText(split[0]);
                tv_legal_endTime.setText(split[1]);
            }
        }
        et_license_no.setText(TextUtils.isEmpty(dataBean.bno) ? "" : dataBean.bno);
        et_merchant_name.setText(TextUtils.isEmpty(dataBean.rname) ? "" : dataBean.rname);
        et_location.setText(TextUtils.isEmpty(dataBean.shortName) ? "" : dataBean.shortName);
        //营业执照有效期
        String licenceExp = dataBean.licenceExp;
        if (!TextUtils.isEmpty(licenceExp)) {
            // Same two-part rule as the legal ID dates.
            String[] split = licenceExp.split(",");
            if (split.length == 2) {
                tv_license_startTime.setText(split[0]);
                tv_license_endTime.setText(split[1]);
            }
        }

        //身份证正面
        if (!TextUtils.isEmpty(dataBean.idFrontUpLoadPhoto)) {
            // The stored photo loads through the application context with disk and memory caching
            // off, so each prefill fetches the current image; the error drawable keeps the
            // placeholder when loading fails.
            Glide.with(HRTApplication.getInstance().getApplicationContext())
                    .load(dataBean.idFrontUpLoadPhoto)
                    .asBitmap()
                    .error(R.drawable.img_card_face)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(new BitmapImageViewTarget(iv_card_face) {

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            // The bitmap is shown and also written to a cache file, because the
                            // upload sends file paths. The name matches the one the scanner and
                            // picker use, so whichever source finishes last decides the portrait
                            // photo.
                            File file = ImageUtil.saveBitmapFile(resource, RealNameCompanyActivity.this.getCacheDir().getAbsolutePath() + "/real_name_pic1.png");
                            // When the save leaves no file, the path keeps its earlier value and
                            // submission asks for this photo unless another source has set it.
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择身份证人像面照片");
                                return;
                            }
                            real_name_pic1 = file.getAbsolutePath();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            // An empty path makes the submit check ask for a new portrait-side
                            // photo.
                            real_name_pic1 = "";
                        }
                    });
        }
        //身份证反面
        if (!TextUtils.isEmpty(dataBean.idBackUpLoadPhoto)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext())
                    .load(dataBean.idBackUpLoadPhoto)
                    .asBitmap()
                    .error(R.drawable.img_card_national)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(new BitmapImageViewTarget(iv_card_national) {

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            // Same show-then-save steps as the portrait side, recorded in
                            // real_name_pic2.
                            File file = ImageUtil.saveBitmapFile(resource, RealNameCompanyActivity.this.getCacheDir().getAbsolutePath() + "/real_name_pic2.png");
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择身份证国徽面照片");
                                return;
                            }
                            real_name_pic2 = file.getAbsolutePath();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            real_name_pic2 = "";
                        }
                    });
        }
        //营业执照
        if (!TextUtils.isEmpty(dataBean.bizUpLoadPhoto)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext())
                    .load(dataBean.bizUpLoadPhoto)
                    .asBitmap()
                    .error(R.drawable.img_hold_card_face)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(new BitmapImageViewTarget(iv_license) {

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            // The licence photo follows the same steps and is recorded in
                            // real_name_pic3.
                            File file = ImageUtil.saveBitmapFile(resource, RealNameCompanyActivity.this.getCacheDir().getAbsolutePath() + "/real_name_pic3.png");
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择营业执照照片");
                                return;
                            }
                            real_name_pic3 = file.getAbsolutePath();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            // An empty path means the user must choose a licence photo before
                            // submitting.
                            real_name_pic3 = "";
                        }
                    });
        }
    }


    /**
     * 身份证识别
     */
    private void initIDCardOcrData() {

        //1.初始化识别引擎
        EngineManager.getInstance().initEngine(this);

        //2.自定义CustomView
        Context context = RealNameCompanyActivity.this;
        // The overlay layout is inflated without a parent; it only appears once it is handed to
        // IDCardManager.setView below.
        View myView = LayoutInflater.from(context).inflate(R.layout.idcard_ocr_customview, null);

        ll_back = (LinearLayout) myView.findViewById(R.id.ll_titlebar_back);
        ll_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The overlay's back bar stops recognition; isFirst keeps its value, and the next
                // scan start sets it again.
                IDCardManager.getInstance().stopRecognize();
            }
        });

        mIDCardIcon = (ImageView) myView.findViewById(R.id.iv_idCard_icon);
        mNoticeTxt = (TextView) myView.findViewById(R.id.tv_noticeTxt);

        mIDCardName = (TextView) myView.findViewById(R.id.tv_idcard_name);
        mIDCardNumber = (TextView) myView.findViewById(R.id.tv_idcard_number);

        mIDCardView = (OcrIDCardCustomView) myView.findViewById(R.id.oic_idcard_view);
        BitmapUtils.setBitmapDrawable(mIDCardView, R.drawable.ocr_idcard_bg); //自定义 mIDCardView

        // Scan results come back to this activity through idCardScanSucc.
        mIDCardView.setOnIDCardScanSucc(this);

        // The overlay and its views are set up here, before any recognizeWithSide call, because
        // the scan handler writes into these text and image views.
        IDCardManager.getInstance().setView(myView); //设置自定义View
        IDCardManager.getInstance().setScanMode(2);
        // Used for the short vibration on each successful scan.
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_identify://身份证识别
                // Camera permission is requested first with request code 0x0b; scanning starts
                // only in onSucceed, so a refusal starts nothing.
                checkMyPermission(Manifest.permission.CAMERA, new String[]{"相机"}, 0x0b,
                        new MyPermissionListener() {
                            @Override
                            public void onSucceed(int what, List<String> grantedPermissions) {
                                super.onSucceed(what, grantedPermissions);
                                mNoticeTxt.setText("将身份证 “人像面” 放在框内");
                                mNoticeTxt.setVisibility(View.VISIBLE);
                                // true starts the portrait side, matching the notice text above;
                                // isFirst is set so the first result is treated as that side.
                                IDCardManager.getInstance().recognizeWithSide(mIDCardView, RealNameCompanyActivity.this, true);
                                isFirst = true;
                            }
                        });

                break;
            case R.id.ll_legal_card_startTime://法人身份证-起始时间
                // Each date row opens the shared picker with its own id, and that id decides both
                // whether the long-term choice appears and which text view receives the date.
                initCustomTimePicker(R.id.ll_legal_card_startTime);
                break;
            case R.id.ll_legal_card_endTime://法人身份证-截止时间
                initCustomTimePicker(R.id.ll_legal_card_endTime);
                break;
            case R.id.ll_license_startTime://营业执照-起始时间
                initCustomTimePicker(R.id.ll_license_startTime);
                break;
            case R.id.ll_license_endTime://营业执照-截止时间
                initCustomTimePicker(R.id.ll_license_endTime);
                break;
            case R.id.iv_card_face://身份证人像面
                // photoFlag must be set before the picker opens, because onActivityResult uses it
                // to route the returned image.
                photoFlag = 1;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_card_national://身份证国徽面
                photoFlag = 2;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_license://营业执照
                photoFlag = 3;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.bt_next://下一步
                // The local copy shadows the field. jhMid is taken from the merchant record only
                // when one was passed in; otherwise it keeps its previous value, null on a fresh
                // form.
                PersonBean.DataBean dataBean = this.dataBean;
                if (dataBean != null) {
                    jhMid = dataBean.jhMid;
                }
                contactPerson = et_contact_name.getText().toString().trim();
                contactPhone = et_contact_phone.getText().toString().trim();
                idCardNumber = et_contact_idCard.getText().toString().trim();
                legalPerson = et_account_name.getText().toString().trim();
                legalNum = et_acoount_personID.getText().toString().trim();
                bno = et_license_no.getText().toString().trim();
                rname = et_merchant_name.getText().toString().trim();
                shortName = et_location.getText().toString().trim();

                String legalCardStartTime = tv_legal_startTime.getText().toString().trim();
                String legalCardEndTime = tv_legal_endTime.getText().toString().trim();
                String licenceStartTime = tv_license_startTime.getText().toString().trim();
                String licenceEndTime = tv_license_endTime.getText().toString().trim();
                // The dates are joined before the checks, so an empty date still gives a string
                // such as ",2036-03-01"; the checks below test the separate parts, not the joined
                // value.
                legalIdExp = legalCardStartTime + "," + legalCardEndTime;
                licenceExp = licenceStartTime + "," + licenceEndTime;

                // Checks run in the order of the form and stop at the first failure with a single
                // prompt; no request is sent until every check passes.
                if (TextUtils.isEmpty(contactPerson)) {
                    ToastUtil.showShortToast("请输入联系人姓名");
                    return;
                } else if (TextUtils.isEmpty(contactPhone)) {
                    ToastUtil.showShortToast("请输入联系人手机号");
                    return;
                } else if (TextUtils.isEmpty(idCardNumber)) {
                    ToastUtil.showShortToast("请输入联系人身份证号");
                    return;
                } else if (TextUtils.isEmpty(legalPerson)) {
                    ToastUtil.showShortToast("请输入姓名");
                    return;
                } else if (TextUtils.isEmpty(legalNum)) {
                    ToastUtil.showShortToast("请输入身份证号");
                    return;
                } else if (TextUtils.isEmpty(legalCardStartTime)) {
                    ToastUtil.showShortToast("请输入身份证起始有效期");
                    return;
                } else if (TextUtils.isEmpty(legalCardEndTime)) {
                    ToastUtil.showShortToast("请输入身份证截止有效期");
                    return;
                } else if (TextUtils.isEmpty(bno)) {
                    ToastUtil.showShortToast("请输入营业执照注册号");
                    return;
                } else if (((bno.length() != 15 && bno.length() != 18))) {
                    ToastUtil.showShortToast("营业执照号为15或18位");
                    return;
                } else if (TextUtils.isEmpty(rname)) {
                    ToastUtil.showShortToast("请输入商户名称");
                    return;
                } else if (TextUtils.isEmpty(shortName)) {
                    ToastUtil.showShortToast("请输入注册地址");
                    return;
                } else if (TextUtils.isEmpty(licenceStartTime)) {
                    ToastUtil.showShortToast("请输入营业执照起始有效期");
                    return;
                } else if (TextUtils.isEmpty(licenceEndTime)) {
                    ToastUtil.showShortToast("请输入营业执照截止有效期");
                    return;
                } else if (TextUtils.isEmpty(real_name_pic1)) {
                    ToastUtil.showShortToast("请选择身份证人像面");
                    return;
                } else if (TextUtils.isEmpty(real_name_pic2)) {
                    ToastUtil.showShortToast("请选择身份找国徽面");
                    return;
                } else if (TextUtils.isEmpty(real_name_pic3)) {
                    ToastUtil.showShortToast("请选择营业执照照片");
                    return;
                }

                // The endpoint is the configured host followed by the real-name path constant.
                String url = Url.getDNS() + Url.SHIMING_REFUSE;
                Map<String, String> params = new HashMap<>();
                params.put("jhMid", jhMid);//商户进件编号-修改时才有
                params.put("contactPerson", contactPerson);//联系人姓名
                params.put("contactPhone", contactPhone);//联系人手机号码
                params.put("idCardNumber", idCardNumber);//联系人身份证号码
                params.put("legalIdExp", legalIdExp);//身份证有效期
                params.put("legalPerson", legalPerson);//姓名
                params.put("legalNum", legalNum);//身份证号码
                params.put("bno", bno);//营业执照号
                params.put("rname", rname);//商户名称
                params.put("shortName", shortName);//注册地址
                params.put("licenceExp", licenceExp);//营业执照有效期
                params.put("areaType", "4");//地区类型
                // The login name comes from stored preferences rather than from the form.
                params.put("userName", SPUtils.getString("userLoginName"));//登录账号

                // The file parts map each upload field name to the cache path recorded for that
                // photo.
                Map<String, String> files = new HashMap<String, String>();
                files.put("legalUploadFile", real_name_pic1);//身份证人像面
                files.put("materialUpLoadFile", real_name_pic2);//身份证国徽面
                files.put("bupLoadFile", real_name_pic3);//营业执照

                // The loading indicator is hidden in both onCompleted and onError, so either
                // outcome clears it.
                showLoading();
                OKClient.getInstance().postPic(url, params, files, new OkHttpCallback(new Subscriber<RealNameBean>() {
                    @Override
                    public void onCompleted(RealNameBean resBean) {
                        hideLoading();
                        // Status "0" means success: any server message is shown, a "shi_ming_key"
                        // broadcast lets receivers refresh, and the application is asked to close
                        // the refuse and store-entry screens before this one finishes.
                        if (resBean.status.equals("0")) {//成功
                            if (!TextUtils.isEmpty(resBean.msg)) {
                                ToastUtil.showShortToast(resBean.msg);
                            }
                            //发广播更新数据
                            Intent intent = new Intent();
                            intent.setAction("shi_ming_key");
                            sendBroadcast(intent);

                            HRTApplication.finishActivity(RenZhengRefuseActivity.class);
                            HRTApplication.finishActivity(PersonStoreEntryActivity.class);
                            finish();
                        } else {
                            // For any other status the form stays open with its data, so the user
                            // can retry.
                            if (!TextUtils.isEmpty(resBean.msg)) {
                                ToastUtil.showShortToast(resBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable err) {
                        // On a request failure a generic network prompt is shown and the form
                        // keeps its data.
                        Log.i("xjz", err.toString());
                        ToastUtil.showShortToast("网络连接不佳");
                        hideLoading();
                    }

                    @Override
                    public Class<?> getType() {
                        return RealNameBean.class;
                    }
                }));
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_company;
    }


    /**
     * 时间控件-有效期
     *
     * @param viewId
     */
    private void initCustomTimePicker(final int viewId) {
        // The picker opens on today's date every time, not on the field's current value.
        // Calendar.MONTH counts from 0, so on 15 March the month passed is 2.
        Calendar instance = Calendar.getInstance();
        int mCurrentYear = instance.get(Calendar.YEAR);
        int mCurrentMonth = instance.get(Calendar.MONTH);
        int mCurrentDay = instance.get(Calendar.DAY_OF_MONTH);

        // Created once and kept for the life of the activity.
        if (mStartPickDialog == null) {
            mStartPickDialog = new MyDateTimePickDialog(this);
        }
        mStartPickDialog.setDateAndTime(mCurrentYear, mCurrentMonth, mCurrentDay);

        //设置长期显示
        if (viewId == R.id.ll_legal_card_startTime
                || viewId == R.id.ll_license_startTime) {
            // Start dates hide the long-term choice and end dates show it, for both the ID card
            // and the licence.
            mStartPickDialog.isShowChoose(false);
        } else {
            mStartPickDialog.isShowChoose(true);
        }
        // The three listeners capture viewId, so their callbacks write into the row that opened
        // this showing.
        mStartPickDialog.showThisDialog(new MyDateTimePickDialog.OnPickViewOkListener() {
            @Override
            public void ok(String year, String month, String day) {
                if (viewId == R.id.ll_legal_card_startTime) {
                    // The parts are joined with hyphens exactly as the dialog supplies them; for
                    // example "2020", "05", "01" gives 2020-05-01.
                    tv_legal_startTime.setText(year + "-" + month + "-" + day);
                } else if (viewId == R.id.ll_legal_card_endTime) {
                    tv_legal_endTime.setText(year + "-" + month + "-" + day);
                } else if (viewId == R.id.ll_license_startTime) {
                    tv_license_startTime.setText(year + "-" + month + "-" + day);
                } else if (viewId == R.id.ll_license_endTime) {
                    tv_license_endTime.setText(year + "-" + month + "-" + day);
                }
                mStartPickDialog.dismiss();
            }
        }, new MyDateTimePickDialog.OnPickViewCancelListener() {
            @Override
            public void cancel() {
                mStartPickDialog.dismiss();
            }
        }, new MyDateTimePickDialog.OnLongChooseListener() {
            @Override
            public void longChoose(String s) {
                // Only the legal ID end date takes the long-term value; for the licence end date
                // this callback changes nothing and leaves the dialog open.
                if (viewId == R.id.ll_legal_card_endTime) {
                    tv_legal_endTime.setText("长期有效");
                    mStartPickDialog.dismiss();
                }
            }
        });
    }


    @Override
    public void idCardScanSucc(Parcelable Succ) {
        Log.i("xjz", Succ + "");
        // On every result the overlay's icon is hidden and its name and number lines are cleared
        // before any new values are shown.
        mIDCardIcon.setVisibility(View.GONE);

        mIDCardNumber.setText("");
        mIDCardName.setText("");
        // A null result means recognition failed: only a prompt to rescan is shown, and isFirst
        // keeps its value.
        if (Succ != null) {
            vibrator.vibrate(50);
            // The result is cast to the engine's ID-card type, whose fields supply the name,
            // number, validity and card image.
            EXIDCardResult cardResult = (EXIDCardResult) Succ;

            String name = cardResult.name;//姓名
            String idCardNumber = cardResult.cardnum;//身份证号

            //有效期
            String validday = cardResult.validdate;
            // The first two dash-separated parts of the recognised validity fill the legal ID date
            // fields. This overwrites any dates the user picked; a value without both parts is
            // skipped.
            if (validday != null) {
                if (!validday.equals("")) {
                    String[] split = validday.split("-");
                    if (split.length >= 2) {
                        startTime = split[0];
                        endTime = split[1];
                        tv_legal_startTime.setText(startTime);
                        tv_legal_endTime.setText(endTime);
                    }
                }
            }

            // Name and number fill the legal person's fields, not the contact fields; an empty
            // value leaves what the user typed.
            if (!TextUtils.isEmpty(name)) {
                et_account_name.setText(name);
            }
            if (!TextUtils.isEmpty(idCardNumber)) {
                et_acoount_personID.setText(idCardNumber);
                // Moves the cursor to the end of the filled number.
                et_acoount_personID.setSelection(idCardNumber.length());
            }

            //正面
            if (isFirst) {
                // Portrait side: the notice is hidden, the card image becomes photo 1, and the
                // overlay shows the recognized name and the spaced number.
                mNoticeTxt.setVisibility(View.GONE);

                //1.人像面图片
                idCardFace = cardResult.stdCardIm;
                Log.i("xjz111", idCardFace + "正面");
                if (idCardFace != null) {
                    String savePhotoPath = getCacheDir().getAbsolutePath();
                    // The scanned image replaces any prefilled or picked portrait photo under the
                    // same cache name.
                    ImageUtil.savePhotoToSDCard(idCardFace, savePhotoPath, "real_name_pic1");
                    real_name_pic1 = savePhotoPath + "/real_name_pic1.png";
                    Log.i("xjz111111", idCardFace + "正面");
                    iv_card_face.setImageBitmap(idCardFace);
                }

                //1.姓名
                String nameTxt = cardResult.name; //姓名
                if (!TextUtils.isEmpty(nameTxt)) {
                    mIDCardName.setVisibility(View.VISIBLE);
                    mIDCardName.setText(nameTxt);
                }

                //2.身份证号码
                String cardNumber = cardResult.cardnum; //身份证号
                if (!TextUtils.isEmpty(cardNumber)) {
                    mIDCardNumber.setVisibility(View.VISIBLE);
                    // The spaced format appears only on the overlay; the form field keeps the raw
                    // number.
                    mIDCardNumber.setText(RegexUtils.formatIDCardSpace(cardNumber));
                }

            } else { //反面
                //国徽
                idCardBack = cardResult.stdCardIm;
                Log.i("xjz", idCardBack + "反面");
                if (idCardBack != null) {
                    String savePhotoPath = getCacheDir().getAbsolutePath();
                    ImageUtil.savePhotoToSDCard(idCardBack, savePhotoPath, "real_name_pic2");
                    real_name_pic2 = savePhotoPath + "/real_name_pic2.png";
                    Log.i("xjz111111", idCardBack + "反面");
                    iv_card_national.setImageBitmap(idCardBack);
                }

                //有效期
                String validdate = cardResult.validdate;
                if (!TextUtils.isEmpty(validdate)) {

                    mNoticeTxt.setVisibility(View.GONE);
                    mIDCardName.setVisibility(View.GONE);

                    mIDCardNumber.setVisibility(View.VISIBLE);
                    mIDCardNumber.setText(validdate);
                }

                // Recognition stops after the emblem side, which ends the two-side sequence.
                IDCardManager.getInstance().stopRecognize();
            }

            // After 2 seconds the overlay switches to emblem-side scanning, only after the
            // portrait-side pass: the side is captured before isFirst is cleared below.
            final boolean wasFirst = isFirst;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (wasFirst) {
                        mIDCardName.setVisibility(View.GONE);
                        mIDCardNumber.setVisibility(View.GONE);

                        mNoticeTxt.setText("将身份证 “国徽面” 放在框内");
                        mNoticeTxt.setVisibility(View.VISIBLE);

                        // 切换反面识别
                        IDCardManager.getInstance().continueRecognizeWithSide(false);
                    }

                }
            }, 2000);

            // Cleared only after the delayed task has captured its value, so the next result is
            // handled as the emblem side.
            isFirst = false;
        } else {
            ToastUtil.showShortToast("识别失败，请退出重新扫描识别！");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result skips all handling, so the existing image and path stay as they were.
        if (resultCode == RESULT_CANCELED)
            return;

        // Only camera and album results are handled here; other request codes get just the base
        // class handling above.
        if (requestCode == ImageUtil.REQUEST_CAMERA || requestCode == ImageUtil.REQUEST_ALBUM) {
            Uri u = null;
            // 外部获取的图片
            if (data != null && data.getData() != null) {
                u = data.getData();
                u = ImageUtil.imageuri(u, this);
            } else {// 自己拍摄的图片
                SharedPreferences sp = getSharedPreferences("temp", 0);
                String name = sp.getString("tempName", "");
                // With no stored name, this URI points at the external storage directory itself.
                u = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), name));
            }
            if (u == null)
                return;

            File file = null;
            try {
                // File(URI) takes an absolute hierarchical file URI; a string that does not parse
                // returns here and no photo changes.
                file = new File(new URI(u.toString()));
            } catch (URISyntaxException e) {
                e.printStackTrace();
                return;
            }
            //原图
            String picPath = file.getAbsolutePath();
            String savePhotoPath = getCacheDir().getAbsolutePath();

            // The picture is decoded through ImageUtil before use; a null bitmap means decoding
            // failed, and the current photo is kept.
            Bitmap bitmap = ImageUtil.getimage(picPath, 480f, 800f);
            if (bitmap == null) {
                ToastUtil.showShortToast("选择失败，请选择正确图片");
                return;
            }
            // The bitmap returned by ImageUtil.compressImage is the one that is saved and shown.
            bitmap = ImageUtil.compressImage(bitmap, 0);

            // photoFlag picks the target: the path field is set, the bitmap is saved under the
            // matching cache name, and the preview is updated. Any other value discards the image.
            if (photoFlag == 1) {
                real_name_pic1 = savePhotoPath + "/real_name_pic1.png";
                ImageUtil.savePhotoToSDCard(bitmap, savePhotoPath, "real_name_pic1");
                iv_card_face.setImageBitmap(bitmap);
            } else if (photoFlag == 2) {
                real_name_pic2 = savePhotoPath + "/real_name_pic2.png";
                ImageUtil.savePhotoToSDCard(bitmap, savePhotoPath, "real_name_pic2");
                iv_card_national.setImageBitmap(bitmap);
            } else if (photoFlag == 3) {
                real_name_pic3 = savePhotoPath + "/real_name_pic3.png";
                ImageUtil.savePhotoToSDCard(bitmap, savePhotoPath, "real_name_pic3");
                iv_license.setImageBitmap(bitmap);
            }
        }
    }
}
