/*
 * Collects a merchant's business-license details and six photos, then uploads them together with
 * identity and bank data passed in by the previous screen. initView reads the intent extras and
 * then fills the form in one of two ways: from a rejected application bean, with its reason shown,
 * or from draft values kept through SPUtils. onPause writes drafts back only when type is "1".
 * Clicks open a photo chooser (photoFlag records which slot), a date dialog, an industry list or a
 * location flow, and onActivityResult writes the picked value or compressed photo path into the
 * matching field. Submit validates the form and posts fields and file paths to one of two URLs,
 * chosen by whether a bean was passed. On success it either clears drafts or notifies the
 * rejection list, then closes.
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
import com.garrador.paythreelevel.view.timepicker.MyDateTimePickDialog;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人提单--营业执照信息页
 * */

public class PersonBussLicenseActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Filled by the generated binder; the six ImageViews are photo slots 1 to 6 for photoFlag, in
	 * the order declared here.
	 */
	@Bind(R.id.iv_license)
	ImageView iv_license;
	@Bind(R.id.iv_store_door)
	ImageView iv_store_door;
	@Bind(R.id.iv_store_operation)
	ImageView iv_store_operation;
	@Bind(R.id.iv_desk_photo)
	ImageView iv_desk_photo;
	@Bind(R.id.iv_further_information1)
	ImageView iv_further_information1;
	@Bind(R.id.iv_further_information2)
	ImageView iv_further_information2;

	@Bind(R.id.et_merchant_name)
	EditText et_merchant_name;// 商户名称
	@Bind(R.id.et_shop_name)
	EditText et_shop_name;// 门店名称
	@Bind(R.id.et_remark)
	EditText et_remark;// 备注
	@Bind(R.id.et_license_no)
	EditText et_license_no;// 营业执照号
	@Bind(R.id.tv_remark_length)
	TextView tv_remark_length;// 多少个字符
	@Bind(R.id.tv_license_startTime)
	TextView tv_license_startTime;// 营业执照有效期开始时间
	@Bind(R.id.tv_license_endTime)
	TextView tv_license_endTime;// 营业执照有效期结束时间
	@Bind(R.id.tv_industry_type)
	TextView tv_industry_type;// 经营行业
	@Bind(R.id.tv_shop_location)
	TextView tv_shop_location;// 门店所在地
	@Bind(R.id.et_shop_address)
	EditText et_shop_address;// 门店详细地址

	/**
	 * These rows carry no content of their own; initView registers this activity as their click
	 * listener, and onClick dispatches on their ids.
	 */
	@Bind(R.id.ll_shop_location)
	LinearLayout ll_shop_location;// 门店所在地点击事件
	@Bind(R.id.ll_industry_type)
	LinearLayout ll_industry_type;// 商户经营行业点击事件
	@Bind(R.id.ll_license_startTime)
	LinearLayout ll_license_startTime;// 营业执照有效期开始时间点击事件
	@Bind(R.id.ll_license_endTime)
	LinearLayout ll_license_endTime;// 营业执照有效期结束时间点击事件

	/**
	 * Shown only when a rejected application bean is passed in; initView hides it otherwise.
	 */
	@Bind(R.id.ll_reason)
	LinearLayout ll_reason;// 进件驳回原因
	@Bind(R.id.tv_reason)
	TextView tv_reason;// 进件驳回原因
	@Bind(R.id.bt_submit)
	Button bt_submit;// 提交

	/**
	 * Text values of the form, refreshed from the views by saveInfo and by submit before use.
	 * localCode and industryId have no view and are set only by setInfo, getSaveInfo or the picker
	 * results in onActivityResult.
	 */
	private String merchantName;
	private String shopName2;
	private String licenseNo;
	private String licenseStartTime;
	private String licenseEndTime;
	private String businessScope;
	private String shopLocation;
	private String shopAddress;
	private String remark;
	private String localCode;
	private String industryId;

	/**
	 * Local file paths for photo slots 1 to 6 (license, door, interior, cash desk, two extras). An
	 * empty string or null means no usable photo, and submit requires the first four to be
	 * non-empty.
	 */
	private String pic13;
	private String pic14;
	private String pic15;
	private String pic16;
	private String pic17;
	private String pic18;

	/**
	 * accNum holds the idcardNo extra; idNumExp holds the ID validity as start and end joined by a
	 * comma. Both are set in initView.
	 */
	private String accNum;
	private String idNumExp;// 身份证有效期
	private String areaType;// 地区类型
	private String bankSubbranch;// 开户支行
	private String reason;

	/**
	 * Non-null only when the caller passes a dataBean extra. It puts the screen into resubmission
	 * mode and makes submit use the rejection URL with jh_mid.
	 */
	private PersonBean.DataBean dataBean;
	/**
	 * With type "1", onPause saves drafts and a successful submit clears them; with "2", a
	 * successful submit sends the refresh broadcast. After clearing, type becomes "5", so the
	 * pause that follows finish saves nothing.
	 */
	private String type;
	private String url;

	/**
	 * Registers listeners and input filters, copies the intent extras into fields, then fills the
	 * form from dataBean when present or from saved drafts otherwise. Extras that are absent stay
	 * null in the fields that submit later puts into its parameter map.
	 */
	@Override
	protected void initView() {
		super.initView();
		type = getIntent().getStringExtra("type");
		// getSerializableExtra gives null when no bean was passed, which selects the draft path
		// below.
		dataBean = (PersonBean.DataBean) getIntent().getSerializableExtra("dataBean");
		engine = new PickerViewEngine();
		iv_license.setOnClickListener(this);
		iv_store_door.setOnClickListener(this);
		iv_store_operation.setOnClickListener(this);
		iv_desk_photo.setOnClickListener(this);
		iv_further_information1.setOnClickListener(this);
		iv_further_information2.setOnClickListener(this);
		ll_shop_location.setOnClickListener(this);// 门店所在地点击事件
		ll_industry_type.setOnClickListener(this);// 商户经营行业点击事件
		ll_license_startTime.setOnClickListener(this);// 营业执照有效期开始时间点击事件
		ll_license_endTime.setOnClickListener(this);// 营业执照有效期结束时间点击事件
		bt_submit.setOnClickListener(this);
		// Filters and the remark watcher are attached before any setText below. TextView applies
		// InputFilters to text set from code too, so restored draft or bean values also pass
		// through NameFilter and OtherInputFilter, and setting the remark runs the watcher.
		setViewFilter();
		bankAccName = getIntent().getStringExtra("accountName");
		accNum = getIntent().getStringExtra("idcardNo");
		startTime = getIntent().getStringExtra("startTime");// 身份证有效期起始时间
		endTime = getIntent().getStringExtra("endTime");// 身份证有效期结束时间
		bankAccNo = getIntent().getStringExtra("accountBankNo");// 银行卡号
		bankBranch = getIntent().getStringExtra("bankType");// 开户行类型，也就是银行总行
		scanRate = getIntent().getStringExtra("scanRate");// 扫码费率
		bankSubbranch = getIntent().getStringExtra("branchBank");// 开户支行
		hybPhone = getIntent().getStringExtra("loginPhone");// 登录手机号
		isHighQualityMer = getIntent().getStringExtra("isHighQualityMer");// 是否是优质商户
		settleType = getIntent().getStringExtra("settleType");// 结算方式
		areaType = getIntent().getStringExtra("licenseType");// 地区类型
		payBankId = getIntent().getStringExtra("paymentLine");// 代付行ID
		contactPhone = getIntent().getStringExtra("contactPhone");// 联系人手机号
		contactPerson = getIntent().getStringExtra("contactPerson");// 联系人
		idCardNumber = getIntent().getStringExtra("idCardNumber");// 身份证号
		// Comma-joined start and end of the ID validity; a missing extra contributes the text null
		// through string concatenation.
		idNumExp = startTime + "," + endTime;
		pic0 = getIntent().getStringExtra("pic0");// 身份证正面照
		pic1 = getIntent().getStringExtra("pic1");// 身份证反面照
		pic2 = getIntent().getStringExtra("pic2");// 手持身份证
		pic3 = getIntent().getStringExtra("pic3");// 储蓄卡
		reason = getIntent().getStringExtra("reason");

		// With a bean this is a resubmission: the reason row is shown even when reason is empty,
		// and only setInfo fills the form, so drafts are not read.
		if(dataBean != null){
			ll_reason.setVisibility(View.VISIBLE);
			if(!TextUtils.isEmpty(reason)){
				tv_reason.setText(reason);
			}
			setInfo();
		}else{
			ll_reason.setVisibility(View.GONE);
			getSaveInfo();
		}

		
	}

	/**
	 * 拿之前保存过的信息
	 */
	public void getSaveInfo(){
		// Reads back the same keys saveInfo writes; values go into the views exactly as stored,
		// with no validation.
		merchantName = SPUtils.getString("per_bussiness_merchantName");
		shopName2 = SPUtils.getString("per_bussiness_shopName2");
		licenseNo = SPUtils.getString("per_bussiness_licenseNo");
		licenseStartTime = SPUtils.getString("per_bussiness_licenseStartTime");
		licenseEndTime = SPUtils.getString("per_bussiness_licenseEndTime");
		businessScope = SPUtils.getString("per_bussiness_businessScope");
		shopLocation = SPUtils.getString("per_bussiness_shopLocation");
		shopAddress = SPUtils.getString("per_bussiness_shopAddress");
		remark = SPUtils.getString("per_bussiness_remark");
		localCode = SPUtils.getString("per_bussiness_localCode");
		industryId = SPUtils.getString("per_bussiness_industryId");
		et_merchant_name.setText(merchantName);
		et_shop_name.setText(shopName2);
		et_license_no.setText(licenseNo);
		tv_license_startTime.setText(licenseStartTime);
		tv_license_endTime.setText(licenseEndTime);
		tv_industry_type.setText(businessScope);
		tv_shop_location.setText(shopLocation);
		et_shop_address.setText(shopAddress);
		et_remark.setText(remark);
		// The counter is written from the stored remark's untrimmed length; for example, a
		// 12-character remark shows 12/30个字符.
		tv_remark_length.setText(remark.length() + "/30个字符");

		// Each stored path is loaded only if non-empty. The error callback resets it to an empty
		// string, and an absent value is normalized to one, so submit asks for that photo again
		// instead of uploading a file that cannot be read.
		pic13 = SPUtils.getString("per_bussiness_pic13");
		pic14 = SPUtils.getString("per_bussiness_pic14");
		pic15 = SPUtils.getString("per_bussiness_pic15");
		pic16 = SPUtils.getString("per_bussiness_pic16");
		pic17 = SPUtils.getString("per_bussiness_pic17");
		pic18 = SPUtils.getString("per_bussiness_pic18");
		
		if(!TextUtils.isEmpty(pic13)){
			ImageUtil.glideIntoView(pic13,R.drawable.img_license, iv_license, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap resource) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic13 = "";
                }
            });
		}else{
			pic13 = "";
		}
		if(!TextUtils.isEmpty(pic14)){
			ImageUtil.glideIntoView(pic14,R.drawable.img_store_door, iv_store_door, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap resource) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                	pic14 = "";
                }
            });
		}else{
			pic14 = "";
		}
		if(!TextUtils.isEmpty(pic15)){
			// The interior slot reuses the door placeholder drawable.
			ImageUtil.glideIntoView(pic15,R.drawable.img_store_door, iv_store_operation, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap resource) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic15 = "";
                }
            });
		}else{
			pic15 = "";
		}
		if(!TextUtils.isEmpty(pic16)){
			ImageUtil.glideIntoView(pic16,R.drawable.img_desk_photo, iv_desk_photo, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap resource) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic16 = "";
                }
            });
		}else{
			pic16 = "";
		}
		if(!TextUtils.isEmpty(pic17)){
			ImageUtil.glideIntoView(pic17,R.drawable.img_further_information, iv_further_information1, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap resource) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                    pic17 = "";
                }
            });
		}else{
			pic17 = "";
		}
		if(!TextUtils.isEmpty(pic18)){
			ImageUtil.glideIntoView(pic18,R.drawable.img_further_information, iv_further_information2, new ImageUtil.GlideSuccessListener() {
                @Override
                public void success(Bitmap resource) {

                }
            }, new ImageUtil.GlideErrorListener() {
                @Override
                public void error() {
                	pic18 = "";
                }
            });
		}else{
			pic18 = "";
		}


	}

	/**
	 * Copies the rejected application's values into the views and fields. It then reloads each
	 * remote photo as a bitmap into its ImageView and saves it to a local file whose path becomes
	 * that slot's pic value. The downloads are asynchronous, so a slot stays null until its
	 * callback runs, and a submit before then reports that photo as missing.
	 */
	public void setInfo(){
		et_merchant_name.setText(dataBean.shortName);//商户名称

		et_shop_name.setText(dataBean.rname);//门店名称

		et_license_no.setText(dataBean.bno);//营业执照号

		// licenceExp is expected as start and end separated by a comma, the same form submit
		// sends; for example, A,B puts A in the start view and B in the end view.
		String licenceExp = dataBean.licenceExp;
		if(!TextUtils.isEmpty(licenceExp)){
			String[] strings = licenceExp.split(",");
			tv_license_startTime.setText(strings[0]);//营业执照有效期起始时间

			tv_license_endTime.setText(strings[1]);//营业执照有效期结束时间
		}

		tv_industry_type.setText(dataBean.industryName);//经营行业

		industryId = dataBean.industryId;

		tv_shop_location.setText(dataBean.baddr);//门店所在地

		localCode = dataBean.localCode;

		et_shop_address.setText(dataBean.raddr);//门店详细地址

		if(!TextUtils.isEmpty(dataBean.comment)){
			et_remark.setText(dataBean.comment);//备注
		}

		String bupLoadFile = dataBean.bupLoadFile;//营业执照
		if(!TextUtils.isEmpty(bupLoadFile)){
			// Memory and disk caches are skipped, so each load goes to the network. On success the
			// bitmap is written to name13.png under getSDPath. pic13 takes that path only if the
			// file exists afterwards; otherwise a toast asks for a new photo.
			Glide.with(HRTApplication.getInstance().getApplicationContext())
					.load(bupLoadFile)
					.asBitmap()
					.error(R.drawable.img_license)
					.diskCacheStrategy(DiskCacheStrategy.NONE )
					.skipMemoryCache(true )
					.into(new BitmapImageViewTarget(iv_license) {
						@Override
						public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
							super.onResourceReady(bitmap, anim);
							File file = ImageUtil.saveBitmapFile(bitmap,getSDPath()+"/name13.png");
							if(!file.exists()){
								ToastUtil.showShortToast("请重新选择营业执照照片");
							}else{
								pic13 = file.getAbsolutePath();
							}
						}
						// Failure shows the error drawable through super and clears the slot, so
						// submit then requires a new license photo.
						@Override
						public void onLoadFailed(Exception e, Drawable errorDrawable) {
							super.onLoadFailed(e, errorDrawable);
							pic13 = "";
						}
					});
		}
		String registryUpLoadFile = dataBean.registryUpLoadFile;//门头照
		if(!TextUtils.isEmpty(registryUpLoadFile)){
			// Same pattern as the license photo, for slot 2 saved as name14.png.
			Glide.with(HRTApplication.getInstance().getApplicationContext())
					.load(registryUpLoadFile)
					.asBitmap()
					.error(R.drawable.img_store_door)
					.diskCacheStrategy(DiskCacheStrategy.NONE )
					.skipMemoryCache(true )
					.into(new BitmapImageViewTarget(iv_store_door) {
						@Override
						public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
							super.onResourceReady(bitmap, anim);
							File file = ImageUtil.saveBitmapFile(bitmap,getSDPath()+"/name14.png");
							if(!file.exists()){
								ToastUtil.showShortToast("请重新选择门店门头照照片");
							}else{
								pic14 = file.getAbsolutePath();
							}
						}
						@Override
						public void onLoadFailed(Exception e, Drawable errorDrawable) {
							super.onLoadFailed(e, errorDrawable);
							pic14 = "";
						}
					});
		}
		String photoUpLoadFile = dataBean.photoUpLoadFile;//门店内部经营照
		if(!TextUtils.isEmpty(photoUpLoadFile)){
			// Slot 3 saved as name15.png, with the door drawable as its error image.
			Glide.with(HRTApplication.getInstance().getApplicationContext())
					.load(photoUpLoadFile)
					.asBitmap()
					.error(R.drawable.img_store_door)
					.diskCacheStrategy(DiskCacheStrategy.NONE )
					.skipMemoryCache(true )
					.into(new BitmapImageViewTarget(iv_store_operation) {
						@Override
						public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
							super.onResourceReady(bitmap, anim);
							File file = ImageUtil.saveBitmapFile(bitmap,getSDPath()+"/name15.png");
							if(!file.exists()){
								ToastUtil.showShortToast("请重新选择门店内部经营照照片");
							}else{
								pic15 = file.getAbsolutePath();
							}
						}
						@Override
						public void onLoadFailed(Exception e, Drawable errorDrawable) {
							super.onLoadFailed(e, errorDrawable);
							pic15 = "";
						}
					});
		}
		String materialUpLoad7File = dataBean.materialUpLoad7File;//收银台照
		if(!TextUtils.isEmpty(materialUpLoad7File)){
			// Slot 4 saved as name16.png.
			Glide.with(HRTApplication.getInstance().getApplicationContext())
					.load(materialUpLoad7File)
					.asBitmap()
					.error(R.drawable.img_desk_photo)
					.diskCacheStrategy(DiskCacheStrategy.NONE )
					.skipMemoryCache(true )
					.into(new BitmapImageViewTarget(iv_desk_photo) {
						@Override
						public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
							super.onResourceReady(bitmap, anim);
							File file = ImageUtil.saveBitmapFile(bitmap,getSDPath()+"/name16.png");
							if(!file.exists()){
								ToastUtil.showShortToast("请重新选择收银台照片");
							}else{
								pic16 = file.getAbsolutePath();
							}
						}
						@Override
						public void onLoadFailed(Exception e, Drawable errorDrawable) {
							super.onLoadFailed(e, errorDrawable);
							pic16 = "";
						}
					});
		}

		String extraMaterial1 = dataBean.extraMaterial1;//补充资料1照
		if(!TextUtils.isEmpty(extraMaterial1)){
			// Slots 5 and 6 build their save path with Utils.getSDPath instead of this class's
			// getSDPath.
			Glide.with(HRTApplication.getInstance().getApplicationContext())
					.load(extraMaterial1)
					.asBitmap()
					.error(R.drawable.img_further_information)
					.diskCacheStrategy(DiskCacheStrategy.NONE )
					.skipMemoryCache(true )
					.into(new BitmapImageViewTarget(iv_further_information1) {
						@Override
						public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
							super.onResourceReady(bitmap, anim);
							File file = ImageUtil.saveBitmapFile(bitmap, Utils.getSDPath()+"/name17.png");
							if(!file.exists()){
								ToastUtil.showShortToast("请重新选择补充资料1照片");
							}else{
								pic17 = file.getAbsolutePath();
							}
						}
						@Override
						public void onLoadFailed(Exception e, Drawable errorDrawable) {
							super.onLoadFailed(e, errorDrawable);
							pic17 = "";
						}
					});
		}
		String extraMaterial2 = dataBean.extraMaterial2;//补充资料2照
		if(!TextUtils.isEmpty(extraMaterial2)){
			Glide.with(HRTApplication.getInstance().getApplicationContext())
					.load(extraMaterial2)
					.asBitmap()
					.error(R.drawable.img_further_information)
					.diskCacheStrategy(DiskCacheStrategy.NONE )
					.skipMemoryCache(true )
					.into(new BitmapImageViewTarget(iv_further_information2) {
						@Override
						public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
							super.onResourceReady(bitmap, anim);
							// The second extra photo is written as name12.png, and pic18 takes
							// that path.
							File file = ImageUtil.saveBitmapFile(bitmap,Utils.getSDPath()+"/name12.png");
							if(!file.exists()){
								ToastUtil.showShortToast("请重新选择补充资料2照片");
							}else{
								pic18 = file.getAbsolutePath();
							}
						}
						@Override
						public void onLoadFailed(Exception e, Drawable errorDrawable) {
							super.onLoadFailed(e, errorDrawable);
							pic18 = "";
						}
					});
		}


	}

	/**
	 * Drafts are saved only when type is "1". A successful submit sets type to "5" before finish,
	 * so the pause that finish causes does not write the just-cleared keys back.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if ("1".equals(type)){
			saveInfo();
		}
	}

	/**
	 * 保存填写信息
	 */
	public void saveInfo(){
		// Trimmed view text is copied into the fields and stored. localCode, industryId and the
		// six photo paths are stored from the fields as they are, so a null there goes to SPUtils
		// unchanged.
		merchantName = et_merchant_name.getText().toString().trim();
		shopName2 = et_shop_name.getText().toString().trim();
		licenseNo = et_license_no.getText().toString().trim();
		licenseStartTime = tv_license_startTime.getText().toString().trim();
		licenseEndTime = tv_license_endTime.getText().toString().trim();
		businessScope = tv_industry_type.getText().toString().trim();
		shopLocation = tv_shop_location.getText().toString().trim();
		shopAddress = et_shop_address.getText().toString().trim();
		remark = et_remark.getText().toString().trim();
		
		SPUtils.putString("per_bussiness_merchantName",merchantName);
		SPUtils.putString("per_bussiness_shopName2",shopName2);
		SPUtils.putString("per_bussiness_licenseNo",licenseNo);
		SPUtils.putString("per_bussiness_licenseStartTime",licenseStartTime);
		SPUtils.putString("per_bussiness_licenseEndTime",licenseEndTime);
		SPUtils.putString("per_bussiness_businessScope",businessScope);
		SPUtils.putString("per_bussiness_shopLocation",shopLocation);
		SPUtils.putString("per_bussiness_shopAddress",shopAddress);
		SPUtils.putString("per_bussiness_remark",remark);
		SPUtils.putString("per_bussiness_localCode",localCode);
		SPUtils.putString("per_bussiness_industryId",industryId);
		
		SPUtils.putString("per_bussiness_pic13",pic13);
		SPUtils.putString("per_bussiness_pic14",pic14);
		SPUtils.putString("per_bussiness_pic15",pic15);
		SPUtils.putString("per_bussiness_pic16",pic16);
		SPUtils.putString("per_bussiness_pic17",pic17);
		SPUtils.putString("per_bussiness_pic18",pic18);
	}
	
	/**
	 * 获得SD卡路径
	 * */
	public String getSDPath(){
		// Uses the external storage root when it is mounted and the app cache directory otherwise.
		// The path is returned without a trailing separator, which is why callers append
		// "/name13.png" and similar.
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if(sdCardExist)
        {                              
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
      } else sdDir = getCacheDir();
		return sdDir.toString();
		
	}
	
	/**
	 * setFilters replaces the whole filter array, so a maxLength set in the layout on these inputs
	 * would no longer apply.
	 */
	public void setViewFilter(){//屏蔽特殊字符

		et_merchant_name.setFilters(new InputFilter[] {new NameFilter()});
		et_shop_name.setFilters(new InputFilter[] {new NameFilter()});
		et_license_no.setFilters(new InputFilter[] {new OtherInputFilter()});
		et_shop_address.setFilters(new InputFilter[] {new OtherInputFilter()});
		et_remark.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The counter shows the trimmed length, while the limit of 30 is checked on the
				// untrimmed text.
				int remarkNum = et_remark.getText().toString().trim().length();
				if (et_remark.getText().toString().length() > 30) {
					ToastUtil.showShortToast("最多输入30个字符");
					// Removes from one before the cursor to the selection end. For example, typing
					// a 31st character at the end (cursor 31) deletes index 30 and leaves 30
					// characters. setText then runs this watcher again with 30 characters, and its
					// else branch refreshes the counter.
					s.delete(et_remark.getSelectionStart() - 1, et_remark.getSelectionEnd());
					et_remark.setText(s);
					// The cursor goes to 30, the length left after the deletion above when a
					// single character overflowed.
					et_remark.setSelection(30);
				} else {
					tv_remark_length.setText(remarkNum + "/30个字符");
				}
			}
		});

	

	}

	@Override
	public int getLayoutId() {
		// This layout must supply every id the binder looks up.
		return R.layout.activity_person_buss_license;
	}
	/**
	 * Used both as the request code for the location permission check and as the onActivityResult
	 * case that reads addr, localCode and title.
	 */
	public final static int ADDR_REQUEST = 11;
	PickerViewEngine engine;
	/**
	 * onClick sets this to 1 to 6 before opening the chooser, and onActivityResult reads it to
	 * choose the photo slot. It is not reset afterwards, so a later photo result goes to the last
	 * chosen slot.
	 */
	private int photoFlag;//图片标记
	/**
	 * Industry name returned by the industry list. It is shown in tv_industry_type, which submit
	 * reads as businessScope.
	 */
	private String shopName;
	private String bankAccName;
	private String bankAccNo;//结算账号
	private String bankBranch;//根据银行总行去查询开户行号
	private String hybPhone;
	private String settleType;
	private String startTime;
	private String endTime;
	private String scanRate;
	private String isHighQualityMer;
	private String payBankId;//代付行Id
	private String contactPhone;//联系人手机号
	private String contactPerson;//联系人
	private String idCardNumber;
	private String pic0;
	private String pic1;
	private String pic2;
	private String pic3;
	/**
	 * One dialog instance serves both date rows; initCustomTimePicker resets its date and
	 * long-term option each time it opens.
	 */
	MyDateTimePickDialog mStartPickDialog;
	/**
	 * Each photo slot sets photoFlag before showing the camera/album chooser, so the result can be
	 * routed to the right ImageView and pic field.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.iv_license://营业执照
				photoFlag = 1;
				ImageUtil.showPicturePicker(this,false, new String[]{"拍照", "相册"});
				break;
			case R.id.iv_store_door://门店门头照
				photoFlag = 2;
				ImageUtil.showPicturePicker(this,false, new String[]{"拍照", "相册"});
				break;
			case R.id.iv_store_operation://门店内部经营照
				photoFlag = 3;
				ImageUtil.showPicturePicker(this,false, new String[]{"拍照", "相册"});
				break;
			case R.id.iv_desk_photo://收银台照
				photoFlag = 4;
				ImageUtil.showPicturePicker(this,false, new String[]{"拍照", "相册"});
				break;
			case R.id.iv_further_information1://补充资料1
				photoFlag = 5;
				ImageUtil.showPicturePicker(this,false, new String[]{"拍照", "相册"});
				break;
			case R.id.iv_further_information2://补充资料2
				photoFlag = 6;
				ImageUtil.showPicturePicker(this,false, new String[]{"拍照", "相册"});
				break;
			case R.id.ll_license_startTime:
				initCustomTimePicker(R.id.ll_license_startTime);
				break;
			case R.id.ll_license_endTime:
				initCustomTimePicker(R.id.ll_license_endTime);
				break;
			case R.id.ll_shop_location:
				// A quick second tap is dropped before the permission check, so only one location
				// request starts.
				if (Utils.isFastDoubleClick()) {
					return;
				}
				checkMyPermission(Manifest.permission.ACCESS_FINE_LOCATION, new String[]{"定位"}, ADDR_REQUEST, new MyPermissionListener() {
					@Override
					public void onSucceed(int requestCode, List<String> grantPermissions) {
						super.onSucceed(requestCode, grantPermissions);
						// The location wrapper is a shared singleton and runs only after
						// ACCESS_FINE_LOCATION is granted. Its finish handler stops it before
						// deciding whether to open the map screen.
						final LocationWrapper locationWrapper = GaodeLocation.getSingleton(PersonBussLicenseActivity.this);
						locationWrapper.startLocation();
						locationWrapper.setOnLocationFinishListener(new GaodeLocation.OnLocationFinish() {
							@Override
							public void locationStart() {}
							@Override
							public void locationFinish(LocationInfo locationInfo) {
								hideLoading();
								double latitude = locationInfo.getLatitude();
								double longitude = locationInfo.getLongitude();
								String locationCity = locationInfo.getCity();
								locationWrapper.stopLocation();
								// A zero latitude or longitude counts as a failed fix and shows a
								// toast instead of opening StoreLocationActivity.
								if (latitude != 0 && longitude != 0) {
									StoreLocationActivity.start(PersonBussLicenseActivity.this, latitude, longitude,locationCity);
								} else {
									ToastUtil.showShortToast("定位失败，请检查定位权限");
								}
							}
							@Override
							public void locationStop() {}
						});
					}
				});
				break;
			case R.id.ll_industry_type://选择行业
				Intent intent = new Intent(this,IndustryTypeActivity.class);
				// Request code 0 is matched by the first case of onActivityResult, which reads
				// mccname and industryId.
				startActivityForResult(intent,0);
				break;
			case R.id.bt_submit:
				// Re-reads every view into the fields, then validates in a fixed order and stops
				// at the first failure with a toast, so each tap shows only one message.
				if(!Utils.isFastDoubleClick()){
					merchantName = et_merchant_name.getText().toString().trim();//商户名称
					shopName2 = et_shop_name.getText().toString().trim();//门店名称
					licenseNo = et_license_no.getText().toString().trim();//营业执照号
					licenseStartTime = tv_license_startTime.getText().toString().trim();//执照营业时间（开始时间）
					licenseEndTime = tv_license_endTime.getText().toString().trim();//执照营业时间（结束时间）
					businessScope = tv_industry_type.getText().toString().trim();//经营行业
					shopLocation = tv_shop_location.getText().toString().trim();//门店所在地
					shopAddress = et_shop_address.getText().toString().trim();//门店详细地址
					remark = et_remark.getText().toString().trim();//备注

					if(TextUtils.isEmpty(merchantName)){
						ToastUtil.showShortToast("请输入商户名称");
						return;
					}

					if(TextUtils.isEmpty(shopName2)){
						ToastUtil.showShortToast("请输入门店名称");
						return;
					}

					if(TextUtils.isEmpty(licenseNo)){
						ToastUtil.showShortToast("请输入营业执照号");
						return;
					}

					// Only lengths 15 and 18 pass; for example, a 16-character number shows the
					// 15-or-18 message. Beyond the input filter, the characters themselves are not
					// checked here.
					if(licenseNo.length() !=15 && licenseNo.length() != 18){
						ToastUtil.showShortToast("营业执照号为15或18位");
						return;
					}

					if(TextUtils.isEmpty(licenseStartTime)){
						ToastUtil.showShortToast("请选择营业执照有效期起始时间");
						return;
					}

					if(TextUtils.isEmpty(licenseEndTime)){
						ToastUtil.showShortToast("请选择营业执照有效期结束时间");
						return;
					}

					if(TextUtils.isEmpty(businessScope)){
						ToastUtil.showShortToast("请选择所属行业");
						return;
					}

					if(TextUtils.isEmpty(shopLocation)){
						ToastUtil.showShortToast("请选择门店所在地");
						return;
					}

					if(TextUtils.isEmpty(shopAddress)){
						ToastUtil.showShortToast("请输入门店详细地址");
						return;
					}

					// Slots 1 to 4 are required; the two extra photos, pic17 and pic18, may be
					// empty and are sent as they are.
					if(TextUtils.isEmpty(pic13)){
						ToastUtil.showShortToast("请选择营业执照照片");
						return;
					}

					if(TextUtils.isEmpty(pic14)){
						ToastUtil.showShortToast("请选择门店门头照照片");
						return;
					}

					if(TextUtils.isEmpty(pic15)){
						ToastUtil.showShortToast("请选择门店内部经营照片");
						return;
					}

					if(TextUtils.isEmpty(pic16)){
						ToastUtil.showShortToast("请选择有收银台照片");
						return;
					}
					Map parmas = new HashMap<>();
					// A bean means resubmission: its jh_mid identifies the record and the
					// rejection URL is used. Otherwise the new-application URL is used.
					if(dataBean != null){
						parmas.put("jh_mid",dataBean.jh_mid);
						url = Url.getDNS() + Url.JIN_JIAN_RUFUSE;
					}else{
						url = Url.getDNS() + Url.BAO_DAN_INFO;
					}
					// Values from the intent extras go in unchanged, so any that were absent are
					// null in the map.
					parmas.put("hybPhone",hybPhone);
					parmas.put("bankAccName",bankAccName);
					parmas.put("accNum",accNum);
					parmas.put("bankAccNo",bankAccNo);
					parmas.put("bankBranch",bankBranch);
					parmas.put("bankSubbranch",bankSubbranch);
					parmas.put("payBankId",payBankId);
					parmas.put("accType","2");//储蓄卡
					parmas.put("saleId", SPUtils.getString("salesId"));
					parmas.put("rname",shopName2);//店铺名称
					parmas.put("areaType",areaType);
					parmas.put("baddr",shopAddress);//营业地址
					parmas.put("localCode",localCode);//县编码
					parmas.put("settleType",settleType);
					parmas.put("remarks", "3");
					// contactPerson and contactPhone are put here from the bank account name and
					// login phone, and again below from their own extras. The map keeps the later
					// put, so the extras are what is sent.
					parmas.put("contactPerson",bankAccName);//联系人同银行账户名称
					parmas.put("contactPhone",hybPhone);//联系人手机号同登录手机号
					parmas.put("businessScope",businessScope);
					parmas.put("isForeign", "0");
					parmas.put("isHighQualityMer",isHighQualityMer);
					parmas.put("scanRate", scanRate);
					parmas.put("industryId", industryId);
					parmas.put("bno", licenseNo);
					parmas.put("contactPhone", contactPhone);
					parmas.put("contactPerson", contactPerson);
					parmas.put("idCardNumber", idCardNumber);
					parmas.put("shortName", merchantName);
					// Both validity ranges use start,end with a comma, the form setInfo splits
					// when loading a bean.
					parmas.put("licenceExp", licenseStartTime +","+licenseEndTime);//营业执照有效期
					parmas.put("idNumExp", idNumExp);//身份证有效期
					parmas.put("legalIdExp", startTime+","+ endTime);//法人身份证有效期
					parmas.put("businessType", "0");
					parmas.put("idType", "0");//证件类型（身份证类型）
					parmas.put("comment", remark);

					// The file parts map field names to local paths; pic0 to pic3 are the ID and
					// card photo paths received from the previous screen.
					Map<String, String> mFiles = new HashMap<>();
					mFiles.put("bupLoadFile",pic13);//营业执照照片
					mFiles.put("registryUpLoadFile",pic14);//门头照照片
					mFiles.put("photoUpLoadFile",pic15);//经营照照片
					mFiles.put("materialUpLoad2File", pic3);
					mFiles.put("materialUpLoad3File", pic1);
					mFiles.put("materialUpLoad4File", pic0);
					mFiles.put("materialUpLoad5File", pic2);
					mFiles.put("materialUpLoad7File",pic16);//收银台照照片
					mFiles.put("extraMaterial1",pic17);
					mFiles.put("extraMaterial2",pic18);
					showLoading();
					// The loading indicator shown just before this call is hidden in both the
					// completion and the error callback.
					OKClient.getInstance().postPic(url, parmas,mFiles,new OkHttpCallback(new Subscriber<PersonEntryBean>() {
						@Override
						public void onCompleted(PersonEntryBean personEntryBean) {
							hideLoading();
							Log.i("xjz", personEntryBean.toString());
							// Status "0" is success. Any other status only shows the server
							// message and leaves the screen open for another attempt.
							if(personEntryBean.status.equals("0")){
								if(!TextUtils.isEmpty(personEntryBean.msg)){
									ToastUtil.showShortToast(personEntryBean.msg);
								}
								// Clears every draft key of this and the earlier entry screens so
								// the next application starts empty. Setting type to "5" keeps
								// onPause from saving again during finish.
								if ("1".equals(type)){
									// 填完信息，数据清空（重新填写除外）
									SPUtils.putString("accountName","");//开户名
									SPUtils.putString("idcardNo","");//身份证号
									SPUtils.putString("startTime","");//起始时间
									SPUtils.putString("endTime","");//结束时间
									SPUtils.putString("accountBankNo","");//银行卡号
									SPUtils.putString("bankType","");//开户总行
									SPUtils.putString("branchBank","");//开户支行
									SPUtils.putString("loginPhone","");//登录手机号
									SPUtils.putString("scanRate","");//扫码费率
									SPUtils.putString("isHighQualityMer","");//是否是优质商户
									SPUtils.putString("settleType","");//结算方式
									SPUtils.putString("licenseType","");//地区类型
									SPUtils.putString("paymentLine","");//代付行
									SPUtils.putString("contactPhone","");//联系人手机号
									SPUtils.putString("contactPerson","");//联系人

									SPUtils.putString("idCardNumber","");//身份证号


									SPUtils.putString("per_bussiness_merchantName","");//商户名称
									SPUtils.putString("per_bussiness_shopName2","");//门店名称
									SPUtils.putString("per_bussiness_licenseNo","");//营业执照号
									SPUtils.putString("per_bussiness_licenseStartTime","");//营业执照起始时间
									SPUtils.putString("per_bussiness_licenseEndTime","");//营业执照结束时间
									SPUtils.putString("per_bussiness_businessScope","");//所属行业
									SPUtils.putString("per_bussiness_shopLocation","");//门店所在地
									SPUtils.putString("per_bussiness_shopAddress","");//门店详细地址
									SPUtils.putString("per_bussiness_remark","");//备注
									SPUtils.putString("per_bussiness_localCode","");//县编码
									SPUtils.putString("per_bussiness_industryId","");

									SPUtils.putString("per_pic0",""); //身份证正面
									SPUtils.putString("per_pic1",""); //身份证反面
									SPUtils.putString("per_pic2",""); //手持法人
									SPUtils.putString("per_pic3","");//储蓄卡

									SPUtils.putString("per_bussiness_pic13","");//营业执照照片
									SPUtils.putString("per_bussiness_pic14","");//门头照照片
									SPUtils.putString("per_bussiness_pic15","");//门店内部经营照照片
									SPUtils.putString("per_bussiness_pic16","");//有收银台照片
									SPUtils.putString("per_bussiness_pic17","");//补充资料1照片
									SPUtils.putString("per_bussiness_pic18","");//补充资料2照片
									type = "5";
								} else if ("2".equals(type)){
									Intent intent = new Intent();
									intent.setAction("jin_jian_refresh");
									sendBroadcast(intent);
									HRTApplication.finishActivity(JinJianRefuseActivity.class);
								}

								// The entry screen and this one are finished in every success
								// case.
								HRTApplication.finishActivity(PersonStoreEntryActivity.class);
								finish();

							}else{
								if(!TextUtils.isEmpty(personEntryBean.msg)){
									ToastUtil.showShortToast(personEntryBean.msg);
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
							return PersonEntryBean.class;
						}
					}));
					break;
				}

		}

	}

	/**
	 * Opens the shared date dialog at today's date. The long-term choice is offered only for the
	 * end row. A picked date is written as year, month and day joined with hyphens into the row
	 * given by id.
	 */
	private void initCustomTimePicker(final int id) {
		// 默认显示当前日期
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		if (mStartPickDialog == null) {
			mStartPickDialog = new MyDateTimePickDialog(this);
		}
		// Resetting to today on each open keeps an earlier pick from carrying over to the other
		// row.
		mStartPickDialog.setDateAndTime(year,month,day);//日期，格式年月日
		if(id == R.id.ll_license_startTime){
			mStartPickDialog.isShowChoose(false);
		}else{
			mStartPickDialog.isShowChoose(true);
		}
		mStartPickDialog.showThisDialog(new MyDateTimePickDialog.OnPickViewOkListener() {
			@Override
			public void ok(String year, String month, String day) {
				if(id == R.id.ll_license_startTime){
					tv_license_startTime.setText(year + "-" + month + "-" + day);
				}else{
					tv_license_endTime.setText(year + "-" + month + "-" + day);
				}
				mStartPickDialog.dismiss();
			}

		}, new MyDateTimePickDialog.OnPickViewCancelListener(){
			@Override
			public void cancel() {

				mStartPickDialog.dismiss();
			}
		},new MyDateTimePickDialog.OnLongChooseListener(){
			@Override
			public void longChoose(String istrue) {
				// The id check means only the end date can become 长期有效, even if the callback fires
				// while the start row is being edited.
				if(id == R.id.ll_license_endTime){
					tv_license_endTime.setText("长期有效");
					mStartPickDialog.dismiss();
				}
			}
		});
	}

	/**
	 * 选择图片后，获取图片的路径
	 *
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Routes results by request code; a cancelled result returns before any field changes.
		super.onActivityResult(requestCode, resultCode, data);
		// Picks the user backed out of never touch the fields.
		if (resultCode == RESULT_CANCELED)
			return;
		switch (requestCode){
			case 0://商户经营行业
				if(data != null){
					shopName = data.getStringExtra("mccname");
					// industryId is taken as returned; the name is shown only when non-empty.
					industryId = data.getStringExtra("industryId");
					if(!TextUtils.isEmpty(shopName)){
						tv_industry_type.setText(shopName);
					}
				}
				break;
			case ADDR_REQUEST://选择地址
				if(data != null){
					String addr = data.getStringExtra("addr");
					// localCode is replaced by whatever the result carries, while the address and
					// title views change only when non-empty.
					localCode = data.getStringExtra("localCode");
					String title = data.getStringExtra("title");
					if(!TextUtils.isEmpty(addr)){
						et_shop_address.setText(addr);
					}
					if (!TextUtils.isEmpty(title)){
						tv_shop_location.setText(title);
					}
				}
				break;
			case ImageUtil.REQUEST_CAMERA:
			case ImageUtil.REQUEST_ALBUM:
				Uri uri;
				// Album results carry a data URI. Otherwise the photo is read from the temp file
				// named under tempName in the temp preferences, inside external storage.
				if (data != null && data.getData() != null) {// 相册
					uri = ImageUtil.imageuri(data.getData(), this);
				} else {// 拍照
					SharedPreferences sp = getSharedPreferences("temp", MODE_PRIVATE);
					String tempName = sp.getString("tempName", "");
					uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), tempName));
				}
				if (uri != null) {
					File f = null;
					try {
						// The URI is turned into a file path; a malformed URI ends the handling
						// and leaves the slot unchanged.
						f = new File(new URI(uri.toString()));
					} catch (URISyntaxException e) {
						e.printStackTrace();
						return;
					}
					String openPic = f.getAbsolutePath();

					File savedir = null;
					// 判断 SD 卡是否可用
					if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
						// 创建 File 对象，用于存储拍照后的图片
						savedir = Environment.getExternalStorageDirectory();
					} else savedir = getCacheDir();
					String saveDir = savedir.getAbsolutePath();
					Bitmap bitmap = ImageUtil.getimage(openPic, 480f, 800f); // 通过压缩获取图片

					// A null bitmap means the file could not be loaded as an image; the slot keeps
					// its previous photo and path.
					if (bitmap == null) {
						ToastUtil.showShortToast("选择失败，请选择正确图片");
						return;
					}

					// Rotation is applied after the quality compression, using the angle read from
					// the original file.
					Bitmap newBitmap = ImageUtil.compressImage(bitmap, 0); // 质量压缩
					int degree = ImageUtil.getBitmapDegree(openPic); // 获取相片拍摄角度
					if (degree != 0) {// 旋转照片角度
						newBitmap = ImageUtil.rotateBitmapByDegree(newBitmap, degree);
					}

					// Each slot's path string is built separately from the save call, so the
					// directory and name here must match what savePhotoToSDCard writes. For
					// example, slot 1 with external storage mounted records pic13.png under the
					// storage root.
					if (photoFlag == 1){
						pic13 = saveDir + "/pic13.png";
						ImageUtil.savePhotoToSDCard(newBitmap, saveDir, "pic13");// 保存图片到指定的路径
						iv_license.setImageBitmap(newBitmap);
					}else if (photoFlag == 2){
						pic14 = saveDir + "/pic14.png";
						ImageUtil.savePhotoToSDCard(newBitmap, saveDir, "pic14");// 保存图片到指定的路径
						iv_store_door.setImageBitmap(newBitmap);
					}else if (photoFlag == 3){
						pic15 = saveDir + "/pic15.png";
						ImageUtil.savePhotoToSDCard(newBitmap, saveDir, "pic15");// 保存图片到指定的路径
						iv_store_operation.setImageBitmap(newBitmap);
					}else if (photoFlag == 4){
						pic16 = saveDir + "/pic16.png";
						ImageUtil.savePhotoToSDCard(newBitmap, saveDir, "pic16");// 保存图片到指定的路径
						iv_desk_photo.setImageBitmap(newBitmap);
					}else if (photoFlag == 5){
						pic17 = saveDir + "/pic17.png";
						ImageUtil.savePhotoToSDCard(newBitmap, saveDir, "pic17");// 保存图片到指定的路径
						iv_further_information1.setImageBitmap(newBitmap);
					}else if (photoFlag == 6){
						pic18 = saveDir + "/pic18.png";
						ImageUtil.savePhotoToSDCard(newBitmap, saveDir, "pic18");// 保存图片到指定的路径
						iv_further_information2.setImageBitmap(newBitmap);
					}

				}
				break;
		}
	}

}
