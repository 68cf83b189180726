/*
 * Edits and submits a store's business-circle details: contact, address with coordinates and area
 * code, main food, spend per person, hours, comment, chosen circle, an online-payment switch, and
 * seven photos. start passes the store data and a status string; initData reads them and then
 * initStatus decides whether to fetch saved data and whether the form stays editable. Location
 * comes either from the device locator through StoreLocationActivity or from geocoding the typed
 * address, and both paths fill the shared latitude, longitude and areaCode fields. Photos chosen
 * through the picker are compressed, written to files whose paths sit in pic34 through pic40, and
 * on commit checkParmas gates a multipart post that sends these paths as files.
 */
package com.garrador.paythreelevel.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.garrador.paythreelevel.HRTApplication;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.base.BaseBean;
import com.garrador.paythreelevel.base.CommonAdapter;
import com.garrador.paythreelevel.ui.adapter.ViewHolder;
import com.garrador.paythreelevel.data.BusinessCircleListBean;
import com.garrador.paythreelevel.data.BusinessCircleStoreInfoBean;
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
import com.garrador.paythreelevel.view.MyBottomDialog;
import com.garrador.paythreelevel.view.TitleBar;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are assigned by the generated ViewBinder; the remaining fields are shared state that the
 * callbacks write and the submit methods read.
 */
public class BusinessCircleInfoActivity extends BaseActivity {

    ImageView ivStoreHead;
    TitleBar titleBar;
    TextView tvReason;
    LinearLayout llReason;
    TextView tvStoreName;
    EditText etPhone;
    TextView tvLocation;
    EditText etKind;
    EditText etMoney;
    EditText etTime;
    EditText etComment;
    ImageView ivStoreIndoor;
    ImageView ivStoreAvar;
    ImageView ivExplosiveOne;
    ImageView ivExplosiveTwo;
    ImageView ivExplosiveThree;
    ImageView ivExplosiveFour;
    Button btCommit;
    EditText etLocation;
    TextView tvOnline;
    TextView tvCircleName;
    LinearLayout llBusinessCircleTotal;
    LinearLayout llCircleList;
    LinearLayout llOnline;
    LinearLayout llLocation;
    TextView tvPrompt;

    /**
     * Rejection text passed in by start; when non-empty it is shown in llReason.
     */
    private String reason;
    /**
     * Photo slot 1 to 7 chosen by the last tapped image; setPic reads it to decide which pic field
     * and image view receive the result.
     */
    private int photoFlag;

    //各种状态
    private String status;
    /**
     * Holds the storeId extra, but initIntent replaces it with the bcId extra when that is
     * non-empty; it is sent as bcId when fetching, as storeId on commit and as id on update.
     */
    private String storeId;
    private String merId;

    Context mContext;
    private String storeName;
    /**
     * Circle id and name chosen in MyDialog or loaded from the server; checkParmas requires
     * circleId to be non-null.
     */
    private String circleId;
    private String circleName;
    /**
     * Request code for the map location picker. It must not equal ImageUtil.REQUEST_CAMERA or
     * ImageUtil.REQUEST_ALBUM, which onActivityResult treats as photo results.
     */
    private final int REQUEST = 1001;
    private MyBottomDialog mDialog;
    /**
     * Label last picked in the online-payment dialog; submissions read tvOnline's text instead of
     * this field.
     */
    private String payOnLine;
    /**
     * Coordinates as strings and the area code, filled by the saved data, the map picker result or
     * the geocoder, whichever ran last.
     */
    private String latitude;
    private String longitude;
    private String areaCode;

    /**
     * Local file paths of the seven photos in order: door, interior, head/brand, then explosive
     * photos 1 to 4. An empty string or null makes checkParmas refuse to submit, and parmasFile
     * sends the paths as upload files.
     */
    private String pic34;
    private String pic35;
    private String pic36;
    private String pic37;
    private String pic38;
    private String pic39;
    private String pic40;
    /**
     * Circles from the last successful list request; MyDialog.showView copies them into the
     * dialog's own list.
     */
    private List<BusinessCircleListBean.DataBean> circleList = new ArrayList<>();
    private MyDialog myDialog;

