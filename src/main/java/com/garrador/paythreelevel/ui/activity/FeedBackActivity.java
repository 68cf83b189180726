/*
 * Collects a feedback type, text and up to two pictures, then passes them to FeedBackPresenter.
 * Tapping a picture slot records picIndex and opens the picker. onActivityResult scales,
 * compresses and saves the chosen image to the cache directory, and stores its path under the
 * matching SharedUtil key. submit checks the text, maps the checked radio button to a type code,
 * and calls the presenter with the device model and brand. showError hides the loading state, and
 * showInfo thanks the user and closes the screen.
 */
package com.garrador.paythreelevel.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.presenter.FeedBackPresenter;
import com.garrador.paythreelevel.ui.view.utils.ImageUtil;

import java.io.FileNotFoundException;
import java.util.Map;

/**
 * 意见反馈：问题类型、内容，最多两张图片（路径存在 SharedUtil "pictureNum1"/"pictureNum2"，由 FeedBackPresenter 上传）
 */
public class FeedBackActivity extends BasicActivity<FeedBackPresenter> implements View.OnClickListener {

    private RadioGroup rg_feedback_type;
    private EditText et_feedback_content;
    private ImageView iv_feedback_pic1, iv_feedback_pic2;
    /**
     * 正在选的是第几张图片（1 或 2）
     */
    private int picIndex;

    @Override
    protected FeedBackPresenter getPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_titlebar)).setText("意见反馈");
        rg_feedback_type = (RadioGroup) findViewById(R.id.rg_feedback_type);
        et_feedback_content = (EditText) findViewById(R.id.et_feedback_content);
        iv_feedback_pic1 = (ImageView) findViewById(R.id.iv_feedback_pic1);
        iv_feedback_pic2 = (ImageView) findViewById(R.id.iv_feedback_pic2);
        findViewById(R.id.ll_titlebar_back).setOnClickListener(this);
        findViewById(R.id.btn_feedback_submit).setOnClickListener(this);
        iv_feedback_pic1.setOnClickListener(this);
        iv_feedback_pic2.setOnClickListener(this);
        // 上次反馈的图片不再带上
        SharedUtil.getInstance(this).putString("pictureNum1", "");
        SharedUtil.getInstance(this).putString("pictureNum2", "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_titlebar_back:
                finish();
                break;
            case R.id.iv_feedback_pic1:
            case R.id.iv_feedback_pic2:
                // Both slots share this branch. picIndex must be set before the picker opens,
                // because onActivityResult reads it to choose the key and view.
                picIndex = v.getId() == R.id.iv_feedback_pic1 ? 1 : 2;
                ImageUtil.showPicturePicker(this, false, new String[]{"拍照", "相册"});
                break;
            case R.id.btn_feedback_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Trimmed, so input made only of whitespace counts as empty and is rejected.
        String content = et_feedback_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showMessage(this, "请输入反馈内容");
            return;
        }
        int checked = rg_feedback_type.getCheckedRadioButtonId();
        // type2 gives "2" and type3 gives "3". Anything else gives "1", including type1 or no
        // selection, which returns -1.
        String problemType = checked == R.id.rb_feedback_type2 ? "2" : checked == R.id.rb_feedback_type3 ? "3" : "1";
        try {
            // Loading is shown before the call so the catch below can hide it if a stored picture
            // cannot be read.
            showLoading();
            presenter.getFeedBack(problemType, content, Build.MODEL, Build.BRAND);
        } catch (FileNotFoundException e) {
            hideLoading();
            ToastUtil.showMessage(this, "图片读取失败，请重新选择");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled picks and results for other request codes are ignored.
        if (resultCode != Activity.RESULT_OK
                || (requestCode != ImageUtil.REQUEST_CAMERA && requestCode != ImageUtil.REQUEST_ALBUM)) {
            return;
        }
        String path = ImageUtil.getPathFromPhoto(this, ImageUtil.getUri(data, null, this));
        // A null path skips decoding. Otherwise the image is scaled against 480 by 800 bounds
        // before compression.
        Bitmap image = path == null ? null : ImageUtil.getimage(path, 480f, 800f);
        if (image == null) {
            ToastUtil.showMessage(this, "图片读取失败，请重新选择");
            return;
        }
        image = ImageUtil.compressImage(image, 0);
        String dir = getCacheDir().getAbsolutePath();
        // The file name depends only on the slot, so a new pick for the same slot overwrites the
        // earlier file.
        ImageUtil.savePhotoToSDCard(image, dir, "feedback" + picIndex);
        // The path is built from the same directory and name used above, plus ".png". For slot 2
        // it is the cache directory followed by /feedback2.png.
        SharedUtil.getInstance(this).putString("pictureNum" + picIndex, dir + "/feedback" + picIndex + ".png");
        (picIndex == 1 ? iv_feedback_pic1 : iv_feedback_pic2).setImageBitmap(image);
    }

    /**
     * 提交失败时 presenter 只提示，不关加载框
     */
    @Override
    public void showError(String failedMsg) {
        // Hides loading first, then lets the base class report the message.
        hideLoading();
        super.showError(failedMsg);
    }

    /**
     * 提交成功（状态 "1"）
     */
    @Override
    public void showInfo(Map<String, Object> map) {
        super.showInfo(map);
        ToastUtil.showMessage(this, "提交成功，感谢您的反馈");
        // Finishing drops the form. The picture keys are cleared again the next time initView
        // runs.
        finish();
    }
}
