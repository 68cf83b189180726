/*
 * Screen for adding a store under a merchant: the user picks a photo, can fill the address by
 * locating the device and choosing a place on a map screen, then submits a name, address and
 * phone. initView wires the click handlers once the views are bound. Photo and address results
 * come back through onActivityResult, which writes the address field and the pic path. openNewShop
 * reads those values and the merId extra, posts them with the photo path under storePhoto, and
 * finishes with RESULT_OK when the server returns status "0".
 */
package com.garrador.paythreelevel.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.PersonEntryBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.utils.ImageUtil;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.utils.Utils;
import com.garrador.paythreelevel.utils.location.GaodeLocation;
import com.garrador.paythreelevel.utils.location.LocationInfo;
import com.garrador.paythreelevel.utils.location.LocationWrapper;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddNewShopActivity extends BaseActivity {

    @Bind(R.id.iv_photo)
    ImageView iv_photo;
    @Bind(R.id.iv_location)
    ImageView iv_location;
    @Bind(R.id.et_shop_address)
    EditText mEdtAddr;
    @Bind(R.id.et_shop_name)
    EditText et_shop_name;
    @Bind(R.id.et_shop_telephone)
    EditText et_shop_telephone;
    @Bind(R.id.tv_shop_photo)
    TextView tv_shop_photo;
    @Bind(R.id.bt_new_shop)
    Button bt_new_shop;
    /**
     * Used as the request code for the location permission check, and matched in onActivityResult
     * to take the address returned under the "addr" extra.
     */
    public static final int ADDR_REQUEST=11;
    public static final int ADDR_RESULT=12;
    /**
     * Merchant id taken from the launching intent's "merId" extra and sent unchanged with the new
     * store.
     */
    private String merId;
    /**
     * Absolute path of the chosen photo. It starts empty so a store can be submitted without a
     * photo, and each new pick replaces it.
     */
    private String pic = "";
    @Override
    protected void initView() {
        super.initView();
        merId = getIntent().getStringExtra("merId");
        iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers camera or album; the picked image comes back through onActivityResult
                // with ImageUtil.REQUEST_CAMERA or REQUEST_ALBUM.
                ImageUtil.showPicturePicker(AddNewShopActivity.this,false,new String[]{"拍照", "相册"});
            }
        });
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so that one tap starts only one permission check and
                // location request.
                if(Utils.isFastDoubleClick()){
                    return;
                }
                checkMyPermission(Manifest.permission.ACCESS_FINE_LOCATION, new String[]{"定位"},
                        ADDR_REQUEST, new BaseActivity.MyPermissionListener() {

                            @Override
                            public void onSucceed(int what, List<String> grantedPermissions) {
                                super.onSucceed(what, grantedPermissions);
                                // The loading indicator stays up until locationFinish hides it.
                                showLoading();
                                final LocationWrapper locationWrapper = GaodeLocation.getSingleton(AddNewShopActivity.this);
                                locationWrapper.startLocation();
                                locationWrapper.setOnLocationFinishListener(new GaodeLocation.OnLocationFinish() {
                                    @Override
                                    public void locationStart() {

                                    }

                                    @Override
                                    public void locationFinish(LocationInfo locationInfo) {
                                        hideLoading();
                                        double latitude = locationInfo.getLatitude();
                                        double longitude = locationInfo.getLongitude();
                                        String city = locationInfo.getCity();
                                        // Stops the shared singleton locator once a result has
                                        // arrived, so it does not keep reporting.
                                        locationWrapper.stopLocation();
                                        // A zero coordinate counts as a failed fix. For example, a
                                        // latitude of 0.0 shows the failure toast instead of
                                        // opening the map screen.
                                        if(latitude != 0 && longitude != 0) {
                                            StoreLocationActivity.start(AddNewShopActivity.this,latitude,longitude,city);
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
            }
        });
        bt_new_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNewShop();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_shop;
    }

    public void openNewShop(){
        String storeName = et_shop_name.getText().toString().trim();
        String storeAddr = mEdtAddr.getText().toString().trim();
        String storePhone = et_shop_telephone.getText().toString().trim();
        // Name and address are required. The phone may be empty and is then sent as an empty
        // string.
        if(TextUtils.isEmpty(storeName)){
            ToastUtil.showShortToast("请输入门店名称");
            return;
        }
        if(TextUtils.isEmpty(storeAddr)){
            ToastUtil.showShortToast("请输入门店地址");
            return;
        }
        // Both the success and the error callback call hideLoading, so the indicator is cleared
        // either way.
        showLoading();
        Map<String,String> params = new HashMap<>();
        params.put("merId",merId);
        params.put("storeName",storeName);
        params.put("storeAddr",storeAddr);
        params.put("storePhone",storePhone);
        Map<String,String> mapKey_pic = new HashMap<>();
        // The photo goes in its own map under the key "storePhoto"; pic is still "" when no photo
        // was chosen.
        mapKey_pic.put("storePhoto",pic);
        String addNewPayUrlPost = Url.getDNS() + Url.ADD_STORE_DETAIL;
        OKClient.getInstance().postPic(addNewPayUrlPost, params, mapKey_pic, new OkHttpCallback(new Subscriber<PersonEntryBean>() {

            @Override
            public void onCompleted(PersonEntryBean entryBean) {
                hideLoading();
                Log.i("xjz",entryBean.toString());
                // Status "0" means the store was added: the screen returns RESULT_OK to its caller
                // and closes. Any other status only shows the server's message, and the form stays
                // open for another try.
                if(entryBean.status.equals("0")){
                    if(!TextUtils.isEmpty(entryBean.msg)){
                        ToastUtil.showShortToast(entryBean.msg);
                    }
                    Intent intent = new Intent();
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    ToastUtil.showShortToast(entryBean.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Log.i("xjz",throwable.toString());
                hideLoading();
                ToastUtil.showShortToast("网络异常，门店添加失败，请稍后重试");
            }

            @Override
            public Class<?> getType() {
                return PersonEntryBean.class;
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or address lookup keeps the current address and photo.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case ADDR_REQUEST:
                // Only a non-empty "addr" extra replaces the address; an empty result keeps what
                // the user typed.
                if (data != null) {
                    String addr = data.getStringExtra("addr");
                    if(!TextUtils.isEmpty(addr)) {
                        mEdtAddr.setText(addr);
                    }
                }
                break;
            case ImageUtil.REQUEST_CAMERA:
            case ImageUtil.REQUEST_ALBUM:
                Uri uri = null;
                // When the result carries a content Uri, ImageUtil resolves it to a file Uri.
                // Otherwise the file is rebuilt from the name saved as "tempName" in the "temp"
                // preferences, under external storage.
                if(data != null && data.getData() !=null){
                    uri= ImageUtil.imageuri(data.getData(),this);
                }else{
                    SharedPreferences sharedPreferences = getSharedPreferences("temp",
                            Context.MODE_PRIVATE);
                    String tempName = sharedPreferences.getString("tempName", "");
                    uri = Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(),  tempName));
                }
                if (uri != null) {
                    File file = null;
                    try {
                        // Turns the Uri into a File. A malformed Uri returns early, so pic and the
                        // label stay as they were.
                        file = new File(new URI(uri.toString()));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                        return;
                    }
                    // The label and its colour change only after a usable path has been found, so
                    // the screen never shows a photo as chosen when none is stored.
                    tv_shop_photo.setText("已选择");
                    tv_shop_photo.setTextColor(getResources().getColor(R.color.text_252E44));
                    pic = file.getAbsolutePath();
                }
                break;
        }
    }
}