    /**
     * tradeArea travels as the bcId extra and isCommitFileFlag as the isCommit extra, which
     * initIntent reads into status.
     */
    public static void start(Activity ctx, String storeName, String storeId, String merId, String tradeArea, String isCommitFileFlag, String reason) {
        Intent intent = new Intent(ctx, BusinessCircleInfoActivity.class);
        intent.putExtra("storeName", storeName);
        intent.putExtra("storeId", storeId);
        intent.putExtra("merId", merId);
        intent.putExtra("isCommit", isCommitFileFlag);
        intent.putExtra("reason",reason);
        intent.putExtra("bcId",tradeArea);
        ctx.startActivity(intent);
    }

    /**
     * mContext is set here because the location callback, image loading and MyDialog's adapter all
     * use it.
     */
    @Override
    protected void initView() {
        super.initView();
        mContext = BusinessCircleInfoActivity.this;
    }

    /**
     * initIntent must run first, since initStatus switches on the status it reads.
     */
    @Override
    protected void initData() {
        super.initData();
        initIntent();
        initListener();
        initStatus();
    }

    private void initIntent() {
        Intent intent = getIntent();
        storeName = intent.getStringExtra("storeName");
        storeId = intent.getStringExtra("storeId");
        status = intent.getStringExtra("isCommit");
        reason = intent.getStringExtra("reason");
        // A missing isCommit extra becomes "-1", which avoids a null in the switch and matches no
        // status case.
        if (status == null) {
            status = "-1";
        }
        merId = intent.getStringExtra("merId");
        tvStoreName.setText(storeName);
        if (reason != null && !TextUtils.isEmpty(reason)) {
            llReason.setVisibility(View.VISIBLE);
            tvReason.setText(reason);
        }
        // A non-empty bcId replaces storeId, so all later requests use the circle-side id instead
        // of the store id.
        String bcId = intent.getStringExtra("bcId");
        if (bcId != null && !TextUtils.isEmpty(bcId)) {
            storeId = bcId;
        }
    }

    /**
     * 根据状态决定是否加载已提交的信息以及是否可编辑
     */
    private void initStatus() {
        // "1" hides the commit button, loads the saved data and locks the form; "2" loads saved
        // data and stays editable. "0", "3" and any other value start from an empty form.
        // onViewClicked sends an update only for "2" and a new commit only for "3".
        switch (status) {
            case "0":
                break;
            case "1":
                btCommit.setVisibility(View.GONE);
                llBusinessCircleTotal.setFocusable(false);
                getStoreInfo();
                setViewFocusable();
                break;
            case "2":
                getStoreInfo();
                break;
            case "3":
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the three listeners that bind does not create: the location row, the address field's
     * focus loss and the spend-per-person field.
     */
    private void initListener() {
        // Flow: guard against a double tap, request fine-location permission with request code 13,
        // take one fix, then open StoreLocationActivity for a result.
        llLocation.setOnClickListener(v -> {
            if (Utils.isFastDoubleClick()) return;
            checkMyPermission(Manifest.permission.ACCESS_FINE_LOCATION, new String[]{"定位"}, 13, new MyPermissionListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantPermissions) {
                    super.onSucceed(requestCode, grantPermissions);
                    showLoading();
                    // The locator is a shared singleton, so the finish listener set on it replaces
                    // any listener set earlier.
                    LocationWrapper locationWrapper = GaodeLocation.getSingleton(mContext);
                    locationWrapper.startLocation();
                    locationWrapper.setOnLocationFinishListener(new GaodeLocation.OnLocationFinish() {
                        @Override
                        public void locationStart() {
                        }

                        @Override
                        public void locationFinish(LocationInfo locationInfo) {
                            hideLoading();
                            final double latitude = locationInfo.getLatitude();
                            final double longitude = locationInfo.getLongitude();
                            String cityCode = locationInfo.getCity();
                            locationWrapper.stopLocation();
                            // A fix with either coordinate equal to 0 is treated as failed and
                            // only shows a toast; otherwise the fix and city seed the map picker,
                            // whose PoiItem comes back in onActivityResult under REQUEST.
                            if (latitude != 0 && longitude != 0) {
                                Intent intent = new Intent(mContext, StoreLocationActivity.class);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("longitude", longitude);
                                intent.putExtra("city", cityCode);
                                startActivityForResult(intent, REQUEST);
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

        });
        // When the address field loses focus with text in it, the address is geocoded within 北京 so
        // the coordinates and area code match what was typed.
        etLocation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etLocation.getText().toString())) {
                        getLocation(mContext, etLocation.getText().toString(), "北京");
                    }
                }
            }
        });
        // tvPrompt is visible only while the spend-per-person field holds text and is hidden again
        // when the field is cleared.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    tvPrompt.setVisibility(View.VISIBLE);
                } else {
                    tvPrompt.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The seven image views map to photoFlag 1 to 7 in layout order, for example iv_explosive_two
     * gives 5, which setPic stores in pic38. Each then opens the same two-option picker.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_store_head:
                photoFlag = 1;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_store_indoor:
                photoFlag = 2;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_store_avar:
                photoFlag = 3;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_explosive_one:
                photoFlag = 4;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_explosive_two:
                photoFlag = 5;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_explosive_three:
                photoFlag = 6;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_explosive_four:
                photoFlag = 7;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            // Validation runs first; then status "2" updates the existing record and "3" commits a
            // new one. For any other status a passing check sends nothing.
            case R.id.bt_commit:
                if (checkParmas()) {
                    if (status.equals("2")) {
                        uploadStoreInfo();
                    } else if (status.equals("3")) {
                        commitStoreInfo();
                    }
                }
                break;
            // The loading indicator started here is hidden in getCircleList's callbacks.
            case R.id.ll_circle_list:
                showLoading();
                getCircleList();
                break;
            case R.id.ll_online:
                showPayOnLineDialog();
                break;
        }
    }

