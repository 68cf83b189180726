/*
 * Lets a merchant fill in or correct small-shop real-name data and upload it again: contact,
 * account holder's name and ID number, ID validity range, shop name, and four photos. When a
 * `dataBean` is passed in, `initView` pre-fills the fields and downloads the existing photos into
 * cache files. The user can replace any photo through the picker (`onClick` sets `photoFlag`, then
 * `onActivityResult` calls `saveImge`) or through an ID-card OCR scan (`idCardScanSucc`), which
 * also fills the name, number and validity dates. The four `real_name_pic*` paths are the state
 * these three sources share. The `bt_next` click validates everything and posts it as a multipart
 * request.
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

import butterknife.Bind;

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
 * Serves as its own click listener for the form views and as the OCR scan listener, so results
 * from both arrive here.
 */
public class RealNameSmallShopActivity extends BaseActivity implements View.OnClickListener,OcrIDCardCustomView.OnIDCardScanSuccListener{

    @Bind(R.id.ll_legal_card_endTime)
    LinearLayout ll_legal_card_endTime;
    @Bind(R.id.ll_legal_card_startTime)
    LinearLayout ll_legal_card_startTime;
    @Bind(R.id.et_contact_name)
    EditText et_contact_name;
    @Bind(R.id.et_contact_phone)
    EditText et_contact_phone;
    @Bind(R.id.et_contact_idCard)
    EditText et_contact_idCard;
    @Bind(R.id.et_account_name)
    EditText et_account_name;
    @Bind(R.id.iv_identify)
    ImageView iv_identify;
    @Bind(R.id.et_acoount_personID)
    EditText et_acoount_personID;
    @Bind(R.id.tv_legal_startTime)
    TextView tv_legal_startTime;
    @Bind(R.id.tv_legal_endTime)
    TextView tv_legal_endTime;
    @Bind(R.id.et_merchant_name)
    EditText et_merchant_name;
    @Bind(R.id.iv_card_face)
    ImageView iv_card_face;
    @Bind(R.id.iv_card_national)
    ImageView iv_card_national;
    @Bind(R.id.iv_shop_photo)
    ImageView iv_shop_photo;
    @Bind(R.id.iv_shop_detail)
    ImageView iv_shop_detail;
    @Bind(R.id.tv_reason)
    TextView tv_reason;
    @Bind(R.id.bt_next)
    Button bt_next;

    /**
     * Created lazily and reused for both the start-date and end-date pickers. Each opening resets
     * its date and its options.
     */
    MyDateTimePickDialog mStartPickDialog;
    /**
     * Text of the `reason` extra, shown in `tv_reason` when it is not empty.
     */
    private String reason;
    /**
     * Existing merchant record from the `dataBean` extra. When it is present, the form is
     * pre-filled and its `jhMid` is sent on submit.
     */
    private PersonBean.DataBean dataBean;
    /**
     * These values are read from the form only at submit time and then copied into the request
     * map.
     */
    private String jhMid;
    private String contactPerson;
    private String contactPhone;
    private String idCardNumber;
    private String bankAccName;
    private String accNum;
    private String idNumExp;
    private String rname;

    private OcrIDCardCustomView mIDCardView;
    private OcrBankCardCustomView bankCardView;
    private TextView mNoticeTxt, mIDCardName, mIDCardNumber;
    private ImageView mIDCardIcon, bankCardIcon;
    /**
     * Standard card images returned by the OCR scan for the portrait side and the emblem side.
     */
    private Bitmap idCardFace, idCardBack;
    /**
     * Set to true just before the portrait scan starts, and cleared after the first result is
     * handled.
     */
    private boolean isFirst;//用来判断是拍正面还是反面

    private LinearLayout ll_back;
    private Vibrator vibrator;

    private String real_name_pic7;// 身份证人像面路径
    private String real_name_pic8;// 身份证国徽面路径
    private String real_name_pic9;// 门店门头照路径
    private String real_name_pic10;// 门店内经营照照片路径

    /**
     * Selects which photo slot the next picker result fills: 1 is the ID portrait side, 2 the
     * emblem side, 3 the shop front, and 4 the shop interior. While it is still 0, `saveImge`
     * stores nothing.
     */
    private int photoFlag;
    private TextView cardNumber;

