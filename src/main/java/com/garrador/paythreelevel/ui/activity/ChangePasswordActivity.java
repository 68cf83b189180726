/*
 * Screen for changing the login password. getSave checks that both fields are non-empty and hands
 * the old and new password to the presenter, and showInfo receives the result map back. On status
 * "0" the new password is saved under "LoginPassword" through SharedUtil, and a dialog starts a
 * CountDownTask with 5 * 1000 whose ticks update the dialog and close the screen at zero. The eye
 * icon toggles the new-password field between plain and masked text. The find-password link opens
 * FindPasswordActivity with type "2" and closes this screen.
 */
package com.garrador.paythreelevel.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.presenter.ChangePasswordPresenter;
import com.garrador.paythreelevel.ui.view.CountDownTask;

import java.util.Map;

public class ChangePasswordActivity extends BasicActivity<ChangePasswordPresenter> {
    @Bind(R.id.et_put_old_pwd)
    EditText putOldPwd;
    @Bind(R.id.et_put_new_pwd)
    EditText putNewPwd;
    @Bind(R.id.tv_find_pwd)
    TextView findPwd;
    @Bind(R.id.get_show_pwd)
    ImageView showPwd;
    @Bind(R.id.tv_titlebar)
    TextView tv_titlebar;

    String oldPwd;
    String newPwd;
    /**
     * Starts false, meaning masked; each tap flips it before the branch reads it.
     */
    private boolean passwd_visible;//设置密码是否显示

    /**
     * time and text_back are assigned only in showDialog, so they stay null until a change
     * succeeds.
     */
    TextView time;
    TextView text_back;
    String context;

    @Override
    protected ChangePasswordPresenter getPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_change_pws;
    }

    @Override
    public void initView() {
        tv_titlebar.setText("修改密码");
    }

    @Override
    public void showInfo(Map map) {
        super.showInfo(map);
        // "0".equals(status) treats a missing or null status as failure without throwing.
        String status = (String) map.get("status");
        if ("0".equals(status)) {
            // The new password is read from the field again, trimmed the same way as in getSave.
            SharedUtil.getInstance(this).putString("LoginPassword", putNewPwd.getText().toString().trim());
            showDialog();
        }
    }

    @OnClick(R.id.bt_save)
    public void getSave() {
        // Both inputs are trimmed, so a whitespace-only entry counts as empty. The old password is
        // checked first, so with both fields empty only the old-password prompt appears.
        oldPwd = putOldPwd.getText().toString().trim();
        newPwd = putNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.showMessage(this, "请输入旧密码");
        } else if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.showMessage(this, "请输入新密码");
        } else {
            presenter.getResetPwsInfo(oldPwd, newPwd);
        }
    }

    @OnClick(R.id.tv_find_pwd)
    public void getFindPwd() {
        Intent intent = new Intent(this, FindPasswordActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
        // Finishing here means going back from the find-password screen does not return to this
        // one.
        finish();
    }

    @OnClick(R.id.get_show_pwd)
    public void getShowPws() {
        passwd_visible = !passwd_visible;
        if (passwd_visible) {
            showPwd.setBackgroundResource(R.mipmap.img_express);
            // TYPE_CLASS_TEXT alone shows the characters; the else branch adds
            // TYPE_TEXT_VARIATION_PASSWORD to mask them.
            putNewPwd.setInputType(InputType.TYPE_CLASS_TEXT);
            //重设光标
            putNewPwd.setSelection(putNewPwd.getText().toString().trim().length());
        } else {
            // After each switch the cursor is placed at the trimmed length. For "ab " that is 2,
            // which never exceeds the real text length.
            showPwd.setBackgroundResource(R.mipmap.img_ciphertext);
            putNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            //重设光标
            putNewPwd.setSelection(putNewPwd.getText().toString().trim().length());
        }
    }

    @OnClick(R.id.ll_titlebar_back)
    public void backUp() {
        finish();
    }


    /**
     * 修改成功后的倒计时提示框，倒计时结束或点击按钮后关闭界面
     */
    private void showDialog() {
        Dialog dialog = new Dialog(this, R.style.MyDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.changed_pwd_dialog, null);
        dialog.setContentView(layout);
        // Taps outside the dialog do not dismiss it, so the countdown or the button decides when
        // the screen closes.
        dialog.setCanceledOnTouchOutside(false);


        time = (TextView) layout.findViewById(R.id.time);
        text_back = (TextView) layout.findViewById(R.id.text_back);
        text_back.setText("  " + "后返回设置界面");
        Button back_main = (Button) layout.findViewById(R.id.back_main);
        CountDownTask countDownTask = new CountDownTask(new CountDownTask.OnTimingChangeListener() {

            @Override
            public void onTimingChange(long timing) {
                // Milliseconds shown as whole seconds by integer division: 4500 becomes "4s".
                time.setText(timing / 1000 + "s");
                // Only an exact 0 closes the screen.
                if (timing == 0) {
                    finish();
                }
            }

        });
        countDownTask.setmMaxTryAgainTime(5 * 1000);
        countDownTask.startCountdown();

        back_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button closes the screen without waiting for the countdown.
                finish();
            }
        });

        dialog.show();
    }
}
