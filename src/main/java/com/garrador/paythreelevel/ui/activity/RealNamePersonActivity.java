/*
 * Collects a merchant's contact, legal-person and business-license details plus three photos,
 * checks them, and posts them as one multipart request. initView can prefill the form from a
 * PersonBean.DataBean passed in the intent, downloading its stored photos to local files. The user
 * can then scan the ID card with the OCR engine, choose dates in one shared dialog, or pick photos
 * from the camera or the album. The local paths real_name_pic4, real_name_pic5 and real_name_pic6
 * are shared state written by the download callbacks, idCardScanSucc and onActivityResult, and the
 * submit branch of onClick does not send anything until all three are set. photoFlag and isFirst
 * carry, from the click that starts a capture to the callback that delivers it, which photo slot
 * or which card side is being captured.
 */
package com.garrador.paythreelevel.ui.activity;

import android.Manifest;
import android.app.Activity;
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
 * Acts as the click listener for every form widget and as the listener that receives OCR results
 * from the ID-card scan view.
 */
public class RealNamePersonActivity extends BaseActivity implements View.OnClickListener, OcrIDCardCustomView.OnIDCardScanSuccListener {
    /**
     * The widget fields from here down to bt_next are assigned by the generated view binder, which
     * is why they are not private.
     */
    EditText et_contact_name;
    EditText et_contact_phone;
    EditText et_contact_idCard;
    EditText et_account_name;
    ImageView iv_identify;
    EditText et_acoount_personID;
    LinearLayout ll_legal_card_startTime;
    TextView tv_legal_startTime;
    LinearLayout ll_legal_card_endTime;
    TextView tv_legal_endTime;
    EditText et_license_no;
    EditText et_merchant_name;
    EditText et_location;
    LinearLayout ll_license_startTime;
    TextView tv_license_startTime;
    LinearLayout ll_license_endTime;
    TextView tv_license_endTime;
    ImageView iv_card_face;
    ImageView iv_card_national;
    ImageView iv_license;
    Button bt_next;
    /**
     * A single date dialog is created on the first date click and reused by all four date fields;
     * the click that opens it decides which text view receives the result.
     */
    MyDateTimePickDialog mStartPickDialog;
    TextView tv_reason;
    private String reason;
    /**
     * This is null when the screen opens without prefill data; submit then leaves jhMid unset.
     */
    private PersonBean.DataBean dataBean;
    private String jhMid;
    private String contactPerson;
    private String contactPhone;
    private String idCardNumber;
    private String licenceExp;
    private String rname;
    private String shortName;
    /**
     * These fields hold the validity dates taken from OCR; submit reads the date text views
     * instead, so a date the user edits later takes priority.
     */
    private String startTime, endTime;
    /**
     * These are local file paths for the ID portrait side, the emblem side and the license photo;
     * a null or empty value counts as missing and blocks submit.
     */
    private String real_name_pic4;
    private String real_name_pic5;
    private String real_name_pic6;
    private String legalPerson;
    private String legalNum;
    private String legalIdExp;
    private String bno;


    /**
     * These views belong to the OCR overlay inflated in initIDCardOcrData, not to this activity's
     * layout.
     */
    private ImageView mIDCardIcon;
    private TextView mIDCardName;
    private TextView mIDCardNumber;
    private TextView mNoticeTxt;
    private OcrIDCardCustomView mIDCardView;
    private OcrBankCardCustomView bankCardView;
    private ImageView bankCardIcon;
    private TextView cardNumber;
    private LinearLayout ll_back;
    private Vibrator vibrator;
    /**
     * This is true while the next OCR result is expected to be the portrait side; it is set by the
     * scan click and cleared after each result.
     */
    private boolean isFirst;
    private Bitmap idCardFace;
    private Bitmap idCardBack;
    /**
     * The values 1, 2 and 3 select the portrait, emblem and license slots in onActivityResult; at
     * 0, a returned picture is decoded but stored in no slot.
     */
    private int photoFlag = 0;//上传照片序号

