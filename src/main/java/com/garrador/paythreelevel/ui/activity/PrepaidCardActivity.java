/*
 * Collects a merchant's prepaid-card registration details, optionally prefilled from an earlier
 * record, and submits them in two network steps. initView reads merId, type, reason and dataBean
 * from the launching Intent; when dataBean is present, getCardInfo fills the form and loads the
 * four stored pictures, caching each one as a local file. Clicking the settlement or holiday
 * toggles sets settleType and holidayORTP, while clicking a picture sets photoFlag and opens a
 * picker, and onActivityResult uses that flag to store the result in pic0 to pic3. Submit
 * validates the form, posts the four picture values and keeps the ids that come back, then
 * registerMerchant posts the form and shows a success or error dialog.
 */
package com.garrador.paythreelevel.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrador.paythreelevel.HRTApplication;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.QueryMerRegisterBean;
import com.garrador.paythreelevel.data.RegisterMerchantBean;
import com.garrador.paythreelevel.data.UploadPhotoBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpEncropyCallback;
import com.garrador.paythreelevel.utils.ImageUtil;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.utils.Utils;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The widget fields below are filled by PrepaidCardActivity$$ViewBinder. The activity handles all
 * of its own clicks through onClick.
 */
public class PrepaidCardActivity extends BaseActivity implements View.OnClickListener {
    EditText et_protocol_number;
    EditText et_shop_brand;
    EditText et_discount;
    EditText et_rate;
    ImageView iv_t_period;
    ImageView iv_d_period;
    ImageView iv_protocol;
    ImageView iv_brand;
    ImageView iv_further_information1;
    ImageView iv_further_information2;
    LinearLayout ll_t_period;
    LinearLayout ll_d_period;
    EditText et_periodT_day;
    EditText et_periodD_day;
    LinearLayout ll_reason;
    TextView tv_reason;
    ImageView iv_sperate;
    ImageView iv_merge;
    Button bt_submit;
    /**
     * Values 1 to 4 select the agreement picture, the brand logo, extra material 1 and extra
     * material 2. onClick sets it before opening the picker, and onActivityResult reads it. Any
     * other value, including the initial 0, stores nothing.
     */
    private int photoFlag;//照片标识
    /**
     * These hold the ids returned by the picture post and are filled in its onCompleted.
     * registerMerchant reads them and sends each one only when it is non-empty.
     */
    public String agreementImg,brandLogo,extraMaterial1,extraMaterial2;//回调图片id
    /**
     * Each starts as a dataBean URL, becomes a local file path once the picture is cached or
     * picked, and becomes an empty string after a failed load. pic0 and pic1 must be non-empty
     * before submit proceeds.
     */
    private String pic0, pic1, pic2, pic3;//本地图片路径,进入传图片的网络地址
    /**
     * "1" hides the rejection-reason row. On the success path, "2" sends the "pre_card_manage"
     * broadcast and also closes PreCardRefuseActivity.
     */
    public String type;//页面类型
    private String merId;//商户号
    public String reason;//拒绝原因
    public QueryMerRegisterBean.DataBean dataBean;//上一界面点击传过来的注册信息
    /**
     * settleType becomes "T" or "D" once it is chosen in onClick or copied from dataBean.
     * Otherwise it stays null, which blocks submission.
     */
    String settleCycleT, settleCycleD, settleType;
    /**
     * Overwritten on every submit from whichever day field matches settleType.
     */
    String settleCycle;
    /**
     * "Y" means merge and "N" means separate. It is required and sent only when settleType is "T".
     */
    String holidayORTP;
    /**
     * mDialog is the success dialog and mDialog2 the error dialog. Each is created on first use
     * and reused afterwards.
     */
    private Dialog mDialog;
    private Dialog mDialog2;

