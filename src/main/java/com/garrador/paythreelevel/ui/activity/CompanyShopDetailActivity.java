/*
 * Collects the store details of a company merchant entry: license number and validity dates,
 * industry, location, store name, remark and five store photos. It posts them through
 * OKClient.postPic together with values handed over in intent extras, with the photo paths in a
 * separate file map. initView reads the extras, then either fills the form from a rejected record
 * passed as dataBean, or restores a draft kept in SPUtils under com_shop_* keys; onPause writes
 * that draft back when type is "1". onClick sets photoFlag before a photo is picked, and
 * onActivityResult uses it to store the processed image path in one of pic29..pic33, the same
 * fields that restore, save and submit read. Submit validates the form, picks the endpoint by
 * whether dataBean is set, and on status "0" clears the draft, refreshes or closes related screens
 * and finishes.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.garrador.paythreelevel.data.PersonEntryBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.utils.ImageUtil;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.utils.Utils;
import com.garrador.paythreelevel.utils.location.GaodeLocation;
import com.garrador.paythreelevel.utils.location.LocationInfo;
import com.garrador.paythreelevel.utils.location.LocationWrapper;
import com.garrador.paythreelevel.view.locationPicker.PickerViewEngine;
import com.garrador.paythreelevel.view.timepicker.MyDateTimePickDialog;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.Bind;

/**
 * 公司入驻：门店信息
 */