    @Override
    protected void initView() {
        super.initView();
        // The layout's own text in tv_reason stays unless the intent carries a non-empty reason.
        reason = getIntent().getStringExtra("reason");
        if (!TextUtils.isEmpty(reason)) {
            tv_reason.setText(reason);
        }
        // Prefill only happens when the intent carries a dataBean; otherwise the form starts
        // empty.
        dataBean = (PersonBean.DataBean) getIntent().getSerializableExtra("dataBean");
        if (dataBean != null) {
            getMerchantInfo();
        }

        iv_identify.setOnClickListener(this);
        ll_legal_card_startTime.setOnClickListener(this);
        ll_legal_card_endTime.setOnClickListener(this);
        ll_license_startTime.setOnClickListener(this);
        ll_license_endTime.setOnClickListener(this);

        iv_card_face.setOnClickListener(this);
        iv_card_national.setOnClickListener(this);
        iv_license.setOnClickListener(this);

        bt_next.setOnClickListener(this);

        // The OCR engine and overlay are set up on every open, so scanning works whether or not
        // prefill data was passed.
        initIDCardOcrData();
    }

    /**
     * Copies dataBean into the form and starts downloads of its three stored photos; it reads
     * dataBean without a null check, so it must only run after dataBean is set, as initView
     * ensures.
     */
    public void getMerchantInfo() {
        et_contact_name.setText(TextUtils.isEmpty(dataBean.contactPerson) ? "" : dataBean.contactPerson);
        et_contact_phone.setText(TextUtils.isEmpty(dataBean.contactPhone) ? "" : dataBean.contactPhone);
        et_contact_idCard.setText(TextUtils.isEmpty(dataBean.idCardNumber) ? "" : dataBean.idCardNumber);
        et_account_name.setText(TextUtils.isEmpty(dataBean.legalPerson) ? "" : dataBean.legalPerson);
        et_acoount_personID.setText(TextUtils.isEmpty(dataBean.legalNum) ? "" : dataBean.legalNum);
        // The local variable shadows the field of the same name, so the field stays untouched
        // until submit rebuilds it.
        String legalIdExp = dataBean.legalIdExp;
        if (!TextUtils.isEmpty(legalIdExp)) {
            // This expects the "start,end" form that submit produces; for example
            // "2015-03-01,2035-03-01" fills both text views. A value with no comma, or with more
            // than one, leaves both views unchanged.
            String[] split = legalIdExp.split(",");
            if (split.length == 2) {
                tv_legal_startTime.setText(split[0]);
                tv_legal_endTime.setText(split[1]);
            }
        }
        et_license_no.setText(TextUtils.isEmpty(dataBean.bno) ? "" : dataBean.bno);
        et_merchant_name.setText(TextUtils.isEmpty(dataBean.rname) ? "" : dataBean.rname);
        et_location.setText(TextUtils.isEmpty(dataBean.shortName) ? "" : dataBean.shortName);
        String licenceExp = dataBean.licenceExp;
        if (!TextUtils.isEmpty(licenceExp)) {
            String[] split = licenceExp.split(",");
            if (split.length == 2) {
                tv_license_startTime.setText(split[0]);
                tv_license_endTime.setText(split[1]);
            }
        }
        // The image skips the disk and memory caches, so each open fetches it again. On success
        // the bitmap is written to a local file, because the upload needs a path. On failure the
        // error drawable is shown and the path is emptied, so submit stops until the user picks a
        // new photo.
        if (!TextUtils.isEmpty(dataBean.idFrontUpLoadPhoto)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext())
                    .load(dataBean.idFrontUpLoadPhoto).asBitmap().error(R.drawable.img_card_face).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(new BitmapImageViewTarget(iv_card_face) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                            super.onResourceReady(bitmap, anim);
                            // If the saved file does not exist, the path keeps its earlier value
                            // and the toast asks the user to choose the photo again.
                            File file = ImageUtil.saveBitmapFile(bitmap, Utils.getSDPath() + "/real_name_pic4.png");
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择身份证人像面照片");
                            } else {
                                real_name_pic4 = file.getAbsolutePath();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            // An empty path fails the photo check in submit, just as an unchosen
                            // photo would.
                            real_name_pic4 = "";
                        }
                    });
        }
        // This is the same download-and-save sequence for the emblem side, written to
        // real_name_pic5.png.
        if (!TextUtils.isEmpty(dataBean.idBackUpLoadPhoto)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext())
                    .load(dataBean.idBackUpLoadPhoto).asBitmap().error(R.drawable.img_card_national).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(new BitmapImageViewTarget(iv_card_national) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                            super.onResourceReady(bitmap, anim);
                            File file = ImageUtil.saveBitmapFile(bitmap, Utils.getSDPath() + "/real_name_pic5.png");
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择身份证国徽面照片");
                            } else {
                                real_name_pic5 = file.getAbsolutePath();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            real_name_pic5 = "";
                        }
                    });
        }
        // This is the same sequence for the license photo, written to real_name_pic6.png.
        if (!TextUtils.isEmpty(dataBean.bizUpLoadPhoto)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext())
                    .load(dataBean.bizUpLoadPhoto).asBitmap().error(R.drawable.img_hold_card_face).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(new BitmapImageViewTarget(iv_license) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                            super.onResourceReady(bitmap, anim);
                            File file = ImageUtil.saveBitmapFile(bitmap, Utils.getSDPath() + "/real_name_pic6.png");
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择营业执照照片");
                            } else {
                                real_name_pic6 = file.getAbsolutePath();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            real_name_pic6 = "";
                        }
                    });
        }
    }

    /**
     * Starts the OCR engine and builds the scan overlay from its own layout, which is handed to
     * IDCardManager rather than added to this screen.
     */
    private void initIDCardOcrData() {
        EngineManager.getInstance().initEngine(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.idcard_ocr_customview, null);
        ll_back = (LinearLayout) inflate.findViewById(R.id.ll_titlebar_back);
        // The overlay's back button stops recognition without touching the form.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IDCardManager.getInstance().stopRecognize();
            }
        });

        mIDCardIcon = (ImageView) inflate.findViewById(R.id.iv_idCard_icon);
        mNoticeTxt = (TextView) inflate.findViewById(R.id.tv_noticeTxt);
        mIDCardName = (TextView) inflate.findViewById(R.id.tv_idcard_name);
        mIDCardNumber = (TextView) inflate.findViewById(R.id.tv_idcard_number);
        mIDCardView = (OcrIDCardCustomView) inflate.findViewById(R.id.oic_idcard_view);
        BitmapUtils.setBitmapDrawable(mIDCardView, R.drawable.ocr_idcard_bg);
        // Scan results are delivered to idCardScanSucc on this activity.
        mIDCardView.setOnIDCardScanSucc(this);
        IDCardManager.getInstance().setView(inflate);
        // The scan mode value is passed through unchanged.
        IDCardManager.getInstance().setScanMode(2);

        // The vibrator gives haptic feedback when a scan result arrives.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_identify://法人扫描
                // Scanning starts only after camera permission is granted, using request code 11.
                // It shows the portrait-side prompt and sets isFirst, so the first result is
                // handled as the front of the card.
                checkMyPermission(Manifest.permission.CAMERA, new String[]{"相机"}, 11, new MyPermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        super.onSucceed(requestCode, grantedPermissions);
                        mNoticeTxt.setText("将身份证 “人像面” 放在框内");
                        mNoticeTxt.setVisibility(View.VISIBLE);
                        IDCardManager.getInstance().recognizeWithSide(mIDCardView, RealNamePersonActivity.this, true);
                        isFirst = true;
                    }
                });
                break;
            case R.id.ll_legal_card_startTime://法人身份证起始时间
                // All four date rows go to the shared dialog, and the id tells it which text view
                // to fill.
                initCustomTimePicker(R.id.ll_legal_card_startTime);
                break;
            case R.id.ll_legal_card_endTime://法人身份证终止时间
                initCustomTimePicker(R.id.ll_legal_card_endTime);
                break;
            case R.id.ll_license_startTime://营业执照起始时间
                initCustomTimePicker(R.id.ll_license_startTime);
                break;
            case R.id.ll_license_endTime://营业执照终止时间
                initCustomTimePicker(R.id.ll_license_endTime);
                break;
            case R.id.iv_card_face://法人身份证正面照（人像面）
                // The slot is recorded before the picker opens, so that onActivityResult knows
                // where the returned image belongs.
                photoFlag = 1;
                ImageUtil.showPicturePicker(RealNamePersonActivity.this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_card_national://法人身份证反面照（国徽面）
                photoFlag = 2;
                ImageUtil.showPicturePicker(RealNamePersonActivity.this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_license://营业执照
                photoFlag = 3;
                ImageUtil.showPicturePicker(RealNamePersonActivity.this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.bt_next://下一步
                // jhMid comes only from the prefill data; without it, the parameter is sent with
                // whatever value jhMid holds, which is null on a fresh screen.
                if (dataBean != null)
                    jhMid = dataBean.jhMid;
                contactPerson = et_contact_name.getText().toString().trim();
                contactPhone = et_contact_phone.getText().toString().trim();
                idCardNumber = et_contact_idCard.getText().toString().trim();
                legalPerson = et_account_name.getText().toString().trim();
                legalNum = et_acoount_personID.getText().toString().trim();
                bno = et_license_no.getText().toString().trim();
                rname = et_merchant_name.getText().toString().trim();
                shortName = et_location.getText().toString().trim();
                String legal_startTime = tv_legal_startTime.getText().toString().trim();//法人证件有效期开始时间
                String legal_endTime = tv_legal_endTime.getText().toString().trim();//法人证件有效期结束时间
                String license_startTime = tv_license_startTime.getText().toString().trim();//营业执照有效期开始时间
                String license_endTime = tv_license_endTime.getText().toString().trim();//营业执照有效期结束时间
                // The "start,end" strings are built before validation; with both dates empty the
                // result is just ",", but the date checks below stop before sending.
                legalIdExp = legal_startTime + "," + legal_endTime;
                licenceExp = license_startTime + "," + license_endTime;

                // The checks run in order, and the first failure shows its toast and returns, so
                // the user sees one message at a time.
                if (TextUtils.isEmpty(contactPerson)) {
                    ToastUtil.showShortToast("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(contactPhone)) {
                    ToastUtil.showShortToast("请输入联系人手机号");
                    return;
                }
                if (TextUtils.isEmpty(idCardNumber)) {
                    ToastUtil.showShortToast("请输入联系人身份证号");
                    return;
                }
                if (TextUtils.isEmpty(legalPerson)) {
                    ToastUtil.showShortToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(legalNum)) {
                    ToastUtil.showShortToast("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(legal_startTime)) {
                    ToastUtil.showShortToast("请输入身份证起始有效期");
                    return;
                }
                if (TextUtils.isEmpty(legal_endTime)) {
                    ToastUtil.showShortToast("请输入身份证截止有效期");
                    return;
                }
                if (TextUtils.isEmpty(bno)) {
                    ToastUtil.showShortToast("请输入营业执照注册号");
                    return;
                }
                // Only the length of the trimmed text is checked: 15 or 18 characters pass, while
                // for example 16 fails. Characters are not checked.
                if (bno.length() != 15 && bno.length() != 18) {
                    ToastUtil.showShortToast("营业执照号为15或18位");
                    return;
                }
                if (TextUtils.isEmpty(rname)) {
                    ToastUtil.showShortToast("请输入商户名称");
                    return;
                }
                if (TextUtils.isEmpty(shortName)) {
                    ToastUtil.showShortToast("请输入注册地址");
                    return;
                }
                if (TextUtils.isEmpty(license_startTime)) {
                    ToastUtil.showShortToast("请输入营业执照起始有效期");
                    return;
                }
                if (TextUtils.isEmpty(license_endTime)) {
                    ToastUtil.showShortToast("请输入营业执照截止有效期");
                    return;
                }

                // The photo paths are checked last; an empty path left by a failed download counts
                // as missing.
                if (TextUtils.isEmpty(real_name_pic4)) {
                    ToastUtil.showShortToast("请选择身份证人像面");
                    return;
                }
                if (TextUtils.isEmpty(real_name_pic5)) {
                    ToastUtil.showShortToast("请选择身份找国徽面");
                    return;
                }
                if (TextUtils.isEmpty(real_name_pic6)) {
                    ToastUtil.showShortToast("请选择营业执照照片");
                    return;
                }
                String url = Url.getDNS() + Url.SHIMING_REFUSE;
                Map<String, String> params = new HashMap<>();
                params.put("jhMid", jhMid);
                params.put("contactPerson", contactPerson);
                params.put("contactPhone", contactPhone);
                params.put("idCardNumber", idCardNumber);
                params.put("legalIdExp", legalIdExp);
                params.put("legalPerson", legalPerson);
                params.put("legalNum", legalNum);
                params.put("bno", bno);
                params.put("rname", rname);
                params.put("shortName", shortName);
                params.put("licenceExp", licenceExp);
                // areaType is sent as a fixed value, and userName is read from shared preferences
                // at submit time.
                params.put("areaType", "5");
                params.put("userName", SPUtils.getString("userLoginName"));
                // The photo map pairs upload field names with local file paths, so the files must
                // still exist when postPic runs.
                Map<String, String> picParams = new HashMap<>();
                picParams.put("legalUploadFile", real_name_pic4);
                picParams.put("materialUpLoadFile", real_name_pic5);
                picParams.put("bupLoadFile", real_name_pic6);
                // The loading indicator is hidden in both callbacks, whether the request succeeds
                // or fails.
                showLoading();
                OKClient.getInstance().postPic(url, params, picParams, new OkHttpCallback(new Subscriber<RealNameBean>() {
                    @Override
                    public void onCompleted(RealNameBean bean) {
                        hideLoading();
                        // Only status "0" counts as success; any other status shows the server
                        // message, if there is one, and keeps the form open for another attempt.
                        if (bean.status.equals("0")) {
                            if (!TextUtils.isEmpty(bean.msg)) {
                                ToastUtil.showShortToast(bean.msg);
                            }
                            Intent intent = new Intent();
                            // The broadcast carries only the action "shi_ming_key" and no extras.
                            intent.setAction("shi_ming_key");
                            sendBroadcast(intent);
                            // Two other screens are closed before this one finishes, so the user
                            // returns to the screen beneath them.
                            HRTApplication.finishActivity(RenZhengRefuseActivity.class);//关闭复核拒绝页
                            HRTApplication.finishActivity(PersonStoreEntryActivity.class);//关闭资料录入页
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(bean.msg)) {
                                ToastUtil.showShortToast(bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request logs the error and shows a network toast, and the
                        // entered data stays in place so the user can resend.
                        Log.i("xjz", e.toString());
                        ToastUtil.showShortToast("网络连接不佳");
                        hideLoading();
                    }

                    @Override
                    public Class<?> getType() {
                        return RealNameBean.class;
                    }
                }));
                break;
        }
    }


    /**
     * Opens the shared date dialog, preset to today, and writes the chosen date into the text view
     * matching id as year-month-day; for example "2030", "05" and "01" become "2030-05-01".
     */
    private void initCustomTimePicker(final int id) {
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), and it is passed to setDateAndTime as is.
        int month = instance.get(Calendar.MONTH);
        int day = instance.get(Calendar.DATE);
        if (mStartPickDialog == null) {
            mStartPickDialog = new MyDateTimePickDialog(RealNamePersonActivity.this);
        }
        mStartPickDialog.setDateAndTime(year, month, day);
        // Start-date pickers call isShowChoose(false) and end-date pickers call
        // isShowChoose(true).
        if (id == R.id.ll_legal_card_startTime || id == R.id.ll_license_startTime) {
            mStartPickDialog.isShowChoose(false);
        } else {
            mStartPickDialog.isShowChoose(true);
        }
        mStartPickDialog.showThisDialog(new MyDateTimePickDialog.OnPickViewOkListener() {
            @Override
            public void ok(String year, String month, String day) {
                if (id == R.id.ll_legal_card_startTime) {
                    tv_legal_startTime.setText(year + "-" + month + "-" + day);
                } else if (id == R.id.ll_legal_card_endTime) {
                    tv_legal_endTime.setText(year + "-" + month + "-" + day);
                } else if (id == R.id.ll_license_startTime) {
                    tv_license_startTime.setText(year + "-" + month + "-" + day);
                } else if (id == R.id.ll_license_endTime) {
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
            public void longChoose(String date) {
                // Only the legal ID end date accepts the long-term choice. When it comes from the
                // license end picker, the text and the dialog are left as they are.
                if (id == R.id.ll_legal_card_endTime) {
                    tv_legal_endTime.setText("长期有效");
                    mStartPickDialog.dismiss();
                }
            }
        });

    }


    @Override
    public void idCardScanSucc(Parcelable idcardResult) {
        Log.i("xjz", idcardResult + "");
        mIDCardIcon.setVisibility(View.GONE);
        mIDCardNumber.setText("");
        mIDCardName.setText("");

        if (idcardResult != null) {
            // A short 50 ms vibration confirms that a result arrived.
            vibrator.vibrate(50);

            EXIDCardResult resultImage = (EXIDCardResult) idcardResult;
            String name = resultImage.name;

            if (null != resultImage.validdate && !resultImage.validdate.equals("")) {
                // Expects the OCR date in "start-end" form. A value without both parts is
                // skipped.
                String[] split = resultImage.validdate.split("-");
                if (split.length >= 2) {
                    startTime = split[0];
                    endTime = split[1];
                    tv_legal_startTime.setText(startTime);
                    tv_legal_endTime.setText(endTime);
                }
            }
            // The name and number overwrite what the user typed, but only when OCR returned them;
            // setSelection puts the cursor after the number.
            if (!TextUtils.isEmpty(name)) {
                et_account_name.setText(name);
            }
            String cardNumber = resultImage.cardnum;
            if (!TextUtils.isEmpty(cardNumber)) {
                et_acoount_personID.setText(cardNumber);
                et_acoount_personID.setSelection(cardNumber.length());
            }

            if (isFirst) {
                mNoticeTxt.setVisibility(View.GONE);

                idCardFace = resultImage.stdCardIm;
                Log.i("xjz111", idCardFace + "正面");
                if (idCardFace != null) {
                    String rootDir;
                    // External storage is used when it is mounted, and the app cache directory
                    // otherwise. The path is built from the same base name passed to
                    // savePhotoToSDCard, plus ".png".
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        rootDir = Environment.getExternalStorageDirectory()
                                .getAbsolutePath();
                    } else {
                        rootDir = getCacheDir().getAbsolutePath();
                    }
                    ImageUtil.savePhotoToSDCard(idCardFace, rootDir, "real_name_pic4");
                    real_name_pic4 = rootDir + "/real_name_pic4.png";
                    Log.i("xjz111111", idCardFace + "正面");
                    iv_card_face.setImageBitmap(idCardFace);

                }

                String idName = resultImage.name;
                if (!TextUtils.isEmpty(idName)) {
                    mIDCardName.setVisibility(View.VISIBLE);
                    mIDCardName.setText(idName);
                }

                String idNumber = resultImage.cardnum;
                if (!TextUtils.isEmpty(idNumber)) {
                    mIDCardNumber.setVisibility(View.VISIBLE);
                    // The spaced format is only for the overlay; the form field keeps the
                    // unformatted number.
                    mIDCardNumber.setText(RegexUtils.formatIDCardSpace(idNumber));
                }

            } else {
                // Any result arriving while isFirst is false is treated as the emblem side;
                // recognition stops after it is handled.
                idCardBack = resultImage.stdCardIm;
                Log.i("xjz", idCardBack + "反面");
                if (idCardBack != null) {
                    String rootDir;
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        rootDir = Environment.getExternalStorageDirectory()
                                .getAbsolutePath();
                    } else {
                        rootDir = getCacheDir().getAbsolutePath();
                    }
                    ImageUtil.savePhotoToSDCard(idCardBack, rootDir, "real_name_pic5");
                    real_name_pic5 = rootDir + "/real_name_pic5.png";
                    Log.i("xjz111111", idCardBack + "反面");
                    iv_card_national.setImageBitmap(idCardBack);
                }

                String validdate = resultImage.validdate;
                if (!TextUtils.isEmpty(validdate)) {
                    mNoticeTxt.setVisibility(View.GONE);
                    mIDCardName.setVisibility(View.GONE);
                    mIDCardNumber.setVisibility(View.VISIBLE);
                    mIDCardNumber.setText(validdate);
                }

                IDCardManager.getInstance().stopRecognize();
            }

            // isFirst is captured before being cleared below. Two seconds after a front result,
            // the runnable switches to the back side while isFirst is still false. After a back
            // result, frontScanned is false, so nothing happens.
            final boolean frontScanned = isFirst;
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            if (frontScanned && !isFirst) {//识别反面
                                mIDCardName.setVisibility(View.GONE);
                                mIDCardNumber.setVisibility(View.GONE);
                                mNoticeTxt.setText("将身份证 “国徽面” 放在框内");
                                mNoticeTxt.setVisibility(View.VISIBLE);
                                IDCardManager.getInstance().continueRecognizeWithSide(false);
                            }
                        }
                    }, 2000);
            // Clearing the flag makes the next result count as the back side, and it also lets the
            // delayed runnable above proceed.
            isFirst = false;

        } else {
            // A null result only shows a toast; the fields cleared at the start stay empty on the
            // overlay.
            ToastUtil.showShortToast("识别失败，请退出重新扫描识别！");
        }


    }

    /**
     * Handles photos from the picker; photoFlag picks the target slot.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // The portrait, emblem and license slots each use one fixed file name for all three
        // sources, so the latest download, scan or pick replaces both the earlier file and its
        // path.
        super.onActivityResult(requestCode, resultCode, data);
        // 判断拍照是否施行
        if (resultCode == Activity.RESULT_CANCELED) {
            // On cancel, the current paths and preview images stay unchanged.
            return;
        }
        if (requestCode == ImageUtil.REQUEST_CAMERA
                || requestCode == ImageUtil.REQUEST_ALBUM) {
            Uri mCapturedImageURI;
            // When the result carries a URI, it is converted by ImageUtil.imageuri; otherwise the
            // file name stored under "tempName" in the "temp" preferences is looked up in external
            // storage.
            if (data != null && data.getData() != null) {
                mCapturedImageURI = data.getData();
                mCapturedImageURI = ImageUtil.imageuri(mCapturedImageURI,
                        this);
            } else {
                SharedPreferences sp = getSharedPreferences("temp", 0);
                String filename = sp.getString("tempName", "");
                mCapturedImageURI = Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory(), filename));
            }

            // 保存图片
            if (null != mCapturedImageURI) {
                File file;
                try {
                    // A URI that fails to parse ends the method after printing the stack trace,
                    // and the slot keeps its previous value.
                    file = new File(new URI(mCapturedImageURI.toString()));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                String imagePath = file.getAbsolutePath();// 获得正确路径
                String rootDir;
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    rootDir = Environment.getExternalStorageDirectory()
                            .getAbsolutePath();
                } else {
                    rootDir = getCacheDir().getAbsolutePath();
                }
                // A null bitmap stops here with a toast, before any slot is changed.
                Bitmap image = ImageUtil.getimage(imagePath, 480f, 800f);
                if (image == null) {
                    ToastUtil.showShortToast("选择失败，请选择正确图片");
                    return;
                }
                Bitmap compressImage = ImageUtil.compressImage(image, 0);
                // The path is set and the file written only for slots 1, 2 or 3.
                if (photoFlag == 1) {//正面
                    real_name_pic4 = rootDir + "/real_name_pic4.png";
                    ImageUtil.savePhotoToSDCard(compressImage, rootDir, "real_name_pic4");
                    iv_card_face.setImageBitmap(compressImage);
                } else if (photoFlag == 2) {//反面
                    real_name_pic5 = rootDir + "/real_name_pic5.png";
                    ImageUtil.savePhotoToSDCard(compressImage, rootDir, "real_name_pic5");
                    iv_card_national.setImageBitmap(compressImage);
                } else if (photoFlag == 3) {//营业执照
                    real_name_pic6 = rootDir + "/real_name_pic6.png";
                    ImageUtil.savePhotoToSDCard(compressImage, rootDir, "real_name_pic6");
                    iv_license.setImageBitmap(compressImage);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_person;
    }
}
