/*
 * Collects a company merchant's registration data, validates it and forwards it to
 * CompanyShopDetailActivity. The data covers the legal person, the ID validity period, the
 * corporate bank account, the contact, the rate, the settlement choice and four document photos.
 * initView picks the data source from the "type" extra: "2" fills the form from a serialized
 * PersonBean.DataBean and downloads its photos, while any other value restores a draft kept in
 * SPUtils under "com_" keys, which onPause writes back only when type is "1". The photo path
 * fields pic25–pic28 are filled from the picture picker, from server images saved to disk, or from
 * ID-card OCR. Bank details come from a card-bin lookup, from bank-card OCR or from picker
 * activities started for a result.
 */
package com.garrador.paythreelevel.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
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
import com.garrador.paythreelevel.utils.RegexUtils;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.utils.Utils;
import com.garrador.paythreelevel.view.MyCardDialog;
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
 * @方法说明：入网公司商户注册界面
 */

public class CompanyStoreEntryActivity extends BaseActivity implements View.OnClickListener, OcrBankCardCustomView.OnBankCardScanComplete, OcrIDCardCustomView.OnIDCardScanSuccListener {
    ImageView iv_card_face;//法人代表身份证正面粘贴处
    ImageView iv_card_national;//法人代表身份证国徽面粘贴处
    ImageView iv_license;//营业执照粘贴处
    ImageView iv_company_prove;//对公开户证明粘贴处
    ImageView iv_poor_shop;//优质商户按钮
    ImageView iv_quality_shop;//普通商户按钮
    ImageView iv_shoudong;//手动清算按钮
    ImageView iv_djia;//D1账期按钮
    ImageView iv_tips;//点我查看--提示文字按钮
    ImageView iv_identify;//点我查看--身份认证
    ImageView iv_bank_card;//点我查看--银行卡识别
    ImageView iv_bankpic;//开户银行的图片
    LinearLayout ll_choose_bank;//点我选择--开户银行
    TextView tv_bank_type;//显示--开户银行
    LinearLayout ll_branch_bank;//点我选择--支行
    TextView tv_branch_bank;//显示--支行
    TextView tv_cardType;//- 选择卡类型
    TextView tv_legal_startTime;//-法人证件有效期开始时间
    TextView tv_legal_endTime;//法人证件有效期结束时间
    LinearLayout ll_legal_card_startTime;//法人证件有效期开始时间选择
    LinearLayout ll_legal_card_endTime;//法人证件有效期结束时间选择
    private Vibrator vibrator;// ID识别震动

    private OcrBankCardCustomView bankCardView;//银行卡自定义界面的控件
    private ImageView bankCardIcon;//银行卡图标
    private TextView cardNumber;//银行卡卡号
    /**
     * Prompt in the ID-card scan overlay. It is switched between the portrait-side and emblem-side
     * wording by the iv_identify click and by the delayed task in idCardScanSucc.
     */
    private TextView mNoticeTxt;
    /**
     * In the scan overlay this shows the formatted ID number after the portrait side, and the
     * validity text after the emblem side.
     */
    private TextView mIDCardNumber;
    private TextView mIDCardName;
    private OcrIDCardCustomView mIDCardView;//身份证自定义界面的控件
    private ImageView mIDCardIcon;

    /**
     * Holds the label text of tv_cardType for the draft, not a code. The code that is sent onward
     * lives in legalType.
     */
    private String cardType;//卡类型
    LinearLayout ll_reason;//不通过原因
    private LinearLayout ll_back;

    Button bt_next;
    TextView tv_reason;
    EditText et_loginPhone;//登录账户
    EditText et_account_name;//法人姓名
    EditText et_acoount_personID;//法人证件号码
    EditText et_corporate_name;//对公账户名
    EditText et_account_no;//对公账号
    EditText et_feilv;//费率
    EditText et_contact_phone;//联系人手机号码
    EditText et_contact_name;//联系人姓名
    EditText et_contact_idCard;//联系人身份证号码
    private String paymentBankImg;//银行的图片
    /**
     * Absolute paths of the four document images: pic25 is the portrait side of the legal person's
     * ID, pic26 the emblem side, pic27 the business licence and pic28 the account-opening proof,
     * as named by the toasts in onClick. An empty or null value means the image is missing, and
     * bt_next then stops. Download and load failures reset the path to "".
     */
    private String pic25;
    private String pic26;
    private String pic27;
    private String pic28;
    /**
     * Bank code taken from the bin lookup, from the bank picker or from dataBean.payBankId. It
     * must be non-empty before the branch picker opens, and it is sent onward as payBankId.
     */
    private String paymentLine;
    /**
     * Branch name returned by BankBranchActivity under request code 2. It is shown only when
     * non-empty.
     */
    private String bankName;

    private String merId;
    private String type; //1是第一次填写 2是被退回填写
    /**
     * Shown in tv_reason for a returned merchant, and forwarded unchanged to the next screen.
     */
    private String reason;

    /**
     * Draft copies of the two validity dates. They are also set from the OCR validity text in
     * idCardScanSucc.
     */
    private String startTime;
    private String endTime;
    /**
     * Draft form of the validity period, built as start + "," + end. For example, start S with end
     * "长期有效" gives "S,长期有效", which getMerchantInfo splits back on the comma.
     */
    private String legalIdExp;
    /**
     * "0" for ID card and "4" for other documents when set by the card-type dialog. It can also
     * come from dataBean.idType or from the draft.
     */
    private String legalType;//身份类型
    /**
     * "1" when iv_poor_shop is tapped and "0" when iv_quality_shop is tapped. When it is still
     * empty at submit, "1" is sent.
     */
    private String isHighQualityMer;//是否优质商户
    /**
     * "D" or "T", set by iv_djia or iv_shoudong. When it is still empty at submit, "D" is sent.
     */
    private String settleType;//清算类型

    /**
     * Mirrors of the widget contents, used by getSaveInfo and saveInfo. bt_next also writes
     * contactPhone, contactPerson and idCardNumber, and contactPhone decides whether the focus
     * listener clears the phone field.
     */
    private String shortName;
    private String loginPhone;
    private String scanRate;
    private String legalPerson;
    private String legalNum;
    private String bankAccNo;
    private String bankBranch;
    private String bankSubbranch;
    private String contactPhone;
    private String contactPerson;
    private String idCardNumber;

    /**
     * True from the start of an ID scan until the first successful result, so that result is
     * handled as the portrait side and the next one as the emblem side.
     */
    private boolean isFirst;
    private Bitmap idCardFace;//身份证正面的图片
    private Bitmap idCardBack;//身份证反面的图片
    /**
     * Makes the contact-phone tip appear only on the first focus within this activity instance.
     */
    boolean isFirstInput = true;

