/*
 * Lets the user type a new password, submit it through ResetPasswordPresenter, and then see a
 * countdown dialog before the screen closes. getSureResetPws validates the trimmed input and hands
 * it to the presenter. The reply arrives in showInfo, where status "1" stores the field text under
 * "LoginPassword" and opens the dialog. The dialog's wording depends on the "type" extra read in
 * initView. getShowPws switches the input between plain and masked text, tracking the state in
 * passwd_visible.
 */
package com.garrador.paythreelevel.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.presenter.ResetPasswordPresenter;
import com.garrador.paythreelevel.ui.view.CountDownTask;

import java.util.Map;

/**
 * 重置密码界面
 */

public class ResetPasswordActivity extends BasicActivity<ResetPasswordPresenter> {
    @Bind(R.id.et_put_new_pws)
    EditText putNewPws;
    @Bind(R.id.img_show_password)
    ImageView showPassword;
    @Bind(R.id.tv_titlebar)
    TextView tv_titlebar;
    @Bind(R.id.ll_show_password)
    LinearLayout ll_show_password;
    /**
     * 密码默认设置为不显示
     */
    private boolean passwd_visible = false;
    /**
     * type holds the "type" intent extra: "1" selects the login-screen wording in the dialog, and
     * any other value, including null, selects the settings wording.
     */
    String newPassword,type;
    TextView time,text_back;
    @Override
    protected ResetPasswordPresenter getPresenter() {
        return new ResetPasswordPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initView() {
        tv_titlebar.setText("重置密码");
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void showInfo(Map map) {
        super.showInfo(map);
        //修改成功
        String status = (String) map.get("status");
        if ("1".equals(status)) {
            // The field is read again rather than using newPassword, so the stored value is
            // whatever the field shows when the reply arrives.
            SharedUtil.getInstance(this).putString("LoginPassword", putNewPws.getText().toString().trim());
            showDialog();
        }
    }

    private void showDialog() {
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.changed_pwd_dialog, null);
        dialog.setContentView(layout);
        // Touching outside cannot close the dialog. It ends only through the countdown or the
        // back_main button, and both of those finish the activity.
        dialog.setCanceledOnTouchOutside(false);
        //倒计时显示
        time = (TextView) layout.findViewById(R.id.time);
        text_back = (TextView) layout.findViewById(R.id.text_back);
        if ("1".equals(type)){
            text_back.setText("  后返回登陆界面");
        }else {
            text_back.setText("  后返回设置界面");
        }

        Button back_main = (Button) layout.findViewById(R.id.back_main);
        //倒计时操作
        CountDownTask  countDownTask = new CountDownTask(new CountDownTask.OnTimingChangeListener() {
            @Override
            public void onTimingChange(long remainedTime) {
                // Integer division gives whole seconds; for example, 3000 ms shows "3s" and 2500
                // ms shows "2s".
                time.setText(String.valueOf(remainedTime / 1000) + "s");
                if (remainedTime == 0) {
                    finish();
                }
            }
        });
        // The length is in milliseconds, matching the division by 1000 above, so the display
        // starts from 5s.
        countDownTask.setmMaxTryAgainTime(5 * 1000);
        //开始倒计时
        countDownTask.startCountdown();


        // The button finishes the activity at once, without waiting for the countdown.
        back_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //显示Dialog
        dialog.show();
    }

    /**
     * 确认重置密码并提交
     */
    @OnClick(R.id.bt_sure_reset_pws)
    public void getSureResetPws() {
        newPassword = putNewPws.getText().toString().trim();
        // Trimming happens first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.showMessage(this, "请输入新的密码");
        } else {
            // The length is checked after trimming; for example, "12345" (5 characters) is
            // rejected and "123456" is sent.
            if (newPassword.length() < 6) {
                ToastUtil.showMessage(this, "新密码输入有误");
            } else {
                presenter.getResetPwsInfo(newPassword);
            }
        }
    }

    //切换密码显示
    @OnClick(R.id.ll_show_password)
    public void getShowPws() {
        // The flag flips before it is applied, and it starts false, so the first tap shows the
        // text.
        passwd_visible = !passwd_visible;
        if (passwd_visible) {
            showPassword.setBackgroundResource(R.mipmap.img_express);
            // TYPE_CLASS_TEXT with no variation shows plain characters. Changing the input type
            // moves the cursor, so setSelection puts it back at the end of the trimmed text.
            putNewPws.setInputType(InputType.TYPE_CLASS_TEXT);
            //光标放到最后
            putNewPws.setSelection(putNewPws.getText().toString().trim().length());//强制让光标也跑到输入框的最后去
        } else {
            showPassword.setBackgroundResource(R.mipmap.img_ciphertext);
            // Adding TYPE_TEXT_VARIATION_PASSWORD masks the characters again.
            putNewPws.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            //光标放到最后
            putNewPws.setSelection(putNewPws.getText().toString().trim().length());//强制让光标也跑到输入框的最后去
        }
    }
    @OnClick(R.id.ll_titlebar_back)
    public void backUp() {
        finish();
    }
}
