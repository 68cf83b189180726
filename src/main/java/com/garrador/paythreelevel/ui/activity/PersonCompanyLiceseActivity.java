/*
 * Shows and submits the business-license step of a merchant entry: license, shop and legal-person
 * details plus nine photo slots. These are combined with account data passed in by the previous
 * screen. initView reads the intent, then refills the form either from a rejected entry (a
 * non-null dataBean, via setInfo) or from the draft kept in SPUtils (getSaveInfo). onPause writes
 * the draft back while type is "1". A tap on a photo slot sets photoFlag, and onActivityResult
 * uses that flag to pick which picN path and ImageView receive the processed image. Submit
 * validates in a fixed order, posts text fields and file paths through OKClient, and on status "0"
 * clears the draft and closes the entry screens.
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
import com.garrador.paythreelevel.utils.MaxLenghtInputFilter;
import com.garrador.paythreelevel.utils.NameFilter;
import com.garrador.paythreelevel.utils.RegexUtils;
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

/**
 * The activity is its own OnClickListener, so every bound row, photo slot and the submit button
 * share one onClick that dispatches on view id.
 */
public class PersonCompanyLiceseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Serves as the location-permission request code in onClick. onActivityResult also treats it
     * as the request code of a returned store address carrying the extras addr, localCode and
     * title.
     */
    public static final int ADDR_REQUEST = 11;
    /**
     * The generated ViewBinder assigns these view fields directly, which is why none of them is
     * private. They are null until binding has run.
     */
    ImageView iv_card_face;
    ImageView iv_card_national;
    ImageView iv_license;
    ImageView iv_store_door;
    ImageView iv_store_operation;
    ImageView iv_desk_photo;
    ImageView iv_account_book;
    ImageView iv_further_information1;
    ImageView iv_further_information2;
    EditText et_merchant_name;
    EditText et_shop_name;
    EditText et_license_no;
    TextView tv_license_startTime;
    TextView tv_license_endTime;
    TextView tv_industry_type;
    TextView tv_card_endTime;
    TextView tv_card_startTime;
    TextView tv_shop_location;
    EditText et_shop_address;
    EditText et_legal_name;
    EditText et_legal_cardNo;
    EditText et_remark;
    TextView tv_remark_length;
    LinearLayout ll_shop_location;
    LinearLayout ll_industry_type;
    LinearLayout ll_license_startTime;
    LinearLayout ll_license_endTime;
    LinearLayout ll_card_startTime;
    LinearLayout ll_card_EndTime;
    LinearLayout ll_reason;
    TextView tv_reason;
    Button bt_submit;

    /**
     * Draft copies of the form. saveInfo reads them from the views and writes each one under its
     * own SPUtils key, and getSaveInfo reads them back and shows them. shopName1 is the draft
     * field for the shop name; the separate shopName field below holds the industry name.
     */
    private String merchantName, shopName1, licenseNo, licenseStartTime, licenseEndTime,
            businessScope, shopLocation, shopAddress, legalPerson, legalNum, remark;
    /**
     * Records the photo slot the next picture result belongs to. In onActivityResult, values 1 to
     * 9 map in order to pic4..pic12 and their ImageViews. Only onClick sets it, and 0 matches no
     * slot, so a result arriving with 0 is dropped.
     */
    private int photoFlag;
    PickerViewEngine engine;
    /**
     * Most fields from areaType to payBankId come from intent extras read in initView and go into
     * the submit map. accType is the exception: it is read from SPUtils, while the map always
     * sends the literal "2".
     */
    private String areaType;
    private String bankAccName;
    private String accNum;
    private String startTime;
    private String endTime;
    private String bankAccNo;
    private String bankBranch;
    private String bankSubbranch;
    private String hybPhone;
    private String accType;
    private String isHighQualityMer;
    private String scanRate;
    private String settleType;
    private String payBankId;
    /**
     * Draft copies of the legal-person ID dates, used only by saveInfo and getSaveInfo. Submit
     * reads these dates straight from their TextViews.
     */
    private String idStartTime;
    private String idEndTime;
    /**
     * Only the industry picker result sets this, to the chosen industry name. Submit uses its own
     * local shopName taken from the shop-name field, not this field.
     */
    private String shopName;
    /**
     * Region code sent as localCode. No view shows it, so it is updated together with
     * tv_shop_location: from the store-address result, the rejected entry or the draft.
     */
    private String localCode;
    /**
     * Set together with the industry name, either by the industry picker result or from dataBean.
     * Submit sends it beside the displayed name.
     */
    private String industryId;
    /**
     * Chosen again on every submit: the rejection endpoint when dataBean is set, otherwise the
     * entry endpoint.
     */
    private String url;
    /**
     * Flow marker from the intent. With "1", onPause saves the draft and a successful submit
     * clears it. With "2", success sends the refresh broadcast. After a successful "1" submit it
     * becomes "5", so onPause stops saving.
     */
    private String type;
    /**
     * Built in initView by joining the start and end extras with a comma. For example, S and E
     * give "S,E"; when both extras are missing it becomes "null,null".
     */
    private String idNumExp;
    /**
     * Created on first use and then reused by all four date rows. Each opening resets it to
     * today's date.
     */
    MyDateTimePickDialog mStartPickDialog;
    File picFile;
    private String contactPhone;
    private String contactPerson;
    private String idCardNumber;
    /**
     * Rejected entry passed by the caller. When it is non-null, the reason row is shown, the form
     * is refilled from it, and submit goes to the rejection endpoint with its jh_mid.
     */
    private PersonBean.DataBean dataBean;
    private String reason;
    private String JsonData;
    //照片
    private String pic0;
    /**
     * pic0 to pic3 come only from the intent and are sent as materialUpLoad4File,
     * materialUpLoad3File, materialUpLoad5File and materialUpLoad2File. This screen never picks,
     * shows, saves or validates them.
     */
    private String pic1;
    private String pic2;
    private String pic3;
    /**
     * Each field from pic4 to pic12 holds a local file path. An empty or null value means no
     * usable picture, which submit rejects for pic4 to pic10.
     */
    private String pic4;//身份证人像
    private String pic5;//身份证国徽
    private String pic6;//营业执照
    private String pic7;//门店门头
    private String pic8;//门店内部
    private String pic9;//收银台照片
    private String pic10;//入账授权书
    private String pic11;//补充材料 1
    private String pic12;//补充材料 2

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_company_licese;
    }

    /**
     * Reads every intent extra first and then wires the listeners. After that it fills the form,
     * so setInfo or getSaveInfo writes into views whose listeners and filters are already active.
     * The bound fields are used directly here, so binding must be complete before this runs.
     */
    @Override
    protected void initView() {
        super.initView();
        // type and dataBean together choose the mode: dataBean decides between the rejected and
        // draft display, and type controls saving and clearing of the draft.
        type = getIntent().getStringExtra("type");
        dataBean = (PersonBean.DataBean) getIntent().getSerializableExtra("dataBean");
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
        idNumExp = startTime + "," + endTime;

        pic0 = getIntent().getStringExtra("pic0");
        pic1 = getIntent().getStringExtra("pic1");
        pic2 = getIntent().getStringExtra("pic2");
        pic3 = getIntent().getStringExtra("pic3");

        engine = new PickerViewEngine();
        accType = SPUtils.getString("accType");
        iv_card_face.setOnClickListener(this);
        iv_card_national.setOnClickListener(this);
        iv_license.setOnClickListener(this);
        iv_store_door.setOnClickListener(this);
        iv_store_operation.setOnClickListener(this);
        iv_desk_photo.setOnClickListener(this);
        iv_account_book.setOnClickListener(this);
        iv_further_information1.setOnClickListener(this);
        iv_further_information2.setOnClickListener(this);
        ll_shop_location.setOnClickListener(this);
        ll_industry_type.setOnClickListener(this);
        ll_license_startTime.setOnClickListener(this);
        ll_license_endTime.setOnClickListener(this);
        ll_card_startTime.setOnClickListener(this);
        ll_card_EndTime.setOnClickListener(this);
        bt_submit.setOnClickListener(this);
        // The legal name passes NameFilter and then MaxLenghtInputFilter(30). Android runs filters
        // in array order, so the length cap applies to whatever NameFilter lets through.
        InputFilter[] filters = {new NameFilter(), new MaxLenghtInputFilter(30)};
        et_legal_name.setFilters(filters);
        // Only the remark uses a watcher. It enforces its 30-character limit after each edit
        // instead of through an InputFilter.
        et_remark.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length, while the limit below checks the raw
                // length. For example, "ab " shows 2/30 but counts as 3 against the limit.
                int number = et_remark.getText().toString().trim().length();
                // Past 30 characters, the text from one character before the cursor up to the
                // selection end is removed. For example, typing a 31st character at the end gives
                // a selection of 31, delete(30, 31) leaves 30 characters, and the cursor goes back
                // to 30.
                if (et_remark.getText().toString().length() > 30) {
                    ToastUtil.showShortToast("最多输入30个字符");
                    s.delete(et_remark.getSelectionStart() - 1, et_remark.getSelectionEnd());
                    // setText runs this watcher again. With 30 characters it now takes the else
                    // branch, which refreshes the counter.
                    et_remark.setText(s);
                    et_remark.setSelection(30);
                } else {
                    tv_remark_length.setText(number + "/" + 30 + "个字符");
                }

            }
        });
        // The reason is only shown for a rejected entry. An empty reason leaves tv_reason with
        // whatever text the layout gives it.
        reason = getIntent().getStringExtra("reason");
        // A rejected entry takes priority over the saved draft: when dataBean is set, the draft is
        // not loaded at all.
        if (dataBean != null) {
            ll_reason.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(reason)) {
                tv_reason.setText(reason);
            }
            setInfo();
        } else {
            ll_reason.setVisibility(View.GONE);
            //显示暂存的信息
            getSaveInfo();
        }
    }

    /**
     * 获取保存的信息
     */
    public void getSaveInfo() {
        // Reads back the draft that saveInfo wrote, under the same keys. Both the fields and the
        // views are filled, so the fields match the screen until the user edits.
        merchantName = SPUtils.getString("merchantName");
        shopName1 = SPUtils.getString("shopName1");
        licenseNo = SPUtils.getString("licenseNo");
        licenseStartTime = SPUtils.getString("licenseStartTime");
        licenseEndTime = SPUtils.getString("licenseEndTime");
        businessScope = SPUtils.getString("businessScope");
        shopLocation = SPUtils.getString("shopLocation");
        shopAddress = SPUtils.getString("shopAddress");
        legalPerson = SPUtils.getString("legalPerson");
        legalNum = SPUtils.getString("legalNum");
        remark = SPUtils.getString("remark");
        // localCode and industryId have no view of their own. They are restored here with the
        // texts they belong to, so a resumed draft still submits them.
        localCode = SPUtils.getString("localCode");
        industryId = SPUtils.getString("industryId");
        idStartTime = SPUtils.getString("idStartTime");
        idEndTime = SPUtils.getString("idEndTime");

        //显示在界面上
        tv_card_startTime.setText(idStartTime);
        tv_card_endTime.setText(idEndTime);
        et_merchant_name.setText(merchantName);
        et_shop_name.setText(shopName1);
        et_license_no.setText(licenseNo);
        tv_license_startTime.setText(licenseStartTime);
        tv_license_endTime.setText(licenseEndTime);
        tv_industry_type.setText(businessScope);
        tv_shop_location.setText(shopLocation);
        et_shop_address.setText(shopAddress);
        et_legal_name.setText(legalPerson);
        et_legal_cardNo.setText(legalNum);
        et_remark.setText(remark);
        // Counts the length of the stored remark. saveInfo stored it trimmed, so this agrees with
        // the watcher's trimmed count.
        tv_remark_length.setText(remark.length() + "/" + 30 + "个字符");
        //读取pic路径
        pic4 = SPUtils.getString("per_company_pic4");
        pic5 = SPUtils.getString("per_company_pic5");
        pic6 = SPUtils.getString("per_company_pic6");
        pic7 = SPUtils.getString("per_company_pic7");
        pic8 = SPUtils.getString("per_company_pic8");
        pic9 = SPUtils.getString("per_company_pic9");
        pic10 = SPUtils.getString("per_company_pic10");
        pic11 = SPUtils.getString("per_company_pic11");
        pic12 = SPUtils.getString("per_company_pic12");


        // Each slot follows the same pattern. A non-empty path is loaded into its view with the
        // slot's default drawable. A load error clears the path, so submit asks for that photo
        // again. A missing or empty path is stored as "", because isEmpty is also true for null.
        // The success callback changes nothing, so the path stays as it was read.
        if (!TextUtils.isEmpty(pic4)) {
            ImageUtil.glideIntoView(pic4, R.drawable.img_card_face, iv_card_face, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap bitmap) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic4 = "";
                }
            });
        } else {
            pic4 = "";
        }
        // Same handling for the ID back side: pic5 goes into iv_card_national.
        if (!TextUtils.isEmpty(pic5)) {
            ImageUtil.glideIntoView(pic5, R.drawable.img_card_national, iv_card_national, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap bitmap) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic5 = "";
                }
            });
        } else {
            pic5 = "";
        }
        // Same handling for the license photo: pic6 goes into iv_license.
        if (!TextUtils.isEmpty(pic6)) {
            ImageUtil.glideIntoView(pic6, R.drawable.img_license, iv_license, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap bitmap) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic6 = "";
                }
            });
        } else {
            pic6 = "";
        }
        // Same handling for the shop front: pic7 goes into iv_store_door.
        if (!TextUtils.isEmpty(pic7)) {
            ImageUtil.glideIntoView(pic7, R.drawable.img_store_door, iv_store_door, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap bitmap) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic7 = "";
                }
            });
        } else {
            pic7 = "";
        }
        // Same handling for the shop interior: pic8 goes into iv_store_operation.
        if (!TextUtils.isEmpty(pic8)) {
            ImageUtil.glideIntoView(pic8, R.drawable.img_store_operation, iv_store_operation, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap bitmap) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic8 = "";
                }
            });
        } else {
            pic8 = "";
        }
        // Same handling for the cashier desk photo: pic9 goes into iv_desk_photo.
        if (!TextUtils.isEmpty(pic9)) {
            ImageUtil.glideIntoView(pic9, R.drawable.img_desk_photo, iv_desk_photo, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap bitmap) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic9 = "";
                }
            });
        } else {
            pic9 = "";
        }
        // Same handling for the authorisation document: pic10 goes into iv_account_book.
        if (!TextUtils.isEmpty(pic10)) {
            ImageUtil.glideIntoView(pic10, R.drawable.img_account_book, iv_account_book, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap bitmap) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic10 = "";
                }
            });
        } else {
            pic10 = "";
        }
        // The two extra-material slots share one default drawable. An error here only empties an
        // optional path; submit does not require these slots.
        if (!TextUtils.isEmpty(pic11)) {
            ImageUtil.glideIntoView(pic11, R.drawable.img_further_information, iv_further_information1, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap bitmap) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic11 = "";
                }
            });
        } else {
            pic11 = "";
        }
        if (!TextUtils.isEmpty(pic12)) {
            ImageUtil.glideIntoView(pic12, R.drawable.img_further_information, iv_further_information2, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap bitmap) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic12 = "";
                }
            });
        } else {
            pic12 = "";
        }
    }


    /**
     * In the draft flow this saves on every pause, including when another screen opens for a
     * picker, so returning to or recreating this screen can restore the input. After a successful
     * submit, type is "5", so the cleared draft is not written back while the activity finishes.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //填写页面 保存信息
        if ("1".equals(type)) {
            saveInfo();
        }

    }

    /**
     * 保存信息
     */
    public void saveInfo() {
        // All visible values are read trimmed. localCode, industryId and the picture paths are
        // saved from their fields, because no view holds them.
        merchantName = et_merchant_name.getText().toString().trim();
        shopName1 = et_shop_name.getText().toString().trim();
        licenseNo = et_license_no.getText().toString().trim();
        licenseStartTime = tv_license_startTime.getText().toString().trim();
        licenseEndTime = tv_license_endTime.getText().toString().trim();
        idStartTime = tv_card_startTime.getText().toString().trim();
        idEndTime = tv_card_endTime.getText().toString().trim();
        businessScope = tv_industry_type.getText().toString().trim();
        shopLocation = tv_shop_location.getText().toString().trim();
        shopAddress = et_shop_address.getText().toString().trim();
        legalPerson = et_legal_name.getText().toString().trim();
        legalNum = et_legal_cardNo.getText().toString().trim();
        remark = et_remark.getText().toString().trim();
        // Each key matches one read in getSaveInfo. Renaming a key on one side only makes that
        // value come back empty.
        SPUtils.putString("merchantName", merchantName);
        SPUtils.putString("shopName1", shopName1);
        SPUtils.putString("licenseNo", licenseNo);
        SPUtils.putString("licenseStartTime", licenseStartTime);
        SPUtils.putString("licenseEndTime", licenseEndTime);
        SPUtils.putString("businessScope", businessScope);
        SPUtils.putString("shopLocation", shopLocation);
        SPUtils.putString("shopAddress", shopAddress);
        SPUtils.putString("legalPerson", legalPerson);
        SPUtils.putString("legalNum", legalNum);
        SPUtils.putString("remark", remark);
        SPUtils.putString("localCode", localCode);
        SPUtils.putString("industryId", industryId);

        //保存pic路径
        SPUtils.putString("per_company_pic4", pic4);
        SPUtils.putString("per_company_pic5", pic5);
        SPUtils.putString("per_company_pic6", pic6);
        SPUtils.putString("per_company_pic7", pic7);
        SPUtils.putString("per_company_pic8", pic8);
        SPUtils.putString("per_company_pic9", pic9);
        SPUtils.putString("per_company_pic10", pic10);
        SPUtils.putString("per_company_pic11", pic11);
        SPUtils.putString("per_company_pic12", pic12);
        SPUtils.putString("idStartTime", idStartTime);
        SPUtils.putString("idEndTime", idEndTime);
    }

    //接收到驳回信息时回显
    public void setInfo() {
        // Fills the form from the rejected entry. The two hidden codes, industryId and localCode,
        // are also copied into fields, so a resubmit with no edits still sends them.
        et_merchant_name.setText(dataBean.shortName);
        et_shop_name.setText(dataBean.rname);
        et_license_no.setText(dataBean.bno);
        String licenceExp = dataBean.licenceExp;//营业执照有效期
        if (!TextUtils.isEmpty(licenceExp)) {
            // licenceExp has the start,end form that submit builds, so index 0 is the start date
            // and index 1 the end date.
            String[] ss = licenceExp.split(",");
            tv_license_startTime.setText(ss[0]);
            tv_license_endTime.setText(ss[1]);
        }
        tv_industry_type.setText(dataBean.industryName);
        industryId = dataBean.industryId;
        tv_shop_location.setText(dataBean.baddr);
        localCode = dataBean.localCode;
        et_shop_address.setText(dataBean.raddr);
        et_legal_name.setText(dataBean.legalPerson);
        et_legal_cardNo.setText(dataBean.legalNum);
        if (!TextUtils.isEmpty(dataBean.legalIdExp)) {
            // The -1 limit keeps a trailing empty part. For example, "S," splits into "S" and "",
            // so the end date shows empty instead of being dropped.
            String[] ss = dataBean.legalIdExp.split(",", -1);
            tv_card_startTime.setText(ss[0]);
            tv_card_endTime.setText(ss[1]);
        }
        // The counter uses the raw comment length. It is only set when a comment exists, so
        // otherwise the layout's own counter text remains.
        if (!TextUtils.isEmpty(dataBean.comment)) {
            et_remark.setText(dataBean.comment);
            tv_remark_length.setText(dataBean.comment.length() + "/" + 30 + "个字符");
        }

        //照片回显
        String materialUpLoadFile = dataBean.materialUpLoadFile;//法人身份证人像面照片
        // Each photo URL is downloaded as a bitmap, with disk and memory caches skipped, and
        // written to a local file, because submit uploads local paths rather than URLs. In this
        // mode the slot's path stays null until that file exists, since getSaveInfo is not called.
        if (!TextUtils.isEmpty(materialUpLoadFile)) {
            // The request uses the application context, so it is not tied to this activity. Its
            // callbacks still write into this activity's fields and views.
            Glide.with(HRTApplication.getInstance().getApplicationContext())
                    .load(materialUpLoadFile)
                    .asBitmap()
                    .placeholder(R.drawable.img_card_face)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用磁盘缓存
                    .skipMemoryCache(true)//跳过内存缓存
                    .into(new BitmapImageViewTarget(iv_card_face) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            // Each slot writes to a fixed file name under getSDPath: name4.png
                            // here, and name5 to name12 for the slots below.
                            File file = ImageUtil.saveBitmapFile(resource, getSDPath() + "/name4.png");
                            // When no file exists after the save, the user is asked to pick this
                            // photo again and pic4 stays unset, so submit stops at this slot.
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择法人身份证人像面照片");
                            } else {
                                pic4 = file.getAbsolutePath();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            // A failed download clears the path, so the required-photo check on
                            // submit catches it.
                            pic4 = "";
                        }
                    });
        }

        // The same download-and-save flow for the ID back side, into name5.png and pic5.
        String legalUploadFile = dataBean.legalUploadFile;//身份证国徽面照片
        if (!TextUtils.isEmpty(legalUploadFile)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext())
                    .load(legalUploadFile)
                    .asBitmap()
                    .placeholder(R.drawable.img_card_national)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用磁盘缓存
                    .skipMemoryCache(true)//跳过内存缓存
                    .into(new BitmapImageViewTarget(iv_card_national) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            File file = ImageUtil.saveBitmapFile(resource, getSDPath() + "/name5.png");
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择法人身份证国徽面照片");
                            } else {
                                pic5 = file.getAbsolutePath();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            pic5 = "";
                        }
                    });
        }

        // The same flow for the license photo, into name6.png and pic6.
        String bupLoadFile = dataBean.bupLoadFile;//营业执照照片路径
        if (!TextUtils.isEmpty(bupLoadFile)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext())
                    .load(bupLoadFile)
                    .asBitmap()
                    .placeholder(R.drawable.img_license)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用磁盘缓存
                    .skipMemoryCache(true)//跳过内存缓存
                    .into(new BitmapImageViewTarget(iv_license) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            File file = ImageUtil.saveBitmapFile(resource, getSDPath() + "/name6.png");
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择营业执照照片");
                            } else {
                                pic6 = file.getAbsolutePath();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            pic6 = "";
                        }
                    });
        }

        // The same flow for the shop front, into name7.png and pic7.
        String registryUpLoadFile = dataBean.registryUpLoadFile;//门店门头照路径
        if (!TextUtils.isEmpty(registryUpLoadFile)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext())
                    .load(registryUpLoadFile)
                    .asBitmap()
                    .placeholder(R.drawable.img_store_door)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用磁盘缓存
                    .skipMemoryCache(true)//跳过内存缓存
                    .into(new BitmapImageViewTarget(iv_store_door) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            File file = ImageUtil.saveBitmapFile(resource, getSDPath() + "/name7.png");
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择门店门头照照片");
                            } else {
                                pic7 = file.getAbsolutePath();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            pic7 = "";
                        }
                    });
        }

        // The same flow for the shop interior, into name8.png and pic8.
        String photoUpLoadFile = dataBean.photoUpLoadFile;//门店内部照路径
        if (!TextUtils.isEmpty(photoUpLoadFile)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext())
                    .load(photoUpLoadFile)
                    .asBitmap()
                    .placeholder(R.drawable.img_store_operation)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用磁盘缓存
                    .skipMemoryCache(true)//跳过内存缓存
                    .into(new BitmapImageViewTarget(iv_store_operation) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            File file = ImageUtil.saveBitmapFile(resource, getSDPath() + "/name8.png");
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择门店内部经营照照片");
                            } else {
                                pic8 = file.getAbsolutePath();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            pic8 = "";
                        }
                    });
        }

        // The same flow for the cashier desk, into name9.png and pic9.
        String materialUpLoad7File = dataBean.materialUpLoad7File;//收银台照片
        if (!TextUtils.isEmpty(materialUpLoad7File)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext())
                    .load(materialUpLoad7File)
                    .asBitmap()
                    .placeholder(R.drawable.img_desk_photo)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用磁盘缓存
                    .skipMemoryCache(true)//跳过内存缓存
                    .into(new BitmapImageViewTarget(iv_desk_photo) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            File file = ImageUtil.saveBitmapFile(resource, getSDPath() + "/name9.png");
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择收银台照片");
                            } else {
                                pic9 = file.getAbsolutePath();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            pic9 = "";
                        }
                    });
        }

        // The same flow for the authorisation document, into name10.png and pic10.
        String materialUpLoad1File = dataBean.materialUpLoad1File;//入账授权书
        if (!TextUtils.isEmpty(materialUpLoad1File)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext())
                    .load(materialUpLoad1File)
                    .asBitmap()
                    .placeholder(R.drawable.img_account_book)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用磁盘缓存
                    .skipMemoryCache(true)//跳过内存缓存
                    .into(new BitmapImageViewTarget(iv_account_book) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            File file = ImageUtil.saveBitmapFile(resource, getSDPath() + "/name10.png");
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择入账授权书照片");
                            } else {
                                pic10 = file.getAbsolutePath();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            pic10 = "";
                        }
                    });
        }

        //补充材料1
        String extraMaterial1 = dataBean.extraMaterial1;//补充材料 1
        if (!TextUtils.isEmpty(extraMaterial1)) {
            // The extra materials use error instead of placeholder, so their default drawable
            // appears only when loading fails. They also save through Utils.getSDPath rather than
            // this class's getSDPath.
            Glide.with(HRTApplication.getInstance().getApplicationContext())
                    .load(extraMaterial1)
                    .asBitmap()
                    .error(R.drawable.img_further_information)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用磁盘缓存
                    .skipMemoryCache(true)//跳过内存缓存
                    .into(new BitmapImageViewTarget(iv_further_information1) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            File file = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/name11.png");
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择补充资料1照片");
                            } else {
                                pic11 = file.getAbsolutePath();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            pic11 = "";
                        }
                    });
        }

        //补充材料2
        String extraMaterial2 = dataBean.extraMaterial2;//补充材料 2
        // The same flow for the second extra material, into name12.png and pic12. A failure here
        // leaves the optional slot empty without blocking submit.
        if (!TextUtils.isEmpty(extraMaterial2)) {
            Glide.with(HRTApplication.getInstance().getApplicationContext())
                    .load(extraMaterial2)
                    .asBitmap()
                    .error(R.drawable.img_further_information)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用磁盘缓存
                    .skipMemoryCache(true)//跳过内存缓存
                    .into(new BitmapImageViewTarget(iv_further_information2) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            File file = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/name12.png");
                            if (!file.exists()) {
                                ToastUtil.showShortToast("请重新选择补充资料2照片");
                            } else {
                                pic12 = file.getAbsolutePath();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            pic12 = "";
                        }
                    });
        }
    }

    /**
     * Returns the external storage root while it is mounted, otherwise the app cache directory.
     * Downloaded rejected-entry images are saved there.
     */
    public String getSDPath() {
        // Starts from the cache directory, so a path is returned even without external storage.
        // The result has no trailing separator, and callers append "/nameN.png".
        File sdDir = getCacheDir();
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        return sdDir.toString();
    }


    /**
     * 日期选择
     */
    private void initCustomTimePicker(final int id) {
        // The dialog always opens on today's date, whatever the row already shows.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (mStartPickDialog == null) {
            mStartPickDialog = new MyDateTimePickDialog(this);
        }
        mStartPickDialog.setDateAndTime(year, month, day);
        // Only the license start row hides the choose option; the other three rows show it.
        if (id == R.id.ll_license_startTime) {
            mStartPickDialog.isShowChoose(false);
        } else {
            mStartPickDialog.isShowChoose(true);
        }
        // One set of callbacks serves all four rows. The id captured from the argument decides
        // which TextView receives the result.
        mStartPickDialog.showThisDialog(new MyDateTimePickDialog.OnPickViewOkListener() {
            @Override
            public void ok(String s1, String s2, String s3) {
                // The three parts are joined with "-" in the order the dialog passes them. Any id
                // other than the three tested falls to tv_card_endTime, which is how
                // ll_card_EndTime is handled.
                if (id == R.id.ll_license_startTime) {
                    tv_license_startTime.setText(s1 + "-" + s2 + "-" + s3);
                } else if (id == R.id.ll_license_endTime) {
                    tv_license_endTime.setText(s1 + "-" + s2 + "-" + s3);
                } else if (id == R.id.ll_card_startTime) {
                    tv_card_startTime.setText(s1 + "-" + s2 + "-" + s3);
                } else {
                    tv_card_endTime.setText(s1 + "-" + s2 + "-" + s3);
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
                // The long-term text is written only for the two end-date rows. For the card start
                // row the option is shown, but this callback neither changes text nor dismisses
                // the dialog.
                if (id == R.id.ll_license_endTime) {
                    tv_license_endTime.setText("长期有效");
                    mStartPickDialog.dismiss();
                } else if (id == R.id.ll_card_EndTime) {
                    tv_card_endTime.setText("长期有效");
                    mStartPickDialog.dismiss();
                }

            }
        });
    }

    /**
     * Dispatches on the clicked view id. Each branch opens a picker, dialog or screen whose result
     * comes back through onActivityResult, or runs the submit path.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // onActivityResult recognises the industry picker by request code 0.
            case R.id.ll_industry_type:
                //所属行业 类型
                startActivityForResult(new Intent(PersonCompanyLiceseActivity.this, IndustryTypeActivity.class), 0);
                break;
            case R.id.iv_card_face:
                // photoFlag records the slot before the picker opens, because the picture result
                // itself carries no slot. Here, 1 lands in pic4 and iv_card_face.
                photoFlag = 1;
                ImageUtil.showPicturePicker(PersonCompanyLiceseActivity.this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_card_national:
                photoFlag = 2;
                ImageUtil.showPicturePicker(PersonCompanyLiceseActivity.this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_license:
                // For example, flag 3 sends the next picture result to pic6 and iv_license.
                photoFlag = 3;
                ImageUtil.showPicturePicker(PersonCompanyLiceseActivity.this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_store_door:
                photoFlag = 4;
                ImageUtil.showPicturePicker(PersonCompanyLiceseActivity.this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_store_operation:
                photoFlag = 5;
                ImageUtil.showPicturePicker(PersonCompanyLiceseActivity.this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_desk_photo:
                photoFlag = 6;
                ImageUtil.showPicturePicker(PersonCompanyLiceseActivity.this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_account_book:
                photoFlag = 7;
                ImageUtil.showPicturePicker(PersonCompanyLiceseActivity.this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_further_information1:
                photoFlag = 8;
                ImageUtil.showPicturePicker(PersonCompanyLiceseActivity.this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_further_information2:
                photoFlag = 9;
                ImageUtil.showPicturePicker(PersonCompanyLiceseActivity.this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.ll_shop_location:
                // Rapid repeated taps are ignored, so only one permission request and one location
                // run start.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // ADDR_REQUEST also serves as the permission request code here.
                checkMyPermission(Manifest.permission.ACCESS_FINE_LOCATION, new String[]{"定位"}, ADDR_REQUEST, new MyPermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        super.onSucceed(requestCode, grantPermissions);
                        // The loading indicator stays up until the location callback fires.
                        showLoading();
                        //启动定位
                        final LocationWrapper locationWrapper = GaodeLocation.getSingleton(PersonCompanyLiceseActivity.this);
                        locationWrapper.startLocation();
                        locationWrapper.setOnLocationFinishListener(new GaodeLocation.OnLocationFinish() {
                            @Override
                            public void locationFinish(LocationInfo locationInfo) {
                                hideLoading();
                                double latitude = locationInfo.getLatitude();
                                double longitude = locationInfo.getLongitude();
                                String city = locationInfo.getCity();
                                // Location is stopped after the first result, so each tap produces
                                // a single fix.
                                locationWrapper.stopLocation();
                                // A coordinate of exactly 0.0 counts as a failed fix. If either
                                // latitude or longitude is 0.0, the store screen is not opened and
                                // a toast is shown instead.
                                if (latitude != 0.0 && longitude != 0.0) {
                                    StoreLocationActivity.start(PersonCompanyLiceseActivity.this, latitude, longitude, city);
                                } else {
                                    ToastUtil.showShortToast("定位失败，请检查定位权限");
                                }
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
            case R.id.ll_license_startTime:
                //营业执照有效期 起始时间
                initCustomTimePicker(R.id.ll_license_startTime);
                break;
            case R.id.ll_license_endTime:
                //营业执照有效期 结束时间
                initCustomTimePicker(R.id.ll_license_endTime);
                break;
            case R.id.ll_card_startTime:
                //法人身份证有效期 起始时间
                initCustomTimePicker(R.id.ll_card_startTime);
                break;
            case R.id.ll_card_EndTime:
                //法人身份证有效期 结束时间
                initCustomTimePicker(R.id.ll_card_EndTime);
                break;
            case R.id.bt_submit:
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Values are read fresh from the views. These locals shadow the draft fields of
                // the same names, while legalPerson and legalNum are assigned to the fields
                // themselves.
                String merchantName = et_merchant_name.getText().toString().trim();//商户名称
                String shopName = et_shop_name.getText().toString().trim();//门店名称
                String licenseNo = et_license_no.getText().toString().trim();//营业执照号
                String licenseStartTime = tv_license_startTime.getText().toString().trim();//营业执照有效期 起始时间
                String licenseEndTime = tv_license_endTime.getText().toString().trim();//营业执照有效期 结束时间
                String businessScope = tv_industry_type.getText().toString().trim();//所属行业 类型
                String shopLocation = tv_shop_location.getText().toString().trim();//门店所在地 位置
                String shopAddress = et_shop_address.getText().toString().trim();//详细地址
                legalPerson = et_legal_name.getText().toString().trim();//法人姓名
                legalNum = et_legal_cardNo.getText().toString().trim();//法人身份证号
                String remark = et_remark.getText().toString().trim();//备注
                String card_startTime = tv_card_startTime.getText().toString().trim();//身份证开始日期
                String card_endTime = tv_card_endTime.getText().toString().trim();//身份证结束日期

                //校验
                if (TextUtils.isEmpty(merchantName)) {
                    // Checks run in on-screen order and stop at the first failure with a single
                    // toast, so each tap reports only one problem.
                    ToastUtil.showShortToast("请输入商户名称");
                    return;
                }
                if (TextUtils.isEmpty(shopName)) {
                    ToastUtil.showShortToast("请输入门店名称");
                    return;
                }
                if (TextUtils.isEmpty(licenseNo)) {
                    ToastUtil.showShortToast("请输入营业执照号");
                    return;
                }
                // Only the length is checked: 15 or 18 characters pass, and for example a
                // 16-character number is rejected. The characters themselves are not checked.
                if (licenseNo.length() != 15 && licenseNo.length() != 18) {
                    ToastUtil.showShortToast("营业执照号为15或18位");
                    return;
                }
                // The license dates only need to be non-empty. Start and end are not compared, and
                // the long-term text passes as an end date. The ID card dates are not checked at
                // all.
                if (TextUtils.isEmpty(licenseStartTime)) {
                    ToastUtil.showShortToast("请选择营业执照有效期起始时间");
                    return;
                }
                if (TextUtils.isEmpty(licenseEndTime)) {
                    ToastUtil.showShortToast("请选择营业执照有效期结束时间");
                    return;
                }
                if (TextUtils.isEmpty(businessScope)) {
                    ToastUtil.showShortToast("请选择所属行业");
                    return;
                }
                if (TextUtils.isEmpty(shopLocation)) {
                    ToastUtil.showShortToast("请选择门店所在地");
                    return;
                }
                if (TextUtils.isEmpty(shopAddress)) {
                    ToastUtil.showShortToast("请输入门店详细地址");
                    return;
                }
                if (TextUtils.isEmpty(legalPerson)) {
                    ToastUtil.showShortToast("请输入法人姓名");
                    return;
                }
                if (TextUtils.isEmpty(legalNum)) {
                    ToastUtil.showShortToast("请输入法人身份证号");
                    return;
                }
                // Beyond being non-empty, the legal ID number must pass RegexUtils.checkIdCard.
                if (!RegexUtils.checkIdCard(legalNum)) {
                    ToastUtil.showShortToast("请输入正确的法人身份证号");
                    return;
                }
                // Photo checks cover pic4 to pic10 only. The two extra-material slots are
                // optional, and pic0 to pic3 are not checked here.
                if (TextUtils.isEmpty(pic4)) {
                    ToastUtil.showShortToast("请选择法人身份证人像面照片");
                    return;
                }
                if (TextUtils.isEmpty(pic5)) {
                    ToastUtil.showShortToast("请选择法人身份证国徽面照片");
                    return;
                }
                if (TextUtils.isEmpty(pic6)) {
                    ToastUtil.showShortToast("请选择营业执照照片");
                    return;
                }
                if (TextUtils.isEmpty(pic7)) {
                    ToastUtil.showShortToast("请选择门店门头照照片");
                    return;
                }
                if (TextUtils.isEmpty(pic8)) {
                    ToastUtil.showShortToast("请选择门店内部经营照照片");
                    return;
                }
                if (TextUtils.isEmpty(pic9)) {
                    ToastUtil.showShortToast("请选择收银台照片照片");
                    return;
                }
                if (TextUtils.isEmpty(pic10)) {
                    ToastUtil.showShortToast("请选择入账授权书照片");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                if (dataBean != null) {
                    // jh_mid and the rejection endpoint are used only for a rejected entry. A new
                    // entry posts to the entry endpoint without jh_mid.
                    map.put("jh_mid", dataBean.jh_mid);
                    url = Url.getDNS() + Url.JIN_JIAN_RUFUSE;
                } else {
                    url = Url.getDNS() + Url.BAO_DAN_INFO;
                }
                // HashMap keys are unique, so the contactPerson and contactPhone values put here
                // are replaced by the intent values put further down.
                map.put("hybPhone", hybPhone);//登录手机号
                map.put("bankAccName", bankAccName);//银行账户名称
                map.put("accNum", accNum);//身份证号码
                map.put("bankAccNo", bankAccNo);//结算银行账户
                map.put("bankBranch", bankBranch);
                map.put("bankSubbranch", bankSubbranch);
                map.put("payBankId", payBankId);//联行号
                // Always sent as "2"; the accType field is not used.
                map.put("accType", "2");//账户类型
                map.put("saleId", SPUtils.getString("salesId"));//业务员编号
                map.put("rname", shopName);//门店名称
                map.put("areaType", areaType);
                map.put("baddr", shopAddress);//门店详细地址
                map.put("localCode", localCode);//地区编码【省编码+市编码】
                map.put("settleType", settleType);//结算周期类型
                map.put("legalPerson", legalPerson);//法人姓名
                map.put("legalNum", legalNum);//法人身份证号
                map.put("idType", "0");//证件类型
                map.put("remarks", "3");
                map.put("contactPerson", bankAccName);//联系人姓名
                map.put("contactPhone", hybPhone);//联系人手机号
                map.put("businessScope", businessScope);//所属行业
                map.put("isForeign", "0");
                map.put("isHighQualityMer", isHighQualityMer);
                map.put("scanRate", scanRate);//扫码费率
                map.put("industryId", industryId);//所属行业类别编号
                map.put("bno", licenseNo);//营业执照号
                map.put("shortName", merchantName);//商户名称
                // Dates are joined as start,end, the same form setInfo splits when a rejected
                // entry comes back.
                map.put("licenceExp", licenseStartTime + "," + licenseEndTime);//营业执照有效期
                map.put("idNumExp", idNumExp);//结算人身份证有效期
                // For example, a start S with an empty end gives "S,", which setInfo's split with
                // -1 shows as an empty end date.
                map.put("legalIdExp", card_startTime + "," + card_endTime);// 法人身份证有效期
                map.put("businessType", "0");//商户经营类型
                map.put("comment", remark);//备注
                map.put("contactPhone", contactPhone);//联系人手机号
                map.put("contactPerson", contactPerson);//联系人姓名
                map.put("idCardNumber", idCardNumber);//结算人身份证号

                //图片路径
                Map<String, String> files = new HashMap<>();
                // The file keys are the same names setInfo reads from a rejected entry, so a photo
                // sent from a slot comes back to the same ImageView.
                files.put("legalUploadFile", pic5);//法人身份证国徽面照片
                files.put("bupLoadFile", pic6);//营业执照
                files.put("registryUpLoadFile", pic7);//门店门头照
                files.put("photoUpLoadFile", pic8);//门店内部经营照
                files.put("materialUpLoadFile", pic4);//法人身份证人像面照片
                files.put("materialUpLoad1File", pic10);//入账授权书
                files.put("materialUpLoad2File", pic3);
                files.put("materialUpLoad3File", pic1);
                files.put("materialUpLoad4File", pic0);
                files.put("materialUpLoad5File", pic2);
                files.put("materialUpLoad7File", pic9);//收银台照片
                files.put("extraMaterial1", pic11);//补充材料 1
                files.put("extraMaterial2", pic12);//补充材料 2

                // showLoading is matched by hideLoading in both onCompleted and onError.
                showLoading();
                OKClient.getInstance().postPic(url, map, files, new OkHttpCallback(new Subscriber<PersonEntryBean>() {

                    @Override
                    public void onCompleted(PersonEntryBean bean) {
                        hideLoading();
                        // Status "0" means success. Any other status only shows the server message
                        // and keeps both the screen and the draft.
                        if (bean.status.equals("0")) {
                            if (!TextUtils.isEmpty(bean.msg)) {
                                ToastUtil.showShortToast(bean.msg);
                            }
                            //录入成功或者提交成功清除保存的信息
                            if ("1".equals(type)) {
                                // Clears the draft keys of this screen and the earlier entry
                                // screen, so the next entry starts empty.
                                SPUtils.putString("accountName", "");//银行账户名称
                                SPUtils.putString("idcardNo", "");//身份证号码
                                SPUtils.putString("startTime", "");//身份证开始时间
                                SPUtils.putString("endTime", "");//身份证结束时间
                                SPUtils.putString("idStartTime", "");
                                SPUtils.putString("idEndTime", "");
                                SPUtils.putString("accountBankNo", "");//结算银行账户
                                SPUtils.putString("bankType", "");
                                SPUtils.putString("branchBank", "");
                                SPUtils.putString("loginPhone", "");//登录手机号

                                SPUtils.putString("scanRate", "");//扫码费率
                                SPUtils.putString("isHighQualityMer", "");
                                SPUtils.putString("settleType", "");//结算周期类型
                                SPUtils.putString("licenseType", "");
                                SPUtils.putString("paymentLine", "");//联行号
                                SPUtils.putString("contactPhone", "");//联系人手机号
                                SPUtils.putString("contactPerson", "");//联系人姓名
                                SPUtils.putString("idCardNumber", "");//结算人身份证号

                                SPUtils.putString("merchantName", "");//商户名称
                                SPUtils.putString("shopName1", "");//门店名称
                                SPUtils.putString("licenseNo", "");//营业执照号
                                SPUtils.putString("licenseStartTime", "");//营业执照有效期 起始时间
                                SPUtils.putString("licenseEndTime", "");//营业执照有效期 结束时间
                                SPUtils.putString("businessScope", "");//所属行业 类型
                                SPUtils.putString("shopLocation", "");//门店所在地 位置
                                SPUtils.putString("shopAddress", "");//详细地址
                                SPUtils.putString("legalPerson", "");//法人姓名
                                SPUtils.putString("legalNum", "");//法人身份证号
                                SPUtils.putString("remark", "");//备注
                                SPUtils.putString("localCode", "");//地区编码【省编码+市编码】
                                SPUtils.putString("industryId", "");//所属行业编号

                                // pic0 to pic3 are stored by the earlier screen under per_pic
                                // keys; they are cleared here along with this screen's per_company
                                // keys.
                                SPUtils.putString("per_pic0", "");
                                SPUtils.putString("per_pic1", "");
                                SPUtils.putString("per_pic2", "");
                                SPUtils.putString("per_pic3", "");

                                SPUtils.putString("per_company_pic4", "");//身份证人像
                                SPUtils.putString("per_company_pic5", "");//身份证国徽
                                SPUtils.putString("per_company_pic6", "");//营业执照
                                SPUtils.putString("per_company_pic7", "");//门店门头照
                                SPUtils.putString("per_company_pic8", "");//门店内部
                                SPUtils.putString("per_company_pic9", "");//收银台照片
                                SPUtils.putString("per_company_pic10", "");//入账授权书
                                SPUtils.putString("per_company_pic11", "");//补充材料 1
                                SPUtils.putString("per_company_pic12", "");//补充材料 2
                                // Changing type stops onPause, which runs while finish() proceeds,
                                // from saving the just-cleared form back.
                                type = "5";
                            } else if ("2".equals(type)) {
                                // For a rejected resubmission, the jin_jian_refresh broadcast is
                                // sent and JinJianRefuseActivity is closed.
                                Intent intent = new Intent();
                                intent.setAction("jin_jian_refresh");
                                sendBroadcast(intent);//驳回中发送广播通知驳回件刷新待驳回列表数据
                                HRTApplication.finishActivity(JinJianRefuseActivity.class);
                            }
                            // On success, in every flow, both PersonStoreEntryActivity and this
                            // screen close.
                            HRTApplication.finishActivity(PersonStoreEntryActivity.class);
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(bean.msg)) {
                                ToastUtil.showShortToast(bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast. The form, the draft and the screen
                        // stay as they are, so the user can submit again.
                        Log.i("xjz", e.toString());
                        ToastUtil.showShortToast("网络连接不佳");
                        hideLoading();
                    }

                    @Override
                    public Class<?> getType() {
                        // Names the bean class for the response this Subscriber receives in
                        // onCompleted.
                        return PersonEntryBean.class;
                    }
                }));

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled industry picker, photo picker or store-location screen leaves every field
        // and picture path as it was. None of the branches below runs.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // Routes each result by request code: 0 is the industry picker, the two ImageUtil codes
        // are picture results, and ADDR_REQUEST is the store address.
        switch (requestCode) {
            case 0:
                // The chosen name goes into the shopName field and the industry row. An empty name
                // leaves the row unchanged, while industryId is still replaced, possibly with
                // null.
                if (data != null) {
                    shopName = data.getStringExtra("mccname");//所属行业名称
                    industryId = data.getStringExtra("industryId");//所属行业id
                    if (!TextUtils.isEmpty(shopName)) {
                        tv_industry_type.setText(shopName);
                    }
                }
                break;

            // Camera and album results share one path, and photoFlag set in onClick decides the
            // slot.
            case ImageUtil.REQUEST_CAMERA:
            case ImageUtil.REQUEST_ALBUM:
                //获取照片路径
                String picPath = null;
                Uri newUri = null;

                // A result with a data URI is used through ImageUtil.imageuri. Without one, the
                // photo is taken to be the file named by tempName in the "temp" preferences, under
                // external storage.
                if (data != null && data.getData() != null) {
                    newUri = ImageUtil.imageuri(data.getData(), PersonCompanyLiceseActivity.this);
                } else {
                    //如果大图硬盘缓存
                    SharedPreferences sQuestion = getSharedPreferences("temp", Activity.MODE_PRIVATE);
                    String strName = sQuestion.getString("tempName", "");
                    newUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), strName));
                }
                if (newUri != null) {
                    // A URI that cannot be parsed ends handling quietly, and the slot keeps its
                    // old picture and path.
                    try {
                        //picFile 原图片
                        picFile = new File(new URI(newUri.toString()));
                        //获取图片路径
                        picPath = new File(new URI(newUri.toString())).getAbsolutePath();
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                        return;
                    }
                    String strFile = null;
                    // The processed copy goes to external storage when it is mounted and to the
                    // cache directory otherwise, the same rule getSDPath uses.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        strFile = Environment.getExternalStorageDirectory().getAbsolutePath();
                    } else {
                        strFile = PersonCompanyLiceseActivity.this.getCacheDir().getAbsolutePath();
                    }

                    Bitmap bit = ImageUtil.getimage(picPath, 480f, 800f);
                    // A null bitmap means the chosen file could not be decoded. The slot and its
                    // path stay unchanged and only a toast appears.
                    if (bit == null) {
                        ToastUtil.showShortToast("选择失败，请选择正确图片");
                    } else {
                        // 质量压缩方法
                        bit = ImageUtil.compressImage(bit, 0);
                        // The rotation is read from the original file, not from the compressed
                        // bitmap, and then applied, so the saved copy and the preview get the same
                        // orientation.
                        int digree = 0;
                        digree = ImageUtil.getBitmapDegree(picPath);
                        if (digree != 0) {
                            Bitmap bmp = bit;
                            //旋转照片角度,防止头像横着显示
                            bmp = ImageUtil.rotateBitmapByDegree(bmp, digree);
                            bit = bmp;
                        }
                        //保存在本地SD
                        if (photoFlag == 1) {
                            // The path is set first, built from strFile plus the same base name
                            // given to savePhotoToSDCard with ".png". The preview shows the same
                            // bitmap. A photoFlag outside 1 to 9 drops the image.
                            pic4 = strFile + "/pic4.png";
                            ImageUtil.savePhotoToSDCard(bit, strFile, "pic4");
                            iv_card_face.setImageBitmap(bit);
                        } else if (photoFlag == 2) {
                            pic5 = strFile + "/pic5.png";
                            ImageUtil.savePhotoToSDCard(bit, strFile, "pic5");
                            iv_card_national.setImageBitmap(bit);
                        } else if (photoFlag == 3) {
                            pic6 = strFile + "/pic6.png";
                            ImageUtil.savePhotoToSDCard(bit, strFile, "pic6");
                            iv_license.setImageBitmap(bit);
                        } else if (photoFlag == 4) {
                            pic7 = strFile + "/pic7.png";
                            ImageUtil.savePhotoToSDCard(bit, strFile, "pic7");
                            iv_store_door.setImageBitmap(bit);
                        } else if (photoFlag == 5) {
                            pic8 = strFile + "/pic8.png";
                            ImageUtil.savePhotoToSDCard(bit, strFile, "pic8");
                            iv_store_operation.setImageBitmap(bit);
                        } else if (photoFlag == 6) {
                            pic9 = strFile + "/pic9.png";
                            ImageUtil.savePhotoToSDCard(bit, strFile, "pic9");
                            iv_desk_photo.setImageBitmap(bit);
                        } else if (photoFlag == 7) {
                            pic10 = strFile + "/pic10.png";
                            ImageUtil.savePhotoToSDCard(bit, strFile, "pic10");
                            iv_account_book.setImageBitmap(bit);
                        } else if (photoFlag == 8) {
                            pic11 = strFile + "/pic11.png";
                            ImageUtil.savePhotoToSDCard(bit, strFile, "pic11");
                            iv_further_information1.setImageBitmap(bit);
                        } else if (photoFlag == 9) {
                            pic12 = strFile + "/pic12.png";
                            ImageUtil.savePhotoToSDCard(bit, strFile, "pic12");
                            iv_further_information2.setImageBitmap(bit);
                        }
                    }
                }
                break;
            case ADDR_REQUEST:
                // The returned address fills the editable detail field and the title fills the
                // location row. localCode is replaced even when both texts are empty.
                if (data != null) {
                    String province = data.getStringExtra("addr");//门店地址
                    localCode = data.getStringExtra("localCode");//地区编码【省编码+市编码】
                    String title = data.getStringExtra("title");//门店位置
                    if (!TextUtils.isEmpty(province)) {
                        et_shop_address.setText(province);
                    }
                    if (!TextUtils.isEmpty(title)) {
                        tv_shop_location.setText(title);
                    }
                }
                break;


        }
    }
}
