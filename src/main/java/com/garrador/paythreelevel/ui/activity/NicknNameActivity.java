/*
 * Lets the user edit a nickname and submit it through NicknNamePresenter. initView sets the title
 * and shows the right-hand title-bar text as a save button wired to onClick. onClick validates the
 * trimmed input and passes it to the presenter. The result comes back through showInfo, which on
 * success stores the name in SharedUtil under useralias and closes the screen, and otherwise
 * toasts the server message.
 */
package com.garrador.paythreelevel.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.presenter.NicknNamePresenter;

import java.util.Map;

public class NicknNameActivity extends BasicActivity<NicknNamePresenter> implements View.OnClickListener {


    @Bind(R.id.et_change_nike_name)
    EditText nikeName;

    @Bind(R.id.tv_titlebar)
    TextView tv_titlebar;
    @Bind(R.id.tv_right)
    TextView tv_right;

    @Override
    protected NicknNamePresenter getPresenter() {
        return new NicknNamePresenter(this);
    }


    @Override
    protected int getContentView() {
        return R.layout.nick_name_activity;
    }


    @Override
    public void initView() {
        super.initView();

        tv_titlebar.setText("修改昵称");


        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("保存");
        tv_right.setOnClickListener(this);
    }

    @Override
    public void showInfo(Map map) {
        super.showInfo(map);
        String status = (String) map.get("status");
        String msg = (String) map.get("msg");

        // Status is compared as a string, so a missing status (null) falls to the toast branch;
        // the stored name is read again from the edit field when the response arrives.
        if ("0".equals(status)) {
            SharedUtil.getInstance(this).putString("useralias", nikeName.getText().toString().trim());
            finish();
        } else {
            ToastUtil.showMessage(NicknNameActivity.this, msg);
        }
    }


    @OnClick({R.id.ll_titlebar_back})
    public void backUp() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:

                String name = nikeName.getText().toString().trim();

                // Input made only of spaces trims to empty and is rejected here, before any
                // request is made.
                if (TextUtils.isEmpty(name)) {

                    ToastUtil.showMessage(NicknNameActivity.this, "昵称不能为空");
                    return;
                }
                presenter.getChangeNikeName(name);
                break;
        }
    }
}