    MyCardDialog mDialog;
    /**
     * Created lazily and shared by both date rows. Each open resets it to today and sets its
     * long-term option.
     */
    MyDateTimePickDialog mStartPickDialog;//时间提示的对话框
    ToastPopupWindow popupWindow;
    private Bitmap bnkBit;

    /**
     * Data of a returned merchant. It stays null on a first-time entry and is still forwarded as
     * an extra.
     */
    PersonBean.DataBean dataBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_store_entry;
    }

    /**
     * Order matters here. The form is filled before the account-number watcher and the focus
     * listener are attached, so restoring a saved account number does not start a bin lookup and
     * restoring the phone does not count as a first focus.
     */
    @Override
    protected void initView() {
        super.initView();
        // Each extra is null when absent. A missing type takes the draft branch below.
        type = getIntent().getStringExtra("type");
        merId = getIntent().getStringExtra("merId");
        reason = getIntent().getStringExtra("reason");
        // Returned merchant: the refusal reason is shown and all fields come from dataBean instead
        // of the draft.
        if ("2".equals(type)) {//商户被退回
            ll_reason.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(reason)) {
                tv_reason.setText(reason);
            }
            getMerchantInfo();
        } else {//店铺第一次登陆，type==1
            this.ll_reason.setVisibility(View.GONE);
            getSaveInfo();
        }
        mDialog = new MyCardDialog(this);
        // All of these views route to onClick, which switches on the view id.
        this.iv_card_face.setOnClickListener(this);
        this.iv_card_national.setOnClickListener(this);
        this.iv_license.setOnClickListener(this);
        this.iv_company_prove.setOnClickListener(this);
        this.bt_next.setOnClickListener(this);
        this.iv_poor_shop.setOnClickListener(this);
        this.iv_quality_shop.setOnClickListener(this);
        this.iv_shoudong.setOnClickListener(this);
        this.iv_djia.setOnClickListener(this);
        this.tv_cardType.setOnClickListener(this);
        this.iv_bank_card.setOnClickListener(this);
        this.iv_identify.setOnClickListener(this);
        this.ll_branch_bank.setOnClickListener(this);
        this.ll_choose_bank.setOnClickListener(this);
        this.iv_tips.setOnClickListener(this);
        this.ll_legal_card_startTime.setOnClickListener(this);
        this.ll_legal_card_endTime.setOnClickListener(this);
        // setFilters replaces any filters declared in the layout, so these two name fields accept
        // only what NameFilter passes and at most 30 characters.
        et_account_name.setFilters(new InputFilter[]{new NameFilter(), new MaxLenghtInputFilter(30)});
        et_contact_name.setFilters(new InputFilter[]{new NameFilter(), new MaxLenghtInputFilter(30)});

        // Starts a bank lookup while the account number is being typed. The watcher is attached
        // after the form is filled.
        et_account_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Guards only against a null Editable. The text is then re-read from the widget
                // and trimmed.
                if (s == null) {
                    return;
                }
                String cardNumber = et_account_no.getText().toString().trim();
                int length = cardNumber.length();
                // Typing a 16-digit number fires lookups at lengths 7, 8, 9 and 10 and none at 16.
                // A 19-digit number fires one more at 19. Each reply overwrites the bank name,
                // code and logo, so the last reply to arrive wins.
                if ((length >= 7 && length <= 10) || length == 19) {
                    //查询卡号所属银行
                    getBank(cardNumber);
                }
            }
        });
        // Both OCR overlays are prepared up front so a later click only has to start recognition.
        // The bank-card overlay goes to BankManager and the ID overlay to IDCardManager.
        initBankCardOcrData();

        // 初始化idcard.so
        initIDCardOcrData();
        //第一次点击手机号码框的时候，显示提示信息
        et_contact_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Clears the contact phone and shows the tip only on the first focus. A value
                    // restored from a draft or a returned merchant is kept.
                    if (isFirstInput) {
                        if (!"2".equals(type) && TextUtils.isEmpty(contactPhone)) {
                            et_contact_phone.setText("");
                        }
                        showTipDialog();
                    }
                    // Cleared on the first gain of focus, whether or not the field was cleared, so
                    // the tip is not shown again by focus. iv_tips can still show it.
                    isFirstInput = false;
                }
            }
        });
    }

    /**
     * Inflates the bank-card scan overlay, keeps its icon and number views for onCardScanComplete,
     * registers this activity as the completion callback and hands the overlay to BankManager. The
     * icon and number are hidden before each scan and shown again on success.
     */
    private void initBankCardOcrData() {
        View customView = LayoutInflater.from(this).inflate(R.layout.bankcard_ocr_layout, null);
        RelativeLayout rl_Bg = (RelativeLayout) customView.findViewById(R.id.rl_ocr_cardBg);
        BitmapUtils.setBitmapDrawable(rl_Bg, R.drawable.ocr_bankcard_bg);
        bankCardView = (OcrBankCardCustomView) customView.findViewById(R.id.ocr_bankcard_cv);
        //对界面上的相关控件进行处理
        bankCardIcon = (ImageView) customView.findViewById(R.id.iv_bankCard_icon);//获取到银行卡识别
        cardNumber = (TextView) customView.findViewById(R.id.tv_cardNumber);
        // 设定完成后，设置回调接口
        bankCardView.setOnBankCardScanComplete(this);
        BankManager.getInstance().setView(customView);
    }

    /**
     * Initialises the OCR engine before inflating and registering the ID-card overlay, and wires
     * the overlay's back button to stop recognition. It keeps the overlay's prompt, name and
     * number views for idCardScanSucc.
     */
    private void initIDCardOcrData() {
        // 初始化ocr设别引擎
        EngineManager.getInstance().initEngine(this);
        View customView = LayoutInflater.from(this).inflate(R.layout.idcard_ocr_customview, null);
        //对界面上的相关控件进行处理
        ll_back = (LinearLayout) customView.findViewById(R.id.ll_titlebar_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IDCardManager.getInstance().stopRecognize();
            }
        });
        mIDCardIcon = (ImageView) customView.findViewById(R.id.iv_idCard_icon);
        mNoticeTxt = (TextView) customView.findViewById(R.id.tv_noticeTxt);
        mIDCardName = (TextView) customView.findViewById(R.id.tv_idcard_name);
        mIDCardNumber = (TextView) customView.findViewById(R.id.tv_idcard_number);
        mIDCardView = (OcrIDCardCustomView) customView.findViewById(R.id.oic_idcard_view);
        BitmapUtils.setBitmapDrawable(mIDCardView, R.drawable.ocr_idcard_bg);
        // Successful ID reads come back through idCardScanSucc on this activity.
        mIDCardView.setOnIDCardScanSucc(this);
        //2.设置识别view
        IDCardManager.getInstance().setView(customView);
        IDCardManager.getInstance().setScanMode(2);
        //主动震动
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }


    /**
     * Posts cardBin together with agent_id "0" to Url.getDNS() + QUERY_BANK_BIN. The reply is
     * parsed as a BankBinBean, as getType declares. On success it replaces the bank name,
     * paymentLine and the logo. On error it only shows a network toast and leaves the earlier
     * values in place. It is called by the typing watcher and by the bank-card scan.
     */
    public void getBank(String cardBin) {
        String url = Url.getDNS() + Url.QUERY_BANK_BIN;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cardBin", cardBin);
            jsonObject.put("agent_id", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, jsonObject, new OkHttpCallback(new Subscriber<BankBinBean>() {
            @Override
            public void onCompleted(BankBinBean result) {
                // This overwrites a bank chosen earlier in the bank picker, and it does not clear
                // tv_branch_bank.
                tv_bank_type.setText(result.paymentBank);
                paymentLine = result.paymentLine;
                paymentBankImg = result.paymentBankImg;
                iv_bankpic.setVisibility(View.VISIBLE);
                // Shows a fallback image when the logo URL cannot be loaded.
                Glide.with(CompanyStoreEntryActivity.this)
                        .load(paymentBankImg)
                        .error(R.drawable.img_bank_card_failed)
                        .into(iv_bankpic);
            }

            @Override
            public void onError(Throwable ex) {
                ToastUtil.showShortToast("网络连接不佳");
                Log.i("xjz", ex + "");
            }

            @Override
            public Class<?> getType() {
                return BankBinBean.class;
            }
        }));
    }

    /**
     * Fills the form from the serialized dataBean extra. When that extra is absent nothing is
     * filled and the photo paths stay null, so bt_next will ask for every photo. The photos are
     * downloaded asynchronously, and their paths are set only once each download has been written
     * to disk.
     */
    public void getMerchantInfo() {
        dataBean = (PersonBean.DataBean) getIntent().getSerializableExtra("dataBean");
        if (dataBean != null) {
            et_account_name.setText(dataBean.legalPerson);
            et_acoount_personID.setText(dataBean.legalNum);
            String[] split;
            // legalIdExp is stored as "start,end". Element 0 goes to the start row and element 1
            // to the end row.
            String legalIdExp2 = dataBean.legalIdExp;
            if (!TextUtils.isEmpty(legalIdExp2)) {
                split = legalIdExp2.split(",");
                tv_legal_startTime.setText(split[0]);
                tv_legal_endTime.setText(split[1]);
            }
            et_corporate_name.setText(dataBean.shortName);
            et_account_no.setText(dataBean.bankAccNo);
            et_contact_phone.setText(dataBean.contactPhone);
            et_contact_name.setText(dataBean.contactPerson);
            et_contact_idCard.setText(dataBean.idCardNumber);
            // bankBranch is shown as the bank and bankSubbranch as the branch, the same mapping
            // that saveInfo and bt_next read back.
            tv_bank_type.setText(dataBean.bankBranch);
            tv_branch_bank.setText(dataBean.bankSubbranch);
            et_loginPhone.setText(dataBean.hybPhone);
            isHighQualityMer = dataBean.isHighQualityMer;
            legalType = dataBean.idType;
            // Only "0" shows the ID-card label. Any other idType, including null, shows the
            // other-documents label.
            if ("0".equals(legalType)) {
                tv_cardType.setText("身份证");
            } else {
                tv_cardType.setText("其他证件");
            }
            // The server keeps the rate as a fraction, and the form shows it per thousand. For
            // example, 0.005 × 1000 is shown as "5.0". bt_next scales it back with
            // Utils.divideString(..., "1000").
            if (!TextUtils.isEmpty(dataBean.scanRate)) {
                et_feilv.setText(Double.valueOf(dataBean.scanRate) * 1000 + "");
            }

            // Any settleType other than "D", including null, is treated as "T" here. getSaveInfo
            // instead leaves unknown values unselected.
            if ("D".equals(dataBean.settleType)) {
                settleType = "D";
                this.iv_djia.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                this.iv_shoudong.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
            } else {
                settleType = "T";
                this.iv_shoudong.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                this.iv_djia.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
            }
            // Taking the bank code from payBankId lets the branch picker open without a new bin
            // lookup.
            paymentLine = dataBean.payBankId;

            String materialUpLoadFile = dataBean.materialUpLoadFile;
            if (!TextUtils.isEmpty(materialUpLoadFile)) {
                // The same pattern is used for all four photos. Glide downloads the server image
                // with the application context, skips both caches so the current file is fetched,
                // and shows it in the slot. onResourceReady writes the bitmap to name25.png on the
                // SD path and stores its absolute path only if the file exists; otherwise it asks
                // the user to pick the photo again. onLoadFailed clears the path.
                Glide.with(HRTApplication.getInstance().getApplicationContext())
                        .load(materialUpLoadFile)
                        .asBitmap()
                        .error(R.drawable.img_card_face)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(new BitmapImageViewTarget(iv_card_face) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                super.onResourceReady(resource, glideAnimation);

                                // This local File shadows the pic25 field, which is why the field
                                // is assigned through CompanyStoreEntryActivity.this below.
                                File pic25 = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/name25.png");
                                if (!pic25.exists()) {
                                    ToastUtil.showShortToast("请重新选择法人身份证人像面照片");
                                } else {
                                    CompanyStoreEntryActivity.this.pic25 = pic25.getAbsolutePath();
                                }
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable drawable) {
                                super.onLoadFailed(e, drawable);
                                // No local variable shadows the name in this callback, so this
                                // clears the field and bt_next will ask for the portrait-side
                                // photo.
                                pic25 = "";
                            }
                        });
            }
            String legalUploadFile = dataBean.legalUploadFile;
            if (!TextUtils.isEmpty(legalUploadFile)) {
                // Emblem side of the ID: it goes to iv_card_national and name26.png, and sets or
                // clears pic26.
                Glide.with(HRTApplication.getInstance().getApplicationContext())
                        .load(legalUploadFile)
                        .asBitmap()
                        .error(R.drawable.img_card_national)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(new BitmapImageViewTarget(iv_card_national) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                super.onResourceReady(resource, glideAnimation);
                                File pic26 = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/name26.png");
                                if (!pic26.exists()) {
                                    ToastUtil.showShortToast("请重新选择法人身份证国徽面照片");
                                } else {
                                    CompanyStoreEntryActivity.this.pic26 = pic26.getAbsolutePath();
                                }
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable drawable) {
                                super.onLoadFailed(e, drawable);
                                pic26 = "";
                            }
                        });
            }
            String bupLoadFile = dataBean.bupLoadFile;
            if (!TextUtils.isEmpty(bupLoadFile)) {
                // Business licence: it goes to iv_license and name27.png, and sets or clears
                // pic27.
                Glide.with(HRTApplication.getInstance().getApplicationContext())
                        .load(bupLoadFile)
                        .asBitmap()
                        .error(R.drawable.img_license)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(new BitmapImageViewTarget(iv_license) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                super.onResourceReady(resource, glideAnimation);
                                File pic27 = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/name27.png");
                                if (!pic27.exists()) {
                                    ToastUtil.showShortToast("请重新选择营业执照照片");
                                } else {
                                    CompanyStoreEntryActivity.this.pic27 = pic27.getAbsolutePath();
                                }
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable drawable) {
                                super.onLoadFailed(e, drawable);
                                pic27 = "";
                            }
                        });
            }
            String rupLoadFile = dataBean.rupLoadFile;
            if (!TextUtils.isEmpty(rupLoadFile)) {
                // Account-opening proof: it goes to iv_company_prove and name28.png, and sets or
                // clears pic28.
                Glide.with(HRTApplication.getInstance().getApplicationContext())
                        .load(rupLoadFile)
                        .asBitmap()
                        .error(R.drawable.img_company_prove)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(new BitmapImageViewTarget(iv_company_prove) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                super.onResourceReady(resource, glideAnimation);
                                File pic28 = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/name28.png");
                                if (!pic28.exists()) {
                                    ToastUtil.showShortToast("请重新选择对公开户证明照片");
                                } else {
                                    CompanyStoreEntryActivity.this.pic28 = pic28.getAbsolutePath();
                                }
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable drawable) {
                                super.onLoadFailed(e, drawable);
                                pic28 = "";
                            }
                        });
            }
        }
    }

    /**
     * Restores the draft that saveInfo wrote under the "com_" keys into the draft fields and the
     * widgets. It runs before the account-number watcher exists, so no bank lookup starts.
     */
    public void getSaveInfo() {
        scanRate = SPUtils.getString("com_scanRate");
        legalPerson = SPUtils.getString("com_legalPerson");
        legalNum = SPUtils.getString("com_legalNum");
        startTime = SPUtils.getString("com_startTime");
        endTime = SPUtils.getString("com_endTime");
        legalIdExp = SPUtils.getString("com_legalIdExp");
        shortName = SPUtils.getString("com_shortName");
        bankAccNo = SPUtils.getString("com_bankAccNo");
        bankBranch = SPUtils.getString("com_bankBranch");
        bankSubbranch = SPUtils.getString("com_bankSubbranch");
        cardType = SPUtils.getString("com_cardType");
        contactPhone = SPUtils.getString("com_contactPhone");
        contactPerson = SPUtils.getString("com_contactPerson");
        idCardNumber = SPUtils.getString("com_idCardNumber");
        loginPhone = SPUtils.getString("com_loginPhone");
        paymentLine = SPUtils.getString("com_paymentLine");
        isHighQualityMer = SPUtils.getString("com_isHighQualityMer");
        settleType = SPUtils.getString("com_settleType");
        legalType = SPUtils.getString("com_legalType");
        // The rate is only set when non-empty, so an empty draft keeps the layout's hint text.
        if (!TextUtils.isEmpty(scanRate)) {
            et_feilv.setText(scanRate);
        }
        et_contact_phone.setText(contactPhone);
        et_contact_name.setText(contactPerson);
        et_contact_idCard.setText(idCardNumber);
        et_account_name.setText(legalPerson);
        et_acoount_personID.setText(legalNum);
        tv_legal_startTime.setText(startTime);
        tv_legal_endTime.setText(endTime);
        et_corporate_name.setText(shortName);
        et_account_no.setText(bankAccNo);
        // The bank and branch labels come straight from the draft, and paymentLine was restored
        // above, so the branch picker works at once.
        tv_bank_type.setText(bankBranch);
        tv_branch_bank.setText(bankSubbranch);
        et_loginPhone.setText(loginPhone);
        // Only the label is restored here. The matching code legalType was read separately above.
        tv_cardType.setText(cardType);
        // Only "D" or "T" select a button. Any other value is left as read, both buttons keep
        // their layout images, and bt_next then falls back to "D".
        if ("D".equals(settleType)) {
            settleType = "D";
            this.iv_djia.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
            this.iv_shoudong.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
        } else if ("T".equals(settleType)) {
            settleType = "T";
            this.iv_shoudong.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
            this.iv_djia.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
        }
        // Saved photo paths are reloaded into their slots. A load error clears the path, and a
        // missing path is normalised to "" so later checks treat it as absent.
        pic25 = SPUtils.getString("com_pic25");
        pic26 = SPUtils.getString("com_pic26");
        pic27 = SPUtils.getString("com_pic27");
        pic28 = SPUtils.getString("com_pic28");
        if (!TextUtils.isEmpty(pic25)) {
            ImageUtil.glideIntoView(pic25, R.drawable.img_card_face, iv_card_face, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap resource) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic25 = "";
                }
            });
        } else {
            pic25 = "";
        }
        if (!TextUtils.isEmpty(pic26)) {
            ImageUtil.glideIntoView(pic26, R.drawable.img_card_national, iv_card_national, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap resource) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic26 = "";
                }
            });
        } else {
            pic26 = "";
        }
        if (!TextUtils.isEmpty(pic27)) {
            ImageUtil.glideIntoView(pic27, R.drawable.img_license, iv_license, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap resource) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic27 = "";
                }
            });
        } else {
            pic27 = "";
        }
        if (!TextUtils.isEmpty(pic28)) {
            ImageUtil.glideIntoView(pic28, R.drawable.img_company_prove, iv_company_prove, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap resource) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic28 = "";
                }
            });
        } else {
            pic28 = "";
        }
    }

    /**
     * Runs on every pause, including when the pickers, the OCR screens or the next step open, so
     * the draft follows the latest input. Only type "1" is saved, so a returned merchant's data
     * never overwrites the draft.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if ("1".equals(type)) {
            saveInfo();
        }
    }

    /**
     * Reads every widget into the draft fields, then writes them together with the non-widget
     * state (paymentLine, isHighQualityMer, settleType, legalType and the four photo paths).
     * getSaveInfo reads the same keys back.
     */
    public void saveInfo() {
        scanRate = et_feilv.getText().toString().trim();
        legalPerson = et_account_name.getText().toString().trim();
        legalNum = et_acoount_personID.getText().toString().trim();
        startTime = tv_legal_startTime.getText().toString().trim();
        endTime = tv_legal_endTime.getText().toString().trim();
        legalIdExp = startTime + "," + endTime;
        shortName = et_corporate_name.getText().toString().trim();
        bankAccNo = et_account_no.getText().toString().trim();
        bankBranch = tv_bank_type.getText().toString().trim();
        bankSubbranch = tv_branch_bank.getText().toString().trim();
        loginPhone = et_loginPhone.getText().toString().trim();
        // Stored untrimmed because it is a label chosen by the dialog, not typed text.
        cardType = tv_cardType.getText().toString();
        contactPhone = et_contact_phone.getText().toString().trim();
        contactPerson = et_contact_name.getText().toString().trim();
        idCardNumber = et_contact_idCard.getText().toString().trim();

        SPUtils.putString("com_scanRate", scanRate);
        SPUtils.putString("com_legalPerson", legalPerson);
        SPUtils.putString("com_legalNum", legalNum);
        SPUtils.putString("com_startTime", startTime);
        SPUtils.putString("com_endTime", endTime);
        SPUtils.putString("com_legalIdExp", legalIdExp);
        SPUtils.putString("com_shortName", shortName);
        SPUtils.putString("com_bankAccNo", bankAccNo);
        SPUtils.putString("com_bankBranch", bankBranch);
        SPUtils.putString("com_bankSubbranch", bankSubbranch);
        SPUtils.putString("com_cardType", cardType);
        SPUtils.putString("com_loginPhone", loginPhone);

        SPUtils.putString("com_contactPhone", contactPhone);
        SPUtils.putString("com_contactPerson", contactPerson);
        SPUtils.putString("com_idCardNumber", idCardNumber);

        SPUtils.putString("com_paymentLine", paymentLine);
        SPUtils.putString("com_isHighQualityMer", isHighQualityMer);
        SPUtils.putString("com_settleType", settleType);


        SPUtils.putString("com_legalType", legalType);

        SPUtils.putString("com_pic25", pic25);
        SPUtils.putString("com_pic26", pic26);
        SPUtils.putString("com_pic27", pic27);
        SPUtils.putString("com_pic28", pic28);

    }

    /**
     * Each call builds a new ToastPopupWindow anchored on iv_tips with the toast layout, and
     * replaces the popupWindow reference.
     */
    public void showTipDialog() {
        popupWindow = new ToastPopupWindow(CompanyStoreEntryActivity.this, iv_tips, R.layout.layout_toast_popupwindow);
    }

    @Override
    public void onClick(View v) {
        // A single dispatcher for every view registered in initView, switched on the view id.
        switch (v.getId()) {
            case R.id.bt_next://下一步
                // Ignores rapid repeat taps, so only one next screen is started.
                if (!Utils.isFastDoubleClick()) {
                    // These locals shadow the draft fields, so validating does not change the
                    // draft. The three contact values below are the exception: they are assigned
                    // to the fields, and they are not trimmed.
                    String scanRate = this.et_feilv.getText().toString().trim();//费率
                    String legalPerson = et_account_name.getText().toString().trim();//法人姓名
                    String legalNum = et_acoount_personID.getText().toString().trim();//证件号码
                    String startTime = this.tv_legal_startTime.getText().toString().trim();//- 开始时间
                    String endTime = this.tv_legal_endTime.getText().toString().trim();//结束时间
                    String legalIdExp = startTime + "," + endTime;

                    String shortName = et_corporate_name.getText().toString().trim();//对公账户名称
                    String bankAccNo = et_account_no.getText().toString().trim();//对公账号
                    String bankBranch = tv_bank_type.getText().toString().trim();//开户银行
                    String bankSubbranch = tv_branch_bank.getText().toString().trim();//开户支行
                    String loginPhone = et_loginPhone.getText().toString().trim();//登录手机号

                    String cardType = tv_cardType.getText().toString();//卡类型
                    contactPhone = et_contact_phone.getText().toString();//联系人手机号码
                    contactPerson = et_contact_name.getText().toString();//联系人姓名
                    idCardNumber = et_contact_idCard.getText().toString();//联系人身份证号码

                    //验证法人姓名
                    if (TextUtils.isEmpty(legalPerson)) {
                        ToastUtil.showShortToast("请输入法人姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(cardType)) {
                        ToastUtil.showShortToast("请选择卡类型");
                        return;
                    }
                    if (TextUtils.isEmpty(legalNum)) {
                        ToastUtil.showShortToast("请输入法人证件号码");
                        return;
                    }
                    if (TextUtils.isEmpty(startTime)) {
                        ToastUtil.showShortToast("请输入法人证件有效期起始时间");
                        return;
                    }
                    if (TextUtils.isEmpty(endTime)) {
                        ToastUtil.showShortToast("请输入法人证件有效期结束时间");
                        return;
                    }

                    if (TextUtils.isEmpty(shortName)) {
                        ToastUtil.showShortToast("请输入对公入账户名");
                        return;
                    }
                    if (TextUtils.isEmpty(bankAccNo)) {
                        ToastUtil.showShortToast("请输入对公入账账号");
                        return;
                    }
                    if (TextUtils.isEmpty(bankBranch)) {
                        ToastUtil.showShortToast("请输入开户银行");
                        return;
                    }
                    if (TextUtils.isEmpty(loginPhone)) {
                        ToastUtil.showShortToast("请输入登录账号");
                        return;
                    }
                    // Only the length is checked: any 11-character text passes.
                    if (loginPhone.length() != 11) {
                        ToastUtil.showShortToast("请输入正确的登录手机号");
                        return;
                    }

                    if (TextUtils.isEmpty(scanRate)) {
                        ToastUtil.showShortToast("请输入扫码费率");
                        return;
                    }
                    // The bounds are inclusive. For example, 3.8 passes, while 6.5 and 1.9 fail.
                    // The fixed 3.8 set by iv_quality_shop therefore always passes.
                    if (Float.valueOf(scanRate) > Float.valueOf("6") || Float.valueOf(scanRate) < Float.valueOf("2")) {
                        ToastUtil.showShortToast("非优质商户费率为千分之2到千分之6");
                        return;
                    }

                    // The four photos are checked last, in the order pic25, pic26, pic27, pic28.
                    if (TextUtils.isEmpty(pic25)) {
                        ToastUtil.showShortToast("请选择法人身份证人像面照片");
                        return;
                    }
                    if (TextUtils.isEmpty(pic26)) {
                        ToastUtil.showShortToast("请选择法人身份证国徽面照片");
                        return;
                    }
                    if (TextUtils.isEmpty(pic27)) {
                        ToastUtil.showShortToast("请选择营业执照");
                        return;
                    }
                    if (TextUtils.isEmpty(pic28)) {
                        ToastUtil.showShortToast("对公开户证明");
                        return;
                    }

                    // Everything validated is forwarded as extras, together with type, legalType,
                    // dataBean and reason, so the next screen can complete the submission.
                    Intent intent = new Intent(this, CompanyShopDetailActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("legalType", legalType);
                    intent.putExtra("dataBean",dataBean);

                    intent.putExtra("legalPerson", legalPerson);
                    intent.putExtra("legalNum", legalNum);
                    intent.putExtra("legalIdExp", legalIdExp);
                    // The corporate account name travels under the key "bankAccName".
                    intent.putExtra("bankAccName", shortName);
                    intent.putExtra("bankAccNo", bankAccNo);
                    intent.putExtra("bankBranch", bankBranch);
                    intent.putExtra("bankSubbranch", bankSubbranch);
                    intent.putExtra("contactPhone", contactPhone);
                    intent.putExtra("contactPerson", contactPerson);
                    intent.putExtra("idCardNumber", idCardNumber);

                    intent.putExtra("loginPhone", loginPhone);
                    // The per-thousand rate from the form is scaled back by 1000, the reverse of
                    // the × 1000 in getMerchantInfo.
                    intent.putExtra("scanRate", Utils.divideString(scanRate, "1000"));
                    intent.putExtra("payBankId", paymentLine);
                    // Sends what the user picked. High-quality and D1 are sent when nothing was
                    // picked.
                    intent.putExtra("isHighQualityMer", TextUtils.isEmpty(isHighQualityMer) ? "1" : isHighQualityMer);
                    intent.putExtra("settleType", TextUtils.isEmpty(settleType) ? "D" : settleType);
                    intent.putExtra("reason", reason);

                    intent.putExtra("pic25", pic25);
                    intent.putExtra("pic26", pic26);
                    intent.putExtra("pic27", pic27);
                    intent.putExtra("pic28", pic28);
                    startActivity(intent);
                }
                break;
            case R.id.ll_choose_bank://点我选择
                // The chosen bank comes back in onActivityResult under request code 0.
                startActivityForResult(new Intent(this, BankInfoDetailActivity.class), 0);
                break;
            case R.id.ll_branch_bank://选择支行
                // A branch can only be chosen after the bank code is known.
                if (TextUtils.isEmpty(paymentLine)) {
                    ToastUtil.showShortToast("请先选择开户银行");
                    return;
                }
                Intent intent = new Intent(this, BankBranchActivity.class);
                intent.putExtra("paymentLine", paymentLine);
                // The chosen branch comes back in onActivityResult under request code 2.
                startActivityForResult(intent, 2);
                break;

            //选择日期
            case R.id.ll_legal_card_startTime:
                // The same picker serves both rows. The row id decides which label receives the
                // date.
                initCustomTimePicker(R.id.ll_legal_card_startTime);
                break;
            case R.id.ll_legal_card_endTime:
                initCustomTimePicker(R.id.ll_legal_card_endTime);
                break;

            case R.id.iv_tips://提示
                showTipDialog();
                break;
            case R.id.iv_djia://d1账期

                // Exactly one settlement button shows as checked. The value is saved in the draft
                // and sent at submit.
                settleType = "D";
                this.iv_djia.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                this.iv_shoudong.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                break;
            case R.id.iv_shoudong://t1账期
                settleType = "T";
                this.iv_shoudong.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                this.iv_djia.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                break;
            case R.id.iv_quality_shop://普通商户
                // Sets "0", fixes the rate at 3.8 and makes et_feilv unfocusable, so the rate
                // cannot be typed.
                isHighQualityMer = "0";
                et_feilv.setText("3.8");
                et_feilv.setFocusableInTouchMode(false);
                et_feilv.setClickable(false);
                et_feilv.setFocusable(false);
                this.iv_quality_shop.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                this.iv_poor_shop.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                break;
            case R.id.iv_poor_shop://优质商户
                // Sets "1", clears the rate and makes et_feilv editable again, so the user must
                // type a rate between 2 and 6.
                isHighQualityMer = "1";
                et_feilv.setText("");
                et_feilv.setHint("请输入扫码费率");
                et_feilv.setFocusable(true);
                et_feilv.setFocusableInTouchMode(true);
                et_feilv.setClickable(true);
                this.iv_poor_shop.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                this.iv_quality_shop.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                break;
            case R.id.iv_bank_card://点击他  去银行卡识别
                // Asks for the camera permission with request code 11. Once granted, it hides the
                // previous scan result and the logo, limits the scan to portrait and starts
                // recognition in bankCardView. The result arrives in onCardScanComplete.
                checkMyPermission(Manifest.permission.CAMERA, new String[]{"相机"}, 11, new MyPermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        super.onSucceed(requestCode, grantedPermissions);
                        bankCardIcon.setVisibility(View.GONE);
                        cardNumber.setVisibility(View.GONE);
                        BankManager.getInstance().showLogo(false);
                        // 设置只支持竖屏拍摄
                        BankManager.getInstance().setRecoSupportOrientation(BankManager.supportOrientations.onlyPortrait);
                        BankManager.getInstance().recognize(bankCardView, CompanyStoreEntryActivity.this);
                    }
                });
                break;
            case R.id.iv_identify://点击他，去身份证识别
                // Uses the same permission request code as the bank-card scan. It starts with the
                // portrait side and sets isFirst, so the first successful result is stored as
                // pic25.
                checkMyPermission(Manifest.permission.CAMERA, new String[]{"相机"}, 11, new MyPermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        super.onSucceed(requestCode, grantedPermissions);

                        mNoticeTxt.setText("将身份证 “人像面” 放在框内");
                        mNoticeTxt.setVisibility(View.VISIBLE);
                        IDCardManager.getInstance().recognizeWithSide(mIDCardView, CompanyStoreEntryActivity.this, true);
                        isFirst = true;
                    }
                });
                break;
            case R.id.iv_card_face://法人身份证正面
                // photoFlag tells onActivityResult which of the four photo fields and slots to
                // fill. The values 1–4 map to pic25–pic28.
                photoFlag = 1;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_card_national:
                photoFlag = 2;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_license:
                photoFlag = 3;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_company_prove:
                photoFlag = 4;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.tv_cardType://选择卡类型
                // The dialog sets the legalType code and the label together, then closes itself.
                if (!Utils.isFastDoubleClick()) {
                    mDialog.showThisDialog(new MyCardDialog.IdCardListener() {
                        @Override
                        public void idListener() {
                            legalType = "0";
                            tv_cardType.setText("身份证");
                            mDialog.dismiss();
                        }
                    }, new MyCardDialog.OtherCardListener() {
                        @Override
                        public void otherListener() {
                            legalType = "4";
                            tv_cardType.setText("其他证件");
                            mDialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Opens the shared date dialog for one of the two validity rows. id selects both whether the
     * long-term option is offered and which label the result fills.
     */
    private void initCustomTimePicker(final int id) {
        final Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DATE);

        if (mStartPickDialog == null) {
            mStartPickDialog = new MyDateTimePickDialog(CompanyStoreEntryActivity.this);
        }
        // 设置当前日期
        mStartPickDialog.setDateAndTime(currentYear, currentMonth, currentDay);
        // The long-term option is offered only for the end row. longChoose below accepts it only
        // for that row.
        if (id == R.id.ll_legal_card_startTime) {
            mStartPickDialog.isShowChoose(false);
        } else {
            mStartPickDialog.isShowChoose(true);
        }
        mStartPickDialog.showThisDialog(new MyDateTimePickDialog.OnPickViewOkListener() {
            @Override
            public void ok(String currentYear, String currentMonth, String currentDay) {
                if (id == R.id.ll_legal_card_startTime) {
                    // Writes the year, month and day strings from the dialog joined with "-".
                    tv_legal_startTime.setText(currentYear + "-" + currentMonth + "-" + currentDay);
                } else {
                    tv_legal_endTime.setText(currentYear + "-" + currentMonth + "-" + currentDay);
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
            public void longChoose(String currentYear) {
                // Long-term fills the end label with "长期有效". For the start row this callback does
                // nothing, and the dialog stays open.
                if (id == R.id.ll_legal_card_endTime) {
                    tv_legal_endTime.setText("长期有效");
                    mStartPickDialog.dismiss();
                }
            }
        });
    }

    /**
     * 0 until one of the photo slots is tapped. A picture result that arrives while it is 0 is
     * scaled but stored nowhere.
     */
    private int photoFlag;

    /**
     * Handles the bank picker (request code 0), the branch picker (request code 2) and the camera
     * or album result for the slot chosen by photoFlag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result of any request returns here and leaves the earlier value in place.
        if (resultCode == RESULT_CANCELED) {
            //用户取消选择,直接返回
            return;
        }
        switch (requestCode) {
            case 0://返回选择的银行
                if (resultCode == RESULT_OK) {//
                    // The bundle's chooseType decides what came back. "1" carries a bank object
                    // with its code and logo; any other value carries only a bank name, so
                    // paymentLine keeps its previous value.
                    Bundle extras = data.getBundleExtra("info");
                    String chooseType = extras.getString("chooseType");
                    if ("1".equals(chooseType)) {
                        AllBankBean.BankInfo info = (AllBankBean.BankInfo) extras.getSerializable("info");
                        tv_bank_type.setText(info.getPaymentBank());
                        paymentLine = info.getPaymentLine();
                        paymentBankImg = info.getPaymentBankImg();
                        iv_bankpic.setVisibility(View.VISIBLE);
                        Glide.with(this)
                                .load(paymentBankImg)
                                .error(R.drawable.img_bank_card_failed)
                                .into(iv_bankpic);
                    } else {
                        tv_bank_type.setText(extras.getString("bankName"));
                    }
                }
                break;
            case 2://返回选择的支行
                if (resultCode == RESULT_OK && data != null) {
                    bankName = data.getStringExtra("bankName");
                    if (!TextUtils.isEmpty(bankName)) {
                        tv_branch_bank.setText(bankName);
                    }
                }
                break;
            case ImageUtil.REQUEST_CAMERA:
            case ImageUtil.REQUEST_ALBUM: {//相册与照相的处理
                Uri uri = null;
                // A camera result usually carries no data. The photo is then located through the
                // file name stored under "tempName" in the "temp" preferences, relative to
                // external storage.
                if (data == null || data.getData() == null) {
                    SharedPreferences preferences = getSharedPreferences("temp",
                            Context.MODE_PRIVATE);
                    String tempName = preferences.getString("tempName", "");
                    uri = Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), tempName));
                } else {
                    uri = ImageUtil.imageuri(data.getData(), this);
                }
                if (uri != null) {
                    //处理图片
                    File file = null;
                    try {
                        URI path = new URI(uri.toString());
                        file = new File(path);
                        String pathUrl = file.getAbsolutePath();
                        String dir = null;
                        // External storage is used when mounted and the app cache directory
                        // otherwise. idCardScanSucc uses the same rule.
                        if ("mounted".equals(Environment.getExternalStorageState())) {
                            dir = Environment.getExternalStorageDirectory().getAbsolutePath();
                        } else {
                            dir = CompanyStoreEntryActivity.this.getCacheDir().getAbsolutePath();
                        }
                        // Decodes the image within 480 × 800 bounds. A null result keeps the
                        // earlier photo and path.
                        Bitmap bitmap = ImageUtil.getimage(pathUrl, 480f, 800f);
                        if (bitmap == null) {
                            //如果选择不合格的图片
                            ToastUtil.showShortToast("选择失败，请选择正确图片");
                            return;
                        }
                        Bitmap squareBm = ImageUtil.compressImage(bitmap, 0);
                        // Turns the image by the rotation recorded for the file, so a sideways
                        // camera shot is stored upright.
                        int bitmapDegree = ImageUtil.getBitmapDegree(pathUrl);
                        if (bitmapDegree != 0) {
                            squareBm = ImageUtil.rotateBitmapByDegree(squareBm, bitmapDegree);
                        }
                        // The path is built as dir + "/pic25.png", from the name passed to
                        // savePhotoToSDCard plus ".png". The other three slots follow the same
                        // pattern.
                        if (photoFlag == 1) {//法人身份证正面
                            this.pic25 = dir + "/pic25.png";
                            ImageUtil.savePhotoToSDCard(squareBm, dir, "pic25");
                            this.iv_card_face.setImageBitmap(squareBm);
                        } else if (photoFlag == 2) {//法人身份证反面
                            this.pic26 = dir + "/pic26.png";
                            ImageUtil.savePhotoToSDCard(squareBm, dir, "pic26");
                            this.iv_card_national.setImageBitmap(squareBm);
                        } else if (photoFlag == 3) {//营业执照
                            this.pic27 = dir + "/pic27.png";
                            ImageUtil.savePhotoToSDCard(squareBm, dir, "pic27");
                            this.iv_license.setImageBitmap(squareBm);
                        } else if (photoFlag == 4) {//对公开户证明
                            this.pic28 = dir + "/pic28.png";
                            ImageUtil.savePhotoToSDCard(squareBm, dir, "pic28");
                            this.iv_company_prove.setImageBitmap(squareBm);
                        }
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }

                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Called by the bank-card scanner. On success it shows the spaced number in the overlay,
     * copies the raw number into et_account_no and looks the bank up.
     */
    @Override
    public void onCardScanComplete(boolean successful) {
        if (successful) {
            EXBankCardInfo cardInfoData = BankManager.getInstance().getCardInfo();
            bankCardIcon.setVisibility(View.VISIBLE);
            String numbers = cardInfoData.strNumbers;
            cardNumber.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(numbers)) {
                String formatBankCardSpace = RegexUtils.formatBankCardSpace(numbers);
                cardNumber.setText(formatBankCardSpace);
                // setText also runs the account-number watcher, which itself calls getBank when
                // the length is between 7 and 10 or is 19. The explicit call below covers every
                // other length.
                et_account_no.setText(numbers);
                getBank(numbers);
            }

            // Recognition stops after 2000 ms, so the number stays visible in the overlay for
            // about two seconds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    BankManager.getInstance().stopRecognize();
                }
            }, 2000);
        } else {
            ToastUtil.showShortToast("识别失败，请退出重新扫描识别！");
        }
    }

    /**
     * Called for each ID read. The first success after the iv_identify click is handled as the
     * portrait side: it saves pic25 and, two seconds later, switches the scanner to the emblem
     * side. The next success saves pic26 and stops the scanner. A null result only shows a toast.
     */
    @Override
    public void idCardScanSucc(Parcelable idcard) {
        Log.i("xjz", "" + idcard);
        // Clears the previous read from the overlay before showing the new one.
        mIDCardIcon.setVisibility(View.GONE);
        mIDCardNumber.setText("");
        mIDCardName.setText("");
        if (idcard != null) {//有识别成功的结果
            vibrator.vibrate(50);
            EXIDCardResult geXinCard = (EXIDCardResult) idcard;
            String name = geXinCard.name;
            String validdate = geXinCard.validdate;
            if (validdate != null && !validdate.equals("")) {
                // Expects validdate as "start-end". A value without both parts is skipped.
                String[] split = validdate.split("-");
                if (split.length >= 2) {
                    startTime = split[0];
                    endTime = split[1];
                    tv_legal_startTime.setText(startTime);
                    tv_legal_endTime.setText(endTime);
                }
            }

            // The name and number are copied into the form only when non-empty, on either side.
            if (!TextUtils.isEmpty(name)) {
                et_account_name.setText(name);
            }

            String cardnum = geXinCard.cardnum;
            if (!TextUtils.isEmpty(cardnum)) {
                et_acoount_personID.setText(cardnum);
                // Moves the cursor to the end of the filled number.
                et_acoount_personID.setSelection(cardnum.length());
            }

            if (isFirst) {//扫描前面
                mNoticeTxt.setVisibility(View.GONE);
                // Stores the card image for the portrait side as pic25, using the same directory
                // rule as onActivityResult.
                idCardFace = geXinCard.stdCardIm;
                Log.i("xjz111", idCardFace + "正面");
                if (idCardFace != null) {
                    String dir = null;
                    if ("mounted".equals(Environment.getExternalStorageState())) {
                        dir = Environment.getExternalStorageDirectory().getAbsolutePath();
                    } else {
                        dir = CompanyStoreEntryActivity.this.getCacheDir().getAbsolutePath();
                    }
                    ImageUtil.savePhotoToSDCard(idCardFace, dir, "pic25");
                    pic25 = dir + "/pic25.png";
                    Log.i("xjz111111", idCardFace + "正面");
                    this.iv_card_face.setImageBitmap(idCardFace);
                }

                // Shows the name and the spaced number in the overlay while the emblem side is
                // awaited.
                String name3 = geXinCard.name;
                if (!TextUtils.isEmpty(name3)) {
                    mIDCardName.setVisibility(View.VISIBLE);
                    mIDCardName.setText(name3);
                }

                //姓名和身份证号码展示
                String cardnum3 = geXinCard.cardnum;
                if (!TextUtils.isEmpty(cardnum3)) {
                    mIDCardNumber.setVisibility(View.VISIBLE);
                    mIDCardNumber.setText(RegexUtils.formatIDCardSpace(cardnum3));
                }
            } else {//扫描后面
                // Stores the card image for the emblem side as pic26.
                idCardBack = geXinCard.stdCardIm;
                Log.i("xjz", idCardBack + "反面");
                if (idCardBack != null) {
                    String dir = null;
                    if ("mounted".equals(Environment.getExternalStorageState())) {
                        dir = Environment.getExternalStorageDirectory().getAbsolutePath();
                    } else {
                        dir = CompanyStoreEntryActivity.this.getCacheDir().getAbsolutePath();
                    }
                    ImageUtil.savePhotoToSDCard(idCardBack, dir, "pic26");
                    pic26 = dir + "/pic26.png";
                    Log.i("xjz111111", idCardBack + "反面");
                    this.iv_card_national.setImageBitmap(idCardBack);
                }
                // On the emblem side, the overlay shows the validity text instead of the name.
                if (!TextUtils.isEmpty(validdate)) {
                    mNoticeTxt.setVisibility(View.GONE);
                    mIDCardName.setVisibility(View.GONE);
                    mIDCardNumber.setVisibility(View.VISIBLE);
                    mIDCardNumber.setText((validdate));
                }
                // The emblem side ends the scan. The delayed task below does nothing for this
                // side.
                IDCardManager.getInstance().stopRecognize();
            }
            // Runs two seconds after the result. It uses the side captured before isFirst is
            // cleared below, so it switches the scanner to the emblem side only after the
            // portrait side.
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
            // A null result leaves isFirst unchanged, so the next success is still handled as the
            // same side.
            ToastUtil.showShortToast("识别失败，请退出重新扫描识别！");
        }
    }
}
