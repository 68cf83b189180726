/*
 * Collects the account holder, bank card, contact, rate and licence-type details for a personal
 * merchant, checks them, and hands them to the next entry screen chosen by licence type. initView
 * reads type from the intent: "2" fills the form from the dataBean extra and shows the reason
 * line, and "1" restores a draft from SPUtils, which onPause writes back for that type. The four
 * photo paths pic0 to pic3 are shared state, set by the picture picker result, the ID-card and
 * bank-card OCR callbacks and the loaders, and bt_next refuses to go on while any of them is
 * empty. The bank chosen from the list or looked up from the card number sets paymentLine, which
 * must be present before a branch can be picked.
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
import android.os.Looper;
import android.os.Parcelable;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.garrador.paythreelevel.HRTApplication;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.AllBankBean;
import com.garrador.paythreelevel.data.BankBinBean;
import com.garrador.paythreelevel.data.PersonBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.utils.BitmapUtils;
import com.garrador.paythreelevel.utils.ImageUtil;
import com.garrador.paythreelevel.utils.MaxLenghtInputFilter;
import com.garrador.paythreelevel.utils.NameFilter;
import com.garrador.paythreelevel.utils.OtherInputFilter;
import com.garrador.paythreelevel.utils.RegexUtils;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.utils.Utils;
import com.garrador.paythreelevel.view.OCRView.OcrBankCardCustomView;
import com.garrador.paythreelevel.view.OCRView.OcrIDCardCustomView;
import com.garrador.paythreelevel.view.ToastPopupWindow;
import com.garrador.paythreelevel.view.timepicker.MyDateTimePickDialog;

import dalravex.bankcard.BankManager;
import dalravex.bankcard.EXBankCardInfo;
import dalravex.engine.EngineManager;
import dalravex.exocrengine.EXIDCardResult;
import dalravex.idcard.IDCardManager;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This one instance is the click listener for every form control and the listener for both OCR
 * views, so scan results arrive through onCardScanComplete and idCardScanSucc on this activity.
 */
public class PersonStoreEntryActivity extends BaseActivity implements View.OnClickListener, OcrBankCardCustomView.OnBankCardScanComplete, OcrIDCardCustomView.OnIDCardScanSuccListener {
    /**
     * Form views assigned by the view binder. initView and the loaders it calls use them at once,
     * so they must be bound before initView runs.
     */
    ImageView iv_poor_shop;
    ImageView iv_quality_shop;
    ImageView iv_djia;
    LinearLayout ll_company;
    ImageView iv_company;
    LinearLayout ll_bussiness;
    ImageView iv_bussiness;
    LinearLayout ll_no_license;
    ImageView iv_no_license;
    ImageView iv_card_face;
    ImageView iv_card_national;
    ImageView iv_handle_card;
    ImageView iv_deposit_card;
    EditText et_account_name;
    EditText et_account_bank_no;
    EditText et_acoount_personID;
    TextView tv_card_startTime;
    EditText et_feilv;
    TextView tv_card_endTime;
    TextView tv_bank_type;
    TextView tv_branch_bank;
    EditText et_loginPhone;
    LinearLayout ll_choose_bank;
    LinearLayout ll_branch_bank;
    ImageView iv_bankpic;
    LinearLayout ll_card_startTime;
    LinearLayout ll_card_EndTime;
    ImageView iv_identify;
    ImageView iv_bank_card;
    Button bt_next;
    LinearLayout ll_reason;
    TextView tv_reason;
    ImageView iv_tips;
    EditText et_contact_phone;
    EditText et_contact_name;
    EditText et_contact_idCard;
    /**
     * Views of the ID-card scan overlay, inflated in initIDCardOcrData and handed to the ID-card
     * manager. They are not part of the activity layout.
     */
    private OcrIDCardCustomView mIDCardView;
    private ImageView mIDCardIcon;
    private TextView mNoticeTxt, mIDCardName,mIDCardNumber;
    /**
     * settleType starts as "D". getSaveInfo may replace it with whatever was stored, and the
     * settlement icon is updated only for "D" or "T".
     */
    private String type, merId, reason, startTime, endTime, isHighQualityMer, settleType = "D";
    /**
     * Cached copies of form values. getSaveInfo fills them from the draft and saveInfo refreshes
     * them from the views, while bt_next reads the views into locals instead.
     */
    private String accountName, idcardNo, accountBankNo, bankType, branchBank, scanRate, licenseType, loginPhone, bankName;
    ToastPopupWindow popupWindow;
    MyDateTimePickDialog mStartPickDialog;
    /**
     * paymentLine identifies the chosen bank. It comes from the card-bin lookup, the bank list
     * result, the draft or the merchant's payBankId, and it is passed to the branch picker and to
     * the next screen.
     */
    private String paymentLine, paymentBankImg;
    /**
     * Absolute paths of the four required photos, in order: ID portrait side, ID emblem side,
     * holder with ID, and savings card front. A null or empty value means that photo is still
     * missing, and it blocks bt_next.
     */
    private String pic0, pic1, pic2, pic3;
    PersonBean.DataBean dataBean;
    /**
     * Set to 1, 2, 3 or 4 before the picture chooser opens, so onActivityResult knows which of
     * pic0 to pic3 and which ImageView the returned image replaces. It is 0 until a slot is
     * tapped, and with 0 a picker result changes nothing.
     */
    private int photoFlag;
    private String contactPerson, contactPhone, idCardNumber;
    private OcrBankCardCustomView bankCardView;
    private ImageView bankCardIcon;
    private TextView cardNumber;
    /**
     * Latest bitmaps from the two OCR engines, kept so they can be saved as pic0, pic1 and pic3.
     */
    private Bitmap idCardFace, idCardBack, bnkBit;
    private LinearLayout ll_back;
    private Vibrator vibrator;

