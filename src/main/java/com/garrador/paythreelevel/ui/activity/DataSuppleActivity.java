/*
 * Collects up to eight supporting photos for a merchant, one per image slot, and opens the audit
 * result page once the first six are present. A tap on a slot stores that slot's number in
 * photoFlag and opens the shared picker. onActivityResult then finds the captured or chosen image
 * and checks that it decodes. It shrinks, compresses and rotates the image, saves it under a fixed
 * per-slot name and shows a thumbnail in the slot. photoFlag is the only link between the tap and
 * the result, so it must be set before the picker opens.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.utils.ImageUtil;
import com.garrador.paythreelevel.utils.ToastUtil;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * 资料补充页
 */

public class DataSuppleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Slot views, in the same order as photoFlag values 1 to 8 and the acPic fields of the same
     * number.
     */
    ImageView iv_enter_photo;
    ImageView iv_handle_card;
    ImageView iv_weixin;
    ImageView iv_zhifubao;
    ImageView iv_ditui_photo;
    ImageView iv_dutui_active;
    ImageView iv_prove1;
    ImageView iv_prove2;

    Button bt_submit;

    /**
     * Slot that the next picker result belongs to, 1 to 8, set in onClick. It is 0 until the first
     * tap, and then a result matches no branch and fills no slot.
     */
    private int photoFlag;

    /**
     * Path of the saved copy for each slot, null until a picture is accepted. Submit checks only
     * acPic1 to acPic6, so slots 7 and 8 may stay empty.
     */
    private String acPic1;
    private String acPic2;
    private String acPic3;
    private String acPic4;
    private String acPic5;
    private String acPic6;
    private String acPic7;
    private String acPic8;

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_supple;
    }

    @Override
    protected void initView() {
        super.initView();

        // Every slot and the button share this activity as listener, and onClick dispatches on the
        // view id.
        iv_enter_photo.setOnClickListener(this);
        iv_handle_card.setOnClickListener(this);
        iv_weixin.setOnClickListener(this);
        iv_zhifubao.setOnClickListener(this);
        iv_ditui_photo.setOnClickListener(this);
        iv_dutui_active.setOnClickListener(this);
        iv_prove1.setOnClickListener(this);
        iv_prove2.setOnClickListener(this);

        bt_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The slot cases differ only in the number stored; each opens the picker with the same
        // two-option list.
        switch (view.getId()) {
            case R.id.iv_enter_photo:
                photoFlag = 1;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_handle_card:
                photoFlag = 2;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_weixin:
                photoFlag = 3;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_zhifubao:
                photoFlag = 4;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_ditui_photo:
                photoFlag = 5;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_dutui_active:
                photoFlag = 6;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_prove1:
                photoFlag = 7;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.iv_prove2:
                photoFlag = 8;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.bt_submit:
                // The checks run in slot order and stop at the first empty path, so the toast
                // names the lowest missing slot. For example, with slots 1 and 3 empty, only the
                // slot 1 message appears. TextUtils.isEmpty treats null and "" alike.
                if (TextUtils.isEmpty(acPic1)) {
                    ToastUtil.showShortToast("请选择主流平台入驻证明照片");
                } else if (TextUtils.isEmpty(acPic2)) {
                    ToastUtil.showShortToast("请选择手持身份证照片");
                } else if (TextUtils.isEmpty(acPic3)) {
                    ToastUtil.showShortToast("请选择含微信logo物料的收银台照片");
                } else if (TextUtils.isEmpty(acPic4)) {
                    ToastUtil.showShortToast("请选择含支付宝logo物料的收银台照片");
                } else if (TextUtils.isEmpty(acPic5)) {
                    ToastUtil.showShortToast("请选择地推人员/BD与商户门头的照片");
                } else if (TextUtils.isEmpty(acPic6)) {
                    ToastUtil.showShortToast("请选择地推人员/BD与门店已铺设的摇摇乐活动物料的照片");
                } else {
                    // Reached only when slots 1 to 6 all hold a path. The paths are not put into
                    // the intent.
                    Intent intent1 = new Intent(DataSuppleActivity.this, AuditResultActivity.class);
                    startActivity(intent1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every slot unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        // Both request codes come from ImageUtil, so only its picker's results are handled; any
        // other request code falls through untouched.
        if (requestCode == ImageUtil.REQUEST_CAMERA || requestCode == ImageUtil.REQUEST_ALBUM) {
            Uri imageuri;
            // When the result intent carries a data URI, ImageUtil.imageuri resolves it. Otherwise
            // the name stored under tempName in the private temp preferences is looked up in the
            // external storage root.
            if ((data != null) && (data.getData() != null)) {
                imageuri = ImageUtil.imageuri(data.getData(), this);
            } else {
                SharedPreferences sp = getSharedPreferences("temp", Context.MODE_PRIVATE);
                String imageName = sp.getString("tempName", "");
                imageuri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), imageName));
            }
            if (imageuri != null) {
                File file = null;
                try {
                    // The Uri string is turned into a java.net.URI so File can take it. A
                    // malformed string is logged and the result dropped with no message to the
                    // user.
                    file = new File(new URI(imageuri.toString()));
                }catch (URISyntaxException use) {
                    use.printStackTrace();
                    return;
                }
                String fileUri = file.getAbsolutePath();    //原图路径

                // filePath is the folder the processed copy is saved to. It is the external
                // storage root when that is mounted, otherwise the app cache directory.
                String filePath = "";  //保存新图的路径
                //1 检测sdcard是否存在
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
                    //获取sdcard根目录
                    filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                }else {
                    //获取应用缓存，在/data/data目录，应用卸载，自动删除
                    filePath = getCacheDir().getAbsolutePath();
                }

                // The 300 by 200 thumbnail is both the validity test and the image shown in the
                // slot. A null result shows a toast and keeps the slot's earlier path and image.
                Bitmap bitmap = ImageUtil.getImageThumbnail(fileUri, 300, 200);
                if (bitmap == null) {
                    ToastUtil.showShortToast("选择失败，请选择正确图片");
                    return;
                }

                // The saved copy is built apart from the thumbnail. It is scaled by getimage with
                // 480 and 800 and compressed with ImageUtil.compressImage. It is rotated only when
                // getBitmapDegree reads a nonzero angle from the original file.
                Bitmap clipbitmap = ImageUtil.getimage(fileUri, 480f, 800f);
                if (clipbitmap == null && bitmap == null) {
                    ToastUtil.showShortToast("选择失败，请选择正确图片");
                    return;
                }

                Bitmap newClipImg = ImageUtil.compressImage(clipbitmap,0);
                int degree = ImageUtil.getBitmapDegree(fileUri);
                if(degree != 0) {
                    newClipImg = ImageUtil.rotateBitmapByDegree(newClipImg, degree);
                }

                // The recorded acPic path matches the name passed to savePhotoToSDCard, e.g.
                // slot 1 records ".../acPic1.png" and saves as "acPic1"; each slot has its own
                // file.
                if(photoFlag == 1){
                    // A later pick for the same slot writes the same name and path again. The slot
                    // view shows the thumbnail, while the saved file holds the compressed, rotated
                    // copy.
                    acPic1 = filePath + "/"+"acPic1"+".png";
                    ImageUtil.savePhotoToSDCard(newClipImg,filePath,"acPic1");
                    iv_enter_photo.setImageBitmap(bitmap);
                }else if(photoFlag == 2){
                    acPic2 = filePath + "/"+"acPic2"+".png";
                    ImageUtil.savePhotoToSDCard(newClipImg,filePath,"acPic2");
                    iv_handle_card.setImageBitmap(bitmap);
                }else if(photoFlag == 3){
                    acPic3 = filePath + "/"+"acPic3"+".png";
                    ImageUtil.savePhotoToSDCard(newClipImg,filePath,"acPic3");
                    iv_weixin.setImageBitmap(bitmap);
                }else if(photoFlag == 4){
                    acPic4 = filePath + "/"+"acPic4"+".png";
                    ImageUtil.savePhotoToSDCard(newClipImg,filePath,"acPic4");
                    iv_zhifubao.setImageBitmap(bitmap);
                }else if(photoFlag == 5){
                    acPic5 = filePath + "/"+"acPic5"+".png";
                    ImageUtil.savePhotoToSDCard(newClipImg,filePath,"acPic5");
                    iv_ditui_photo.setImageBitmap(bitmap);
                }else if(photoFlag == 6){
                    acPic6 = filePath + "/"+"acPic6"+".png";
                    ImageUtil.savePhotoToSDCard(newClipImg,filePath,"acPic6");
                    iv_dutui_active.setImageBitmap(bitmap);
                }else if(photoFlag == 7){
                    acPic7 = filePath + "/"+"acPic7"+".png";
                    ImageUtil.savePhotoToSDCard(newClipImg,filePath,"acPic7");
                    iv_prove1.setImageBitmap(bitmap);
                }else if(photoFlag == 8){
                    acPic8 = filePath + "/"+"acPic8"+".png";
                    ImageUtil.savePhotoToSDCard(newClipImg,filePath,"acPic8");
                    iv_prove2.setImageBitmap(bitmap);
                }
            }
        }

    }
}