    /**
     * The dialog is created once and reused; the selected index picks the label from list, so
     * index 0 gives 开启 and index 1 gives 关闭.
     */
    private void showPayOnLineDialog() {
        final List<String> list = new ArrayList<>();
        list.add("开启");
        list.add("关闭");
        if (mDialog == null) {
            mDialog = new MyBottomDialog(BusinessCircleInfoActivity.this);
        }
        mDialog.showThisDialog("线上买单", list, id -> {
            payOnLine = list.get(id);
            tvOnline.setText(payOnLine);
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Posts {"body":{"bcId":storeId}} and on a "0" status copies the saved record into the form
     * and the location and circle fields. Any other status changes nothing and shows no message; a
     * network error shows a toast.
     */
    private void getStoreInfo() {
        showLoading();
        String url = Url.getDNS() + Url.STORE_INFO;
        JSONObject object = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            body.put("bcId",storeId);
            object.put("body",body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, object, new OkHttpCallback<BusinessCircleStoreInfoBean>(new Subscriber<BusinessCircleStoreInfoBean>() {
            @Override
            public void onCompleted(BusinessCircleStoreInfoBean data) {
                hideLoading();
                // data.status is dereferenced directly, so the parsed bean must carry a status.
                if (data.status.equals("0")) {
                    BusinessCircleStoreInfoBean.StoreInfoBean storeInfo = data.storeInfo;

                    etPhone.setText(storeInfo.storePhone);
                    etLocation.setText(storeInfo.storeAddr);
                    etKind.setText(storeInfo.mainFood);
                    etMoney.setText(storeInfo.percapitaConsume);
                    etTime.setText(storeInfo.businessHours);
                    etComment.setText(storeInfo.storeComment);
                    circleId = storeInfo.tradeArea;
                    areaCode = storeInfo.areaCode;
                    latitude = storeInfo.latitude;
                    longitude = storeInfo.longitude;
                    tvCircleName.setText(storeInfo.tradeAreaName);
                    // Only "1" shows 开启; every other value, including an empty one, shows 关闭,
                    // which the submit methods later turn back into "1" or "0".
                    if (storeInfo.isOnlinePayment.equals("1")) {
                        tvOnline.setText("开启");
                    } else {
                        tvOnline.setText("关闭");
                    }

                    // The editable status "2" needs the photos as local files to upload again, so
                    // loadImg downloads and saves them; otherwise showImg only displays them.
                    if (status.equals("2")) {
                        loadImg(storeInfo);
                    } else {
                        showImg(storeInfo);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtil.showShortToast("网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return BusinessCircleStoreInfoBean.class;
            }
        }));
    }

    /**
     * Display only: the pic fields stay unset, which is acceptable because status "1" hides the
     * commit button.
     */
    private void showImg(BusinessCircleStoreInfoBean.StoreInfoBean storeInfo) {
        //加载图片
        Glide.with(mContext).load(storeInfo.storePhotos)
                .error(R.drawable.img_further_information).into(ivStoreHead);
        Glide.with(mContext).load(storeInfo.internalPhotos)
                .error(R.drawable.img_further_information).into(ivStoreIndoor);
        Glide.with(mContext).load(storeInfo.headPhoto)
                .error(R.drawable.img_further_information).into(ivStoreAvar);
        Glide.with(mContext).load(storeInfo.explosivePhotos1)
                .error(R.drawable.img_further_information).into(ivExplosiveOne);
        Glide.with(mContext).load(storeInfo.explosivePhotos2)
                .error(R.drawable.img_further_information).into(ivExplosiveTwo);
        Glide.with(mContext).load(storeInfo.explosivePhotos3)
                .error(R.drawable.img_further_information).into(ivExplosiveThree);
        Glide.with(mContext).load(storeInfo.explosivePhotos4)
                .error(R.drawable.img_further_information).into(ivExplosiveFour);
    }

    /**
     * Each of the seven requests loads the server image as a bitmap with disk and memory caching
     * off, shows it in its view and saves it under Utils.getSDPath() as picNN.png. A saved file
     * sets the matching pic field to its absolute path; a load failure sets it to "", so
     * checkParmas blocks submission until that photo is chosen again.
     */
    private void loadImg(BusinessCircleStoreInfoBean.StoreInfoBean storeInfo) {
        Glide.with(HRTApplication.getInstance().getApplicationContext()).load(storeInfo.storePhotos).asBitmap()
                .error(R.drawable.img_store_door)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new BitmapImageViewTarget(ivStoreHead) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                super.onResourceReady(resource, glideAnimation);
                // If the file does not exist after saving, the field keeps its previous value and
                // a toast asks the user to pick that photo again.
                File file = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/pic34.png");
                if (!file.exists()) {
                    ToastUtil.showShortToast("请重新选择门头照片");
                } else {
                    pic34 = file.getAbsolutePath();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                pic34 = "";
            }
        });
        Glide.with(HRTApplication.getInstance().getApplicationContext()).load(storeInfo.internalPhotos).asBitmap()
                .error(R.drawable.img_store_operation)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new BitmapImageViewTarget(ivStoreIndoor) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                super.onResourceReady(resource, glideAnimation);
                File file = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/pic35.png");
                if (!file.exists()) {
                    ToastUtil.showShortToast("请重新选择内部环境照片");
                } else {
                    pic35 = file.getAbsolutePath();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                pic35 = "";
            }
        });
        Glide.with(HRTApplication.getInstance().getApplicationContext()).load(storeInfo.headPhoto).asBitmap()
                .error(R.drawable.img_further_information)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new BitmapImageViewTarget(ivStoreAvar) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                super.onResourceReady(resource, glideAnimation);
                File file = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/pic36.png");
                if (!file.exists()) {
                    ToastUtil.showShortToast("请重新选择门头头像/品牌照片");
                } else {
                    pic36 = file.getAbsolutePath();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                pic36 = "";
            }
        });
        Glide.with(HRTApplication.getInstance().getApplicationContext()).load(storeInfo.explosivePhotos1).asBitmap()
                .error(R.drawable.img_further_information)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new BitmapImageViewTarget(ivExplosiveOne) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                super.onResourceReady(resource, glideAnimation);
                File file = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/pic37.png");
                if (!file.exists()) {
                    ToastUtil.showShortToast("请重新选择爆品照片1");
                } else {
                    pic37 = file.getAbsolutePath();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                pic37 = "";
            }
        });
        Glide.with(HRTApplication.getInstance().getApplicationContext()).load(storeInfo.explosivePhotos2).asBitmap()
                .error(R.drawable.img_further_information)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new BitmapImageViewTarget(ivExplosiveTwo) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                super.onResourceReady(resource, glideAnimation);
                File file = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/pic38.png");
                if (!file.exists()) {
                    ToastUtil.showShortToast("请重新选择爆品照片2");
                } else {
                    pic38 = file.getAbsolutePath();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                pic38 = "";
            }
        });
        Glide.with(HRTApplication.getInstance().getApplicationContext()).load(storeInfo.explosivePhotos3).asBitmap()
                .error(R.drawable.img_further_information)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new BitmapImageViewTarget(ivExplosiveThree) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                super.onResourceReady(resource, glideAnimation);
                File file = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/pic39.png");
                if (!file.exists()) {
                    ToastUtil.showShortToast("请重新选择爆品照片3");
                } else {
                    pic39 = file.getAbsolutePath();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                pic39 = "";
            }
        });
        Glide.with(HRTApplication.getInstance().getApplicationContext()).load(storeInfo.explosivePhotos4).asBitmap()
                .error(R.drawable.img_further_information)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new BitmapImageViewTarget(ivExplosiveFour) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                super.onResourceReady(resource, glideAnimation);
                File file = ImageUtil.saveBitmapFile(resource, Utils.getSDPath() + "/pic40.png");
                if (!file.exists()) {
                    ToastUtil.showShortToast("请重新选择爆品照片4");
                } else {
                    pic40 = file.getAbsolutePath();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                pic40 = "";
            }
        });
    }

    /**
     * Checks in a fixed order and stops at the first gap with a toast: phone, address, main food,
     * spend, hours, circle, online-payment label, then the seven photos from pic34 to pic40. Text
     * fields are tested only for emptiness, not format.
     */
    private boolean checkParmas() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtil.showShortToast("请输入联系电话");
            return false;
        }
        if (TextUtils.isEmpty(etLocation.getText().toString())) {
            ToastUtil.showShortToast("请输入详细地址");
            return false;
        }
        if (TextUtils.isEmpty(etKind.getText().toString())) {
            ToastUtil.showShortToast("请输入主营餐品");
            return false;
        }
        if (TextUtils.isEmpty(etMoney.getText().toString())) {
            ToastUtil.showShortToast("请输入人均消费");
            return false;
        }
        if (TextUtils.isEmpty(etTime.getText().toString())) {
            ToastUtil.showShortToast("请输入营业时间");
            return false;
        }
        // circleId is tested only for null, so an empty id from the saved record passes.
        if (circleId == null) {
            ToastUtil.showShortToast("请选择商圈");
            return false;
        }
        if (TextUtils.isEmpty(tvOnline.getText().toString())) {
            ToastUtil.showShortToast("请选择线上买单是否开启");
            return false;
        }
        if (TextUtils.isEmpty(pic34)) {
            ToastUtil.showShortToast("请选择门头照片");
            return false;
        }
        if (TextUtils.isEmpty(pic35)) {
            ToastUtil.showShortToast("请选择内部环境照片");
            return false;
        }
        if (TextUtils.isEmpty(pic36)) {
            ToastUtil.showShortToast("请选择门头头像/品牌照片");
            return false;
        }
        if (TextUtils.isEmpty(pic37)) {
            ToastUtil.showShortToast("请选择爆品照片1");
            return false;
        }
        if (TextUtils.isEmpty(pic38)) {
            ToastUtil.showShortToast("请选择爆品照片2");
            return false;
        }
        if (TextUtils.isEmpty(pic39)) {
            ToastUtil.showShortToast("请选择爆品照片3");
            return false;
        }
        if (TextUtils.isEmpty(pic40)) {
            ToastUtil.showShortToast("请选择爆品照片4");
            return false;
        }
        return true;
    }

    /**
     * Maps the server's photo field names to local paths; postPic sends these separately from the
     * text parameters.
     */
    private Map<String, String> parmasFile() {
        Map<String, String> params = new HashMap<>();
        params.put("storePhotos", pic34);
        params.put("internalPhotos", pic35);
        params.put("headPhoto", pic36);
        params.put("explosivePhotos1", pic37);
        params.put("explosivePhotos2", pic38);
        params.put("explosivePhotos3", pic39);
        params.put("explosivePhotos4", pic40);
        return params;
    }

    /**
     * Creates a new record, sending merId and storeId; uploadStoreInfo sends storeId as id and no
     * merId. On a "0" status both open BusinessCircleActivity with from set to joinCircle.
     */
    private void commitStoreInfo() {
        showLoading();
        final Map<String, String> params = new HashMap<>();
        String url = Url.getDNS() + Url.UPLOAD_STORE_INFO;
        params.put("merId", merId);
        params.put("saleName", SPUtils.getString("loginName"));
        params.put("storeId", storeId);
        // Province and city codes are always sent empty; only areaCode carries location data.
        params.put("provinceCode", "");
        params.put("cityCode", "");
        params.put("areaCode", areaCode);
        params.put("storeAddr", etLocation.getText().toString());
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("mainFood", etKind.getText().toString());
        params.put("percapitaConsume", etMoney.getText().toString());
        params.put("businessHours", etTime.getText().toString());
        params.put("storeComment", etComment.getText().toString());
        params.put("tradeArea", circleId);
        // The payment flag comes from the displayed label, so any text other than exactly 开启 sends
        // "0".
        if (tvOnline.getText().toString().equals("开启")) {
            params.put("isOnlinePayment", "1");
        } else {
            params.put("isOnlinePayment", "0");
        }
        params.put("storePhone", etPhone.getText().toString());

        OKClient.getInstance().postPic(url, params, parmasFile(), new OkHttpCallback<BaseBean>(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted(BaseBean data) {
                hideLoading();
                // Only a "0" status counts as success; any other status shows its message and stays.
                if (!"0".equals(data.status)) {
                    ToastUtil.showShortToast(TextUtils.isEmpty(data.message) ? "提交失败" : data.message);
                    return;
                }
                Intent intent = new Intent(mContext,BusinessCircleActivity.class);
                intent.putExtra("from","joinCircle");
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtil.showShortToast("网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return BaseBean.class;
            }
        }));

    }

    /**
     * Same parameters and callback as commitStoreInfo except that the record is addressed by id
     * and merId is omitted.
     */
    private void uploadStoreInfo() {
        showLoading();
        String url = Url.getDNS() + Url.UPDATE_STORE_INFO;
        final Map<String, String> params = new HashMap<>();
        params.put("saleName", SPUtils.getString("loginName"));
        params.put("id", storeId);
        params.put("provinceCode", "");
        params.put("cityCode", "");
        params.put("areaCode", areaCode);
        params.put("storeAddr", etLocation.getText().toString());
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("mainFood", etKind.getText().toString());
        params.put("percapitaConsume", etMoney.getText().toString());
        params.put("businessHours", etTime.getText().toString());
        params.put("storeComment", etComment.getText().toString());
        params.put("tradeArea", circleId);
        if (tvOnline.getText().toString().equals("开启")) {
            params.put("isOnlinePayment", "1");
        } else {
            params.put("isOnlinePayment", "0");
        }
        params.put("storePhone", etPhone.getText().toString());
        OKClient.getInstance().postPic(url, params, parmasFile(), new OkHttpCallback<BaseBean>(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted(BaseBean data) {
                hideLoading();
                if (!"0".equals(data.status)) {
                    ToastUtil.showShortToast(TextUtils.isEmpty(data.message) ? "提交失败" : data.message);
                    return;
                }
                Intent intent = new Intent(mContext,BusinessCircleActivity.class);
                intent.putExtra("from","joinCircle");
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtil.showShortToast("网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return BaseBean.class;
            }
        }));
    }

    /**
     * Posts an empty id to fetch the circle list. A non-empty result replaces circleList and opens
     * the selection dialog; an empty or null list shows the server's message instead.
     */
    private void getCircleList() {
        String url = Url.getDNS() + Url.BUSINESS_CIRCLE_LIST;
        JSONObject object = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            body.put("id","");
            object.put("body",body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, object, new OkHttpCallback<BusinessCircleListBean>(new Subscriber<BusinessCircleListBean>() {
            @Override
            public void onCompleted(BusinessCircleListBean data) {
                hideLoading();
                if (data.data != null && data.data.size() > 0) {
                    circleList.clear();
                    circleList.addAll(data.data);
                    showDialog();
                } else {
                    ToastUtil.showShortToast(data.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtil.showShortToast("网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return BusinessCircleListBean.class;
            }
        }));
    }

    /**
     * One MyDialog is kept and refilled with each new list through showView.
     */
    private void showDialog() {
        if (myDialog == null) {
            myDialog = new MyDialog(BusinessCircleInfoActivity.this);
        }

        myDialog.showView(circleList);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_circle_info;
    }

    /**
     * Used only for status "1". Edit texts lose focus, rows and images are disabled so the
     * forwarded clicks stop, and the location row is hidden.
     */
    private void setViewFocusable() {
        llLocation.setVisibility(View.GONE);
        etPhone.setFocusable(false);
        etLocation.setFocusable(false);
        etKind.setFocusable(false);
        etMoney.setFocusable(false);
        etTime.setFocusable(false);
        etComment.setFocusable(false);
        llCircleList.setEnabled(false);
        llOnline.setEnabled(false);
        ivStoreHead.setEnabled(false);
        ivStoreIndoor.setEnabled(false);
        ivStoreAvar.setEnabled(false);
        ivExplosiveOne.setEnabled(false);
        ivExplosiveTwo.setEnabled(false);
        ivExplosiveThree.setEnabled(false);
        ivExplosiveFour.setEnabled(false);
    }

    /**
     * 根据地址获取经纬度
     */
    private void getLocation(Context mContext, String address, final String city) {
        //创建GeocodeSearch对象
        GeocodeSearch search = new GeocodeSearch(mContext);
        //第一个参数表示地址，第二个参数表示查询城市
        GeocodeQuery query = new GeocodeQuery(address, city);
        // The listener is set right after the asynchronous request starts; the result callback is
        // what writes latitude, longitude and areaCode.
        search.getFromLocationNameAsyn(query);
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            //回调结果
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                // Only result code 1000 is handled; any other code is ignored without a message.
                // Within it, the first address in the list supplies the values, and an empty list
                // shows a toast.
                if (i == 1000) {
                    if (geocodeResult.getGeocodeAddressList().size() > 0) {
                        //结果解析
                        latitude = String.valueOf(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude());
                        longitude = String.valueOf(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
                        areaCode = geocodeResult.getGeocodeAddressList().get(0).getAdcode();
                    } else {
                        ToastUtil.showShortToast("地址输入有误");
                    }
                }
            }
        });
    }

    /**
     * Bottom-anchored, full-width dialog listing circles; picking one writes the activity's
     * circleId, circleName and tvCircleName, then closes.
     */
    public class MyDialog extends Dialog {
        private CommonAdapter mAdapter;
        ListView listView;
        /**
         * Separate from the activity's list of the same name; showView copies into it so the
         * adapter keeps its own list.
         */
        private List<BusinessCircleListBean.DataBean> circleList = new ArrayList<>();

        public MyDialog(Context context) {
            super(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_circle_list, null);
            listView = (ListView) view.findViewById(R.id.lv_circle);

            setContentView(view);
            Window window = this.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(R.drawable.shape_my_bottom_dialog);
            window.setWindowAnimations(R.style.dialog_anim);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            // The adapter is built with the activity's mContext, so the dialog can only be made
            // after initView has set it.
            mAdapter = new CommonAdapter<BusinessCircleListBean.DataBean>(mContext, circleList, R.layout.item_circle) {
                @Override
                public void convert(ViewHolder helper, BusinessCircleListBean.DataBean data, int position) {
                    TextView tvCircleName = (TextView) helper.findView(R.id.tv_circle_name);
                    tvCircleName.setText(data.name);
                }
            };

            listView.setAdapter(mAdapter);
            // position indexes the dialog's own list, which is what the adapter displays.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    circleId = circleList.get(position).id;
                    circleName = circleList.get(position).name;
                    tvCircleName.setText(circleName);
                    dismiss();
                }
            });

        }

        /**
         * Clears and refills the list before updating the adapter, so a second opening shows only
         * the latest circles.
         */
        public void showView(List<BusinessCircleListBean.DataBean> data) {
            circleList.clear();
            circleList.addAll(data);
            mAdapter.updateList(circleList);
            show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or camera leaves every field unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        // REQUEST carries the map picker's PoiItem; the two ImageUtil codes both go through
        // setPic.
        switch (requestCode) {
            case REQUEST:
                if (data != null) {
                    //通过Intent取出poilItem对象
                    PoiItem poiItem = data.getParcelableExtra("poiltem");
                    if (poiItem != null) {
                        // The address text joins the district name and the snippet, with no
                        // separator.
                        String add = poiItem.getAdName() + poiItem.getSnippet();
                        // Only a POI whose province name equals 北京市 is applied; any other POI
                        // leaves the address and coordinates unchanged without a message.
                        if (poiItem.getProvinceName().equals("北京市")) {
                            etLocation.setText(add);
                            latitude = String.valueOf(poiItem.getLatLonPoint().getLatitude());
                            longitude = String.valueOf(poiItem.getLatLonPoint().getLongitude());
                            areaCode = poiItem.getAdCode();
                        }
                    }
                }
                break;
            case ImageUtil.REQUEST_CAMERA:
                setPic(data);
                break;
            case ImageUtil.REQUEST_ALBUM:
                setPic(data);
                break;
        }
    }

    /**
     * 统一处理拍照或相册选择的图片
     */
    private void setPic(Intent data) {
        // A data URI comes from the album; with no data, the file name saved under tempName in the
        // temp preferences is resolved against external storage.
        Uri bmUri = null;
        if (data != null && data.getData() != null) {
            bmUri = ImageUtil.imageuri(data.getData(), this);
        } else {
            SharedPreferences sp = getSharedPreferences("temp", Context.MODE_PRIVATE);
            String tempName = sp.getString("tempName", "");
            bmUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), tempName));
        }
        if (bmUri != null) {
            File file;
            try {
                // Converting the Uri into a File requires a file: URI; a malformed one is logged
                // and the result is dropped.
                file = new File(new URI(bmUri.toString()));
            } catch (URISyntaxException e) {
                e.printStackTrace();
                return;
            }


            String realPath = file.getAbsolutePath();

            // Output goes to external storage when it is mounted and to the app cache otherwise,
            // so stored paths may point to either place.
            File bitmapDir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    ? Environment.getExternalStorageDirectory() : this.getCacheDir();
            String bitmapPath = bitmapDir.getAbsolutePath();
            // Loads the picture scaled with 480 and 800 as the size arguments; a null bitmap means
            // the file could not be decoded and the choice is rejected.
            Bitmap bitmap = ImageUtil.getimage(realPath, 480f, 800f);

            if (bitmap == null) {
                ToastUtil.showShortToast("选择失败，请选择正确图片");
                return;
            }

            Bitmap bmCompressImage = ImageUtil.compressImage(bitmap, 0);  //质量压缩方法
            // A non-zero rotation read from the source file is applied to the compressed bitmap,
            // so the saved and shown image uses that corrected orientation.
            int degree = ImageUtil.getBitmapDegree(realPath);
            if (degree != 0) {
                bmCompressImage = ImageUtil.rotateBitmapByDegree(bmCompressImage, degree);
            }
            // photoFlag picks the slot; each case records the path, saves the bitmap as that name
            // with .png added by the saver, and shows it. A photoFlag outside 1 to 7 stores
            // nothing.
            switch (photoFlag) {
                case 1:
                    pic34 = bitmapPath + "/pic34.png";
                    ImageUtil.savePhotoToSDCard(bmCompressImage, bitmapPath, "pic34");
                    ivStoreHead.setImageBitmap(bmCompressImage);
                    break;
                case 2:
                    pic35 = bitmapPath + "/pic35.png";
                    ImageUtil.savePhotoToSDCard(bmCompressImage, bitmapPath, "pic35");
                    ivStoreIndoor.setImageBitmap(bmCompressImage);
                    break;
                case 3:
                    pic36 = bitmapPath + "/pic36.png";
                    ImageUtil.savePhotoToSDCard(bmCompressImage, bitmapPath, "pic36");
                    ivStoreAvar.setImageBitmap(bmCompressImage);
                    break;
                case 4:
                    pic37 = bitmapPath + "/pic37.png";
                    ImageUtil.savePhotoToSDCard(bmCompressImage, bitmapPath, "pic37");
                    ivExplosiveOne.setImageBitmap(bmCompressImage);
                    break;
                case 5:
                    pic38 = bitmapPath + "/pic38.png";
                    ImageUtil.savePhotoToSDCard(bmCompressImage, bitmapPath, "pic38");
                    ivExplosiveTwo.setImageBitmap(bmCompressImage);
                    break;
                case 6:
                    pic39 = bitmapPath + "/pic39.png";
                    ImageUtil.savePhotoToSDCard(bmCompressImage, bitmapPath, "pic39");
                    ivExplosiveThree.setImageBitmap(bmCompressImage);
                    break;
                case 7:
                    pic40 = bitmapPath + "/pic40.png";
                    ImageUtil.savePhotoToSDCard(bmCompressImage, bitmapPath, "pic40");
                    ivExplosiveFour.setImageBitmap(bmCompressImage);
                    break;
            }
        }
    }
}