public class CompanyShopDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_store_door)
    ImageView iv_store_door;//门店门头照
    @Bind(R.id.iv_store_operation)
    ImageView iv_store_operation;//门店内部经营照
    @Bind(R.id.iv_desk_photo)
    ImageView iv_desk_photo;//收银台照片
    @Bind(R.id.iv_further_information1)
    ImageView iv_further_information1;//补充资料1
    @Bind(R.id.iv_further_information2)
    ImageView iv_further_information2;//补充资料2
    @Bind(R.id.et_remark)
    EditText et_remark;//备注
    @Bind(R.id.tv_remark_length)
    TextView tv_remark_length;//备注字数
    @Bind(R.id.ll_license_startTime)
    LinearLayout ll_license_startTime;//营业执照有效期起始时间
    @Bind(R.id.ll_license_endTime)
    LinearLayout ll_license_endTime;//营业执照有效期截止时间
    @Bind(R.id.ll_license_type)
    LinearLayout ll_license_type;//门店所属行业
    @Bind(R.id.ll_shop_location)
    LinearLayout ll_shop_location;//门店所在地

    @Bind(R.id.tv_license_startTime)
    TextView tv_license_startTime;//营业执照有效期起始时间
    @Bind(R.id.tv_license_endTime)
    TextView tv_license_endTime;//营业执照有效期截止时间
    @Bind(R.id.tv_shop_location)
    TextView tv_shop_location;//门店所在地
    @Bind(R.id.tv_industry_type)
    TextView tv_industry_type;//门店所属行业
    @Bind(R.id.tv_public_name)
    TextView tv_public_name;//公司对公账户名称
    @Bind(R.id.et_license_no)
    EditText et_license_no;//营业执照号
    @Bind(R.id.et_location)
    EditText et_location;//门店详细地址
    @Bind(R.id.et_merchant_name)
    EditText et_merchant_name;//门店名称
    //二审原因
    @Bind(R.id.ll_reason)
    LinearLayout ll_reason;
    @Bind(R.id.tv_reason)
    TextView tv_reason;
    @Bind(R.id.bt_submit)
    Button bt_submit;

    /**
     * Passed as the request code of the location permission check in onClick, and matched in
     * onActivityResult, where the returned addr, localCode and title are read.
     */
    public static final int ADDR_REQUEST = 11;
    PickerViewEngine engine;
    /**
     * One dialog shared by both license-date rows; initCustomTimePicker creates it on first use
     * and reconfigures it on each call.
     */
    MyDateTimePickDialog mStartPickDialog;
    //门店所属行业的名字
    private String shopName;
    //门店所属行业的id
    private String industryId;
    //点选照片标记
    private int photoFlag;
    /**
     * Non-null only when the screen is opened with a rejected record. It makes initView use
     * setInfo instead of getSaveInfo, makes submit post to the resubmission endpoint, and supplies
     * jh_mid.
     */
    PersonBean.DataBean dataBean;

    //传来的参数
    private String type, scanRate, legalPerson, isHighQualityMer, bankAccName, contactPhone, contactPerson, loginPhone, idCardNumber;
    /**
     * File paths from the extras pic25..pic28. They are not shown or changed here and go straight
     * into the submit file map.
     */
    private String legalUploadFile, bupLoadFile, rupLoadFile, materialUpLoadFile;
    /**
     * Form values mirrored for draft save and restore. pic29..pic33 hold the local file paths of
     * the five store photos; a null or empty value means no photo, which submit rejects for the
     * first three.
     */
    private String bno, startTime, endTime, businessScope, baddr, raddr, comment, merchantName, localCode,
            pic29, pic30, pic31, pic32, pic33;
    private String payBankId;
    private String legalType;
    //二审原因
    private String reason;
    //提交地址
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_shop_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // type decides draft handling, where only "1" saves in onPause, and the post-submit steps:
        // "1" clears the stored draft, "2" broadcasts a refresh and closes the rejection screen.
        type = getIntent().getStringExtra("type");
        dataBean = (PersonBean.DataBean) getIntent().getSerializableExtra("dataBean");
        scanRate = getIntent().getStringExtra("scanRate");
        legalPerson = getIntent().getStringExtra("legalPerson");
        legalNum = getIntent().getStringExtra("legalNum");
        legalIdExp = getIntent().getStringExtra("legalIdExp");
        bankAccName = getIntent().getStringExtra("bankAccName");
        bankAccNo = getIntent().getStringExtra("bankAccNo");
        legalType = getIntent().getStringExtra("legalType");
        bankBranch = getIntent().getStringExtra("bankBranch");
        bankSubbranch = getIntent().getStringExtra("bankSubbranch");
        contactPhone = getIntent().getStringExtra("contactPhone");
        contactPerson = getIntent().getStringExtra("contactPerson");
        idCardNumber = getIntent().getStringExtra("idCardNumber");
        loginPhone = getIntent().getStringExtra("loginPhone");
        payBankId = getIntent().getStringExtra("payBankId");
        isHighQualityMer = getIntent().getStringExtra("isHighQualityMer");
        settleType = getIntent().getStringExtra("settleType");
        // The extra keys pic25..pic28 map onto the server's file field names only through these
        // assignments and the file map built in onClick.
        materialUpLoadFile = getIntent().getStringExtra("pic25");
        legalUploadFile = getIntent().getStringExtra("pic26");
        bupLoadFile = getIntent().getStringExtra("pic27");
        rupLoadFile = getIntent().getStringExtra("pic28");
        // The account name is only displayed when present, so an empty extra leaves the layout's
        // default text.
        if (!TextUtils.isEmpty(bankAccName)) {
            tv_public_name.setText(bankAccName);
        }
        engine = new PickerViewEngine();
        // Every clickable view shares this activity as its listener; onClick tells them apart by
        // view id.
        iv_store_door.setOnClickListener(this);
        iv_store_operation.setOnClickListener(this);
        iv_desk_photo.setOnClickListener(this);
        iv_further_information1.setOnClickListener(this);
        iv_further_information2.setOnClickListener(this);
        ll_license_startTime.setOnClickListener(this);
        ll_license_endTime.setOnClickListener(this);
        ll_shop_location.setOnClickListener(this);
        ll_license_type.setOnClickListener(this);
        bt_submit.setOnClickListener(this);
        //备注信息
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the trimmed length, while the limit check below uses the raw
                // length, so leading or trailing spaces count against the 30 but not toward the
                // display.
                int number = et_remark.getText().toString().trim().length();
                if (et_remark.getText().toString().length() > 30) {
                    ToastUtil.showShortToast("最多输入30个字符");
                    // Removes the character just before the cursor, plus any selection. For
                    // example, with 30 characters and the cursor at the end, typing one more gives
                    // length 31 and selection 31..31, so delete(30, 31) removes the new character.
                    s.delete(et_remark.getSelectionStart() - 1, et_remark.getSelectionEnd());
                    // setText re-enters afterTextChanged with the shortened text, which now takes
                    // the else branch and refreshes the counter.
                    et_remark.setText(s);
                    // Puts the cursor at the end, which after the delete is position 30.
                    et_remark.setSelection(30);
                } else {
                    tv_remark_length.setText(number + "/30个字符");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
        //拿到二审原因
        reason = getIntent().getStringExtra("reason");
        // A passed record switches the screen to correction mode: the reason row is shown and the
        // form is filled from the record, with no draft read. Otherwise the reason row is hidden
        // and any saved draft is restored.
        if (dataBean != null) {//说明是进件拒绝记录
            ll_reason.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(reason))
                tv_reason.setText(reason);
            setInfo();
        } else {
            ll_reason.setVisibility(View.GONE);
            getSaveInfo();
        }
    }

    /**
     * Further values taken from the intent extras in initView and only forwarded in the submit
     * request map.
     */
    private String bankBranch;
    private String bankSubbranch;
    private String legalNum;
    private String legalIdExp;
    private String bankAccNo;
    private String settleType;

    /**
     * 从本地取出保存的数据
     */
    public void getSaveInfo() {
        // Restores each text field from its com_shop_* key, the same keys saveInfo writes.
        bno = SPUtils.getString("com_shop_bno");
        startTime = SPUtils.getString("com_shop_startTime");
        endTime = SPUtils.getString("com_shop_endTime");
        businessScope = SPUtils.getString("com_shop_businessScope");
        baddr = SPUtils.getString("com_shop_baddr");
        raddr = SPUtils.getString("com_shop_raddr");
        comment = SPUtils.getString("com_shop_comment");
        merchantName = SPUtils.getString("com_shop_merchantName");
        // localCode and industryId have no visible field; they must be restored here or a submit
        // after reopening would send the stale values.
        localCode = SPUtils.getString("com_shop_localCode");
        industryId = SPUtils.getString("com_shop_industryId");
        et_license_no.setText(bno);
        tv_license_startTime.setText(startTime);
        tv_license_endTime.setText(endTime);
        tv_industry_type.setText(businessScope);
        tv_shop_location.setText(baddr);
        et_location.setText(raddr);
        et_merchant_name.setText(merchantName);
        et_remark.setText(comment);
        // Brings the counter in line with the restored remark, because the text watcher's update
        // depends on its own trimmed count.
        tv_remark_length.setText(comment.length() + "/30个字符");
        pic29 = SPUtils.getString("com_shop_pic29");
        pic30 = SPUtils.getString("com_shop_pic30");
        pic31 = SPUtils.getString("com_shop_pic31");
        pic32 = SPUtils.getString("com_shop_pic32");
        pic33 = SPUtils.getString("com_shop_pic33");

        // A stored path is reloaded into the view, with the slot's drawable as the default image.
        // On success the decoded bitmap is saved to a fixed file under the SD path and pic29 is
        // pointed at it. On error pic29 is cleared so that submit asks for the photo again.
        if (!TextUtils.isEmpty(pic29)) {
            ImageUtil.glideIntoView(pic29, R.drawable.img_store_door, iv_store_door, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap bitmap) {
                    // The file is checked after saving; if it does not exist the user is told to
                    // pick the photo again, and pic29 keeps its previous value.
                    File file = ImageUtil.saveBitmapFile(bitmap, Utils.getSDPath() + "/image29.png");
                    if (!file.exists())
                        ToastUtil.showShortToast("请重新选择门店门头照照片");
                    else
                        pic29 = file.getAbsolutePath();
                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic29 = "";
                }
            });
        } else {
            // Normalises a missing path to "" so the later emptiness checks and the SPUtils writes
            // see an empty string rather than null.
            pic29 = "";
        }
        if (!TextUtils.isEmpty(pic30)) {
            ImageUtil.glideIntoView(pic30, R.drawable.img_store_operation, iv_store_operation, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap bitmap) {
                    File file = ImageUtil.saveBitmapFile(bitmap, Utils.getSDPath() + "/image30.png");
                    if (!file.exists())
                        ToastUtil.showShortToast("请重新选择门店内部经营照照片");
                    else
                        pic30 = file.getAbsolutePath();
                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic30 = "";
                }
            });
        } else {
            pic30 = "";
        }
        // The desk photo follows the same load, resave and clear pattern, writing image31.png and
        // updating pic31.
        if (!TextUtils.isEmpty(pic31)) {
            ImageUtil.glideIntoView(pic31, R.drawable.img_desk_photo, iv_desk_photo, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap bitmap) {
                    File file = ImageUtil.saveBitmapFile(bitmap, Utils.getSDPath() + "/image31.png");
                    if (!file.exists())
                        ToastUtil.showShortToast("请重新选择收银台照片");
                    else
                        pic31 = file.getAbsolutePath();
                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic31 = "";
                }
            });
        } else {
            pic31 = "";
        }
        if (!TextUtils.isEmpty(pic32)) {
            ImageUtil.glideIntoView(pic32, R.drawable.img_further_information, iv_further_information1, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap bitmap) {
                    File file = ImageUtil.saveBitmapFile(bitmap, Utils.getSDPath() + "/image32.png");
                    if (!file.exists())
                        ToastUtil.showShortToast("请重新选择补充资料1照片");
                    else
                        pic32 = file.getAbsolutePath();
                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic32 = "";
                }
            });
        } else {
            pic32 = "";
        }
        // The second extra-material slot follows the same pattern but saves under the file name
        // name33.png.
        if (!TextUtils.isEmpty(pic33)) {
            ImageUtil.glideIntoView(pic33, R.drawable.img_further_information, iv_further_information2, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap bitmap) {
                    File file = ImageUtil.saveBitmapFile(bitmap, Utils.getSDPath() + "/name33.png");
                    if (!file.exists())
                        ToastUtil.showShortToast("请重新选择补充资料2照片");
                    else
                        pic33 = file.getAbsolutePath();
                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic33 = "";
                }
            });
        } else {
            pic33 = "";
        }
    }


    /**
     * Runs on every pause, including the one caused by finish() after a successful submit; that
     * case is why submit changes type away from "1".
     */
    @Override
    protected void onPause() {//保存页面中相应数据到本地
        super.onPause();
        if ("1".equals(type)) {
            saveInfo();
        }
    }

    /**
     * Reads the current view text into the fields, then writes all com_shop_* keys. localCode,
     * industryId and the pic paths have no text view, so they are written from whatever restore,
     * the pickers or onActivityResult last set.
     */
    public void saveInfo() {
        bno = et_license_no.getText().toString().trim();
        startTime = tv_license_startTime.getText().toString().trim();
        endTime = tv_license_endTime.getText().toString().trim();
        businessScope = tv_industry_type.getText().toString().trim();
        baddr = tv_shop_location.getText().toString().trim();
        raddr = et_location.getText().toString().trim();
        comment = et_remark.getText().toString().trim();
        merchantName = et_merchant_name.getText().toString().trim();
        SPUtils.putString("com_shop_bno", bno);
        SPUtils.putString("com_shop_startTime", startTime);
        SPUtils.putString("com_shop_endTime", endTime);
        SPUtils.putString("com_shop_businessScope", businessScope);
        SPUtils.putString("com_shop_baddr", baddr);
        SPUtils.putString("com_shop_raddr", raddr);
        SPUtils.putString("com_shop_comment", comment);
        SPUtils.putString("com_shop_merchantName", merchantName);
        SPUtils.putString("com_shop_localCode", localCode);
        SPUtils.putString("com_shop_industryId", industryId);
        // The photo paths are stored as they currently stand, so a path cleared by a failed load
        // is persisted as "" and will not be retried on the next restore.
        SPUtils.putString("com_shop_pic29", pic29);
        SPUtils.putString("com_shop_pic30", pic30);
        SPUtils.putString("com_shop_pic31", pic31);
        SPUtils.putString("com_shop_pic32", pic32);
        SPUtils.putString("com_shop_pic33", pic33);
    }

    /**
     * 被拒绝进件记录  设置相应的参数
     */
    public void setInfo() {
        // Fills the form from the rejected record. Text fields are set directly, while the five
        // photos are downloaded and then saved locally so that submit can attach them as files.
        et_merchant_name.setText(dataBean.rname);
        et_license_no.setText(dataBean.bno);
        String licenceExp = dataBean.licenceExp;
        if (!TextUtils.isEmpty(licenceExp)) {
            // licenceExp is expected in the "start,end" form that submit builds; for example "A,B"
            // splits into start "A" and end "B".
            String[] split = licenceExp.split(",");
            tv_license_startTime.setText(split[0]);
            tv_license_endTime.setText(split[1]);
        }
        tv_industry_type.setText(dataBean.industryName);
        // industryId and localCode are copied because submit reads them from these fields, not
        // from the visible labels.
        industryId = dataBean.industryId;
        tv_shop_location.setText(dataBean.baddr);
        localCode = dataBean.localCode;
        et_location.setText(dataBean.raddr);
        // The remark and its counter are only set when the record has one, leaving the layout
        // defaults otherwise.
        if (!TextUtils.isEmpty(dataBean.comment)) {
            et_remark.setText(dataBean.comment);
            tv_remark_length.setText(dataBean.comment.length() + "/30个字符");
        }
        //门头照
        String registryUpLoadFile = dataBean.registryUpLoadFile;
        // An empty URL skips the load and leaves pic29 as it was. Glide is given the application
        // context, and both disk and memory caching are off, so each open fetches the image again.
        if (!TextUtils.isEmpty(registryUpLoadFile))
            Glide.with(HRTApplication.getInstance().getApplicationContext())
                    .load(registryUpLoadFile)
                    .asBitmap()
                    .error(R.drawable.img_store_door)      //设置错误显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(new BitmapImageViewTarget(iv_store_door) {
                        // Calling super first shows the bitmap in the view; it is then saved as
                        // name29.png so that pic29 points at a local file usable as an upload.
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            File file = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/name29.png");
                            if (!file.exists())
                                ToastUtil.showShortToast("请重新选择门店门头照照片");
                            else
                                pic29 = file.getAbsolutePath();
                        }

                        // super shows the error drawable; pic29 is cleared so submit will ask for
                        // a new door photo.
                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            pic29 = "";
                        }
                    });
        //店内经营照
        String photoUpLoadFile = dataBean.photoUpLoadFile;
        if (!TextUtils.isEmpty(photoUpLoadFile))
            Glide.with(HRTApplication.getInstance().getApplicationContext())
                    .load(photoUpLoadFile)
                    .asBitmap()
                    .error(R.drawable.img_store_operation)      //设置错误显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(new BitmapImageViewTarget(iv_store_operation) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            File file = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/name30.png");
                            if (!file.exists())
                                ToastUtil.showShortToast("请重新选择门店内部经营照照片");
                            else
                                pic30 = file.getAbsolutePath();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            pic30 = "";
                        }
                    });
        //收银台照
        String materialUpLoad7File = dataBean.materialUpLoad7File;
        // The desk photo uses the same download-and-save pattern, writing name31.png into pic31.
        if (!TextUtils.isEmpty(materialUpLoad7File))
            Glide.with(HRTApplication.getInstance().getApplicationContext())
                    .load(materialUpLoad7File)
                    .asBitmap()
                    .error(R.drawable.img_desk_photo)      //设置错误显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(new BitmapImageViewTarget(iv_desk_photo) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            File file = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/name31.png");
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择收银台照片");
                                ToastUtil.showShortToast("请重新选择收银台照片");
                            } else {
                                pic31 = file.getAbsolutePath();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            pic31 = "";
                        }
                    });
        //补充资料1
        String extraMaterial1 = dataBean.extraMaterial1;
        // Extra material 1 follows the same pattern, but since it is optional a failed load only
        // clears pic32 and does not block submit.
        if (!TextUtils.isEmpty(extraMaterial1))
            Glide.with(HRTApplication.getInstance().getApplicationContext())
                    .load(extraMaterial1)
                    .asBitmap()
                    .error(R.drawable.img_further_information)      //设置错误显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(new BitmapImageViewTarget(iv_further_information1) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            File file = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/name32.png");
                            if (!file.exists())
                                ToastUtil.showShortToast("请重新选择补充资料1照片");
                            else
                                pic32 = file.getAbsolutePath();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            pic32 = "";
                        }
                    });
        //补充资料2
        String extraMaterial2 = dataBean.extraMaterial2;
        // Extra material 2 likewise fills pic33 from name33.png and is optional at submit.
        if (!TextUtils.isEmpty(extraMaterial2))
            Glide.with(HRTApplication.getInstance().getApplicationContext())
                    .load(extraMaterial2)
                    .asBitmap()
                    .error(R.drawable.img_further_information)      //设置错误显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(new BitmapImageViewTarget(iv_further_information2) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            File file = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/name33.png");
                            if (!file.exists())
                                ToastUtil.showShortToast("请重新选择补充资料2照片");
                            else
                                pic33 = file.getAbsolutePath();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            pic33 = "";
                        }
                    });
    }

    /**
     * Dispatches by view id: photo slots open the picture picker, date rows open the date dialog,
     * location asks for permission and a fix, industry opens the picker screen, and submit
     * validates and posts.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_store_door:
                // photoFlag records which slot the next picture belongs to. onActivityResult reads
                // it to choose both the pic field and the view, so a later tap on another slot
                // redirects the pending result.
                photoFlag = 1;
                String[] str = {"拍照", "相册"};
                ImageUtil.showPicturePicker(this, false, str);
                break;
            case R.id.iv_store_operation:
                photoFlag = 2;
                String[] str2 = {"拍照", "相册"};
                ImageUtil.showPicturePicker(this, false, str2);
                break;
            case R.id.iv_desk_photo:
                photoFlag = 3;
                String[] str3 = {"拍照", "相册"};
                ImageUtil.showPicturePicker(this, false, str3);
                break;
            case R.id.iv_further_information1:
                photoFlag = 4;
                String[] str4 = {"拍照", "相册"};
                ImageUtil.showPicturePicker(this, false, str4);
                break;
            case R.id.iv_further_information2:
                photoFlag = 5;
                String[] str5 = {"拍照", "相册"};
                ImageUtil.showPicturePicker(this, false, str5);
                break;
            // Both date rows share initCustomTimePicker; the id passed tells it which label to
            // fill and whether to offer the long-term option.
            case R.id.ll_license_startTime:
                initCustomTimePicker(R.id.ll_license_startTime);
                break;
            case R.id.ll_license_endTime:
                initCustomTimePicker(R.id.ll_license_endTime);
                break;
            case R.id.ll_shop_location:
                // Ignores rapid repeat taps so that only one permission request and location run
                // start.
                if (Utils.isFastDoubleClick())
                    return;
                checkMyPermission(Manifest.permission.ACCESS_FINE_LOCATION, new String[]{"定位"}, ADDR_REQUEST, new MyPermissionListener() {
                    @Override
                    public void onSucceed(int what, List<String> grantPermissions) {
                        super.onSucceed(what, grantPermissions);
                        // The loading indicator stays up until the location callback hides it;
                        // there is no other path here that hides it.
                        showLoading();
                        // The location helper is obtained as a singleton for this activity,
                        // started, and stopped again inside the finish callback once one fix has
                        // been read.
                        final LocationWrapper locationWrapper = GaodeLocation.getSingleton(CompanyShopDetailActivity.this);
                        locationWrapper.startLocation();
                        locationWrapper.setOnLocationFinishListener(new GaodeLocation.OnLocationFinish() {
                            @Override
                            public void locationFinish(LocationInfo locationInfo) {
                                hideLoading();
                                double lat = locationInfo.getLatitude();
                                double lon = locationInfo.getLongitude();
                                String city = locationInfo.getCity();
                                locationWrapper.stopLocation();
                                // A latitude or longitude of exactly 0.0 is treated as a failed
                                // fix, so the user gets a permission hint instead of the map
                                // screen.
                                if (lat != 0.0 && lon != 0.0)
                                    StoreLocationActivity.start(CompanyShopDetailActivity.this, lat, lon, city);
                                else
                                    ToastUtil.showShortToast("定位失败，请检查定位权限");
                            }

                            @Override
                            public void locationStart() {

                            }

                            @Override
                            public void locationStop() {

                            }
                        });
                    }
                });
                break;
            case R.id.ll_license_type:
                // Request code 0 is matched by the case 0 branch in onActivityResult, which reads
                // mccname and industryId.
                startActivityForResult(new Intent(this, IndustryTypeActivity.class), 0);
                break;
            case R.id.bt_submit://提交
                // Repeat taps within the fast-click window are dropped so that one tap sends at
                // most one request.
                if (Utils.isFastDoubleClick())
                    return;
                // These locals shadow the fields of the same names, so submit leaves the draft
                // fields untouched; only saveInfo and the restore paths write them.
                String bno = et_license_no.getText().toString().trim();
                String startTime = tv_license_startTime.getText().toString().trim();
                String endTime = tv_license_endTime.getText().toString().trim();
                // Joins the two dates with a comma, for example "A" and "B" give "A,B", the form
                // that setInfo splits back apart.
                String licenceExp = startTime + "," + endTime;
                String businessScope = tv_industry_type.getText().toString().trim();
                String baddr = tv_shop_location.getText().toString().trim();
                String raddr = et_location.getText().toString().trim();
                String comment = et_remark.getText().toString().trim();
                String merchantName = et_merchant_name.getText().toString().trim();

                // Checks run in this order and only the first missing item is reported; nothing is
                // sent until all pass. The remark and the two extra-material photos are never
                // required.
                if (TextUtils.isEmpty(merchantName)) {
                    ToastUtil.showShortToast("门店名称不能为空");
                } else if (TextUtils.isEmpty(bno)) {
                    ToastUtil.showShortToast("营业执照号不能为空");
                } else if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.showShortToast("请选择营业执照有效期起始时间");
                } else if (TextUtils.isEmpty(endTime)) {
                    ToastUtil.showShortToast("请选择营业执照有效期截止时间");
                } else if (TextUtils.isEmpty(businessScope)) {
                    ToastUtil.showShortToast("请选择所属行业");
                } else if (TextUtils.isEmpty(baddr)) {
                    ToastUtil.showShortToast("门店所在地不能为空");
                } else if (TextUtils.isEmpty(raddr)) {
                    ToastUtil.showShortToast("请输入门店详细地址");
                } else if (TextUtils.isEmpty(pic29)) {
                    ToastUtil.showShortToast("请选择门店门头照照片");
                } else if (TextUtils.isEmpty(pic30)) {
                    ToastUtil.showShortToast("请选择门店内部经营照照片");
                } else if (TextUtils.isEmpty(pic31)) {
                    ToastUtil.showShortToast("请选择收银台照片");
                } else {
                    Map<String, String> map = new HashMap<>();
                    // A rejected record is resubmitted with its jh_mid to the rejection endpoint;
                    // a fresh entry goes to the other endpoint. url is stored in the field but is
                    // only read just below.
                    if (dataBean != null) {
                        map.put("jh_mid", dataBean.jh_mid);
                        url = Url.getDNS() + Url.JIN_JIAN_RUFUSE;
                    } else {
                        url = Url.getDNS() + Url.BAO_DAN_INFO;
                    }
                    map.put("legalPerson", legalPerson);
                    map.put("legalNum", legalNum);
                    // accType, isForeign, businessType and remarks are sent with the same fixed
                    // values on every submit.
                    map.put("accType", "1");
                    map.put("legalIdExp", legalIdExp);
                    // The account name is sent both as shortName and as bankAccName.
                    map.put("shortName", bankAccName);
                    map.put("bankAccName", bankAccName);
                    map.put("bankAccNo", bankAccNo);
                    map.put("bankBranch", bankBranch);
                    map.put("bankSubbranch", bankSubbranch);
                    map.put("contactPhone", contactPhone);
                    map.put("idCardNumber", idCardNumber);
                    map.put("contactPerson", contactPerson);
                    map.put("scanRate", scanRate);
                    map.put("isHighQualityMer", isHighQualityMer);
                    map.put("settleType", settleType);
                    map.put("bno", bno);
                    map.put("payBankId", payBankId);
                    map.put("licenceExp", licenceExp);
                    map.put("industryId", industryId);
                    map.put("baddr", baddr);
                    map.put("rname", merchantName);
                    map.put("raddr", raddr);
                    // saleId is read from SPUtils at submit time rather than passed in.
                    map.put("saleId", SPUtils.getString("salesId"));
                    map.put("localCode", localCode);
                    map.put("legalType", legalType);
                    map.put("hybPhone", loginPhone);
                    map.put("isForeign", "0");
                    map.put("businessType", "0");
                    map.put("remarks", "3");
                    map.put("comment", comment);
                    // The file map pairs the server's field names with local paths: pic25..pic28
                    // come from the extras, and pic29..pic33 come from this screen, where the last
                    // two may be empty or null.
                    Map<String, String> fileMap = new HashMap<>();
                    fileMap.put("materialUpLoadFile", materialUpLoadFile);
                    fileMap.put("legalUploadFile", legalUploadFile);
                    fileMap.put("bupLoadFile", bupLoadFile);
                    fileMap.put("rupLoadFile", rupLoadFile);
                    fileMap.put("registryUpLoadFile", pic29);
                    fileMap.put("photoUpLoadFile", pic30);
                    fileMap.put("materialUpLoad7File", pic31);
                    fileMap.put("extraMaterial1", pic32);
                    fileMap.put("extraMaterial2", pic33);
                    showLoading();
                    OKClient.getInstance().postPic(url, map, fileMap, new OkHttpCallback(new Subscriber<PersonEntryBean>() {
                        @Override
                        public void onCompleted(PersonEntryBean status) {
                            hideLoading();
                            Log.i("xjz", status.toString());
                            // Only status "0" counts as success. Any other status just shows the
                            // server's message and keeps the screen open for correction.
                            if (status.status.equals("0")) {
                                if (!TextUtils.isEmpty(status.msg))
                                    ToastUtil.showShortToast(status.msg);
                                // For a draft flow, every stored key of the entry steps is
                                // blanked, both com_* and com_shop_*. type then becomes "5" so
                                // that the onPause caused by finish() below does not save the
                                // submitted values again.
                                if ("1".equals(type)) {//清空本地保存的数据
                                    SPUtils.putString("com_scanRate", "");
                                    SPUtils.putString("com_legalPerson", "");
                                    SPUtils.putString("com_legalNum", "");
                                    SPUtils.putString("com_startTime", "");
                                    SPUtils.putString("com_endTime", "");
                                    SPUtils.putString("com_legalIdExp", "");
                                    SPUtils.putString("com_shortName", "");
                                    SPUtils.putString("com_bankAccNo", "");
                                    SPUtils.putString("com_bankBranch", "");
                                    SPUtils.putString("com_bankSubbranch", "");
                                    SPUtils.putString("com_cardType", "");
                                    SPUtils.putString("com_loginPhone", "");
                                    SPUtils.putString("com_contactPhone", "");
                                    SPUtils.putString("com_contactPerson", "");
                                    SPUtils.putString("com_idCardNumber", "");
                                    SPUtils.putString("com_paymentLine", "");
                                    SPUtils.putString("com_isHighQualityMer", "");
                                    SPUtils.putString("com_settleType", "");
                                    SPUtils.putString("com_shop_bno", "");
                                    SPUtils.putString("com_shop_startTime", "");
                                    SPUtils.putString("com_shop_endTime", "");
                                    SPUtils.putString("com_shop_businessScope", "");
                                    SPUtils.putString("com_shop_baddr", "");
                                    SPUtils.putString("com_shop_raddr", "");
                                    SPUtils.putString("com_shop_comment", "");
                                    SPUtils.putString("com_shop_merchantName", "");
                                    SPUtils.putString("com_shop_localCode", "");
                                    SPUtils.putString("com_shop_industryId", "");
                                    SPUtils.putString("com_legalType", "");
                                    SPUtils.putString("com_shop_pic29", "");
                                    SPUtils.putString("com_shop_pic30", "");
                                    SPUtils.putString("com_shop_pic31", "");
                                    SPUtils.putString("com_shop_pic32", "");
                                    SPUtils.putString("com_shop_pic33", "");
                                    SPUtils.putString("com_pic25", "");
                                    SPUtils.putString("com_pic26", "");
                                    SPUtils.putString("com_pic27", "");
                                    SPUtils.putString("com_pic28", "");
                                    type = "5";
                                } else if ("2".equals(type)) {
                                    //发广播
                                    Intent intent = new Intent();
                                    // For the rejection flow, the "jin_jian_refresh" broadcast
                                    // lets interested screens reload before the rejection detail
                                    // screen is closed.
                                    intent.setAction("jin_jian_refresh");
                                    sendBroadcast(intent);
                                    //关闭拒绝详情页
                                    HRTApplication.finishActivity(JinJianRefuseActivity.class);
                                }
                                // Whatever the type, the previous entry screen and this one are
                                // closed after success.
                                HRTApplication.finishActivity(CompanyStoreEntryActivity.class);
                                CompanyShopDetailActivity.this.finish();
                            } else {
                                if (!TextUtils.isEmpty(status.msg))
                                    ToastUtil.showShortToast(status.msg);
                            }
                        }

                        // Network or parsing failures hide the loading indicator and show a
                        // generic connection message; the form stays as entered.
                        @Override
                        public void onError(Throwable e) {
                            Log.i("xjz", e.toString());
                            ToastUtil.showShortToast("网络连接不佳");
                            hideLoading();
                        }

                        @Override
                        public Class<?> getType() {
                            // Tells the callback which class to parse the response into before
                            // onCompleted is called.
                            return PersonEntryBean.class;
                        }
                    }));
                }
                break;
        }
    }

    /**
     * 选择营业执照日期
     */

    private void initCustomTimePicker(final int id) {
        // Presets the dialog to today's date from Calendar each time it opens. The month value is
        // the zero-based Calendar.MONTH, passed as is.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        if (mStartPickDialog == null)
            mStartPickDialog = new MyDateTimePickDialog(CompanyShopDetailActivity.this);
        mStartPickDialog.setDateAndTime(year, month, day);
        // Only the end date offers the long-term choice; the start date must always be a concrete
        // date.
        if (id == R.id.ll_license_startTime) {//起始时间
            mStartPickDialog.isShowChoose(false);
        } else {
            mStartPickDialog.isShowChoose(true);
        }
        mStartPickDialog.showThisDialog(new MyDateTimePickDialog.OnPickViewOkListener() {
                                            @Override
                                            public void ok(String year, String month, String day) {
                                                if (id == R.id.ll_license_startTime) {//起始时间
                                                    // Writes the strings from the dialog joined with
                                                    // "-", with no padding or validation added here.
                                                    tv_license_startTime.setText(year + "-" + month + "-" + day);
                                                } else {
                                                    tv_license_endTime.setText(year + "-" + month + "-" + day);
                                                }
                                                mStartPickDialog.dismiss();
                                            }
                                        }, new MyDateTimePickDialog.OnPickViewCancelListener() {
                                            @Override
                                            public void cancel() {
                                                mStartPickDialog.dismiss();
                                            }
                                        }
                , new MyDateTimePickDialog.OnLongChooseListener() {
                    @Override
                    public void longChoose(String date) {
                        // The long-term choice only applies to the end date; the callback does
                        // nothing for the start row, where the option is hidden.
                        if (id == R.id.ll_license_endTime) {
                            tv_license_endTime.setText("长期有效");
                            mStartPickDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * Handles the photo picker, the industry picker and the location screen by request code; a
     * cancelled result returns early, before any field or photo changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, camera or sub-screen returns here without touching any field or
        // photo.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            //拍照或相册返回门店的照片
            case ImageUtil.REQUEST_CAMERA:
            // Camera and album results are processed the same way: find the image, scale, compress
            // and rotate it, then save it under the slot picked by photoFlag.
            case ImageUtil.REQUEST_ALBUM:
                Uri uri;
                // An album result normally carries the image Uri. When data or its Uri is missing,
                // the path is rebuilt from the file name stored under tempName in the "temp"
                // preferences, relative to external storage.
                if (data != null && data.getData() != null) {
                    uri = ImageUtil.imageuri(data.getData(), this);
                } else {
                    SharedPreferences t = getSharedPreferences("temp", Context.MODE_PRIVATE);
                    String cameraTempName = t.getString("tempName", "");
                    File f = new File(Environment.getExternalStorageDirectory(), cameraTempName);
                    uri = Uri.fromFile(f);
                }
                if (uri != null) {
                    File file = null;
                    try {
                        // java.io.File needs a file: URI, as Uri.fromFile produces. A syntax error
                        // aborts without changing any slot.
                        file = new File(new URI(uri.toString()));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                        return;
                    }
                    String imagePath = file.getAbsolutePath();
                    String savePath;
                    String saveName = "";
                    //处理后图片的保存目录
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        // Processed images go to the external storage root when it is mounted,
                        // otherwise to the app's cache directory.
                        savePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    } else {
                        savePath = getCacheDir().getAbsolutePath();
                    }
                    // Decodes the source with 480 and 800 as getimage's size arguments; a null
                    // result aborts with a toast and leaves the slot unchanged.
                    Bitmap bitmap = ImageUtil.getimage(imagePath, 480.0F, 800.0F);
                    if (bitmap == null) {
                        ToastUtil.showShortToast("选择失败，请选择正确图片");
                        return;
                    }
                    Bitmap newBitmap = ImageUtil.compressImage(bitmap, 0);
                    // The rotation is read from the original file, since the compressed bitmap has
                    // no such data; any non-zero degree rotates the copy before saving.
                    int degree = ImageUtil.getBitmapDegree(imagePath);
                    if (degree != 0) {
                        newBitmap = ImageUtil.rotateBitmapByDegree(newBitmap, degree);
                    }
                    // photoFlag 1 to 5 maps to pic29 to pic33 and the matching view, with the path
                    // built as savePath + "/" + name + ".png". For example, flag 3 with storage
                    // mounted gives pic31 = external root + "/pic31.png". Any other flag, such as
                    // 0 before any slot was tapped, drops the image.
                    if (photoFlag == 1) {
                        saveName = "pic29";
                        pic29 = savePath + "/" + saveName + ".png";
                        // The stored path is built before the write, so it assumes
                        // savePhotoToSDCard saves under that same name.
                        ImageUtil.savePhotoToSDCard(newBitmap, savePath, saveName);
                        iv_store_door.setImageBitmap(newBitmap);
                    } else if (photoFlag == 2) {
                        saveName = "pic30";
                        pic30 = savePath + "/" + saveName + ".png";
                        ImageUtil.savePhotoToSDCard(newBitmap, savePath, saveName);
                        iv_store_operation.setImageBitmap(newBitmap);
                    } else if (photoFlag == 3) {
                        saveName = "pic31";
                        pic31 = savePath + "/" + saveName + ".png";
                        ImageUtil.savePhotoToSDCard(newBitmap, savePath, saveName);
                        iv_desk_photo.setImageBitmap(newBitmap);
                    } else if (photoFlag == 4) {
                        saveName = "pic32";
                        pic32 = savePath + "/" + saveName + ".png";
                        ImageUtil.savePhotoToSDCard(newBitmap, savePath, saveName);
                        iv_further_information1.setImageBitmap(newBitmap);
                    } else if (photoFlag == 5) {
                        saveName = "pic33";
                        pic33 = savePath + "/" + saveName + ".png";
                        ImageUtil.savePhotoToSDCard(newBitmap, savePath, saveName);
                        iv_further_information2.setImageBitmap(newBitmap);
                    }
                }
                break;
            // Result of the industry picker: industryId is overwritten whenever data is present,
            // even if null, while the label only changes for a non-empty name.
            case 0:
                if (data != null) {
                    shopName = data.getStringExtra("mccname");
                    industryId = data.getStringExtra("industryId");
                    if (!TextUtils.isEmpty(shopName)) {
                        tv_industry_type.setText(shopName);
                    }
                }
                break;
            // Result of the location flow: localCode is overwritten whenever data is present. addr
            // fills the detailed-address box and title the location label, each only when
            // non-empty.
            case ADDR_REQUEST:
                if (data != null) {
                    //地址
                    String addr = data.getStringExtra("addr");
                    //地区编码
                    localCode = data.getStringExtra("localCode");
                    //标题
                    String title = data.getStringExtra("title");
                    if (!TextUtils.isEmpty(addr)) {
                        et_location.setText(addr);
                    }
                    if (!TextUtils.isEmpty(title)) {
                        tv_shop_location.setText(title);
                    }
                }
                break;
            default:
                break;
        }
    }
}
