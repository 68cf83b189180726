/*
 * Shows an authorization certificate whose text combines the stored real name, formatted ID number
 * and referral code, plus a QR code that encodes the share URL followed by that referral code.
 * Views are found by hand in initView, and no presenter is used, so the screen makes no requests.
 * The save button screenshots the window, crops it to the certificate area lin_pic, inserts the
 * crop into the system image store and broadcasts a media scan; the outcome picks the toast shown.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.garrador.data.utils.LogUtil;
import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.net.util.URL;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.presenter.BasePresenter;
import com.garrador.paythreelevel.ui.view.FormatUtil;
import com.garrador.paythreelevel.ui.view.encoding.EncodingHandler;
import com.garrador.paythreelevel.ui.view.utils.CommonMethod;

import java.io.IOException;

public class CertiAuthActivity extends BasicActivity implements View.OnClickListener {
    private TextView tv_titlebar;
    private TextView tv_certi;
    private Button btn_bc;
    private LinearLayout ll_titlebar_back;
    private LinearLayout lin_pic;
    private ImageView iv_collection_qr_code;
    private String saveUrl = "";
    private Bitmap qrCodeBitmap = null;
    @Override
    protected BasePresenter getPresenter() {
        // A null presenter means this screen sends no network requests.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_certiauth;
    }

    @Override
    public void initView() {
        super.initView();
        tv_titlebar = (TextView) findViewById(R.id.tv_titlebar);
        tv_certi = (TextView) findViewById(R.id.tv_certi);
        btn_bc = (Button) findViewById(R.id.btn_bc);
        ll_titlebar_back = (LinearLayout) findViewById(R.id.ll_titlebar_back);
        lin_pic = (LinearLayout) findViewById(R.id.lin_pic);
        tv_titlebar.setText("授权书");
        ll_titlebar_back.setOnClickListener(this);
        btn_bc.setOnClickListener(this);
        iv_collection_qr_code = (ImageView) findViewById(R.id.iv_collection_qr_code);
        String nameStr = SharedUtil.getInstance(this).getString("realname");
        String tgId = SharedUtil.getInstance(this).getString("refereecode");
        String idNumStr = SharedUtil.getInstance(this).getString("idnum");
        // The raw ID number is passed through FormatUtil.formatIDCard before display, not shown as
        // stored.
        String idSubStr = FormatUtil.formatIDCard(idNumStr);
        // Html.fromHtml renders the underline tag and the em-space entities, so the name and IDs
        // appear underlined after a wide indent.
        tv_certi.setText(Html.fromHtml("　　星河示例企业兹授权<u>&emsp;&emsp;"+nameStr+"（身份证："+idSubStr+"，推广ID："+tgId+"）</u>为我公司旗下“立码富”业务合伙人，授予推广立码富业务资格。"));
        int width = EncodingHandler.getQRWidth(this);
        try {
            // The QR content is SHARE_RECRUITING_UPL followed by the stored referral code; on
            // WriterException qrCodeBitmap stays null and the image view is left empty.
            qrCodeBitmap = EncodingHandler.createQRCode(URL.SHARE_RECRUITING_UPL+ SharedUtil.getInstance(this).getString("refereecode"), width, this);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        iv_collection_qr_code.setImageBitmap(qrCodeBitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_titlebar_back:
                finish();
                break;
            case R.id.btn_bc:
                // saveBitmap reports false for any exception, so every failure leads to the retry
                // message.
                if (saveBitmap(this)){
                    ToastUtil.showMessage(this,"保存成功");
                }else {
                    ToastUtil.showMessage(this,"保存失败请重试");
                }
                break;
        }
    }

    protected boolean saveBitmap(Context context) {
        boolean saved = false;
        Bitmap bitmap, bmptemp;
        try {
            bitmap = CommonMethod.takeScreenShot(this);
            int signPicWidth = lin_pic.getWidth();
            // The crop is 5 dp shorter than lin_pic and starts 20 dp above its top. For example,
            // if lin_pic's top is 300 px and dip2px(20) returns 40, the crop starts at row 260.
            int signPicHeight = lin_pic.getHeight() - CommonMethod.dip2px(this, 5);
            int signPicMarginTop = lin_pic.getTop() - CommonMethod.dip2px(this, 20);
            int signPicMarginLeft = lin_pic.getLeft();
            LogUtil.e("bitmap w=" + bitmap.getWidth() + "\nbitmap h="
                    + bitmap.getHeight());
            // createBitmap throws when the rectangle runs past the screenshot edges; the catch
            // below turns that into a false result.
            bmptemp = Bitmap.createBitmap(bitmap, signPicMarginLeft,
                    signPicMarginTop, signPicWidth, signPicHeight);
            if (bmptemp != null) {
                write(bmptemp);
                saved = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return saved;
    }
    public void write(Bitmap bmptemp) throws IOException
    {
        // insertImage returns null when the insert fails, and Uri.parse then throws, which reaches
        // saveBitmap's catch and counts as a failed save.
        saveUrl = MediaStore.Images.Media.insertImage(
                getContentResolver(), bmptemp, "", "");
        Uri uri = Uri.parse(saveUrl);
        // The scan broadcast asks the media scanner to index the new image so it shows up in
        // gallery apps.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        sendBroadcast(intent);
    }
}
