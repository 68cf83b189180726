/*
 * Settings screen: each row opens another activity, and the edit row asks for confirmation before
 * logging out. The layout comes from getContentView, and initView relies on the bound title view
 * to set the title. Confirming the dialog resets a stored flag, opens the login screen with
 * clear-top, calls onDestroy on the mine fragment's static instance, broadcasts a "finish" action
 * and finishes this screen.
 */
package com.garrador.paythreelevel.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.presenter.BasePresenter;
import com.garrador.paythreelevel.ui.fragment.MineFragment;

public class SettingActivity extends BasicActivity {
    @Bind(R.id.rl_change_pwd)
    RelativeLayout changePwd;
    @Bind(R.id.rl_user_help)
    RelativeLayout userHelp;
    @Bind(R.id.rl_feed_back)
    RelativeLayout feedBack;
    @Bind(R.id.rl_about_us)
    RelativeLayout aboutUs;
    @Bind(R.id.rl_edit)
    LinearLayout edit;
    @Bind(R.id.tv_titlebar)
    TextView tv_titlebar;
    private TextView tv_msg;

    /**
     * Returns null, so this screen runs without a presenter.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_lmf_setting;
    }

    @Override
    public void initView() {
        tv_titlebar.setText("设 置");
    }

    @OnClick(R.id.rl_change_pwd)
    public void getChangePwd() {
        Intent changePwdIntent = new Intent(this, ChangePasswordActivity.class);
        startActivity(changePwdIntent);
    }

    @OnClick(R.id.rl_user_help)
    public void getUserHelp() {
        // The help row opens LMFRedRainActivity and passes the string "2" under the key
        // "userHelp".
        Intent useHelpIntent = new Intent(this, LMFRedRainActivity.class);
        useHelpIntent.putExtra("userHelp", "2");
        startActivity(useHelpIntent);
    }

    @OnClick(R.id.rl_feed_back)
    public void getFeedBack() {
        Intent feedBackIntent = new Intent(this, FeedBackActivity.class);
        startActivity(feedBackIntent);
    }

    @OnClick(R.id.rl_about_us)
    public void getAboutUs() {
        Intent aboutUs = new Intent(this, AboutUsActivity.class);
        startActivity(aboutUs);

    }

    @OnClick(R.id.rl_edit)
    public void getEdit() {
        showDialog();
    }

    /**
     * Builds a fresh dialog from activity_dialog in the MyDialog style on every call; tv_msg is
     * reassigned to the newest dialog's message view each time.
     */
    private void showDialog() {
        final View view = getLayoutInflater().inflate(R.layout.activity_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        tv_msg.setText(R.string.sure_to_exit);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first so the dialog window is not left attached to an activity that is
                // about to finish.
                dialog.dismiss();
                Intent loginActivity = new Intent(SettingActivity.this, LoginActivity.class);
                // Writes "0" under "versionSuccess" in shared preferences before the login screen
                // starts.
                SharedUtil.getInstance(SettingActivity.this).putString("versionSuccess", "0");
                // With FLAG_ACTIVITY_CLEAR_TOP, if LoginActivity is already in the task, the
                // activities above it are removed and it is brought forward.
                loginActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(loginActivity);
                // Calls onDestroy directly on the static MineFragment instance rather than through
                // the fragment manager.
                MineFragment.instance.onDestroy();
                Intent intent1 = new Intent();
                // Any receiver registered for the action "finish" gets this broadcast.
                intent1.setAction("finish");
                sendBroadcast(intent1);
                SettingActivity.this.finish();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; no state is changed.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.ll_titlebar_back)
    public void backUp() {
        finish();
    }
}
