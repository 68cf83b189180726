/*
 * Collects the store part of a merchant entry for an individual without a business licence, joins
 * it with the identity, bank and rate values passed in the launching Intent, and uploads
 * everything as one multipart post. initView reads the extras, then fills the form either from a
 * rejected record in dataBean (resubmission) or from the SharedPreferences draft that saveInfo
 * writes on each pause. Photo slots are filled in two steps: onClick stores the slot in photoFlag
 * and opens the picker, and onActivityResult scales, compresses and saves the picked image and
 * keeps its local path in pic19 to pic24. The location and industry rows open other screens whose
 * results come back through onActivityResult and set localCode and industryId, which submit sends.
 */
package com.garrador.paythreelevel.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.garrador.paythreelevel.data.PersonEntryBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.utils.ImageUtil;
import com.garrador.paythreelevel.utils.NameFilter;
import com.garrador.paythreelevel.utils.OtherInputFilter;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.utils.Utils;
import com.garrador.paythreelevel.utils.location.GaodeLocation;
import com.garrador.paythreelevel.utils.location.LocationInfo;
import com.garrador.paythreelevel.utils.location.LocationWrapper;
import com.garrador.paythreelevel.view.locationPicker.PickerViewEngine;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人无照用户特约商户入驻
 */
public class PersonNoLicenseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned by the generated ViewBinder before initView reads them, and set back to null by its
     * unbind.
     */
    @Bind(R.id.iv_store_photo)
    ImageView iv_store_photo;
    @Bind(R.id.iv_store_operation)
    ImageView iv_store_operation;
    @Bind(R.id.iv_desk_photo)
    ImageView iv_desk_photo;
    @Bind(R.id.iv_store_lease)
    ImageView iv_store_lease;
    @Bind(R.id.iv_further_information1)
    ImageView iv_further_information1;
    @Bind(R.id.iv_further_information2)
    ImageView iv_further_information2;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.et_remark)
    EditText et_remark; //特约商户备注
    @Bind(R.id.tv_remark_length)
    TextView tv_remark_length; //剩余输入框字数
    @Bind(R.id.et_merchant_name)
    EditText et_merchant_name; //商户名称
    @Bind(R.id.et_shop_name)
    EditText et_shop_name; //门店信息名称
    @Bind(R.id.tv_industry_type)
    TextView tv_industry_type; //所属行业 --- 弹出行业类别
    @Bind(R.id.tv_shop_location)
    TextView tv_shop_location; //门店所在地
    @Bind(R.id.et_shop_address)
    EditText et_shop_address; //门店详细地址
    @Bind(R.id.ll_industry_type)
    LinearLayout ll_industry_type;
    @Bind(R.id.ll_shop_location)
    LinearLayout ll_shop_location;
    @Bind(R.id.ll_reason)
    LinearLayout ll_reason;
    @Bind(R.id.tv_reason)
    TextView tv_reason;
    @Bind(R.id.bt_submit)
    Button bt_submit;

    /**
     * Read from the "type" extra. "1" turns on draft caching in onPause and draft clearing after a
     * successful submit, "2" sends the refresh broadcast on success, and the success handler
     * changes "1" to "5".
     */
    private String type;
    /**
     * Photo slot that the next camera or album result fills: 1 to 6 stand for pic19 to pic24, in
     * the order of the image cases in onClick. It is set just before the picker opens and read in
     * onActivityResult.
     */
    private int photoFlag;
    /**
     * Chosen on every submit: the reject endpoint when dataBean is present, the entry endpoint
     * otherwise.
     */
    private String url;

    /**
     * Holds the "idcardNo" extra and is sent under the key accNum.
     */
    private String accNum;
    private String bankAccName; // 银行开户名
    private String startTime; // 身份证开始日期
    private String endTime; // 身份证结束日期
    private String bankAccNo; // 银行账号
    private String bankBranch; // 开户银行名称
    private String bankSubbranch; // 开户支行名称
    private String hybPhone; // 开户预留手机号

    private String scanRate; //费率
    private String isHighQualityMer; //是否优质商户
    private String settleType; //结算卡类型
    private String areaType; //地区类型
    private String payBankId; //所属银行联号

    private String contactPerson; //法人姓名
    private String contactPhone; //法人手机号
    private String idCardNumber; //身份证号
    /**
     * Built in initView from startTime and endTime.
     */
    private String idNumExp; //身份证有效期 ","逗号分隔

    /**
     * Local paths passed in from the previous step. They are only sent in fileMap and never shown
     * or changed here.
     */
    private String pic0; //身份证正面
    private String pic1; //身份证反面
    private String pic2; //手持身份证
    private String pic3; //银行卡照片

    private String merchantName; //商户名称
    private String shopName3; //门店信息名称
    private String businessScope; //所属行业 --- 弹出行业类别
    private String shopLocation; //门店所在地
    private String remark;
    private String shopAddress; //门店详细地址

    /**
     * Local file paths of the store photos. An empty or null value means no usable photo, and
     * submit refuses to post while pic19, pic20 or pic21 is empty.
     */
    private String pic19; //门店门头
    private String pic20; //内部运营
    private String pic21; //收银台照片
    private String pic22; //门店租赁合同
    private String pic23; //附加材料1
    private String pic24; //附加材料2

    /**
     * localCode comes from the location result or dataBean, industryId from the industry result or
     * dataBean. Neither has a view, so saveInfo and getSaveInfo store them directly.
     */
    private String localCode;
    private String industryId;

    /**
     * When this is non-null the screen edits a rejected entry: the reason row is shown, the form
     * is filled from it and submit posts to the reject endpoint with its jh_mid.
     */
    private PersonBean.DataBean dataBean;
    PickerViewEngine engine;
    private String JsonData;
    /**
     * Industry name returned as "mccname" by IndustryTypeActivity.
     */
    private String shopName;
    private String reason;

    @Override
    protected void initView() {
        super.initView();
        // type and dataBean are read first because the branch at the end of initView depends on
        // dataBean.
        type = getIntent().getStringExtra("type");
        dataBean = (PersonBean.DataBean) getIntent().getSerializableExtra("dataBean");

        engine = new PickerViewEngine();
        // All clickable views share this activity as listener, and onClick dispatches on the view
        // id.
        iv_store_photo.setOnClickListener(this);
        iv_store_operation.setOnClickListener(this);
        iv_desk_photo.setOnClickListener(this);
        iv_store_lease.setOnClickListener(this);
        iv_further_information1.setOnClickListener(this);
        iv_further_information2.setOnClickListener(this);
        ll_shop_location.setOnClickListener(this);
        ll_industry_type.setOnClickListener(this);
        bt_submit.setOnClickListener(this);

        //设置输入框内容过滤
        setViewFilter();

        // Extra keys and field names differ: "accountName" fills bankAccName, "licenseType" fills
        // areaType and "paymentLine" fills payBankId. A missing extra leaves the field null, and
        // it is then sent as a null value.
        bankAccName = getIntent().getStringExtra("accountName");
        accNum = getIntent().getStringExtra("idcardNo");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        bankAccNo = getIntent().getStringExtra("accountBankNo");
        bankBranch = getIntent().getStringExtra("bankType");
        bankSubbranch = getIntent().getStringExtra("branchBank");
        hybPhone = getIntent().getStringExtra("loginPhone");
        isHighQualityMer = getIntent().getStringExtra("isHighQualityMer");

        settleType = getIntent().getStringExtra("settleType");
        areaType = getIntent().getStringExtra("licenseType");
        payBankId = getIntent().getStringExtra("paymentLine");
        scanRate = getIntent().getStringExtra("scanRate");

        contactPhone = getIntent().getStringExtra("contactPhone");
        contactPerson = getIntent().getStringExtra("contactPerson");
        idCardNumber = getIntent().getStringExtra("idCardNumber");
        // For startTime "A" and endTime "B" this gives "A,B". If both extras are missing, string
        // concatenation gives "null,null".
        idNumExp = startTime + "," + endTime;

        pic0 = getIntent().getStringExtra("pic0");
        pic1 = getIntent().getStringExtra("pic1");
        pic2 = getIntent().getStringExtra("pic2");
        pic3 = getIntent().getStringExtra("pic3");

        // Replaces the NameFilter array that setViewFilter put on et_shop_name, so only
        // OtherInputFilter applies to the shop name from here on.
        et_shop_name.setFilters(new InputFilter[]{new OtherInputFilter()});
        reason = getIntent().getStringExtra("reason");
        // A rejected record takes priority over the cached draft. In that case the draft is not
        // read, and the cached fields are not restored.
        if (dataBean != null) { //重新提交
            ll_reason.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(reason)) {
                tv_reason.setText(reason);
            }
            setInfo();
        } else { //缓存的信息回显
            ll_reason.setVisibility(View.GONE);
            getSaveInfo();
        }
    }

    /**
     * 获取缓存的信息
     */
    public void getSaveInfo() {
        // Keys must match the ones saveInfo writes. Values go into the fields first, and then into
        // the views.
        merchantName = SPUtils.getString("per_no_merchantName");
        shopName3 = SPUtils.getString("per_no_shopName3");
        businessScope = SPUtils.getString("per_no_businessScope");
        shopLocation = SPUtils.getString("per_no_shopLocation");
        shopAddress = SPUtils.getString("per_no_shopAddress");
        remark = SPUtils.getString("per_no_remark");
        localCode = SPUtils.getString("per_no_localCode");
        industryId = SPUtils.getString("per_no_industryId");
        et_merchant_name.setText(merchantName);
        et_shop_name.setText(shopName3);
        tv_industry_type.setText(businessScope);
        tv_shop_location.setText(shopLocation);
        et_shop_address.setText(shopAddress);
        et_remark.setText(remark);
        // Counts the stored remark as it is, for example "ok" shows "2/30个字符". saveInfo trimmed it
        // before storing.
        tv_remark_length.setText(remark.length() + "/30个字符");
        pic19 = SPUtils.getString("per_no_pic19");
        pic20 = SPUtils.getString("per_no_pic20");
        pic21 = SPUtils.getString("per_no_pic21");
        pic22 = SPUtils.getString("per_no_pic22");
        pic23 = SPUtils.getString("per_no_pic23");
        pic24 = SPUtils.getString("per_no_pic24");
        // Each cached photo path is shown again with its placeholder drawable. If loading fails,
        // the error listener clears the path, so submit asks for a new photo instead of uploading
        // a path that no longer loads. An empty path is stored as "".
        if (!TextUtils.isEmpty(pic19)) {
            //显示图片
            ImageUtil.glideIntoView(pic19, R.drawable.img_store_door, iv_store_photo, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap resource) {
                }}, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic19 = "";
                }});
        } else {
            pic19 = "";
        }
        if (!TextUtils.isEmpty(pic20)) {
            //显示图片
            ImageUtil.glideIntoView(pic20, R.drawable.img_store_operation, iv_store_operation, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap resource) {
                }}, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic20 = "";
                }});
        } else {
            pic20 = "";
        }
        if (!TextUtils.isEmpty(pic21)) {
            //显示图片
            ImageUtil.glideIntoView(pic21, R.drawable.img_desk_photo, iv_desk_photo, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap resource) {
                }}, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic21 = "";
                }});
        } else {
            pic21 = "";
        }
        if (!TextUtils.isEmpty(pic22)) {
            //显示图片
            ImageUtil.glideIntoView(pic22, R.drawable.img_store_lease, iv_store_lease, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap resource) {
                }}, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic22 = "";
                }});
        } else {
            pic22 = "";
        }
        if (!TextUtils.isEmpty(pic23)) {
            //显示图片
            ImageUtil.glideIntoView(pic23, R.drawable.img_further_information, iv_further_information1, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap resource) {
                }}, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic23 = "";
                }});
        } else {
            pic23 = "";
        }
        if (!TextUtils.isEmpty(pic24)) {
            //显示图片
            ImageUtil.glideIntoView(pic24, R.drawable.img_further_information, iv_further_information2, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap resource) {
                }}, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic24 = "";
                }});
        } else {
            pic24 = "";
        }
    }

    /**
     * 新增时缓存已录入的信息
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Only type "1" keeps a draft. The success handler sets type to "5" before finish(), so
        // the pause that follows finishing does not write the form back over the draft it just
        // cleared.
        if("1".equals(type)){
            saveInfo();
        }
    }

    /**
     * 缓存录入信息
     */
    public void saveInfo() {
        // Trimmed view text is copied into the fields first, so the fields and the stored draft
        // agree. localCode, industryId and the photo paths have no view and are written from the
        // fields as they stand.
        merchantName = et_merchant_name.getText().toString().trim();
        shopName3 = et_shop_name.getText().toString().trim();
        businessScope = tv_industry_type.getText().toString().trim();
        shopLocation = tv_shop_location.getText().toString().trim();
        shopAddress = et_shop_address.getText().toString().trim();
        remark = et_remark.getText().toString().trim();
        SPUtils.putString("per_no_merchantName", merchantName);
        SPUtils.putString("per_no_shopName3",shopName3);
        SPUtils.putString("per_no_businessScope",businessScope);
        SPUtils.putString("per_no_shopLocation",shopLocation);
        SPUtils.putString("per_no_shopAddress",shopAddress);
        // Also writes businessScope, shopLocation and shopAddress under unprefixed keys, and the
        // success handler clears these as well.
        SPUtils.putString("businessScope",businessScope);
        SPUtils.putString("shopLocation",shopLocation);
        SPUtils.putString("shopAddress",shopAddress);
        SPUtils.putString("per_no_localCode", localCode);
        SPUtils.putString("per_no_industryId", industryId);
        SPUtils.putString("per_no_remark", remark);
        SPUtils.putString("per_no_pic19", pic19);
        SPUtils.putString("per_no_pic20", pic20);
        SPUtils.putString("per_no_pic21", pic21);
        SPUtils.putString("per_no_pic22", pic22);
        SPUtils.putString("per_no_pic23", pic23);
        SPUtils.putString("per_no_pic24", pic24);
    }

    /**
     * 驳回时，设置上次提交失败后的信息
     */
    public void setInfo() {
        // The merchant name and the store name are both filled from rname. Submit sends the store
        // name as both rname and shortName.
        et_merchant_name.setText(dataBean.rname);
        et_shop_name.setText(dataBean.rname);
        tv_industry_type.setText(dataBean.industryName);
        industryId = dataBean.industryId;
        tv_shop_location.setText(dataBean.baddr);
        localCode = dataBean.localCode;
        et_shop_address.setText(dataBean.raddr);
        if (!TextUtils.isEmpty(dataBean.comment)) {
            et_remark.setText(dataBean.comment);
        }
        // Each remote photo is loaded as a bitmap with disk and memory caching off, then saved as
        // a local PNG under getSDPath(). The upload takes local paths, so a slot gets a path only
        // when the saved file exists. A failed load leaves the slot empty, and submit then asks
        // for that photo again.
        String registryUpLoadFile = dataBean.registryUpLoadFile;
        if (!TextUtils.isEmpty(registryUpLoadFile)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext()).
                    load(registryUpLoadFile).asBitmap().error(R.drawable.img_store_door).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(new BitmapImageViewTarget(iv_store_photo) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            // name19.png holds the re-saved store front photo, whose path becomes
                            // pic19.
                            File file = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/name19.png");
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择门店门头照照片");
                            } else {
                                pic19 = file.getAbsolutePath();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            pic19 = "";
                        }
                    });
        }
        String photoUpLoadFile = dataBean.photoUpLoadFile;
        if (!TextUtils.isEmpty(photoUpLoadFile)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext()).
                    load(photoUpLoadFile).asBitmap().error(R.drawable.img_store_operation).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(new BitmapImageViewTarget(iv_store_operation) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            File file = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/name20.png");
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择门店内部经营照照片");
                            } else {
                                pic20 = file.getAbsolutePath();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            pic20 = "";
                        }
                    });
        }
        String materialUpLoad7File = dataBean.materialUpLoad7File;
        if (!TextUtils.isEmpty(materialUpLoad7File)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext()).
                    load(materialUpLoad7File).asBitmap().error(R.drawable.img_desk_photo).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(new BitmapImageViewTarget(iv_desk_photo) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            File file = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/name21.png");
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择收银台照片");
                            } else {
                                pic21 = file.getAbsolutePath();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            pic21 = "";
                        }
                    });
        }
        // The lease contract photo goes through ImageUtil.glideIntoView and is saved as
        // name22.png. A blank value sets pic22 to "", and a load error does the same.
        String materialUpLoad8File = dataBean.materialUpLoad8File;
        if (!TextUtils.isEmpty(materialUpLoad8File)) {
            ImageUtil.glideIntoView(materialUpLoad8File, R.drawable.img_store_lease, iv_store_lease, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap resource) {

                    File file = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/name22.png");
                    if (!file.exists()) {
                        ToastUtil.showShortToast("请重新选择门店租赁合同");
                    } else {
                        pic22 = file.getAbsolutePath();
                    }
                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic22 ="";
                }
            });
        } else {
            pic22 = "";
        }

        // The two extra material photos are saved as name11.png and name12.png and go into pic23
        // and pic24.
        String extraMaterial1 = dataBean.extraMaterial1;
        if (!TextUtils.isEmpty(extraMaterial1)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext()).
                    load(extraMaterial1).asBitmap().error(R.drawable.img_further_information).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(new BitmapImageViewTarget(iv_further_information1) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            File file = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/name11.png");
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择补充资料1照片");
                            } else {
                                pic23 = file.getAbsolutePath();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            pic23 = "";
                        }
                    });
        }
        String extraMaterial2 = dataBean.extraMaterial2;
        if (!TextUtils.isEmpty(extraMaterial2)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext()).
                    load(extraMaterial2).asBitmap().error(R.drawable.img_further_information).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(new BitmapImageViewTarget(iv_further_information2) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            File file = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/name12.png");
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择补充资料2照片");
                            } else {
                                pic24 = file.getAbsolutePath();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            pic24 = "";
                        }
                    });
        }
    }

    public void setViewFilter() {
        // Name fields get NameFilter and the address gets OtherInputFilter. For et_shop_name this
        // array is replaced again in initView.
        et_merchant_name.setFilters(new InputFilter[]{new NameFilter()});
        et_shop_name.setFilters(new InputFilter[]{new NameFilter()});
        et_shop_address.setFilters(new InputFilter[]{new OtherInputFilter()});
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length, but the 30 limit below tests the untrimmed
                // text. For example "  abc" shows 3/30 but counts as 5 against the limit.
                int currIndex = et_remark.getText().toString().trim().length();
                // If a 31st character is typed at the end, the cursor sits at 31 and delete(30,
                // 31) removes it. setText then calls this watcher again with 30 characters, which
                // takes the else branch and updates the counter. Last, the cursor is put back at
                // 30.
                if (et_remark.getText().toString().length() > 30) {
                    ToastUtil.showShortToast("最多输入30个字符");
                    s.delete(et_remark.getSelectionStart() - 1, et_remark.getSelectionEnd());
                    et_remark.setText(s);
                    et_remark.setSelection(30);
                } else {
                    tv_remark_length.setText(currIndex + "/30个字符");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_shop_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each image case only records the slot and opens the picker. The chosen image arrives
            // in onActivityResult as REQUEST_CAMERA or REQUEST_ALBUM and is routed by photoFlag.
            case R.id.iv_store_photo://获取照片 门店门头照
                photoFlag = 1;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_store_operation: //内部经营照
                photoFlag = 2;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_desk_photo://收银台照片
                photoFlag = 3;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_store_lease: //门店租赁合同
                photoFlag = 4;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_further_information1: //补充资料1
                photoFlag = 5;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_further_information2: //补充资料2
                photoFlag = 6;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.ll_shop_location: //门店所在地 --- 定位
                // Ignores a second tap in quick succession so two location requests are not
                // started.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Location starts only after ACCESS_FINE_LOCATION is granted. ADDR_REQUEST is
                // passed as the request code of the permission check.
                checkMyPermission(Manifest.permission.ACCESS_FINE_LOCATION, new String[]{"定位"}, ADDR_REQUEST, new MyPermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        super.onSucceed(requestCode, grantPermissions);
                        // The loading indicator stays up until locationFinish hides it. The
                        // singleton wrapper is stopped in that callback after one fix.
                        showLoading();
                        final LocationWrapper locationWrapper = GaodeLocation.getSingleton(PersonNoLicenseActivity.this);
                        locationWrapper.startLocation();
                        locationWrapper.setOnLocationFinishListener(new GaodeLocation.OnLocationFinish() {
                            @Override
                            public void locationStart() {

                            }

                            @Override
                            public void locationFinish(LocationInfo info) {
                                hideLoading();
                                double latitude = info.getLatitude();
                                double longitude = info.getLongitude();
                                String city = info.getCity();
                                locationWrapper.stopLocation();
                                // A coordinate of exactly 0 on either axis counts as failure. For
                                // example latitude 30.5 with longitude 0 shows the toast and opens
                                // no map.
                                if (latitude != 0 && longitude != 0) {
                                    StoreLocationActivity.start(PersonNoLicenseActivity.this, latitude, longitude, city);
                                } else {
                                    ToastUtil.showShortToast("定位失败，请检查定位权限");
                                }
                            }

                            @Override
                            public void locationStop() {

                            }
                        });
                    }
                });
                break;
            case R.id.ll_industry_type: //行业类别
                Intent intent = new Intent(this, IndustryTypeActivity.class);
                // Request code 0 is the one onActivityResult reads as the industry result.
                startActivityForResult(intent, 0);
                break;
            case R.id.bt_submit: //确认提交
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Values are re-read from the views here, in locals that hide the fields of the
                // same names, so submit uses what is on screen now.
                String merchantName = et_merchant_name.getText().toString().trim();
                String shopName3 = et_shop_name.getText().toString().trim();
                String businessScope = tv_industry_type.getText().toString().trim();
                String shopLocation = tv_shop_location.getText().toString().trim();
                String shopAddress = et_shop_address.getText().toString().trim();
                String remark = et_remark.getText().toString().trim();
                // Checks run in this order, and the first empty value shows its toast and stops
                // the submit. The merchant name, the remark and pic22 to pic24 are not required.
                if (TextUtils.isEmpty(shopName3)) {
                    ToastUtil.showShortToast("请输入门店名称");
                    return;
                } else if (TextUtils.isEmpty(businessScope)) {
                    ToastUtil.showShortToast("请选择所属行业");
                    return;
                } else if (TextUtils.isEmpty(shopLocation)) {
                    ToastUtil.showShortToast("请选择门店所在地");
                    return;
                } else if (TextUtils.isEmpty(shopAddress)) {
                    ToastUtil.showShortToast("请输入门店详细地址");
                    return;
                } else if (TextUtils.isEmpty(pic19)) {
                    ToastUtil.showShortToast("请选择门店门头照照片");
                    return;
                } else if (TextUtils.isEmpty(pic20)) {
                    ToastUtil.showShortToast("请选择门店内部经营照照片");
                    return;
                } else if (TextUtils.isEmpty(pic21)) {
                    ToastUtil.showShortToast("请选择有收银台照片");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // A rejected record is posted to the reject endpoint together with its jh_mid. A
                // new entry goes to the entry endpoint without it.
                if (dataBean != null) {
                    map.put("jh_mid", dataBean.jh_mid);
                    url = Url.getDNS() + Url.JIN_JIAN_RUFUSE;
                } else {
                    url = Url.getDNS() + Url.BAO_DAN_INFO;
                }
                map.put("hybPhone", hybPhone);
                map.put("bankAccName", bankAccName);
                map.put("accNum", accNum);
                map.put("bankAccNo", bankAccNo);
                map.put("bankBranch", bankBranch);
                map.put("bankSubbranch", bankSubbranch);
                map.put("payBankId", payBankId);
                // Fixed values are sent as literals, and saleId is read from the stored "salesId".
                map.put("accType", "2");
                map.put("saleId", SPUtils.getString("salesId"));
                // The store name is sent both as rname and as shortName.
                map.put("rname", shopName3); // 商户名称
                map.put("areaType", areaType); //地区类型
                map.put("baddr", shopLocation); // 营业地址
                map.put("localCode", localCode); //注册地
                map.put("settleType", settleType); // 结算卡类型
                map.put("remarks", "3"); // 商户类型
                map.put("idType", "0"); //身份证
                // contactPerson and contactPhone are put again further down. HashMap keeps the
                // last put, so the contactPerson and contactPhone extras are what is sent.
                map.put("contactPerson", bankAccName); //联系人 = 开户姓名
                map.put("contactPhone", hybPhone); //开户预留手机
                map.put("businessScope", businessScope); // 行业类型
                map.put("isForeign", "0"); // 是否外籍
                map.put("isHighQualityMer", isHighQualityMer);
                map.put("scanRate", scanRate); //费率
                map.put("industryId", industryId);
                map.put("shortName", shopName3); //商户简称
                map.put("idNumExp", idNumExp); //法人身份证有效期 ","逗号分隔
                map.put("contactPhone", contactPhone);
                map.put("contactPerson", contactPerson);
                map.put("idCardNumber", idCardNumber);
                // Built the same way as idNumExp, from the same two extras.
                map.put("legalIdExp", startTime + "," + endTime); //身份证有效期 ","逗号分隔
                map.put("businessType", "0");
                map.put("comment", remark);
                // Maps upload keys to local paths. pic0 to pic3 come from the previous step, and
                // pic19 to pic24 come from this screen.
                Map<String, String> fileMap = new HashMap<>();
                fileMap.put("registryUpLoadFile", pic19); // 门店门头
                fileMap.put("photoUpLoadFile", pic20); // 门店内部
                fileMap.put("materialUpLoad2File", pic3); //银行卡
                fileMap.put("materialUpLoad3File", pic1); // 身份证反面
                fileMap.put("materialUpLoad4File", pic0);  // 身份证正面
                fileMap.put("materialUpLoad5File", pic2); // 手持身份证
                fileMap.put("materialUpLoad7File", pic21); // 收银台
                fileMap.put("materialUpLoad8File", pic22); // 门店租赁合同
                fileMap.put("extraMaterial1", pic23); //补充资料1
                fileMap.put("extraMaterial2", pic24); //补充资料2
                showLoading();
                // Form values and photo paths go in one multipart post. Both callbacks hide the
                // loading indicator that was shown just before.
                OKClient.getInstance().postPic(url, map, fileMap, new OkHttpCallback(new Subscriber<PersonEntryBean>() {

                    @Override
                    public void onCompleted(PersonEntryBean info) {
                        hideLoading();
                        Log.i("xjz", info.toString());
                        // Status "0" is success. Any other status only shows the server message,
                        // so the form and the draft are kept and the user can retry.
                        if (info.status.equals("0")) {
                            if (!TextUtils.isEmpty(info.msg)) {
                                ToastUtil.showShortToast(info.msg);
                            }
                            // For a new entry, every cached value of this flow is cleared, both
                            // those of the earlier steps and this screen's draft, so the next
                            // entry starts empty.
                            if ("1".equals(type)) {
                                SPUtils.putString("accountName", "");
                                SPUtils.putString("idcardNo", "");
                                SPUtils.putString("startTime", "");
                                SPUtils.putString("endTime", "");
                                SPUtils.putString("accountBankNo", "");
                                SPUtils.putString("bankType", "");
                                SPUtils.putString("branchBank", "");
                                SPUtils.putString("loginPhone", "");
                                SPUtils.putString("scanRate", "");
                                SPUtils.putString("isHighQualityMer", "");
                                SPUtils.putString("settleType", "");
                                SPUtils.putString("licenseType", "");
                                SPUtils.putString("paymentLine", "");
                                SPUtils.putString("contactPhone", "");
                                SPUtils.putString("contactPerson", "");
                                SPUtils.putString("idCardNumber", "");
                                SPUtils.putString("per_no_merchantName", "");
                                SPUtils.putString("per_no_shopName3", "");
                                SPUtils.putString("per_no_businessScope", "");
                                SPUtils.putString("per_no_shopLocation", "");
                                SPUtils.putString("per_no_shopAddress", "");
                                SPUtils.putString("businessScope", "");
                                SPUtils.putString("shopLocation", "");
                                SPUtils.putString("shopAddress", "");
                                SPUtils.putString("per_no_localCode", "");
                                SPUtils.putString("per_no_industryId", "");
                                SPUtils.putString("per_no_remark", "");
                                SPUtils.putString("per_pic0", "");
                                SPUtils.putString("per_pic1", "");
                                SPUtils.putString("per_pic2", "");
                                SPUtils.putString("per_pic3", "");
                                SPUtils.putString("per_no_pic19", "");
                                SPUtils.putString("per_no_pic20", "");
                                SPUtils.putString("per_no_pic21", "");
                                SPUtils.putString("per_no_pic22", "");
                                SPUtils.putString("per_no_pic23", "");
                                SPUtils.putString("per_no_pic24", "");
                                // Moves type away from "1" so that onPause, which runs after
                                // finish(), does not save the draft again.
                                type = "5";
                            } else if ("2".equals(type)) {
                                // For type "2", other screens are told to refresh through the
                                // "jin_jian_refresh" broadcast, and the reject list screen is
                                // closed.
                                Intent intent = new Intent();
                                intent.setAction("jin_jian_refresh");
                                sendBroadcast(intent);
                                HRTApplication.finishActivity(JinJianRefuseActivity.class);
                            }
                            // Closes the entry screen and this one on every success.
                            HRTApplication.finishActivity(PersonStoreEntryActivity.class);
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(info.msg)) {
                                ToastUtil.showShortToast(info.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures keep the form as it is and only show a generic
                        // toast.
                        Log.i("xjz", e.toString());
                        hideLoading();
                        ToastUtil.showShortToast("网络连接不佳");
                    }

                    @Override
                    public Class<?> getType() {
                        return PersonEntryBean.class;
                    }
                }));
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the location permission check and by the address result read in onActivityResult.
     */
    public static final int ADDR_REQUEST = 11;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String addr;
        String title;
        // A cancel returns before any request code is checked, so a cancelled picker or location
        // screen leaves every slot and field unchanged.
        if (resultCode == RESULT_CANCELED) { //如果取消则直接返回即可

            return;
        }
        Uri uri;

        switch (requestCode) {
            case 0: //行业类别
                // industryId is taken as returned even when mccname is empty, but the visible
                // industry text changes only when a name is given.
                if (null != data) {
                    shopName = data.getStringExtra("mccname");
                    industryId = data.getStringExtra("industryId");
                    if (!TextUtils.isEmpty(shopName)) {
                        tv_industry_type.setText(shopName);
                    }
                }
                break;
            // The address result carries addr, localCode and title. The detailed address and the
            // location row change only for non-empty values, while localCode is always replaced.
            case ADDR_REQUEST:
                if (null != data) {
                    addr = data.getStringExtra("addr");
                    localCode = data.getStringExtra("localCode");
                    title = data.getStringExtra("title");
                    if (!TextUtils.isEmpty(addr)) {
                        et_shop_address.setText(addr);
                    }
                    if (!TextUtils.isEmpty(title)) {
                        tv_shop_location.setText(title);
                    }

                }
                break;
            case ImageUtil.REQUEST_CAMERA:
            case ImageUtil.REQUEST_ALBUM:
                // An album pick returns the image uri in data. A camera shot without data falls
                // back to the file named under "tempName" in the "temp" preferences, in external
                // storage.
                if (data != null && data.getData() != null) {
                    uri = ImageUtil.imageuri(data.getData(), this);
                } else {
                    SharedPreferences sPreferences = getSharedPreferences("temp", 0);
                    String tempName = sPreferences.getString("tempName", "");
                    File f = new File(Environment.getExternalStorageDirectory(), tempName);
                    uri = Uri.fromFile(f);
                }
                if (uri != null) {
                    File file = null;
                    try {
                        // Turns the uri into a File. A malformed uri abandons the result without
                        // any message, and the slot keeps its old photo.
                        file = new File(new URI(uri.toString()));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                        return;
                    }
                    String imgPath = file.getAbsolutePath();
                    String rootPath;
                    // Processed photos go to external storage when it is mounted, otherwise to the
                    // app cache directory.
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        // 外部设备可用
                        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    } else {
                        // 外部设备不可用
                        rootPath = getCacheDir().getAbsolutePath();
                    }
                    // A null bitmap means the path could not be decoded as an image and only the
                    // toast is shown.
                    Bitmap b = ImageUtil.getimage(imgPath, 480, 800);
                    if (b != null) {
                        Bitmap bitmap = ImageUtil.compressImage(b, 0);
                        // The bitmap is rotated by the degree getBitmapDegree reads from the
                        // original image. A degree of 0 leaves it as it is.
                        int bitmapDegree = ImageUtil.getBitmapDegree(imgPath);
                        if (bitmapDegree != 0) {
                            bitmap = ImageUtil.rotateBitmapByDegree(bitmap, bitmapDegree);
                        }
                        // photoFlag picks the slot. The stored path is rootPath plus the same name
                        // given to savePhotoToSDCard with ".png" added, so the two must change
                        // together. A flag outside 1 to 6 drops the image.
                        if (photoFlag == 1) {
                            pic19 = rootPath + "/pic19.png";
                            ImageUtil.savePhotoToSDCard(bitmap, rootPath, "pic19");
                            iv_store_photo.setImageBitmap(bitmap);
                        } else if (photoFlag == 2) {
                            pic20 = rootPath + "/pic20.png";
                            ImageUtil.savePhotoToSDCard(bitmap, rootPath, "pic20");
                            iv_store_operation.setImageBitmap(bitmap);
                        } else if (photoFlag == 3) {
                            pic21 = rootPath + "/pic21.png";
                            ImageUtil.savePhotoToSDCard(bitmap, rootPath, "pic21");
                            iv_desk_photo.setImageBitmap(bitmap);
                        } else if (photoFlag == 4) {
                            pic22 = rootPath + "/pic22.png";
                            ImageUtil.savePhotoToSDCard(bitmap, rootPath, "pic22");
                            iv_store_lease.setImageBitmap(bitmap);
                        } else if (photoFlag == 5) {
                            pic23 = rootPath + "/pic23.png";
                            ImageUtil.savePhotoToSDCard(bitmap, rootPath, "pic23");
                            iv_further_information1.setImageBitmap(bitmap);
                        } else if (photoFlag == 6) {
                            pic24 = rootPath + "/pic24.png";
                            ImageUtil.savePhotoToSDCard(bitmap, rootPath, "pic24");
                            iv_further_information2.setImageBitmap(bitmap);
                        }
                    } else {
                        ToastUtil.showShortToast("选择失败，请选择正确图片");
                    }
                }
                break;
        }
    }

}
