/*
 * Real-name verification screen: the user types a name, an 18-character ID number and a bank card
 * number, picks an issuing bank and supplies four photos (ID front, ID back, handheld ID,
 * settlement card). Typing the card number triggers a bank lookup through the presenter, whose
 * GETBANK reply fills the bank name and logo. Tapping a photo slot records the slot in flag before
 * opening ImageUtil's picker; onActivityResult then saves a compressed copy into the cache
 * directory and records its path. Submitting validates every input in a fixed order, then sends
 * getRealNameAuth. The REALNAMEAUTH reply requests user info, and the QUERYUSERINFORMATION reply
 * opens MainActivity.
 */
package com.garrador.paythreelevel.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.garrador.data.utils.LogUtil;
import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.BankInfoBean;
import com.garrador.paythreelevel.bean.BankItemBean;
import com.garrador.paythreelevel.bean.CertificateBean;
import com.garrador.paythreelevel.presenter.CertificatePresenter;
import com.garrador.paythreelevel.ui.view.utils.CacheNameUtil;
import com.garrador.paythreelevel.ui.view.utils.CommonMethod;
import com.garrador.paythreelevel.ui.view.utils.ImageUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class CertificateActivity extends BasicActivity<CertificatePresenter> implements View.OnClickListener {

    @Bind(R.id.tv_titlebar)
    TextView tv_titlebar;
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.ll_titlebar_back)
    LinearLayout ll_titlebar_back;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_IDnumber)
    EditText et_IDnumber;
    @Bind(R.id.et_cardnumber)
    EditText et_cardnumber;
    @Bind(R.id.tv_bankname)
    TextView tv_bankname;
    @Bind(R.id.img_idcard_z)
    ImageView img_idcard_z;
    @Bind(R.id.img_idcard_f)
    ImageView img_idcard_f;
    @Bind(R.id.img_idcard_sc)
    ImageView img_idcard_sc;
    @Bind(R.id.img_bankcard)
    ImageView img_bankcard;
    @Bind(R.id.img_bankpic)
    ImageView img_bankpic;
    @Bind(R.id.btn_tj)
    Button btn_tj;
    @Bind(R.id.rel_cerifi)
    RelativeLayout rel_cerifi;


    /**
     * Form values captured from the inputs when the submit button is pressed.
     */
    private String realName;
    private String idCard;
    private String cardNum;
    private String bankName;
    /**
     * Photo slot that the next image result belongs to: 1 ID front, 2 ID back, 3 handheld ID, 4
     * bank card; set in onClick and read in onActivityResult.
     */
    private int flag;
    /**
     * Cache paths of the saved photos for the four slots; submit is refused while any of them is
     * null.
     */
    private String pic1Num1;
    private String pic1Num2;
    private String pic1Num3;
    private String pic1Num4;
    /**
     * Paths and URIs filled only by doPhoto, indexed by currentPic rather than flag.
     */
    private String picPath1;
    private String picPath2;
    private String picPath3;
    private String picPath4;
    private Uri photoUri1;
    private Uri photoUri2;
    private Uri photoUri3;
    private Uri photoUri4;

    private int currentPic;
    /**
     * Request codes of the pick, camera and crop flow handled by doPhoto.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;// 拍照照相
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;// 选择本地相册
    private static final int PHOTO_RESOULT = 3;// 结果

    // 开户行填写页面的返回码
    private static int BANK = 4;

    /**
     * Intent extra; when it equals "1", skipping or pressing back opens MainActivity instead of
     * just closing.
     */
    private String certificateFlag;

    private static int PERSSION = 100001;
    /**
     * Requested together by isCameraPermission whenever storage write or camera access is missing.
     */
    private static String[] PERMISSIONS_CAMERA_AND_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    // 判断是否可以查询银行信息的标记
    private boolean isOk = false;

    private View view;
    /**
     * Target URI shared between takePhoto, which creates it, and doPhoto, which crops it and later
     * points it at the saved crop.
     */
    private Uri photoUri;
    private String picPath;

    private TextView tv_popmd_pz;
    private TextView tv_popmd_tk;
    private TextView tv_popmd_qx;
    private PopupWindow popup;
    private String mid;
    private String merName;
    private String agent_id;
    /**
     * Bank branch line id from either a GETBANK reply or the BankActivity result, passed on to
     * getRealNameAuth.
     */
    private String payBankId;

    @Override
    protected CertificatePresenter getPresenter() {
        return new CertificatePresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_certificate;
    }

    @Override
    public void initView() {
        super.initView();
        // The back arrow is hidden, so the screen is left only through the skip text or the
        // hardware back key.
        ll_titlebar_back.setVisibility(View.GONE);
        ll_titlebar_back.setOnClickListener(this);
        img_idcard_z.setOnClickListener(this);
        img_idcard_f.setOnClickListener(this);
        img_idcard_sc.setOnClickListener(this);
        img_bankcard.setOnClickListener(this);
        btn_tj.setOnClickListener(this);
        tv_bankname.setOnClickListener(this);
        // Each edit of the card number may start a bank lookup; see watcher.
        et_cardnumber.addTextChangedListener(watcher);

        // 标题栏
        tv_titlebar.setText("实名认证");

        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("跳过");
        tv_right.setOnClickListener(this);

        mid = SharedUtil.getInstance(this).getString("mid");
        mid = SharedUtil.getInstance(this).getString("agent_id");
        merName = SharedUtil.getInstance(this).getString("merchantname");
        agent_id = SharedUtil.getInstance(this).getString("agent_id");
        // A null extra behaves the same as any value other than "1".
        certificateFlag = getIntent().getStringExtra("certificateFlag");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_right:
                // Skipping leaves this screen; it opens MainActivity only when the screen was
                // launched with flag "1".
                if ("1".equals(certificateFlag)) {
                    Intent mainIntent = new Intent(this,MainActivity.class);
                    startActivity(mainIntent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.img_idcard_z:
                // The slot is stored before the picker opens, because the chosen image comes back
                // later through onActivityResult with no slot of its own.
                flag = 1;
                ImageUtil.showPicturePicker(CertificateActivity.this, false, new String[]{"拍照"});
                break;
            case R.id.img_idcard_f:
                flag = 2;
                ImageUtil.showPicturePicker(CertificateActivity.this, false, new String[]{"拍照"});
                break;
            case R.id.img_idcard_sc:
                flag = 3;
                ImageUtil.showPicturePicker(CertificateActivity.this, false, new String[]{"拍照"});
                break;
            case R.id.img_bankcard:
                flag = 4;
                ImageUtil.showPicturePicker(CertificateActivity.this, false, new String[]{"拍照"});
                break;
            case R.id.tv_bankname:
                Intent intent = new Intent(CertificateActivity.this, BankActivity.class);
                // The reply is handled under requestCode BANK in onActivityResult.
                startActivityForResult(intent, BANK);
                break;
            case R.id.btn_tj:

                // All four values are read fresh, so the bank name is whatever tv_bankname shows,
                // including text that a failed lookup has cleared.
                realName = et_name.getText().toString();
                idCard = et_IDnumber.getText().toString();
                cardNum = et_cardnumber.getText().toString();
                bankName = tv_bankname.getText().toString();

                // Checks stop at the first failure, which shows its own toast and sends nothing;
                // for example a 17-character ID fails the length test even though it is non-empty.
                // Photos are checked only for a recorded path, not for a file on disk.
                if (TextUtils.isEmpty(realName)) {
                    ToastUtil.showMessage(this, "真实姓名不能为空");
                } else if (TextUtils.isEmpty(idCard)) {
                    ToastUtil.showMessage(this, "身份证号码不能为空");
                } else if (18 != idCard.length()) {
                    ToastUtil.showMessage(this, "身份证号码不合法");
                } else if (TextUtils.isEmpty(cardNum)) {
                    ToastUtil.showMessage(this, "银行卡号不能为空");
                } else if (TextUtils.isEmpty(bankName)) {
                    ToastUtil.showMessage(this, "开户行不能为空");
                } else if (null == pic1Num1) {
                    ToastUtil.showMessage(this, "请上传身份证正面");
                } else if (null == pic1Num2) {
                    ToastUtil.showMessage(this, "请上传身份证反面");
                } else if (null == pic1Num3) {
                    ToastUtil.showMessage(this, "请上传手持身份证照片");
                } else if (null == pic1Num4) {
                    ToastUtil.showMessage(this, "请选择结算卡正面照片");
                } else {
                    try {
                        // The loading indicator is shown before the request and hidden in
                        // showInfo; if the presenter throws FileNotFoundException it is hidden
                        // here instead and the user is asked to upload again.
                        showLoading();
                        presenter.getRealNameAuth(cardNum, bankName, payBankId, idCard, mid, merName, realName);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        hideLoading();
                        ToastUtil.showMessage(this, "图片文件不存在，请重新上传");
                    }
                }
                break;
        }
    }

    /**
     * 显示返回的错误信息
     *
     * @param map
     */
    @Override
    public void showInfo(Map map) {
        super.showInfo(map);
        hideLoading();
        String errorMsg = (String) map.get("errorMsg");
        ToastUtil.showMessage(this, errorMsg);
    }

    @Override
    public void showInfo(Map map, RequestIndex index) {
        // Loading is hidden for every reply index before it is dispatched.
        super.showInfo(map, index);
        hideLoading();
        switch (index) {
            case REALNAMEAUTH:

                CertificateBean bean = (CertificateBean) map.get("bean");
                // 查询用户信息
                presenter.getUserInfo();
                SharedUtil.getInstance(this).putString("iscertificate","0");
                ToastUtil.showMessage(this, bean.getMessage());
                break;
            case GETBANK:
                BankInfoBean bankInfoBean = (BankInfoBean) map.get("bean");
                String status = bankInfoBean.getStatus();
                // Status "0" accepts the bank. Any other status clears the shown name and hides
                // the logo, so submit is refused until a bank is chosen in BankActivity.
                if ("0".equals(status)) {
                    tv_bankname.setText(bankInfoBean.getPaymentBank());
                    bankName = bankInfoBean.getPaymentBank();
                    payBankId = bankInfoBean.getPaymentLine();
                    img_bankpic.setVisibility(View.VISIBLE);
                    Glide.with(this).load(bankInfoBean.getPaymentBankImg()).into(img_bankpic);
                } else {
                    ToastUtil.showMessage(this, bankInfoBean.getMessage());
                    tv_bankname.setText("");
                    bankName = "";
                    img_bankpic.setVisibility(View.GONE);
                }
                break;
            case QUERYUSERINFORMATION:
                // 跳到主页面
                Intent mainIntent = new Intent(this,MainActivity.class);
                startActivity(mainIntent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data means BankActivity closed without a choice, and the current bank stays.
        // bankName itself is not set here because submit reads it again from tv_bankname.
        if (requestCode == BANK) {
            if (data != null) {
                BankItemBean bean = (BankItemBean) data.getSerializableExtra("bank");
                tv_bankname.setText(bean.getPaymentBank());
                payBankId = bean.getPaymentLine();
                img_bankpic.setVisibility(View.VISIBLE);
                Glide.with(this).load(bean.getPaymentBankImg()).into(img_bankpic);
            }
        } else {

            // A cancelled camera or album result leaves every slot untouched.
            if (resultCode != RESULT_CANCELED) {

                switch (requestCode) {

                    // Other codes, including those from doPhoto's flow, fall through with no
                    // effect.
                    case ImageUtil.REQUEST_CAMERA:
                    case ImageUtil.REQUEST_ALBUM:

                        // 得到图片的全路径
                        Uri uri2;
                        // The URI from the result is used when present; otherwise the image is
                        // taken from the file whose name is stored under "tempName" in the "temp"
                        // preferences, at the external storage root.
                        if (data != null && data.getData() != null) {
                            uri2 = ImageUtil.imageuri(data.getData(), CertificateActivity.this);
                        } else {
                            SharedPreferences preferences = getSharedPreferences("temp",
                                    Context.MODE_PRIVATE);
                            String name = preferences.getString("tempName", "");
                            File tempFile = new File(Environment
                                    .getExternalStorageDirectory(), name);
                            uri2 = Uri.fromFile(tempFile);
                        }

                        if (uri2 != null) {

                            File file = null;
                            try {
                                // new File(URI) needs an absolute file: URI; a syntax error breaks
                                // out of the switch and no slot is updated.
                                file = new File(new URI(uri2.toString()));
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                                break;
                            }

                            String picPath = file.getAbsolutePath();

                            // 得到应用私有目录路径
                            String m_picPath = getCacheDir().getAbsolutePath();
                            // Two bitmaps are produced from the same file: a small thumbnail for
                            // the on-screen preview and a downscaled, compressed copy that is
                            // written to disk.
                            Bitmap image2 = ImageUtil.getImageThumbnail(picPath, 300, 200);
                            Bitmap image = ImageUtil.getimage(picPath, 480f, 800f);
                            image = ImageUtil.compressImage(image, 0);
                            // Each slot writes a fixed file name in the cache directory, so taking
                            // a photo again for the same slot overwrites the earlier file. The
                            // path is kept both in the field that submit checks and in SharedUtil
                            // under picPath1 to picPath4. With flag still 0, nothing is saved.
                            if (flag == 1) {
                                ImageUtil.savePhotoToSDCard(image, m_picPath, "pictureNum1");
                                pic1Num1 = m_picPath + "/pictureNum1.png";
                                img_idcard_z.setImageBitmap(image2);

                                SharedUtil.getInstance(context()).putString("picPath1", pic1Num1);

                            } else if (flag == 2) {
                                ImageUtil.savePhotoToSDCard(image, m_picPath, "pictureNum2");
                                pic1Num2 = m_picPath + "/pictureNum2.png";
                                img_idcard_f.setImageBitmap(image2);

                                SharedUtil.getInstance(context()).putString("picPath2", pic1Num2);

                            } else if (flag == 3) {
                                ImageUtil.savePhotoToSDCard(image, m_picPath, "pictureNum3");
                                pic1Num3 = m_picPath + "/pictureNum3.png";
                                img_idcard_sc.setImageBitmap(image2);
                                SharedUtil.getInstance(context()).putString("picPath3", pic1Num3);

                            } else if (flag == 4) {
                                ImageUtil.savePhotoToSDCard(image, m_picPath, "pictureNum4");
                                pic1Num4 = m_picPath + "/pictureNum4.png";
                                img_bankcard.setImageBitmap(image2);
                                SharedUtil.getInstance(context()).putString("picPath4", pic1Num4);
                            }
                        }
                        break;
                }
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 7 is handled here, and its first grant result decides whether the
        // photo-choice popup opens; all other codes go to the base class.
        switch (requestCode) {
            case 7:
                // 已授予拍照权限
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showChoice(rel_cerifi);
                } else {
                    Toast.makeText(CertificateActivity.this, "拍照权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 获取手机拍照权限
     *
     * @param context     调用方所在上下文环境
     * @param PERSSION_ID 调用方传来的请求码
     * @return true代表具有调用相机的权限，false反之
     */
    public static boolean isCameraPermission(Activity context, int PERSSION_ID) {

        // Below API level M it returns true without checking. From M up it checks storage write
        // and camera, and if either is missing it requests all three permissions and returns
        // false, so the caller must wait for onRequestPermissionsResult.
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            int hasWriteExternalStoragePermission = ActivityCompat
                    .checkSelfPermission(context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
            boolean hasCameraPermission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

            if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED ||
                    !hasCameraPermission) {
                ActivityCompat.requestPermissions(context, PERMISSIONS_CAMERA_AND_STORAGE,
                        PERSSION_ID);
                return false;
            }
        }
        return true;
    }

    /**
     * Three-step flow: a picked image URI or the camera's photoUri is sent to the cropper, and the
     * crop result's bitmap is written to a cache file and shown in the slot chosen by currentPic.
     */
    private void doPhoto(int requestCode, Intent data) {

        if (requestCode == SELECT_PIC_BY_PICK_PHOTO)  //从相册取图片
        {
            if (data == null) {
                Toast.makeText(CertificateActivity.this, "选择图片文件出错", Toast.LENGTH_LONG)
                        .show();
                return;
            }
            photoUri = data.getData();
            if (photoUri == null) {

                Toast.makeText(CertificateActivity.this, "选择图片文件出错", Toast.LENGTH_LONG)
                        .show();
                return;
            }

            cropImage(photoUri);
        }
        // These are separate ifs, not else-ifs, but only one of them can match any given
        // requestCode.
        if (requestCode == SELECT_PIC_BY_TACK_PHOTO) {
            cropImage(photoUri);
        }

        if (requestCode == PHOTO_RESOULT) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras == null) {
                    return;
                } else {
                    Bitmap bm = extras.getParcelable("data");
                    SimpleDateFormat sdf = new SimpleDateFormat("MMddhhmmss");
                    Date dt = new Date();
                    // The pattern uses hh, a 12-hour clock, so the same name can recur twice a
                    // day; the delete below removes the older file first.
                    String picN = "examplepay" + sdf.format(dt) + ".jpg";
                    File temp = new File(CacheNameUtil
                            .getCacheDir(CertificateActivity.this), picN);
                    if (temp.exists()) {
                        temp.delete();
                    }
                    try {
                        temp.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        // JPEG at quality 100; the path and URI are updated even if opening the
                        // stream failed.
                        bm.compress(Bitmap.CompressFormat.JPEG, 100,
                                new FileOutputStream(temp));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    picPath = temp.getAbsolutePath();
                    photoUri = Uri.fromFile(temp);
                    LogUtil.e("picPath==" + picPath);
                    LogUtil.e("photoUri==" + photoUri);

                    // The bitmap is recycled once written; the previews below load from the file
                    // or URI, not from bm.
                    bm.recycle();
                    if (1 == currentPic) {

                        picPath1 = picPath;
                        photoUri1 = photoUri;
                        Glide.with(this).load(photoUri1).into(img_idcard_z);

                    } else if (2 == currentPic) {

                        picPath2 = picPath;
                        photoUri2 = photoUri;
                        Glide.with(this).load(picPath2).into(img_idcard_f);

                    } else if (3 == currentPic) {

                        picPath3 = picPath;
                        photoUri3 = photoUri;
                        Glide.with(this).load(picPath3).into(img_idcard_sc);

                    } else if (4 == currentPic) {

                        picPath4 = picPath;
                        photoUri4 = photoUri;
                        Glide.with(this).load(picPath4).into(img_bankcard);

                    }

                }
            }
        }
    }

    // 启动系统图片剪裁器
    private void cropImage(Uri uri) {
        // A null URI is ignored without any message.
        if (uri != null) {

            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            // The crop frame is 5:3, and its output is 150 by 90 dp converted to pixels.
            // return-data makes the cropper put the bitmap into the "data" extra, which doPhoto
            // reads.
            intent.putExtra("aspectX", 5);//X方向上的比例
            intent.putExtra("aspectY", 3);
            intent.putExtra("outputX", CommonMethod.dip2px(CertificateActivity.this, 150));//裁剪区的宽
            intent.putExtra("outputY", CommonMethod.dip2px(CertificateActivity.this, 90));
            intent.putExtra("return-data", true);
            startActivityForResult(intent, PHOTO_RESOULT);

        }
    }

    // 启动图片选择相册
    private void pickPhoto() {
        // The album result comes back under SELECT_PIC_BY_PICK_PHOTO, with the chosen URI in
        // data.getData().
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
    }

    // 启动系统相机
    private void takePhoto() {

        String status = Environment.getExternalStorageState();
        // Without mounted external storage, no camera intent is sent.
        if (status.equals(Environment.MEDIA_MOUNTED)) {//判断是否有SD卡
            //拍照获取图片，调用系统相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            // An empty MediaStore row gives the camera a URI to write into; because the image goes
            // to EXTRA_OUTPUT, the result intent may carry no URI, so photoUri is kept in the
            // field.
            photoUri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
        } else {
            Toast.makeText(CertificateActivity.this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 显示选择拍照页面
     */
    private void showChoice(View parent) {

        // Builds a full-screen popup with three actions (camera, album, cancel); each one
        // dismisses the popup first.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_choose_pic, null);

        tv_popmd_pz = (TextView) view.findViewById(R.id.tv_popmd_pz);
        tv_popmd_tk = (TextView) view.findViewById(R.id.tv_popmd_tk);
        tv_popmd_qx = (TextView) view.findViewById(R.id.tv_popmd_qx);

        popup = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        popup.setAnimationStyle(R.style.PopupAnimation);

        popup.setFocusable(true);

        tv_popmd_pz.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popup.dismiss();
                takePhoto();
            }
        });

        tv_popmd_tk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popup.dismiss();
                pickPhoto();
            }
        });

        tv_popmd_qx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        // The background drawable and outside-touchable settings let taps outside the content and
        // the back key dismiss the popup, and the interceptor also dismisses on ACTION_OUTSIDE.
        popup.setOutsideTouchable(true);
        //关闭时恢复窗口透明度
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity, undoing the 0.5 dim that is set just before the popup is
                // shown.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);

            }
        });
        //设置弹出窗体的背景
        popup.setBackgroundDrawable(new BitmapDrawable());

        //触摸监听
        popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popup.dismiss();
                    return true;
                }
                return false;
            }
        });

        WindowManager systemService = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window while the popup is open; the dismiss listener sets it back to
        // 1.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 输入银行卡号，查询银行信息
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (null != s) {
                // The trimmed length decides when to look up the bank: 7 to 10 characters or
                // exactly 19. Typing a 19-digit number one digit at a time therefore sends five
                // lookups, at lengths 7, 8, 9, 10 and 19.
                String bankCardNumber = et_cardnumber.getText().toString().trim();
                int length = bankCardNumber.length();
                if (((length >= 7) && (length <= 10)) || (length == 19)) {
                    if (!isOk) {
                        presenter.getBank(bankCardNumber, agent_id);
                    }
                }
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back press is handled (repeat count 0), in the same way as the skip text,
        // and the event is consumed; other keys and repeats go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if ("1".equals(certificateFlag)) {
                Intent mainIntent = new Intent(this,MainActivity.class);
                startActivity(mainIntent);
                finish();
            } else {
                finish();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