    @Override
    protected void initView() {
        super.initView();
        // The extras must be read before getCardInfo runs below, because it depends on dataBean.
        merId = getIntent().getStringExtra("merId");
        type = getIntent().getStringExtra("type");
        reason = getIntent().getStringExtra("reason");
        dataBean = (QueryMerRegisterBean.DataBean) getIntent().getSerializableExtra("dataBean");
        // Only type "1" hides the reason row; any other value, including a missing extra, shows
        // it. The reason text is replaced only when non-empty, so otherwise the layout's default
        // text remains.
        if("1".equals(type)){
            ll_reason.setVisibility(View.GONE);
        }else {
            ll_reason.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(reason))
            tv_reason.setText(reason);
        }
        // All nine clickable views route to onClick, which dispatches on the view id.
        iv_t_period.setOnClickListener(this);
        iv_d_period.setOnClickListener(this);
        iv_protocol.setOnClickListener(this);
        iv_brand.setOnClickListener(this);
        iv_further_information1.setOnClickListener(this);
        iv_further_information2.setOnClickListener(this);
        iv_merge.setOnClickListener(this);
        iv_sperate.setOnClickListener(this);
        bt_submit.setOnClickListener(this);
        // The form is prefilled only when an earlier registration record arrived with the Intent.
        if (dataBean != null)
            getCardInfo();
    }

    /**
     * Layout whose ids the view binder resolves.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_prepaid_card;
    }

    /**
     * Copies each non-empty text value of dataBean into its EditText, so an empty value leaves
     * that field as it was. It also restores the settlement toggles and starts the picture loads.
     * Nothing happens when dataBean is null.
     */
    public void getCardInfo() {
        if (dataBean != null) {
            if (!TextUtils.isEmpty(dataBean.agreementNo))
                et_protocol_number.setText(dataBean.agreementNo);
            if (!TextUtils.isEmpty(dataBean.merBrand))
                et_shop_brand.setText(dataBean.merBrand);
            if (!TextUtils.isEmpty(dataBean.merDiscount))
                et_discount.setText(dataBean.merDiscount);
            if (!TextUtils.isEmpty(dataBean.settleRate))
                et_rate.setText(dataBean.settleRate);
            // Restores the settlement toggle the same way onClick does. A settleType other than
            // "T" or "D" leaves the settleType field null and both check images unchanged.
            if (!TextUtils.isEmpty(dataBean.settleType)) {
                if ("T".equals(dataBean.settleType)) {
                    ll_t_period.setVisibility(View.VISIBLE);
                    ll_d_period.setVisibility(View.GONE);
                    settleType = dataBean.settleType;
                    iv_t_period.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                    iv_d_period.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                    if (!TextUtils.isEmpty(dataBean.settleCycle)) {
                        settleCycle = dataBean.settleCycle;
                        et_periodT_day.setText(dataBean.settleCycle);
                    }
                    // Copied even when empty. A "T" record without holidayORTP then fails the
                    // remittance check on submit until one of the two icons is tapped.
                    holidayORTP = dataBean.holidayORTP;
                    if (!TextUtils.isEmpty(dataBean.holidayORTP)) {
                        // "Y" checks merge, and any other non-empty value checks separate. This
                        // matches the "Y" and "N" values that onClick writes.
                        if ("Y".equals(dataBean.holidayORTP)) {
                            iv_merge.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                            iv_sperate.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                        } else {
                            iv_sperate.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                            iv_merge.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                        }
                    }
                } else if ("D".equals(dataBean.settleType)) {
                    ll_t_period.setVisibility(View.GONE);
                    ll_d_period.setVisibility(View.VISIBLE);
                    settleType = dataBean.settleType;
                    iv_t_period.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                    iv_d_period.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                    if (!TextUtils.isEmpty(dataBean.settleCycle)) {
                        settleCycle = dataBean.settleCycle;
                        et_periodD_day.setText(dataBean.settleCycle);
                    }
                }
            }
            // Until a load below succeeds, each pic field keeps the stored URL. A submit made in
            // between therefore passes the URL rather than a local path.
            pic0 = dataBean.agreementImgUrl;
            pic1 = dataBean.brandLogoUrl;
            pic2 = dataBean.extraMaterial1;
            pic3 = dataBean.extraMaterial2;
            if (!TextUtils.isEmpty(pic0)) {
                // Loads the URL into the preview, using img_account_book as the placeholder. On
                // success the bitmap is saved as prepaid_protocol.png under getSDPath(), the same
                // name onActivityResult writes for a picked agreement picture, and pic0 switches
                // to that file's path.
                ImageUtil.glideIntoView(pic0, R.drawable.img_account_book, iv_protocol, new ImageUtil.GlideSuccessListener() {
                    @Override
                    public void success(Bitmap bitmap) {
                        File file = ImageUtil.saveBitmapFile(bitmap, getSDPath() + "/prepaid_protocol.png");// 保存bitmap到本地
                        // If no file exists after saving, pic0 keeps the URL and the user is asked
                        // to pick the picture again.
                        if (!file.exists()) {
                            ToastUtil.showShortToast("请重新选择协议书照片");
                        } else {
                            pic0 = file.getAbsolutePath();
                        }
                    }
                }, new ImageUtil.GlideErrorListener() {
                    @Override
                    public void error() {
                        // Clearing pic0 makes submit stop at the agreement-picture check until a
                        // new picture is picked.
                        pic0 = "";
                    }
                });
            }
            if (!TextUtils.isEmpty(pic1)) {
                // Same flow for the brand logo, which is cached as prepaid_brand.png.
                ImageUtil.glideIntoView(pic1, R.drawable.img_account_book, iv_brand, new ImageUtil.GlideSuccessListener() {
                    @Override
                    public void success(Bitmap bitmap) {
                        File file = ImageUtil.saveBitmapFile(bitmap, getSDPath() + "/prepaid_brand.png");// 保存bitmap到本地
                        if (!file.exists()) {
                            ToastUtil.showShortToast("请重新选择品牌照片");
                        } else {
                            pic1 = file.getAbsolutePath();
                        }
                    }
                }, new ImageUtil.GlideErrorListener() {
                    @Override
                    public void error() {
                        // An empty pic1 makes submit stop at the brand-logo check.
                        pic1 = "";
                    }
                });
            }
            if (!TextUtils.isEmpty(pic2)) {
                // Same flow for extra material 1. Submit never checks pic2 or pic3, so an empty
                // value from a failed load here does not block it.
                ImageUtil.glideIntoView(pic2, R.drawable.img_account_book, iv_further_information1, new ImageUtil.GlideSuccessListener() {
                    @Override
                    public void success(Bitmap bitmap) {
                        File file = ImageUtil.saveBitmapFile(bitmap, getSDPath() + "/prepaid_further_information1.png");// 保存bitmap到本地
                        if (!file.exists()) {
                            ToastUtil.showShortToast("请重新选择补充资料1照片");
                        } else {
                            pic2 = file.getAbsolutePath();
                        }
                    }
                }, new ImageUtil.GlideErrorListener() {
                    @Override
                    public void error() {
                        pic2 = "";
                    }
                });
            }
            if (!TextUtils.isEmpty(pic3)) {
                // Same flow for extra material 2, which is cached as
                // prepaid_further_information2.png.
                ImageUtil.glideIntoView(pic3, R.drawable.img_account_book, iv_further_information2, new ImageUtil.GlideSuccessListener() {
                    @Override
                    public void success(Bitmap bitmap) {
                        File file = ImageUtil.saveBitmapFile(bitmap, getSDPath() + "/prepaid_further_information2.png");// 保存bitmap到本地
                        if (!file.exists()) {
                            ToastUtil.showShortToast("请重新选择补充资料2照片");
                        } else {
                            pic3 = file.getAbsolutePath();
                        }
                    }
                }, new ImageUtil.GlideErrorListener() {
                    @Override
                    public void error() {
                        pic3 = "";
                    }
                });
            }
        }
    }

    /**
     * 获取外存目录
     */
    public String getSDPath() {
        // Returns the external storage root when its state is MEDIA_MOUNTED and the app cache
        // directory otherwise. onActivityResult chooses its save directory by the same test, so
        // both write the same file names to the same place.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取跟目录
        } else {
            sdDir = getCacheDir();// 没有内存卡，用缓存目录
        }

        return sdDir.toString();
    }

    @Override
    public void onClick(View view) {
        // The toggle cases only change state and images. The picture cases set photoFlag and open
        // the picker. The submit case validates the form and starts the upload.
        switch (view.getId()) {
            case R.id.iv_t_period:
                ll_t_period.setVisibility(View.VISIBLE);
                ll_d_period.setVisibility(View.GONE);
                // The T and D cases each show only their own day-input row and set the two check
                // images opposite to each other, so exactly one option looks selected.
                settleType = "T";
                iv_t_period.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                iv_d_period.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                break;
            case R.id.iv_d_period:
                ll_t_period.setVisibility(View.GONE);
                ll_d_period.setVisibility(View.VISIBLE);
                settleType = "D";
                iv_t_period.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                iv_d_period.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                break;
            case R.id.iv_sperate:
                // Separate stores "N" and merge stores "Y". registerMerchant sends the value only
                // for settleType "T".
                holidayORTP = "N";
                iv_sperate.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                iv_merge.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                break;
            case R.id.iv_merge:
                holidayORTP = "Y";
                iv_merge.setImageDrawable(getResources().getDrawable(R.drawable.img_check));
                iv_sperate.setImageDrawable(getResources().getDrawable(R.drawable.img_nocheck));
                break;
            case R.id.iv_protocol:
                // photoFlag records which slot the next picker result fills. The picker offers the
                // two choices of taking a photo or using the album.
                photoFlag = 1;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_brand:
                photoFlag = 2;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_further_information1:
                photoFlag = 3;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_further_information2:
                photoFlag = 4;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.bt_submit:
                // The trimmed inputs are final so that the upload callback can pass them on to
                // registerMerchant.
                final String agreementNo = et_protocol_number.getText().toString().trim();
                final String merBrand = et_shop_brand.getText().toString().trim();
                final String merDiscount = et_discount.getText().toString().trim();
                final String settleRate = et_rate.getText().toString().trim();
                // Only the day field for the chosen type is read. With no type chosen this reads
                // the D field, but the settleType check further down stops submission anyway.
                if ("T".equals(settleType))
                    settleCycle = et_periodT_day.getText().toString().trim();
                else
                    settleCycle = et_periodD_day.getText().toString().trim();
                // The checks run in screen order and stop at the first failure with a toast.
                // Nothing is sent unless every check passes.
                if (TextUtils.isEmpty(agreementNo)) {
                    ToastUtil.showShortToast("协议编号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(merBrand)) {
                    ToastUtil.showShortToast("商户品牌不能为空");
                    return;
                }
                if (TextUtils.isEmpty(merDiscount)) {
                    ToastUtil.showShortToast("受理折扣不能为空");
                    return;
                }
                // Rejects the discount when its comparison with "10" returns 1 or its comparison
                // with "0" returns zero or less. If the results follow compareTo signs, 10 and 0.5
                // pass while 0 and 10.5 fail.
                if ((Utils.compareToBigDecimal(merDiscount, "10") == 1 || Utils.compareToBigDecimal(merDiscount, "0") <= 0)) {
                    ToastUtil.showShortToast("折扣为0-10之间");
                    return;
                }
                if (TextUtils.isEmpty(settleRate)) {
                    ToastUtil.showShortToast("结算费率不能为空");
                    return;
                }
                // The settlement rate uses the same bounds as the discount.
                if ((Utils.compareToBigDecimal(settleRate, "10") == 1 || Utils.compareToBigDecimal(settleRate, "0") <= 0)) {
                    ToastUtil.showShortToast("结算费率为0-10之间");
                    return;
                }
                if (TextUtils.isEmpty(settleType)) {
                    ToastUtil.showShortToast("请选择结算方式");
                    return;
                }

                // The remittance choice is required only for "T", so a D settlement never asks for
                // it.
                if ("T".equals(settleType) && TextUtils.isEmpty(holidayORTP)) {
                    ToastUtil.showShortToast("请选择汇款方式");
                    return;
                }
                if (TextUtils.isEmpty(settleCycle)) {
                    ToastUtil.showShortToast("请选择结算周期");
                    return;
                }
                // The cycle is bounded by "30". With compareTo-style results, 30 passes while 0
                // and 31 fail.
                if ((Utils.compareToBigDecimal(settleCycle, "30") == 1 || Utils.compareToBigDecimal(settleCycle, "0") <= 0)) {
                    ToastUtil.showShortToast("结算周期为0-30之间");
                    return;
                }

                // Only the agreement and brand pictures are required; the two extra materials may
                // be empty.
                if (TextUtils.isEmpty(pic0)) {
                    ToastUtil.showShortToast("请选择协议附件页照片");
                    return;
                }

                if (TextUtils.isEmpty(pic1)) {
                    ToastUtil.showShortToast("请选择品牌logo照片");
                    return;
                }

                // The loading indicator stays up across both requests. Upload failure hides it in
                // the callback below, while after a successful upload it is hidden by
                // registerMerchant's callbacks.
                showLoading();
                String uploadUrl = Url.getEncry() + Url.UPLOADPHOTOS;
                Map<String, String> params = new HashMap<>();
                // All four pic values are passed as they stand, whether URL, local path or empty
                // string.
                params.put("agreementImg", pic0);
                params.put("brandLogo", pic1);
                params.put("extraMaterial1", pic2);
                params.put("extraMaterial2", pic3);
                // The second step starts only from this callback: the returned ids are stored on
                // the activity and registerMerchant is called with the validated inputs.
                OKClient.getInstance().postPic(uploadUrl, null, params, new OkHttpCallback(new Subscriber<UploadPhotoBean>() {
                    @Override
                    public void onCompleted(UploadPhotoBean bean) {
                        agreementImg = bean.agreementImg;
                        brandLogo = bean.brandLogo;
                        extraMaterial1 =bean.extraMaterial1;
                        extraMaterial2 =bean.extraMaterial2;
                        // settleCycle here is the field, which was assigned from the day input
                        // earlier in this same click.
                        registerMerchant(agreementNo,merBrand,merDiscount,settleRate,settleCycle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Upload failure ends the submission here and leaves the form as it was
                        // for another try.
                        hideLoading();
                        ToastUtil.showShortToast("网络连接不佳");
                    }

                    @Override
                    public Class<?> getType() {
                        return UploadPhotoBean.class;
                    }
                }));
                break;
            default:
                break;
        }
    }

    /**
     * Builds the JSON registration body from merId, the passed inputs, the settleType and
     * holidayORTP fields and the picture ids stored by the upload callback, then posts it with
     * postEncrpy. It must run after those ids are set, which the upload's onCompleted ensures.
     */
    public void registerMerchant(String agreementNo,String merBrand ,String merDiscount,
                                 String settleRate, String settleCycle) {
        String registerUrl = Url.getEncry() + Url.MERCHANT_REGISTER;
        JSONObject params = new JSONObject();
        try {
            params.put("merId", merId);
            params.put("agreementNo", agreementNo);
            params.put("merBrand", merBrand);
            params.put("merDiscount", merDiscount);
            params.put("settleRate", settleRate);
            params.put("settleCycle", settleCycle);
            params.put("settleType", settleType);
            // holidayORTP is sent only for "T", matching the check in onClick.
            if ("T".equals(settleType))
                params.put("holidayORTP", holidayORTP);
            // Picture ids are sent under the ...Url keys only when the upload returned them
            // non-empty.
            if (!TextUtils.isEmpty(agreementImg))
                params.put("agreementImgUrl", agreementImg);
            if (!TextUtils.isEmpty(brandLogo))
                params.put("brandLogoUrl", brandLogo);
            if (!TextUtils.isEmpty(extraMaterial1))
                params.put("extraMaterial1", extraMaterial1);
            if (!TextUtils.isEmpty(extraMaterial2))
                params.put("extraMaterial2", extraMaterial2);
        } catch (JSONException e) {
            // A JSONException keeps the keys added so far, and the request below is still sent.
            e.printStackTrace();
        }

        OKClient.getInstance().postEncrpy(registerUrl, params, new OkHttpEncropyCallback(new Subscriber<RegisterMerchantBean>() {
            @Override
            public void onCompleted(RegisterMerchantBean results) {
                hideLoading();
                // Status "S" counts as success. Any other status shows results.message in the
                // error dialog and keeps the form open.
                if ("S".equals(results.status)) {
                    // These stored strings are all set to empty before the success dialog opens.
                    SPUtils.putString("perpaid_agreement_no","");
                    SPUtils.putString("perpaid_merBrand","");
                    SPUtils.putString("perpaid_merDiscount","");
                    SPUtils.putString("perpaid_settleRate","");
                    SPUtils.putString("perpaid_settleType","");
                    SPUtils.putString("holidayORTP","");
                    SPUtils.putString("perpaid_agreementImgUrl","");
                    SPUtils.putString("perpaid_brandLogoUrl","");
                    SPUtils.putString("perpaid_extraMaterial1","");
                    SPUtils.putString("perpaid_extraMaterial2","");
                    showSuccessDialog();
                } else {
                    showErrorDialog(results.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast("网络连接不佳");
                // hideLoading runs on both callback paths, so the indicator from submit never
                // stays up.
                hideLoading();
            }

            @Override
            public Class<?> getType() {
                return RegisterMerchantBean.class;
            }
        }));
    }

    /**
     * The dialog object is created once and reused, but its content view is inflated anew on every
     * call. The click listener is therefore attached to the view actually shown.
     */
    public void showSuccessDialog(){
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.MyDialogs);
        }
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_success, null);
        mDialog.setContentView(v);
        TextView tvModify = (TextView) v.findViewById(R.id.tv_alter);
        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "2" broadcasts "pre_card_manage" and closes PreCardRefuseActivity; every
                // other type broadcasts "pre_card_shop".
                if("2".equals(type)){
                    Intent intent = new Intent();
                    intent.setAction("pre_card_manage");
                    sendBroadcast(intent);
                    HRTApplication.finishActivity(PreCardRefuseActivity.class);
                }else {
                    Intent intent = new Intent();
                    intent.setAction("pre_card_shop");
                    sendBroadcast(intent);
                }
                // The activity finishes for either type, after the broadcast and before the dialog
                // is dismissed.
                PrepaidCardActivity.this.finish();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
        mDialog.show();
    }
    /**
     * Follows the same reuse pattern as the success dialog. A null or empty title keeps the
     * layout's default title, and the button only dismisses the dialog so the form stays editable.
     */
    public void showErrorDialog(String title){
        if (mDialog2 == null) {
            mDialog2 = new Dialog(this, R.style.MyDialogs);
        }
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_error, null);// 得到加载view
        mDialog2.setContentView(v);
        TextView tvModify = (TextView) v.findViewById(R.id.tv_alter);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog2 != null) {
                    mDialog2.dismiss();
                }
            }
        });
        mDialog2.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A dismissed camera or gallery returns with no change.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // Only camera and album results are handled here; other request codes go to super only.
        if (requestCode == ImageUtil.REQUEST_CAMERA || requestCode == ImageUtil.REQUEST_ALBUM) {
            Uri uriKaLianPhoto = null;//选中图片的uri
            // A result with a data Uri is converted by ImageUtil.imageuri. Without one, the
            // picture is taken to be the camera's temporary file, whose name is read under
            // "tempName" from the "temp" preferences and resolved against the external storage
            // root.
            if (data != null && data.getData() != null) {
                //图片url,需要转换成uri
                Uri dataUri = data.getData();
                uriKaLianPhoto = ImageUtil.imageuri(dataUri, this);
            } else {
                //相机拍照时，取临时文件的uri
                SharedPreferences sharedPreferences = getSharedPreferences("temp", Context.MODE_PRIVATE);
                String tempName = sharedPreferences.getString("tempName", "");
                File tempFile = new File(Environment.getExternalStorageDirectory(), tempName);
                uriKaLianPhoto = Uri.fromFile(tempFile);
            }
            if (uriKaLianPhoto != null) {
                File file = null;
                String path = null;
                try {
                    // Rebuilds a File from the Uri string. A string that does not parse as a URI
                    // ends handling with no pic field changed.
                    file = new File(new URI(uriKaLianPhoto.toString()));
                    Log.i("img--file大小", file.length()+"B");

                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    // Returning here also leaves photoFlag as it was for the next pick.
                    return;
                }
                path = file.getAbsolutePath();
                //图片保存目录：有sd卡用sd卡根目录，否则用缓存目录
                String appDirPath = "";
                // Chooses the directory by the same test as getSDPath: the external root when
                // mounted, otherwise the cache directory.
                if (Environment.MEDIA_MOUNTED.equals(Environment
                        .getExternalStorageState())) {
                    // 有sd卡直接用
                    appDirPath = Environment.getExternalStorageDirectory()
                            .getAbsolutePath();
                } else {
                    // 没有内存卡，用内存地址
                    appDirPath = getCacheDir().getAbsolutePath();
                }

                // The image is decoded from the path and turned by the angle getBitmapDegree
                // reports. For example, a reported 90 turns the image 90 degrees before it is
                // saved.
                Bitmap bitmap = ImageUtil.getPathBitmap(path);
                int degree = ImageUtil.getBitmapDegree(path);
                if (degree != 0) {
                    bitmap = ImageUtil.rotateBitmapByDegree(bitmap, degree);//解决有些手机图片照片翻转的问题
                }
                // A bitmap that could not be produced stops handling here, without changing any
                // pic field or preview.
                if (bitmap == null) {
                    ToastUtil.showShortToast("选择失败，请选择正确图片");
                    return;
                }
                // photoFlag selects the slot: 1 writes prepaid_protocol into pic0 and iv_protocol,
                // 2 writes prepaid_brand into pic1 and iv_brand, and 3 and 4 handle the two extra
                // materials. Each pic field becomes the directory plus the name passed to
                // compressBitmap plus ".png", and the preview is loaded from that path.
                if (photoFlag == 1) {
                    pic0 = appDirPath + "/prepaid_protocol.png";
                    ImageUtil.compressBitmap(bitmap, appDirPath, "prepaid_protocol", 0);
                    ImageUtil.glideView(pic0, R.drawable.img_account_book, iv_protocol);
                } else if (photoFlag == 2) {
                    pic1 = appDirPath + "/prepaid_brand.png";
                    ImageUtil.compressBitmap(bitmap, appDirPath, "prepaid_brand", 0);
                    ImageUtil.glideView(pic1, R.drawable.img_account_book, iv_brand);
                } else if (photoFlag == 3) {
                    pic2 = appDirPath + "/prepaid_further_information1.png";
                    ImageUtil.compressBitmap(bitmap, appDirPath, "prepaid_further_information1", 0);
                    ImageUtil.glideView(pic2, R.drawable.img_account_book, iv_further_information1);
                } else if (photoFlag == 4) {
                    pic3 = appDirPath + "/prepaid_further_information2.png";
                    ImageUtil.compressBitmap(bitmap, appDirPath, "prepaid_further_information2", 0);
                    ImageUtil.glideView(pic3, R.drawable.img_account_book, iv_further_information2);
                }
            }
        }
    }
}