    /**
     * The branch on type runs before the listeners and filters are attached. Text restored by
     * getMerchantInfo or getSaveInfo therefore bypasses the input filters and the card-number
     * watcher added in setInfilter, so restoring a card number does not start a bank lookup. Any
     * type other than "1" or "2" leaves the form empty and the reason line as laid out.
     */
    @Override
    protected void initView() {
        super.initView();
        type = getIntent().getStringExtra("type");
        merId = getIntent().getStringExtra("merId");
        reason = getIntent().getStringExtra("reason");
        // An existing merchant being edited shows the reason line, with the reason text only when
        // one was passed.
        if ("2".equals(type)) {
            ll_reason.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(reason)) {
                tv_reason.setText(reason);
            }
            getMerchantInfo();
        } else if ("1".equals(type)) {
            ll_reason.setVisibility(View.GONE);
            getSaveInfo();
        }
        iv_poor_shop.setOnClickListener(this);
        iv_quality_shop.setOnClickListener(this);
        iv_djia.setOnClickListener(this);
        ll_company.setOnClickListener(this);
        ll_bussiness.setOnClickListener(this);
        ll_no_license.setOnClickListener(this);
        iv_card_face.setOnClickListener(this);
        iv_bank_card.setOnClickListener(this);
        iv_card_national.setOnClickListener(this);
        iv_handle_card.setOnClickListener(this);
        iv_deposit_card.setOnClickListener(this);
        bt_next.setOnClickListener(this);
        ll_choose_bank.setOnClickListener(this);
        ll_branch_bank.setOnClickListener(this);
        ll_card_startTime.setOnClickListener(this);
        ll_card_EndTime.setOnClickListener(this);
        iv_identify.setOnClickListener(this);
        iv_tips.setOnClickListener(this);
        // The scan overlays are inflated and registered here, so the bank-card and ID-card buttons
        // can start recognition later without further set-up.
        setInfilter();
        initBankCardOcrData();
        initIDCardOcrData();
        // The first time the contact phone field gains focus, its text is cleared unless it was
        // pre-filled from a merchant or draft, and the tips popup is shown. isFirstInput then stays
        // false for the life of the activity.
        et_contact_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (isFirstInput) {
                        if (!"1".equals(type) && !"2".equals(type)) {
                            et_contact_phone.setText("");
                        }
                        showTipDialog();
                    }
                    isFirstInput = false;
                }
            }
        });
    }

    /**
     * Builds the bank-card scan screen. It inflates the overlay, keeps the view, icon and number
     * label that onCardScanComplete updates, registers this activity as the completion listener,
     * and hands the overlay to BankManager. This must run before iv_bank_card starts recognition,
     * because that click uses bankCardView, bankCardIcon and cardNumber.
     */
    private void initBankCardOcrData() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.bankcard_ocr_layout, null);
        RelativeLayout rl_cardBg = (RelativeLayout) layout.findViewById(R.id.rl_ocr_cardBg);
        BitmapUtils.setBitmapDrawable(rl_cardBg, R.drawable.ocr_bankcard_bg);
        bankCardView = (OcrBankCardCustomView) layout.findViewById(R.id.ocr_bankcard_cv);
        bankCardIcon = (ImageView) layout.findViewById(R.id.iv_bankCard_icon);
        cardNumber = (TextView) layout.findViewById(R.id.tv_cardNumber);
        //添加ocr bankcard recognition success listener
        bankCardView.setOnBankCardScanComplete(this);
        /*
         *设置自定义scanview ui
         */
        BankManager.getInstance().setView(layout);
    }

    /**
     * Initialises the OCR engine with this activity, then builds the ID-card scan overlay whose
     * views idCardScanSucc updates. The overlay's back control stops recognition. Scan mode 2 is
     * passed to the ID-card manager as given, and the vibrator obtained here signals each
     * successful scan.
     */
    private void initIDCardOcrData() {
        EngineManager.getInstance().initEngine(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.idcard_ocr_customview, null);
        ll_back = (LinearLayout) layout.findViewById(R.id.ll_titlebar_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IDCardManager.getInstance().stopRecognize();
            }
        });
        mIDCardIcon = (ImageView) layout.findViewById(R.id.iv_idCard_icon);
        mNoticeTxt = (TextView) layout.findViewById(R.id.tv_noticeTxt);
        mIDCardName = (TextView) layout.findViewById(R.id.tv_idcard_name);
        mIDCardNumber = (TextView) layout.findViewById(R.id.tv_idcard_number);
        mIDCardView = (OcrIDCardCustomView) layout.findViewById(R.id.oic_idcard_view);
        BitmapUtils.setBitmapDrawable(mIDCardView, R.drawable.ocr_idcard_bg);
        mIDCardView.setOnIDCardScanSucc(this);
        IDCardManager.getInstance().setView(layout);
        IDCardManager.getInstance().setScanMode(2);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_store_entry;
    }

    /**
     * 输入框限制
     */
    public void setInfilter() {
        // Both name fields pass input through NameFilter and cap it at 30 characters with
        // MaxLenghtInputFilter. Each field gets its own filter array.
        InputFilter[] filters3 = new InputFilter[]{new NameFilter(), new MaxLenghtInputFilter(30)};
        et_account_name.setFilters(filters3);
        et_contact_name.setFilters(new InputFilter[]{new NameFilter(), new MaxLenghtInputFilter(30)});
        // The card number field is filtered by OtherInputFilter, and its watcher below starts bank
        // lookups as the number is typed.
        InputFilter[] filters2 = new InputFilter[]{new OtherInputFilter()};
        et_account_bank_no.setFilters(filters2);
        et_account_bank_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) return;
                String cardNum = et_account_bank_no.getText().toString().trim();
                int length = cardNum.length();
                // && binds tighter than ||, so a lookup runs when the trimmed number has 7 to 10
                // characters or exactly 19. Typing a 19-digit card one digit at a time sends five
                // requests, at lengths 7, 8, 9, 10 and 19, and each response overwrites the bank
                // shown. Lengths 11 to 18 send none.
                if (length >= 7 && length <= 10 || length == 19) {
                    getBank(cardNum);
                }
            }
        });
    }

    /**
     * 根据银行账号进行id查询
     */
    public void getBank(String cardNum) {
        // Posts the whole typed number as cardBin with agent_id "0". A JSONException from put is
        // only logged, and the request is still sent with whatever was added.
        String url = Url.getDNS() + Url.QUERY_BANK_BIN;
        JSONObject j = new JSONObject();
        try {
            j.put("cardBin", cardNum);
            j.put("agent_id", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, j, new OkHttpCallback<BankBinBean>(new Subscriber<BankBinBean>() {
            @Override
            public void onCompleted(BankBinBean entity) {
                tv_bank_type.setText(entity.paymentBank);
                paymentLine = entity.paymentLine;
                paymentBankImg = entity.paymentBankImg;
                iv_bankpic.setVisibility(View.VISIBLE);
                // The logo is loaded from the URL in the response, and the failure drawable is
                // shown when it cannot be fetched.
                Glide.with(PersonStoreEntryActivity.this).load(paymentBankImg).error(R.drawable.img_bank_card_failed).into(iv_bankpic);
            }

            @Override
            public void onError(Throwable e) {
                // Any failure shows the same network toast and keeps the previous bank values and
                // paymentLine.
                ToastUtil.showShortToast("网络连接不佳");
                Log.i("pse", e + "");
            }

            @Override
            public Class<?> getType() {
                return BankBinBean.class;
            }
        }));
    }

    /**
     * 读取本地保存的中间数据
     */
    public void getSaveInfo() {
        // Reads the draft under the same keys that saveInfo writes. Every value goes straight into
        // its view, so the form shows whatever SPUtils returns for a key that was never saved.
        accountName = SPUtils.getString("accountName");
        idcardNo = SPUtils.getString("idcardNo");
        startTime = SPUtils.getString("startTime");
        endTime = SPUtils.getString("endTime");
        accountBankNo = SPUtils.getString("accountBankNo");
        bankType = SPUtils.getString("bankType");
        branchBank = SPUtils.getString("branchBank");
        loginPhone = SPUtils.getString("loginPhone");
        scanRate = SPUtils.getString("scanRate");
        // isHighQualityMer is restored into the field only. The quality and ordinary merchant
        // icons are not updated to match.
        isHighQualityMer = SPUtils.getString("isHighQualityMer");
        settleType = SPUtils.getString("settleType");
        licenseType = SPUtils.getString("licenseType");
        contactPhone = SPUtils.getString("contactPhone");
        contactPerson = SPUtils.getString("contactPerson");
        idCardNumber = SPUtils.getString("idCardNumber");
        //设置值
        et_contact_phone.setText(contactPhone);
        et_contact_name.setText(contactPerson);
        et_contact_idCard.setText(idCardNumber);
        et_account_name.setText(accountName);
        et_acoount_personID.setText(idcardNo);
        tv_card_startTime.setText(startTime);
        tv_card_endTime.setText(endTime);
        et_account_bank_no.setText(accountBankNo);
        tv_bank_type.setText(bankType);
        tv_branch_bank.setText(branchBank);
        et_loginPhone.setText(loginPhone);
        // The rate field keeps its layout content when no rate was saved.
        if (!TextUtils.isEmpty(scanRate)) {
            et_feilv.setText(scanRate);
        }
        //结算方式
        if ("D".equals(settleType)) {
            settleType = "D";
            iv_djia.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
        } else if ("T".equals(settleType)) {
            settleType = "T";
            iv_djia.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
        }
        //判断营业执照的类型
        if ("4".equals(licenseType)) {
            licenseType="4";
            iv_company.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
            iv_bussiness.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
            iv_no_license.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
        } else if ("5".equals(licenseType)) {
            licenseType = "5";
            iv_company.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
            iv_bussiness.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
            iv_no_license.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
        } else if ("6".equals(licenseType)) {
            licenseType = "6";
            iv_company.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
            iv_bussiness.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
            iv_no_license.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
        }
        // The restored paymentLine lets the branch picker open without choosing the bank again.
        paymentLine = SPUtils.getString("paymentLine");
        //图片设置
        pic0 = SPUtils.getString("per_pic0");
        pic1 = SPUtils.getString("per_pic1");
        pic2 = SPUtils.getString("per_pic2");
        pic3 = SPUtils.getString("per_pic3");
        if (!TextUtils.isEmpty(pic0)) {
            ImageUtil.glideIntoView(pic0, R.drawable.img_card_face, iv_card_face, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap bitmap) {
                    // After the portrait image loads, Glide's memory cache is cleared, but only
                    // when this callback runs on the main thread. Any exception is logged and
                    // ignored.
                    try {
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            Glide.get(PersonStoreEntryActivity.this).clearMemory();//清理内存缓存
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic0 = "";
                }
            });
        } else {
            pic0 = "";
        }
        if (!TextUtils.isEmpty(pic1)) {
            ImageUtil.glideIntoView(pic1, R.drawable.img_card_national, iv_card_national, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap bitmap) {
                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic1 = "";
                }
            });
        } else {
            pic1 = "";
        }
        if (!TextUtils.isEmpty(pic2)) {
            ImageUtil.glideIntoView(pic2, R.drawable.img_hold_card_face, iv_handle_card, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap bitmap) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic2 = "";
                }
            });
        } else {
            pic2 = "";
        }
        if (!TextUtils.isEmpty(pic3)) {
            ImageUtil.glideIntoView(pic3, R.drawable.img_card_pictrue, iv_deposit_card, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap bitmap) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic3 = "";
                }
            });
        } else {
            pic3 = "";
        }
    }

    /**
     * 商户信息获取
     */
    public void getMerchantInfo() {
        // Fills the form from the merchant record passed as dataBean. If the extra is absent
        // nothing is filled, and the photo paths stay null until chosen.
        dataBean = (PersonBean.DataBean) getIntent().getSerializableExtra("dataBean");
        if (dataBean != null) {
            et_account_name.setText(dataBean.bankAccName);
            et_acoount_personID.setText(dataBean.accNum);
            String idNumExp = dataBean.idNumExp;
            // idNumExp holds the start and end dates joined by a comma. The first part goes to the
            // start field and the second part to the end field.
            if (!TextUtils.isEmpty(idNumExp)) {
                String[] split = idNumExp.split(",");
                tv_card_startTime.setText(split[0]);
                tv_card_endTime.setText(split[1]);
            }
            et_account_bank_no.setText(dataBean.bankAccNo);
            // The bank name comes from bankBranch, and the branch shown below comes from
            // bankSubbranch.
            tv_bank_type.setText(dataBean.bankBranch);
            et_contact_phone.setText(dataBean.contactPhone);//联系人添加显示
            et_contact_name.setText(dataBean.contactPerson);
            et_contact_idCard.setText(dataBean.idCardNumber);
            tv_branch_bank.setText(dataBean.bankSubbranch);
            et_loginPhone.setText(dataBean.hybPhone);
            // The stored rate is a fraction and the form shows it per mille: "0.005" × 1000 gives
            // 5.0, shown as "5.0". bt_next divides by 1000 again before sending.
            if (!TextUtils.isEmpty(dataBean.scanRate)) {
                Double rate = Double.valueOf(dataBean.scanRate) * 1000;
                et_feilv.setText(rate + "");
            }
            //结算方式
            if ("D".equals(dataBean.settleType)) {
                settleType = "D";
                iv_djia.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
            } else {
                settleType = "T";
                iv_djia.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
            }
            //判断营业执照的类型
            String areaType = dataBean.areaType;
            if ("4".equals(areaType)) {
                licenseType = "4";
                iv_company.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                iv_bussiness.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                iv_no_license.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
            } else if ("5".equals(areaType)) {
                licenseType = "5";
                iv_company.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                iv_bussiness.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                iv_no_license.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
            } else if ("6".equals(areaType)) {
                licenseType = "6";
                iv_company.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                iv_bussiness.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                iv_no_license.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
            }

            // The merchant's payBankId becomes paymentLine, so the branch picker can open without
            // choosing the bank again.
            paymentLine = dataBean.payBankId;
            String materialUpLoad4File = dataBean.materialUpLoad4File;
            String materialUpLoad3File = dataBean.materialUpLoad3File;
            String materialUpLoad5File = dataBean.materialUpLoad5File;
            String materialUpLoad2File = dataBean.materialUpLoad2File;

            // Each remote photo is loaded with no disk or memory cache, shown in its view, then
            // written to the files directory. The written path becomes picN, so bt_next passes on
            // a local copy. Glide is given the application context, so these loads are not tied to
            // this activity's lifecycle. A failed load clears picN, and a file that was not
            // written leaves picN unchanged and asks for the photo again.
            if (!TextUtils.isEmpty(materialUpLoad4File)) {
                //获取身份证人像面照片
                Glide.with(HRTApplication.getInstance().getApplicationContext())
                        .load(materialUpLoad4File).asBitmap()
                        .error(R.drawable.img_card_face)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(new BitmapImageViewTarget(iv_card_face) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                super.onResourceReady(resource, glideAnimation);
                                // The index in the file name matches the pic field: name0 for pic0
                                // here, then name1 to name3 for pic1 to pic3 below. These names
                                // differ from the picN.png files that the picker and OCR callbacks
                                // write.
                                File file = ImageUtil.saveBitmapFile(resource, getFilesDir().getAbsolutePath() + "/name" + 0 + ".png");
                                if (!file.exists()) {
                                    ToastUtil.showShortToast("请重新选择入账人身份证人像面照片");
                                } else {
                                    pic0 = file.getAbsolutePath();
                                }
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                pic0 = "";
                            }
                        });
            }
            if (!TextUtils.isEmpty(materialUpLoad3File)) {
                //获取身份证国徽面照片
                Glide.with(HRTApplication.getInstance().getApplicationContext())
                        .load(materialUpLoad3File).asBitmap()
                        .error(R.drawable.img_card_national)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(new BitmapImageViewTarget(iv_card_national) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                super.onResourceReady(resource, glideAnimation);
                                File file = ImageUtil.saveBitmapFile(resource, getFilesDir().getAbsolutePath() + "/name" + 1 + ".png");
                                if (!file.exists()) {
                                    ToastUtil.showShortToast("请重新选择入账人身份证国徽面照片");
                                } else {
                                    pic1 = file.getAbsolutePath();
                                }
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                pic1 = "";
                            }
                        });
            }
            if (!TextUtils.isEmpty(materialUpLoad5File)) {
                //获取手持入账人身份证人像面
                Glide.with(HRTApplication.getInstance().getApplicationContext())
                        .load(materialUpLoad5File).asBitmap()
                        .error(R.drawable.img_hold_card_face)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(new BitmapImageViewTarget(iv_handle_card) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                super.onResourceReady(resource, glideAnimation);
                                File file = ImageUtil.saveBitmapFile(resource, getFilesDir().getAbsolutePath() + "/name" + 2 + ".png");
                                if (!file.exists()) {
                                    ToastUtil.showShortToast("请重新选择手持入账人身份证人像面照片");
                                } else {
                                    pic2 = file.getAbsolutePath();
                                }
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                pic2 = "";
                            }
                        });
            }
            if (!TextUtils.isEmpty(materialUpLoad2File)) {
                //获取储蓄卡正面照片
                Glide.with(HRTApplication.getInstance().getApplicationContext())
                        .load(materialUpLoad2File).asBitmap()
                        .error(R.drawable.img_card_pictrue)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(new BitmapImageViewTarget(iv_deposit_card) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                super.onResourceReady(resource, glideAnimation);
                                File file = ImageUtil.saveBitmapFile(resource, getFilesDir().getAbsolutePath() + "/name" + 3 + ".png");
                                if (!file.exists()) {
                                    ToastUtil.showShortToast("请重新选择储蓄卡正面照片");
                                } else {
                                    pic3 = file.getAbsolutePath();
                                }
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                pic3 = "";
                            }
                        });
            }
        }
    }

    /**
     * Returns the external storage directory as a string when storage is mounted.
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        return sdDir.toString();
    }

    /**
     * Only drafts (type "1") are saved, and this happens on every pause. That includes opening the
     * camera, gallery, bank picker, branch picker or the next screen, so the stored draft follows
     * the form each time the user leaves it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if ("1".equals(type)) {
            saveInfo();
        }
    }

    /**
     * 保存当前页面数据
     */
    public void saveInfo() {
        // Re-reads each text field from its view before writing, overwriting the cached fields.
        // The merchant and settlement choices, the licence type, paymentLine and the photo paths
        // are written from memory as they stand, null included.
        accountName = et_account_name.getText().toString().trim();
        idcardNo = et_acoount_personID.getText().toString().trim();
        startTime = tv_card_startTime.getText().toString().trim();
        endTime = tv_card_endTime.getText().toString().trim();
        accountBankNo = et_account_bank_no.getText().toString().trim();
        bankType = tv_bank_type.getText().toString().trim();
        branchBank = tv_branch_bank.getText().toString().trim();
        loginPhone = et_loginPhone.getText().toString().trim();
        scanRate = et_feilv.getText().toString().trim();
        contactPhone = et_contact_phone.getText().toString().trim();
        contactPerson = et_contact_name.getText().toString().trim();
        idCardNumber = et_contact_idCard.getText().toString().trim();
        SPUtils.putString("contactPhone", contactPhone);
        SPUtils.putString("contactPerson", contactPerson);
        SPUtils.putString("idCardNumber", idCardNumber);
        SPUtils.putString("accountName", accountName);
        SPUtils.putString("idcardNo", idcardNo);
        SPUtils.putString("startTime", startTime);
        SPUtils.putString("endTime", endTime);
        SPUtils.putString("accountBankNo", accountBankNo);
        SPUtils.putString("bankType", bankType);
        SPUtils.putString("branchBank", branchBank);
        SPUtils.putString("loginPhone", loginPhone);
        SPUtils.putString("scanRate", scanRate);
        SPUtils.putString("isHighQualityMer", isHighQualityMer);
        SPUtils.putString("settleType", settleType);
        SPUtils.putString("licenseType", licenseType);
        SPUtils.putString("paymentLine", paymentLine);
        //图片
        SPUtils.putString("per_pic0", pic0);
        SPUtils.putString("per_pic1", pic1);
        SPUtils.putString("per_pic2", pic2);
        SPUtils.putString("per_pic3", pic3);
    }

    /**
     * Builds a new popup anchored to iv_tips on each call. popupWindow holds only the latest one.
     */
    public void showTipDialog() {
        popupWindow = new ToastPopupWindow(PersonStoreEntryActivity.this, iv_tips, R.layout.layout_toast_popupwindow);
    }

    boolean isFirstInput = true;//联系人手机号首次触发EditText获取焦点事件

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_card_startTime:
                initCustomTimePicker(R.id.ll_card_startTime);
                break;
            case R.id.ll_card_EndTime:
                initCustomTimePicker(R.id.ll_card_EndTime);
                break;
            // Ordinary merchant: isHighQualityMer becomes "1", and the rate is cleared and made
            // editable again.
            case R.id.iv_poor_shop:
                isHighQualityMer = "1";
                et_feilv.setText("");
                et_feilv.setHint("请输入扫码费率");
                et_feilv.setFocusable(true);
                et_feilv.setFocusableInTouchMode(true);
                et_feilv.setClickable(true);
                iv_poor_shop.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                iv_quality_shop.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                break;
            // High-quality merchant: isHighQualityMer becomes "0", and the rate is fixed at 3.8
            // per mille. The field stops taking focus, so the rate cannot be edited until the
            // ordinary option is tapped.
            case R.id.iv_quality_shop:
                isHighQualityMer = "0";
                et_feilv.setText("3.8");
                et_feilv.setFocusable(false);
                et_feilv.setFocusableInTouchMode(false);
                et_feilv.setClickable(false);
                iv_quality_shop.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                iv_poor_shop.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                break;
            // No branch here sets "T" or unchecks this icon, so tapping it only ever selects "D".
            case R.id.iv_djia:
                settleType = "D";
                iv_djia.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                break;
            // Each licence row sets licenseType and checks its own icon while unchecking the other
            // two, so exactly one row shows as chosen. The value also decides which screen bt_next
            // opens.
            case R.id.ll_company:
                licenseType = "4";
                iv_company.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                iv_bussiness.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                iv_no_license.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                break;
            case R.id.ll_bussiness:
                licenseType = "5";
                iv_company.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                iv_bussiness.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                iv_no_license.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                break;
            case R.id.ll_no_license:
                licenseType = "6";
                iv_company.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                iv_bussiness.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                iv_no_license.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                break;
            // Each of the four photo slots records photoFlag (1 to 4) before opening the
            // camera-or-album chooser. The chosen image comes back through onActivityResult.
            case R.id.iv_card_face:
                photoFlag = 1;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_bank_card:
                // Asks for the camera permission with request code 11, and starts bank-card
                // recognition only once it is granted. The overlay's icon and number label are
                // hidden first, so an earlier scan's result is not shown on the new scan.
                checkMyPermission(Manifest.permission.CAMERA, new String[]{"相机"}, 11, new MyPermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        super.onSucceed(requestCode, grantPermissions);
                        bankCardIcon.setVisibility(View.GONE);
                        cardNumber.setVisibility(View.GONE);
                        //设置是否显示logo
                        BankManager.getInstance().showLogo(false);
                        //设置横竖屏，目前只支持竖屏和横屏，以及自动模式
                        BankManager.getInstance().setRecoSupportOrientation(BankManager.supportOrientations.onlyPortrait);
                        //开始识别
                        BankManager.getInstance().recognize(bankCardView, PersonStoreEntryActivity.this);
                    }
                });
                break;
            case R.id.iv_card_national:
                photoFlag = 2;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_handle_card:
                photoFlag = 3;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_deposit_card:
                photoFlag = 4;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            // The bank list replies on request code 0, handled in onActivityResult.
            case R.id.ll_choose_bank:
                Intent intent = new Intent(PersonStoreEntryActivity.this, BankInfoDetailActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_branch_bank:
                // Branch selection needs paymentLine, set by choosing a bank or by a card-number
                // lookup. Without it the user is told to pick a bank first. The branch picker
                // replies on request code 2.
                if (TextUtils.isEmpty(paymentLine)) {
                    ToastUtil.showShortToast("请先选择开户银行");
                    return;
                } else {
                    Intent intent1 = new Intent(PersonStoreEntryActivity.this, BankBranchActivity.class);
                    intent1.putExtra("paymentLine", paymentLine);
                    startActivityForResult(intent1, 2);
                }
                break;
            case R.id.iv_identify:
                checkMyPermission(Manifest.permission.CAMERA, new String[]{"相机"}, 11, new MyPermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        super.onSucceed(requestCode, grantPermissions);
                        mNoticeTxt.setText("将身份证 “人像面” 放在框内");
                        mNoticeTxt.setVisibility(View.VISIBLE);
                        IDCardManager.getInstance().recognizeWithSide(mIDCardView, PersonStoreEntryActivity.this, true);//true--正面
                        // isFirst marks the coming result as the portrait side. It is set right
                        // after recognition starts.
                        isFirst = true;
                    }
                });
                break;
            // The form values are read straight from the views into locals that shadow the fields
            // of the same name. The fields are not updated here.
            case R.id.bt_next:
                //入账人信息
                String beginName = et_account_name.getText().toString().trim();
                String beginCardID = et_acoount_personID.getText().toString().trim();
                String startTime = tv_card_startTime.getText().toString().trim();
                String endTime = tv_card_endTime.getText().toString().trim();
                String accountBankNo = et_account_bank_no.getText().toString().trim();
                String bankType = tv_bank_type.getText().toString().trim();
                String branchBank = tv_branch_bank.getText().toString().trim();
                String loginPhone = et_loginPhone.getText().toString().trim();
                String scanRate = et_feilv.getText().toString().trim();
                String contactPhone = et_contact_phone.getText().toString().trim();
                String contactPerson = et_contact_name.getText().toString().trim();
                String idCardNumber = et_contact_idCard.getText().toString().trim();
                // The checks run in this order and stop at the first failure, each with a toast:
                // holder name, ID number and its format, validity dates, card number, bank, login
                // phone, contact phone, name and ID, login phone length of exactly 11, licence
                // type, rate, then the four photos. The branch bank is not checked.
                if (TextUtils.isEmpty(beginName)) {
                    ToastUtil.showShortToast("入账人姓名不能为空");
                } else if (TextUtils.isEmpty(beginCardID)) {
                    ToastUtil.showShortToast("身份证号不能为空");
                } else if (!RegexUtils.checkIdCard(beginCardID)) {
                    ToastUtil.showShortToast("身份证号格式不正确");
                } else if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.showShortToast("请选择身份证有效期开始时间");
                } else if (TextUtils.isEmpty(endTime)) {
                    ToastUtil.showShortToast("请选择身份证有效期结束时间");
                } else if (TextUtils.isEmpty(accountBankNo)) {
                    ToastUtil.showShortToast("请输入入账银行卡卡号");
                } else if (TextUtils.isEmpty(bankType)) {
                    ToastUtil.showShortToast("请选择开户银行");
                } else if (TextUtils.isEmpty(loginPhone)) {
                    ToastUtil.showShortToast("请输入登录手机号");
                } else if (TextUtils.isEmpty(contactPhone)) {
                    ToastUtil.showShortToast("请输入联系人手机号");
                } else if (TextUtils.isEmpty(contactPerson)) {
                    ToastUtil.showShortToast("请输入联系人姓名");
                } else if (TextUtils.isEmpty(idCardNumber)) {
                    ToastUtil.showShortToast("请输入联系人身份证号");
                } else if (loginPhone.length() != 11) {
                    ToastUtil.showShortToast("请输入正确的登录手机号");
                } else if (TextUtils.isEmpty(licenseType)) {
                    ToastUtil.showShortToast("请选择营业执照");
                } else if (TextUtils.isEmpty(scanRate)) {
                    ToastUtil.showShortToast("费率不能为空");
                } else if (Float.valueOf(scanRate) > Float.valueOf("6") || Float.valueOf(scanRate) < Float.valueOf("2.0")) {
                    ToastUtil.showShortToast("非优质商户费率为千分之2到千分之6");
                } else if (TextUtils.isEmpty(pic0)) {
                    ToastUtil.showShortToast("请选择身份证人像面照片");
                } else if (TextUtils.isEmpty(pic1)) {
                    ToastUtil.showShortToast("请选择身份证国徽面照片");
                } else if (TextUtils.isEmpty(pic2)) {
                    ToastUtil.showShortToast("请选择手持入账人身份证人像面照片");
                } else if (TextUtils.isEmpty(pic3)) {
                    ToastUtil.showShortToast("请选择储蓄卡正面照片");
                } else {
                    // Each licence type opens its own next screen with the same set of values.
                    // dataBean is added only when editing an existing merchant (type "2").
                    if ("4".equals(licenseType)) {
                        Intent intent1 = new Intent(PersonStoreEntryActivity.this, PersonCompanyLiceseActivity.class);
                        //判断是中间页还是商户信息页
                        if ("2".equals(type)) {
                            intent1.putExtra("dataBean", dataBean);
                        }
                        intent1.putExtra("type", type);
                        intent1.putExtra("accountName", beginName);
                        intent1.putExtra("idcardNo", beginCardID);
                        intent1.putExtra("startTime", startTime);
                        intent1.putExtra("endTime", endTime);
                        intent1.putExtra("reason", reason);
                        intent1.putExtra("accountBankNo", accountBankNo);
                        intent1.putExtra("bankType", bankType);
                        intent1.putExtra("branchBank", branchBank);
                        intent1.putExtra("loginPhone", loginPhone);
                        intent1.putExtra("paymentLine", paymentLine);
                        // isHighQualityMer is sent as chosen on this page, "1" when nothing was
                        // chosen; settleType is always sent as "D".
                        intent1.putExtra("isHighQualityMer", TextUtils.isEmpty(isHighQualityMer) ? "1" : isHighQualityMer);
                        intent1.putExtra("settleType", "D");
                        intent1.putExtra("licenseType", licenseType);
                        intent1.putExtra("contactPhone", contactPhone);
                        intent1.putExtra("contactPerson", contactPerson);
                        intent1.putExtra("idCardNumber", idCardNumber);
                        // The per-mille rate is sent as a fraction: "5" becomes 5.0 / 1000 =
                        // 0.005, sent as "0.005".
                        Double rate2 = Double.valueOf(scanRate) / 1000;
                        intent1.putExtra("scanRate", rate2 + "");
                        //图片路径
                        intent1.putExtra("pic0", pic0);
                        intent1.putExtra("pic1", pic1);
                        intent1.putExtra("pic2", pic2);
                        intent1.putExtra("pic3", pic3);
                        startActivity(intent1);
                    } else if ("5".equals(licenseType)) {
                        Intent intent1 = new Intent(PersonStoreEntryActivity.this, PersonBussLicenseActivity.class);
                        //判断是中间页还是商户信息页
                        if ("2".equals(type)) {
                            intent1.putExtra("dataBean", dataBean);
                        }
                        intent1.putExtra("type", type);
                        intent1.putExtra("accountName", beginName);
                        intent1.putExtra("idcardNo", beginCardID);
                        intent1.putExtra("startTime", startTime);
                        intent1.putExtra("endTime", endTime);
                        intent1.putExtra("reason", reason);
                        intent1.putExtra("accountBankNo", accountBankNo);
                        intent1.putExtra("bankType", bankType);
                        intent1.putExtra("branchBank", branchBank);
                        intent1.putExtra("loginPhone", loginPhone);
                        // This screen gets the rate divided by 1000 through Utils.divideString
                        // rather than by Double division.
                        intent1.putExtra("scanRate", Utils.divideString(scanRate, "1000"));
                        intent1.putExtra("contactPhone", contactPhone);
                        intent1.putExtra("contactPerson", contactPerson);
                        intent1.putExtra("idCardNumber", idCardNumber);
                        intent1.putExtra("isHighQualityMer", TextUtils.isEmpty(isHighQualityMer) ? "1" : isHighQualityMer);
                        intent1.putExtra("settleType", "D");
                        intent1.putExtra("licenseType", licenseType);
                        intent1.putExtra("paymentLine", paymentLine);
                        intent1.putExtra("pic0", pic0);
                        intent1.putExtra("pic1", pic1);
                        intent1.putExtra("pic2", pic2);
                        intent1.putExtra("pic3", pic3);
                        startActivity(intent1);
                    } else if ("6".equals(licenseType)) {
                        Intent intent1 = new Intent(PersonStoreEntryActivity.this, PersonNoLicenseActivity.class);
                        //判断是中间页还是商户信息页
                        if ("2".equals(type)) {
                            intent1.putExtra("dataBean", dataBean);
                        }
                        intent1.putExtra("type", type);
                        intent1.putExtra("accountName", beginName);
                        intent1.putExtra("idcardNo", beginCardID);
                        intent1.putExtra("startTime", startTime);
                        intent1.putExtra("endTime", endTime);
                        intent1.putExtra("accountBankNo", accountBankNo);
                        intent1.putExtra("bankType", bankType);//开户行
                        intent1.putExtra("reason", reason);
                        intent1.putExtra("branchBank", branchBank);
                        intent1.putExtra("loginPhone", loginPhone);
                        intent1.putExtra("contactPhone", contactPhone);
                        intent1.putExtra("contactPerson", contactPerson);
                        intent1.putExtra("idCardNumber", idCardNumber);
                        // Same conversion as the first branch: for example, "3.8" per mille is
                        // divided by 1000 before it is sent.
                        Double rate2 = Double.valueOf(scanRate) / 1000;
                        intent1.putExtra("scanRate", rate2 + "");
                        intent1.putExtra("isHighQualityMer", TextUtils.isEmpty(isHighQualityMer) ? "1" : isHighQualityMer);
                        intent1.putExtra("settleType", "D");
                        intent1.putExtra("licenseType", licenseType);
                        intent1.putExtra("paymentLine", paymentLine);
                        //图片路径
                        intent1.putExtra("pic0", pic0);
                        intent1.putExtra("pic1", pic1);
                        intent1.putExtra("pic2", pic2);
                        intent1.putExtra("pic3", pic3);
                        startActivity(intent1);
                    }
                }
                break;
            // The tips popup can also be opened by tapping iv_tips, independently of the contact
            // phone focus.
            case R.id.iv_tips:
                showTipDialog();
                break;
        }
    }

    /**
     * Shows one shared date dialog, created on first use and preset to today's date. id decides
     * which field receives the chosen date. The long-term choice is offered only for the end date.
     */
    private void initCustomTimePicker(final int id) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (mStartPickDialog == null) {
            mStartPickDialog = new MyDateTimePickDialog(PersonStoreEntryActivity.this);
        }
        mStartPickDialog.setDateAndTime(year, month, day);
        if (id == R.id.ll_card_startTime) {
            mStartPickDialog.isShowChoose(false);
        } else {
            mStartPickDialog.isShowChoose(true);
        }
        mStartPickDialog.showThisDialog(new MyDateTimePickDialog.OnPickViewOkListener() {
            @Override
            public void ok(String year, String month, String day) {
                if (id == R.id.ll_card_startTime) {
                    // The date is written as year, month and day joined with hyphens, in whatever
                    // form the dialog passes the three parts.
                    tv_card_startTime.setText(year + "-" + month + "-" + day);
                } else {
                    tv_card_endTime.setText(year + "-" + month + "-" + day);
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
            public void longChoose(String beginTime) {
                // The dialog and its listeners are shared between the two fields, so the long-term
                // text is written only when the end date was being picked.
                if (id == R.id.ll_card_EndTime) {
                    tv_card_endTime.setText("长期有效");
                    mStartPickDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result returns here for every request code, so a cancelled photo keeps the
        // previous picN and image.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    // chooseType "1" means a bank object came back with its line number and logo.
                    // Otherwise only a name is shown, and paymentLine keeps its earlier value.
                    String info = data.getBundleExtra("info").getString("chooseType");
                    if ("1".equals(info)) {
                        AllBankBean.BankInfo bankType1 = (AllBankBean.BankInfo) data.getBundleExtra("info").getSerializable("info");
                        tv_bank_type.setText(bankType1.getPaymentBank());
                        paymentLine = bankType1.getPaymentLine();
                        paymentBankImg = bankType1.getPaymentBankImg();
                        iv_bankpic.setVisibility(View.VISIBLE);
                        Glide.with(PersonStoreEntryActivity.this).load(paymentBankImg).error(R.drawable.img_bank_card_failed).into(iv_bankpic);
                    } else {
                        tv_bank_type.setText(data.getBundleExtra("info").getString("bankName"));
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // An empty or missing branch name leaves the branch shown unchanged.
                        bankName = data.getStringExtra("bankName");
                        if (!TextUtils.isEmpty(bankName)) {
                            tv_branch_bank.setText(bankName);
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Photo results are matched by ImageUtil's own request codes, apart from the bank and
        // branch cases above.
        if (requestCode == ImageUtil.REQUEST_CAMERA || requestCode == ImageUtil.REQUEST_ALBUM) {
            Uri mImageUri = null;
            // When the result carries a Uri, ImageUtil.imageuri converts it. Otherwise the file
            // named under tempName in the "temp" preferences, resolved under external storage, is
            // used.
            if (data != null && data.getData() != null) {
                mImageUri = ImageUtil.imageuri(data.getData(), PersonStoreEntryActivity.this);
            } else {
                SharedPreferences sp = getSharedPreferences("temp", Context.MODE_PRIVATE);
                String picName = sp.getString("tempName", "");
                mImageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), picName));
            }
            if (mImageUri != null) {
                //获取图片地址
                File file = null;
                // A URISyntaxException ends handling, with the photo slot unchanged.
                try {
                    file = new File(new URI(mImageUri.toString()));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                String filePath = file.getAbsolutePath();
                String newPicPath = getFilesDir().getAbsolutePath();
                // The image is decoded scaled against 480 by 800. A null result means the file
                // could not be read as an image, and the slot is left unchanged.
                Bitmap photo = ImageUtil.getimage(filePath, 480f, 800f);
                if (photo == null) {
                    ToastUtil.showShortToast("选择失败，请选择正确图片");
                    return;
                }
                // After compression, the bitmap is turned by the angle ImageUtil reads from the
                // original file, so the saved copy is upright.
                photo = ImageUtil.compressImage(photo, 0);
                int angle = ImageUtil.getBitmapDegree(filePath);
                if (angle != 0) {
                    photo = ImageUtil.rotateBitmapByDegree(photo, angle);
                }
                // photoFlag chooses the slot: 1 goes to pic0 and the portrait view, 2 to pic1, 3
                // to pic2 and 4 to pic3. Each stored path is files/picN.png, the same names the
                // OCR callbacks use, so a later scan or pick replaces the earlier file.
                if (photoFlag == 1) {
                    pic0 = newPicPath + "/pic0.png";
                    ImageUtil.savePhotoToSDCard(photo, newPicPath, "pic0");
                    iv_card_face.setImageBitmap(photo);
                } else if (photoFlag == 2) {
                    pic1 = newPicPath + "/pic1.png";
                    ImageUtil.savePhotoToSDCard(photo, newPicPath, "pic1");
                    iv_card_national.setImageBitmap(photo);
                } else if (photoFlag == 3) {
                    pic2 = newPicPath + "/pic2.png";
                    ImageUtil.savePhotoToSDCard(photo, newPicPath, "pic2");
                    iv_handle_card.setImageBitmap(photo);
                } else if (photoFlag == 4) {
                    pic3 = newPicPath + "/pic3.png";
                    ImageUtil.savePhotoToSDCard(photo, newPicPath, "pic3");
                    iv_deposit_card.setImageBitmap(photo);
                }
            }
        }
    }

    /**
     * On success, saves the card image as pic3 (the savings-card photo), fills the card number and
     * starts a bank lookup, then stops recognition two seconds later. A failure only shows a toast
     * and leaves the scan running.
     */
    @Override
    public void onCardScanComplete(boolean isRecoSucc) {
        if (isRecoSucc) {
            EXBankCardInfo exBankCardInfo = BankManager.getInstance().getCardInfo();
            bnkBit = exBankCardInfo.fullImage;
            Log.i("pse111 bankBit", bnkBit + "");
            bankCardIcon.setVisibility(View.VISIBLE);
            if (bnkBit != null) {
                File mSdRootPath = getFilesDir();
                ImageUtil.savePhotoToSDCard(bnkBit, mSdRootPath.getAbsolutePath(), "pic" + 3);
                pic3 = mSdRootPath.getAbsolutePath() + "/pic" + 3 + ".png";
                iv_deposit_card.setImageBitmap(bnkBit);
            }
            String bankNo = exBankCardInfo.strNumbers;
            cardNumber.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bankNo)) {
                // The overlay shows the number grouped with spaces, while the form field gets the
                // raw digits.
                String cardNum = RegexUtils.formatBankCardSpace(bankNo);
                cardNumber.setText(cardNum);
                et_account_bank_no.setText(bankNo);
                getBank(bankNo);
            }
            //2秒后退出识别
            new Handler().postDelayed(new Runnable() {
                // Runs 2000 ms after the result so the overlay can show the number first. The
                // Handler is created on the thread that delivered the callback and needs that
                // thread's looper.
                public void run() {
                    BankManager.getInstance().stopRecognize();
                }
            }, 2000);

        } else {
            ToastUtil.showShortToast("识别失败，请退出重新扫描识别！");
        }
    }

    /**
     * True while the next ID-card result is for the portrait side. iv_identify sets it, and each
     * successful result clears it.
     */
    private boolean isFirst;

    /**
     * Called once for each recognised side. Both sides copy the name, number and validity dates
     * into the form when present. The portrait side then saves its image as pic0 and shows the
     * name and number on the overlay. The emblem side saves pic1, shows the validity text and
     * stops recognition.
     */
    @Override
    public void idCardScanSucc(Parcelable idCardResult) {
        Log.i("pse", idCardResult + "");
        mIDCardIcon.setVisibility(View.GONE);
        mIDCardNumber.setText("");
        mIDCardName.setText("");
        if (idCardResult != null) {
            // A 50 ms vibration confirms that a side was read.
            vibrator.vibrate(50);
            EXIDCardResult result = (EXIDCardResult) idCardResult;
                String beginName = result.name;
                String beginIdNumber = result.cardnum;
                // validdate is split on "-" into start and end dates, which also overwrite the
                // startTime and endTime fields. A value without both parts is skipped.
                if (result.validdate != null && !result.validdate.equals("")) {
                    String[] split = result.validdate.split("-");
                    if (split.length >= 2) {
                        startTime = split[0];
                        endTime = split[1];
                        tv_card_startTime.setText(startTime);
                        tv_card_endTime.setText(endTime);
                    }
                }
                if (!TextUtils.isEmpty(beginName)) {
                    et_account_name.setText(beginName);
                }
                if (!TextUtils.isEmpty(beginIdNumber)) {
                    et_acoount_personID.setText(beginIdNumber);
                    et_acoount_personID.setSelection(beginIdNumber.length());
                }
            if (isFirst){
                mNoticeTxt.setVisibility(View.GONE);
                // The image from the result becomes the portrait photo, written as pic0.png in the
                // files directory and shown in iv_card_face.
                idCardFace = result.stdCardIm;
                Log.i("pse111", idCardFace + "正面");
                if (idCardFace != null) {
                    File mSdRootPath = getFilesDir();
                    ImageUtil.savePhotoToSDCard(idCardFace, mSdRootPath.getAbsolutePath(), "pic" + 0);
                    pic0 = mSdRootPath.getAbsolutePath() + "/pic" + 0 + ".png";
                    Log.i("pse111111", idCardFace + "正面");
                    iv_card_face.setImageBitmap(idCardFace);
                }
                String cardName = result.name;
                if (!TextUtils.isEmpty(cardName)) {
                    mIDCardName.setVisibility(View.VISIBLE);
                    mIDCardName.setText(cardName);
                }
                String mCardNumber = result.cardnum;
                if (!TextUtils.isEmpty(mCardNumber)) {
                    mIDCardNumber.setVisibility(View.VISIBLE);
                    String cardIdNum = RegexUtils.formatIDCardSpace(mCardNumber);
                    mIDCardNumber.setText(cardIdNum);
                }
            }else{
                    // On the emblem side, the result's image becomes pic1 and replaces
                    // iv_card_national.
                    idCardBack=result.stdCardIm;
                    Log.i("pse", idCardBack+"反面");
                    if (idCardBack != null) {
                        File mSdRootPath = getFilesDir();
                        ImageUtil.savePhotoToSDCard(idCardBack, mSdRootPath.getAbsolutePath(), "pic" + 1);
                        pic1 = mSdRootPath.getAbsolutePath() + "/pic" + 1 + ".png";
                        Log.i("pse111111", idCardBack + "反面");
                        iv_card_national.setImageBitmap(idCardBack);
                    }
                // The emblem side carries the validity period, shown in the number label while the
                // name label is hidden.
                String cardNumber = result.validdate;
                if (!TextUtils.isEmpty(cardNumber)) {//反面显示有效期
                    mNoticeTxt.setVisibility(View.GONE);
                    mIDCardName.setVisibility(View.GONE);
                    mIDCardNumber.setVisibility(View.VISIBLE);
                    mIDCardNumber.setText(cardNumber);
                }
                // Recognition ends after the emblem side, which closes the two-step scan.
                IDCardManager.getInstance().stopRecognize();
            }
            // isFirst is copied before it is cleared below. After 2 seconds the delayed task then
            // knows this result was the portrait side, switches the prompt and continues with the
            // emblem side (false).
            final boolean wasFront = isFirst;
            //2秒后调起反面识别
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (wasFront){
                        mIDCardName.setVisibility(View.GONE);
                        mIDCardNumber.setVisibility(View.GONE);
                        mNoticeTxt.setText("将身份证 “国徽面” 放在框内");
                        mNoticeTxt.setVisibility(View.VISIBLE);
                        IDCardManager.getInstance().continueRecognizeWithSide(false);
                    }
                }
            }, 2000);
            // From here on, any result is treated as the emblem side until iv_identify starts a
            // new scan.
            isFirst=false;
        } else {
            ToastUtil.showShortToast("识别失败，请退出重新扫描识别！");
        }
    }
}