    /**
     * Written only by the OCR result. The `bt_next` handler declares locals with the same names
     * and reads the date text views instead.
     */
    private String startTime;
    private String endTime;

    @Override
    protected void initView() {
        super.initView();
        reason = getIntent().getStringExtra("reason");
        dataBean = (PersonBean.DataBean) getIntent().getSerializableExtra("dataBean");
        if (!TextUtils.isEmpty(reason)){
            tv_reason.setText(reason);
        }
        // Without a record, the form starts empty and every photo path stays null until the user
        // supplies it.
        if (dataBean !=null){
            getMerchantInfo();
        }
        iv_identify.setOnClickListener(this);
        ll_legal_card_startTime.setOnClickListener(this);
        ll_legal_card_endTime.setOnClickListener(this);
        iv_shop_photo.setOnClickListener(this);
        iv_shop_detail.setOnClickListener(this);
        iv_card_face.setOnClickListener(this);
        iv_card_national.setOnClickListener(this);
        bt_next.setOnClickListener(this);
        initIDCardOcrData();
    }


    /**
     * Each text field gets the record's value, with an empty or null value replaced by "" so no
     * field shows stale text.
     */
    public void getMerchantInfo(){
        et_contact_name.setText(TextUtils.isEmpty(dataBean.contactPerson) ? "" : dataBean.contactPerson);
        et_contact_phone.setText(TextUtils.isEmpty(dataBean.contactPhone) ? "" : dataBean.contactPhone);
        et_contact_idCard.setText(TextUtils.isEmpty(dataBean.idCardNumber) ? "" : dataBean.idCardNumber);
        et_account_name.setText(TextUtils.isEmpty(dataBean.bankAccName) ? "" : dataBean.bankAccName);
        et_acoount_personID.setText(TextUtils.isEmpty(dataBean.accNum) ? "" : dataBean.accNum);

        // Uses the same "start,end" form that the `bt_next` click builds. For example,
        // "2015-01-01,2035-01-01" puts "2015-01-01" in the start view and "2035-01-01" in the end
        // view.
        String idNumExp2 = dataBean.idNumExp;
        if (!TextUtils.isEmpty(idNumExp2)) {
            String[] split = idNumExp2.split(",");
            tv_legal_startTime.setText(split[0]);
            tv_legal_endTime.setText(split[1]);
        }

        et_merchant_name.setText(TextUtils.isEmpty(dataBean.rname) ? "" : dataBean.rname);

        // Each of the four photo blocks below follows the same pattern: load the URL with both
        // caches off, so an updated server image is not hidden by an old copy. On success, show
        // the bitmap and save it as a cache file whose path feeds the upload. On failure, show the
        // placeholder and set the path to "".
        if (!TextUtils.isEmpty(dataBean.idFrontUpLoadPhoto)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext()).load(dataBean.idFrontUpLoadPhoto).asBitmap().
                    error(R.drawable.img_card_face).diskCacheStrategy(DiskCacheStrategy.NONE).
                    skipMemoryCache(true).into(new BitmapImageViewTarget(iv_card_face) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);
                    // The file name matches the one that `saveImge` and the OCR scan use, so a
                    // later photo from any source overwrites this one.
                    File file = ImageUtil.saveBitmapFile(resource, RealNameSmallShopActivity.this.getCacheDir().getAbsolutePath() + "/real_name_pic7.png");
                    if (!file.exists()) {
                        ToastUtil.showShortToast("请重新选择身份证人像面照片");
                    } else {
                        real_name_pic7 = file.getAbsolutePath();
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    // An empty path makes the `bt_next` check reject the submission until the user
                    // picks a new photo.
                    real_name_pic7 = "";
                }
            });

        }
        // Emblem-side photo, stored in `real_name_pic8` through the same load-then-save pattern.
        if (!TextUtils.isEmpty(dataBean.idBackUpLoadPhoto)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext()).load(dataBean.idBackUpLoadPhoto).asBitmap().
                    error(R.drawable.img_card_national).diskCacheStrategy(DiskCacheStrategy.NONE).
                    skipMemoryCache(true).into(new BitmapImageViewTarget(iv_card_national) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);
                    File file = ImageUtil.saveBitmapFile(resource, RealNameSmallShopActivity.this.getCacheDir().getAbsolutePath() + "/real_name_pic8.png");
                    if (!file.exists()) {
                        ToastUtil.showShortToast("请重新选择身份证国徽面照片");
                    } else {
                        real_name_pic8 = file.getAbsolutePath();
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    real_name_pic8 = "";
                }
            });

        }
        // Shop-front photo, stored in `real_name_pic9`.
        if (!TextUtils.isEmpty(dataBean.storeHeaderUpLoadPhoto)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext()).load(dataBean.storeHeaderUpLoadPhoto).asBitmap().
                    error(R.drawable.img_store_door).diskCacheStrategy(DiskCacheStrategy.NONE).
                    skipMemoryCache(true).into(new BitmapImageViewTarget(iv_shop_photo) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);
                    File file = ImageUtil.saveBitmapFile(resource, RealNameSmallShopActivity.this.getCacheDir().getAbsolutePath() + "/real_name_pic9.png");
                    if (!file.exists()) {
                        ToastUtil.showShortToast("请重新选择门店门头照照片");
                    } else {
                        real_name_pic9 = file.getAbsolutePath();
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    real_name_pic9 = "";
                }
            });

        }
        // Shop-interior photo, stored in `real_name_pic10`.
        if (!TextUtils.isEmpty(dataBean.storeIndoorUpLoadPhoto)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext()).load(dataBean.storeIndoorUpLoadPhoto).asBitmap().
                    error(R.drawable.img_store_operation).diskCacheStrategy(DiskCacheStrategy.NONE).
                    skipMemoryCache(true).into(new BitmapImageViewTarget(iv_shop_detail) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);
                    File file = ImageUtil.saveBitmapFile(resource, RealNameSmallShopActivity.this.getCacheDir().getAbsolutePath() + "/real_name_pic10.png");
                    if (!file.exists()) {
                        ToastUtil.showShortToast("请重新选择门店门头照照片");
                    } else {
                        real_name_pic10 = file.getAbsolutePath();
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    real_name_pic10 = "";
                }
            });

        }


    }

    /**
     * Sets up the OCR engine and its scan overlay once, so that a later click on `iv_identify`
     * only has to start recognition.
     */
    private void initIDCardOcrData() {
        EngineManager.getInstance().initEngine(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.idcard_ocr_customview, null);
        ll_back = (LinearLayout) inflate.findViewById(R.id.ll_titlebar_back);
        // The overlay's back control ends the current recognition session.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IDCardManager.getInstance().stopRecognize();
            }
        });
        // These overlay views are kept in fields, because `idCardScanSucc` updates them as results
        // arrive.
        mIDCardIcon = (ImageView) inflate.findViewById(R.id.iv_idCard_icon);
        mNoticeTxt = (TextView) inflate.findViewById(R.id.tv_noticeTxt);
        mIDCardName = (TextView) inflate.findViewById(R.id.tv_idcard_name);
        mIDCardNumber = (TextView) inflate.findViewById(R.id.tv_idcard_number);
        mIDCardView = (OcrIDCardCustomView) inflate.findViewById(R.id.oic_idcard_view);

        BitmapUtils.setBitmapDrawable(mIDCardView, R.drawable.ocr_idcard_bg);
        // Scan results are delivered to `idCardScanSucc` on this activity.
        mIDCardView.setOnIDCardScanSucc(this);
        // The inflated overlay is passed to the manager, which shows it during scanning. The scan
        // mode value is passed to the library as is.
        IDCardManager.getInstance().setView(inflate);
        IDCardManager.getInstance().setScanMode(2);

        // Used for a short vibration on each successful scan.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


    }


    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. The date rows open the picker, the ID icon starts
        // an OCR scan, each photo view sets `photoFlag` and opens the picture picker, and
        // `bt_next` validates and submits.
        switch (view.getId()) {
            case R.id.ll_legal_card_startTime: {
                initCustomTimePicker(R.id.ll_legal_card_startTime);
                break;
            }
            case R.id.ll_legal_card_endTime:
                initCustomTimePicker(R.id.ll_legal_card_endTime);

                break;
            case R.id.ll_license_startTime:
                initCustomTimePicker(R.id.ll_license_startTime);
                break;
            case R.id.ll_license_endTime:
                initCustomTimePicker(R.id.ll_license_endTime);
                break;


            // Recognition starts only after the camera permission is granted. The value 11 is the
            // request code for this permission prompt.
            case R.id.iv_identify: {
                checkMyPermission(Manifest.permission.CAMERA, new String[]{"相机"}, 11, new MyPermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        super.onSucceed(requestCode, grantPermissions);

                        mNoticeTxt.setText("将身份证 “人像面” 放在框内");
                        mNoticeTxt.setVisibility(View.VISIBLE);
                        // Begins with the portrait side. The `isFirst` flag set next makes the
                        // first result be handled as that side.
                        IDCardManager.getInstance().recognizeWithSide(RealNameSmallShopActivity.this.mIDCardView, RealNameSmallShopActivity.this, true);
                        isFirst = true;

                    }
                });
                break;
            }
            // Both ids share flag 3, so either view leads to the shop-front slot.
            case R.id.iv_shop_photo:
            case R.id.iv_license: {
                photoFlag = 3;
                // The picture chosen or taken comes back through `onActivityResult`, where
                // `photoFlag` decides its slot.
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            }
            case R.id.iv_shop_detail: {
                photoFlag = 4;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            }
            case R.id.iv_card_face: {
                photoFlag = 1;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            }
            case R.id.iv_card_national: {
                photoFlag = 2;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            }
            case R.id.bt_next: {

                // Without a record, `jhMid` keeps its earlier value, which is null when no submit
                // has set it before.
                if (dataBean !=null){
                    jhMid = dataBean.jhMid;
                }
                contactPerson = et_contact_name.getText().toString().trim();
                contactPhone = et_contact_phone.getText().toString().trim();
                idCardNumber = et_contact_idCard.getText().toString().trim();
                bankAccName = et_account_name.getText().toString().trim();
                accNum = et_acoount_personID.getText().toString().trim();
                rname = et_merchant_name.getText().toString().trim();
                String startTime = tv_legal_startTime.getText().toString().trim();
                String endTime = tv_legal_endTime.getText().toString().trim();
                // Joins the two dates with a comma, for example "2020-05-01" and "长期有效" become
                // "2020-05-01,长期有效". This is the format `getMerchantInfo` splits.
                idNumExp = startTime + "," + endTime;

                // The checks run in screen order, and the first empty value shows its toast and
                // stops the submit, so only one message appears at a time.
                if (TextUtils.isEmpty(contactPerson)){
                    ToastUtil.showShortToast("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(contactPhone)){
                    ToastUtil.showShortToast("请输入联系人手机号");
                    return;
                }
                if (TextUtils.isEmpty(idCardNumber)){
                    ToastUtil.showShortToast("请输入联系人身份证号");
                    return;
                }
                if (TextUtils.isEmpty(bankAccName)){
                    ToastUtil.showShortToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(accNum)){
                    ToastUtil.showShortToast("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(startTime)){
                    ToastUtil.showShortToast("请输入身份证起始有效期");
                    return;
                }
                if (TextUtils.isEmpty(endTime)){
                    ToastUtil.showShortToast("请输入身份证截止有效期");
                    return;
                }
                if (TextUtils.isEmpty(rname)){
                    ToastUtil.showShortToast("请输入商户名称");
                    return;
                }
                // `TextUtils.isEmpty` rejects a path that is null (never set) or "" (failed
                // download) alike.
                if (TextUtils.isEmpty(real_name_pic7)){
                    ToastUtil.showShortToast("请选择身份证人像面");
                    return;
                }
                if (TextUtils.isEmpty(real_name_pic8)){
                    ToastUtil.showShortToast("请选择身份找国徽面");
                    return;
                }
                if (TextUtils.isEmpty(real_name_pic9)){
                    ToastUtil.showShortToast("请选择门店门头照照片");
                    return;
                }
                if (TextUtils.isEmpty(real_name_pic10)){
                    ToastUtil.showShortToast("请选择门店内部经营照照片");
                    return;
                }
                // Text fields go in one map and file paths in another, so `postPic` can send them
                // as separate parts of a single multipart request.
                String url = Url.getDNS()+Url.SHIMING_REFUSE;
                Map<String,String> param = new HashMap<>();
                param.put("jhMid",jhMid);
                param.put("contactPerson",contactPerson);
                param.put("contactPhone",contactPhone);
                param.put("idCardNumber",idCardNumber);
                param.put("bankAccName",bankAccName);
                param.put("accNum",accNum);
                param.put("idNumExp",idNumExp);
                param.put("rname",rname);
                // A fixed value sent unchanged with every submission.
                param.put("areaType","6");
                // The user name comes from stored preferences under the `userLoginName` key, not
                // from this form.
                param.put("userName", SPUtils.getString("userLoginName"));
                // The map keys are the server's field names for the four uploads. They pair
                // `real_name_pic7` to `real_name_pic10` with these names in this order.
                Map<String,String> files = new HashMap<>();
                files.put("legalUploadFile",real_name_pic7);
                files.put("materialUpLoadFile",real_name_pic8);
                files.put("registryUpLoadFile",real_name_pic9);
                files.put("photoUpLoadFile",real_name_pic10);

                // Both the success and the error callback hide the loading indicator, so it never
                // stays on screen after a reply.
                showLoading();
                OKClient.getInstance().postPic(url, param, files, new OkHttpCallback(new Subscriber<RealNameBean>() {
                    @Override
                    public void onCompleted(RealNameBean realNamebean) {
                        hideLoading();
                        // Status "0" counts as success. Any other status only shows the server's
                        // message and leaves the form open for another try.
                        if (realNamebean.status.equals("0")){
                            if (!TextUtils.isEmpty(realNamebean.msg)){
                                ToastUtil.showShortToast(realNamebean.msg);
                            }
                            Intent intent = new Intent();
                            // Tells any registered receiver that the real-name data has changed.
                            // The code then closes the two related screens and this one.
                            intent.setAction("shi_ming_key");
                            sendBroadcast(intent);
                            HRTApplication.finishActivity(RenZhengRefuseActivity.class);
                            HRTApplication.finishActivity(PersonStoreEntryActivity.class);
                            finish();
                        }else {
                            if (!TextUtils.isEmpty(realNamebean.msg)){
                                ToastUtil.showShortToast(realNamebean.msg);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("xjz",e.toString());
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
            default:
                break;
        }

    }


    /**
     * Opens the shared date dialog set to today's date. The `id` decides whether the extra option
     * is shown and which text view receives the result.
     */
    private void initCustomTimePicker(final int id) {
        // 当前日期
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (mStartPickDialog == null) {
            mStartPickDialog = new MyDateTimePickDialog(RealNameSmallShopActivity.this);
        }
        mStartPickDialog.setDateAndTime(year, month, day);
        // Start-date rows hide the extra option, and every other id shows it.
        if (id == R.id.ll_legal_card_startTime || R.id.ll_license_startTime == id) {
            mStartPickDialog.isShowChoose(false);
        } else {
            mStartPickDialog.isShowChoose(true);
        }
        mStartPickDialog.showThisDialog(new MyDateTimePickDialog.OnPickViewOkListener() {
            @Override
            public void ok(String year, String month, String day) {
                // The result is stored as "year-month-day" from the dialog's strings. For example,
                // "2024", "03" and "09" become "2024-03-09". Ids other than the two legal rows
                // only close the dialog.
                if (id == R.id.ll_legal_card_startTime) {
                    tv_legal_startTime.setText(year + "-" + month + "-" + day);
                } else if (id == R.id.ll_legal_card_endTime) {
                    tv_legal_endTime.setText(year + "-" + month + "-" + day);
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
            public void longChoose(String text) {
                // Only the legal end-date row accepts the long-term choice, which writes fixed
                // text in place of a date.
                if (id == R.id.ll_legal_card_endTime) {
                    tv_legal_endTime.setText("长期有效");
                    mStartPickDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void idCardScanSucc(Parcelable robj) {
        Log.i("xjz",""+robj);
        mIDCardIcon.setVisibility(View.GONE);
        mIDCardNumber.setText("");
        mIDCardName.setText("");
        if (robj != null) {
            // A 50 ms vibration confirms that a result was read.
            vibrator.vibrate(50);
            EXIDCardResult result = (EXIDCardResult) robj;
            String name = result.name;
            if (result.validdate != null && !result.validdate.equals("")) {
                // Splits the validity as "start-end" on '-'. If either date itself contains '-',
                // the parts become misaligned, and a value without both parts is skipped.
                String[] validate = result.validdate.split("-");
                if (validate.length >= 2) {
                    startTime = validate[0];
                    endTime = validate[1];
                    tv_legal_startTime.setText(startTime);
                    tv_legal_endTime.setText(endTime);
                }

            }
            // Name and number fill the account holder's fields only when the scan returned them,
            // so an emblem-side result with no name leaves the portrait values in place.
            if (!TextUtils.isEmpty(name)) {
                et_account_name.setText(name);
            }
            String cardnum = result.cardnum;
            if (!TextUtils.isEmpty(cardnum)) {
                et_acoount_personID.setText(cardnum);
                // Moves the cursor to the end of the inserted number.
                et_acoount_personID.setSelection(cardnum.length());
            }

            // Portrait pass: the card image replaces `real_name_pic7` in the cache, and the
            // overlay shows the recognized name and the number.
            if (isFirst) {
                mNoticeTxt.setVisibility(View.GONE);
                idCardFace = result.stdCardIm;
                Log.i("xjz111",idCardFace+"正面");

                if (idCardFace != null) {

                    File savaBitmapPath = getCacheDir();
                    ImageUtil.savePhotoToSDCard(idCardFace, savaBitmapPath.getAbsolutePath(), "real_name_pic7");
                    // The recorded path is built by hand to match the name given to
                    // `savePhotoToSDCard`, the same file that `saveImge` writes for slot 1.
                    real_name_pic7 = savaBitmapPath.getAbsolutePath() + "/real_name_pic7.png";
                    Log.i("xjz111111",idCardFace+"正面");

                    iv_card_face.setImageBitmap(idCardFace);
                }
                String name1 = result.name;
                if (!TextUtils.isEmpty(name1)) {
                    mIDCardName.setVisibility(View.VISIBLE);
                    mIDCardName.setText(name1);
                }
                String cardnum1 = result.cardnum;
                if (!TextUtils.isEmpty(cardnum1)) {
                    mIDCardNumber.setVisibility(View.VISIBLE);
                    // Only the overlay shows the spaced-out number. The form field keeps the raw
                    // value.
                    String s = RegexUtils.formatIDCardSpace(cardnum1);
                    mIDCardNumber.setText(s);
                }

            } else {
                // Emblem pass: the image goes to `real_name_pic8`, the overlay shows the validity
                // text, and recognition stops, which ends the two-step scan.
                idCardBack = result.stdCardIm;
                Log.i("xjz",idCardBack+"反面");

                if (idCardBack != null) {
                    File savaBitmapPath= getCacheDir() ;

                    ImageUtil.savePhotoToSDCard(idCardBack, savaBitmapPath.getAbsolutePath(), "real_name_pic8");
                    real_name_pic8 = savaBitmapPath.getAbsolutePath() + "/real_name_pic8.png";
                    Log.i("xjz111111",idCardBack+"反面");

                    iv_card_national.setImageBitmap(idCardBack);
                }

                String validdate = result.validdate;
                if (!TextUtils.isEmpty(validdate)) {
                    mNoticeTxt.setVisibility(View.GONE);
                    mIDCardName.setVisibility(View.GONE);
                    mIDCardNumber.setVisibility(View.VISIBLE);
                    mIDCardNumber.setText(validdate);
                }
                IDCardManager.getInstance().stopRecognize();
            }
            // After the result has shown for 2 s, the scanner switches to the emblem side. The
            // check uses the side captured before isFirst is cleared below, so it runs only after
            // the portrait pass.
            final boolean wasFirst = isFirst;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (wasFirst) {
                        mIDCardName.setVisibility(View.GONE);
                        mIDCardNumber.setVisibility(View.GONE);
                        mNoticeTxt.setText("将身份证 “国徽面” 放在框内");
                        mNoticeTxt.setVisibility(View.VISIBLE);
                        IDCardManager.getInstance().continueRecognizeWithSide(false);
                    }
                }
            }, 2000);
            // Cleared after the delayed task is posted, so the next result is treated as the
            // emblem side.
            isFirst = false;
        } else {
            // A null result leaves every field and path unchanged and only asks the user to
            // restart the scan.
            ToastUtil.showShortToast("识别失败，请退出重新扫描识别！");
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_small_shop;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            return;
        } else {
            // Any other request code is ignored.
            if (requestCode == ImageUtil.REQUEST_CAMERA || requestCode == ImageUtil.REQUEST_ALBUM) {
                Uri uri = null;
                // Album results carry a content URI. When there is none, the camera photo is found
                // by the file name stored under `tempName` in the `temp` preferences, inside
                // external storage.
                if (data != null && data.getData() != null) {
                    uri = ImageUtil.imageuri(data.getData(), this);
                } else {
                    SharedPreferences sp = getSharedPreferences("temp", 0);
                    String tempName = sp.getString("tempName", "");
                    uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), tempName));
                }
                if (uri == null) {
                    return;
                }
                File file = null;
                try {
                    // Turns the URI back into a file path. A malformed URI stops processing, so no
                    // slot changes.
                    file = new File(new URI(uri.toString()));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                final String picPath = file.getAbsolutePath();

                File savaBitmapPath = getCacheDir();
                // Every picked photo is written into the app's cache directory, the same place the
                // prefill and OCR paths use.
                saveImge(picPath, savaBitmapPath.getAbsolutePath());
            }
        }
    }

    /**
     * Decodes the picture within a 480 by 800 bound, compresses it, rotates it by the degree that
     * `getBitmapDegree` reports, and saves it into the slot chosen by `photoFlag`.
     */
    private void saveImge(String picPath, final String saveBitmapPath) {
        Bitmap bitmap = null;
        int ow = 480;
        int oh = 800;
        bitmap = ImageUtil.getimage(picPath, ow, oh);
        // A file that cannot be decoded shows a toast, and the slot keeps its previous photo and
        // path.
        if (bitmap == null) {
            ToastUtil.showShortToast("选择失败，请选择正确图片");
            return;
        }
        bitmap = ImageUtil.compressImage(bitmap, 0);
        int degree = ImageUtil.getBitmapDegree(picPath);
        // A reported degree of 0 skips rotation. Any other value, for example 90, rotates the
        // bitmap by that amount before it is saved and shown.
        if (degree != 0) {
            bitmap = ImageUtil.rotateBitmapByDegree(bitmap, degree);
        }
        // Each branch records the path, saves the file under the matching name, and shows the
        // bitmap in the slot's view. For example, flag 3 writes `real_name_pic9.png` and updates
        // `iv_shop_photo`.
        if (photoFlag==1){
            real_name_pic7 = saveBitmapPath + "/real_name_pic7.png";
            ImageUtil.savePhotoToSDCard(bitmap, saveBitmapPath, "real_name_pic7");
            iv_card_face.setImageBitmap(bitmap);
        }else if (photoFlag == 2){
            real_name_pic8 = saveBitmapPath + "/real_name_pic8.png";
            ImageUtil.savePhotoToSDCard(bitmap, saveBitmapPath, "real_name_pic8");
            iv_card_national.setImageBitmap(bitmap);
        }else if (photoFlag == 3){
            real_name_pic9 =saveBitmapPath + "/real_name_pic9.png";
            ImageUtil.savePhotoToSDCard(bitmap, saveBitmapPath, "real_name_pic9");
            iv_shop_photo.setImageBitmap(bitmap);
        }else if (photoFlag==4){
            real_name_pic10 =saveBitmapPath + "/real_name_pic10.png";
            ImageUtil.savePhotoToSDCard(bitmap, saveBitmapPath, "real_name_pic10");
            iv_shop_detail.setImageBitmap(bitmap);
        }
    }
}
