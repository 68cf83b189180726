/*
 * Drives the login screen. initView reads intent extras, wires text watchers and the saved-account
 * dropdown, and onResume prefills the credential fields. Click handlers bound from the layout
 * toggle the clear and visibility icons, the account list and the institution picker. A login
 * click validates the inputs and posts them as JSON; on a status "1" reply the credentials and
 * user fields are stored in SPUtils and the local database, a push service starts and MainActivity
 * replaces this screen. The institution choice lives in Url.jigou and SPUtils, and login and
 * forgot-password both require it.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.garrador.paythreelevel.HRTApplication;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.base.CommonAdapter;
import com.garrador.paythreelevel.ui.adapter.ViewHolder;
import com.garrador.paythreelevel.data.LoginBean;
import com.garrador.paythreelevel.data.LoginNameBean;
import com.garrador.paythreelevel.db.MyDataBaseManager;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.ui.service.PushStartService;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    /**
     * These view fields are package-visible rather than private so the generated binder can assign
     * them. They are null until bind runs and again after unbind.
     */
    EditText mEdtName;
    EditText mEdtPwd;
    ImageView mImgX;
    ImageView mImgEye;
    TextView mTvVersion;
    LinearLayout mJiGouSelectParent;
    TextView mTvJiGou;

    ListView mLvLoginName;
    ImageView mImgLoginArrow;

    /**
     * True while the password shows as plain text; only the eye icon flips it.
     */
    private boolean mIsOpen;
    /**
     * Tracks whether the institution picker is visible, so chooseJiGou can toggle it and
     * selectJiGou can reset it.
     */
    private boolean mIsShowingSelect;
    /**
     * These come from intent extras. When type is "1", onResume fills the fields from phoneNum and
     * newPassword instead of the saved credentials.
     */
    private String type, phoneNum, newPassword;

    /**
     * Backing list shared with mAdapter. Row deletes and the first dropdown open both change it
     * and then push it to the adapter.
     */
    private List<LoginNameBean> mLoginList = new ArrayList();

    /**
     * Mirrors the dropdown's visibility and arrow direction.
     */
    private boolean mIsShowList;
    /**
     * Makes the database query run once, on the first arrow tap; later taps only toggle
     * visibility.
     */
    private boolean mIsQuery;
    private CommonAdapter mAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_login_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra leaves the field null, and "1".equals(type) sends the null case down the
        // saved-credential path.
        type = getIntent().getStringExtra("type");
        phoneNum = getIntent().getStringExtra("phoneNum");
        newPassword = getIntent().getStringExtra("newPassword");

        mEdtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the account field has text, yet tapping it
                // empties both fields.
                if (TextUtils.isEmpty(s)) {
                    mImgX.setVisibility(View.GONE);
                } else {
                    mImgX.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEdtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The eye icon shows only while the password field has text.
                if (TextUtils.isEmpty(s)) {
                    mImgEye.setVisibility(View.GONE);
                } else {
                    mImgEye.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // convert fills each row with a login name. Its delete icon removes that name from the
        // database, then removes the entry at the row's position from mLoginList and refreshes the
        // adapter.
        mLvLoginName.setAdapter(mAdapter = new CommonAdapter<LoginNameBean>(this, mLoginList, R.layout.layout_login_name) {
            @Override
            public void convert(ViewHolder holder, LoginNameBean item, int position) {
                TextView tvLoginName = (TextView) holder.findView(R.id.tv_login_name_item);
                ImageView imgDelete = (ImageView) holder.findView(R.id.img_delete_item);
                tvLoginName.setText(item.loginName);
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyDataBaseManager.getInstantce(LoginActivity.this).deleteData(item.loginName);
                        mLoginList.remove(position);
                        mAdapter.updateList(mLoginList);
                    }
                });
            }
        });

        mLvLoginName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a row fills both fields from the stored entry and collapses the list,
                // resetting the arrow and mIsShowList so the next arrow tap opens it again.
                mEdtName.setText(mLoginList.get(i).loginName);
                mEdtPwd.setText(mLoginList.get(i).pwd);
                mLvLoginName.setVisibility(View.GONE);
                mImgLoginArrow.setImageResource(R.drawable.account_arrow_down);
                mIsShowList = false;
            }
        });


        // The version name is fetched but the result is discarded, and the version label stays
        // hidden.
        Utils.getVersionName();
        mTvVersion.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after initView and on every return to this screen, so the fields are
        // refilled each time, for example after coming back from forgot-password.
        String loginName = SPUtils.getString("loginName");
        String password = SPUtils.getString("password");
        if ("1".equals(type)) {
            mEdtName.setText(phoneNum);
            mEdtPwd.setText(newPassword);
            mImgX.setVisibility(View.VISIBLE);
            mImgEye.setVisibility(View.VISIBLE);
        } else {
            // Saved credentials fill the fields only when both the name and the password are
            // present.
            if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(password)) {
                mEdtName.setText(loginName);
                mEdtPwd.setText(password);
                mImgX.setVisibility(View.VISIBLE);
                mImgEye.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 删除和小眼睛
     */
    public void xAndEye(ImageView view) {
        switch (view.getId()) {
            case R.id.img_x:
                mEdtName.setText("");
                mEdtPwd.setText("");
                break;
            case R.id.img_eye:
                // Starting masked (mIsOpen false), a tap switches to
                // HideReturnsTransformationMethod for plain text with the closed-eye icon. The
                // next tap masks the password again.
                if (mIsOpen) {
                    mImgEye.setImageResource(R.drawable.img_open_your_eyes);
                    mEdtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    mImgEye.setImageResource(R.drawable.img_close_your_eyes);
                    mEdtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                mIsOpen = !mIsOpen;
                break;
            case R.id.img_login_arrow:
                // Both choices read mIsShowList before it flips. From false, the arrow points up,
                // the list becomes visible and the flag becomes true.
                mImgLoginArrow.setImageResource(mIsShowList ? R.drawable.account_arrow_down : R.drawable.account_arrow_up);
                mLvLoginName.setVisibility(mIsShowList ? View.GONE : View.VISIBLE);
                mIsShowList = !mIsShowList;
                // The first open appends every stored account. Accounts inserted later in this
                // activity's life are not re-read.
                if (!mIsQuery) {
                    mIsQuery = true;
                    mLoginList.addAll(MyDataBaseManager.getInstantce(this).queryAllData());
                    mAdapter.updateList(mLoginList);
                }
                break;
        }
    }

    public void buttonClick(TextView view) {
        switch (view.getId()) {
            case R.id.tv_login_login_activity:
                // This adds a second repeat-tap guard on top of the binder's debouncing listener.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                final String loginName;
                final String password;
                // Both inputs are trimmed first, so "  abc123 " becomes "abc123" and passes the
                // length check with 6 characters.
                loginName = mEdtName.getText().toString().trim();
                password = mEdtPwd.getText().toString().trim();
                if (TextUtils.isEmpty(loginName)) {
                    ToastUtil.showShortToast("登录手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShortToast("密码不能为空");
                    return;
                }
                // The bounds are inclusive: a 5-character password is rejected and an 18-character
                // one is accepted.
                if (password.length() < 6 || password.length() > 18) {
                    ToastUtil.showShortToast("密码长度为6到18位");
                    return;
                }
                // In this class mTvJiGou's text is set only by selectJiGou, so an institution must
                // be picked before login proceeds.
                String toString = mTvJiGou.getText().toString();
                if (TextUtils.isEmpty(toString)) {
                    ToastUtil.showShortToast("机构不能为空");
                    return;
                }
                userLogin(loginName, password);
                break;
            case R.id.tv_forget_pwd_login_activity:
                if (TextUtils.isEmpty(mTvJiGou.getText().toString())) {
                    ToastUtil.showShortToast("机构不能为空");
                    return;
                }
                // The institution check runs before the repeat-tap guard, so an empty institution
                // always shows the toast.
                if (!Utils.isFastDoubleClick()) {
                    startActivity(new Intent(this, ForgetPwdActivity.class));
                }
                break;
        }
    }

    /**
     * 登录
     */
    public void userLogin(final String loginName, final String password) {
        // showLoading is paired with the hideLoading calls in both onCompleted and onError.
        showLoading();
        String url = Url.getDNS() + Url.LOGIN_URL;
        // The request nests the credentials one level down:
        // {"body":{"loginName":...,"password":...}}.
        JSONObject object = new JSONObject();
        JSONObject bodyObject= new JSONObject();
        try {
            bodyObject.put("loginName", loginName);
            bodyObject.put("password", password);
            object.put("body",bodyObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, object, new OkHttpCallback<LoginBean>(new Subscriber<LoginBean>() {
            @Override
            public void onCompleted(LoginBean bean) {
                hideLoading();
                // Only status "1" counts as success. Any other status shows the server's message
                // when one is present.
                if ("1".equals(bean.status)) {
                    if (bean != null) {
                        // The stored name and password feed onResume's prefill, and the database
                        // row feeds the account dropdown. The remaining keys hold the returned
                        // user and agent fields for later screens.
                        SPUtils.putString("password", password);
                        SPUtils.putString("loginName", loginName);
                        MyDataBaseManager.getInstantce(LoginActivity.this).insertData(loginName, password);
                        SPUtils.putString("userLoginName", bean.userLoginName);
                        SPUtils.putString("currentUserId", bean.currentUserId);
                        SPUtils.putString("loginAgentId", bean.loginAgentId);
                        SPUtils.putString("agentID", bean.agentID);
                        SPUtils.putString("agentNo", bean.agentNo);
                        SPUtils.putString("orgCode", bean.orgCode);
                        SPUtils.putString("nextLevelAgentId", bean.nextLevelAgentId);
                        SPUtils.putString("salesId", bean.salesId);
                        SPUtils.putString("currentUserName", bean.currentUserName);
                        SPUtils.putString("permission", bean.permission);
                        Log.i("login--registrationID", "" + JPushInterface.getRegistrationID(HRTApplication.getInstance()));
                        // The push service starts before MainActivity opens with isLogin "1".
                        // finish removes this screen from the back stack.
                        startService(new Intent(LoginActivity.this, PushStartService.class));
                        startActivity(new Intent(LoginActivity.this, MainActivity.class)
                                .putExtra("isLogin", "1"));
                        finish();
                    }
                } else {
                    if (bean.message != null) {
                        ToastUtil.showShortToast(bean.message);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any request failure hides the loader and shows one generic network toast; the
                // throwable is only logged.
                hideLoading();
                ToastUtil.showShortToast("网络连接不佳");
                Log.i("login", "" + e);
            }

            @Override
            public Class<?> getType() {
                return LoginBean.class;
            }
        }));
    }

    public void chooseJiGou() {
        // Uses INVISIBLE rather than GONE, so the hidden picker keeps its layout space.
        mJiGouSelectParent.setVisibility(mIsShowingSelect ? View.INVISIBLE : View.VISIBLE);
        mIsShowingSelect = !mIsShowingSelect;
    }

    public void selectJiGou(TextView view) {
        switch (view.getId()) {
            case R.id.tv_jigou1:
                mTvJiGou.setText("机构1");
                // The choice is written to the static Url.jigou and persisted in SPUtils as "1" or
                // "2".
                Url.jigou = 1;
                SPUtils.putString("jigou", "1");
                break;
            case R.id.tv_jigou2:
                mTvJiGou.setText("机构2");
                Url.jigou = 2;
                SPUtils.putString("jigou", "2");
                break;
        }
        // Any pick hides the picker and clears the flag, so the next chooseJiGou call shows it
        // again.
        mJiGouSelectParent.setVisibility(View.INVISIBLE);
        mIsShowingSelect = false;
    }
}
