/*
 * Lets the user replace the bank card on file: the screen collects name, ID number, card number
 * and a photo of the card face, looks up the bank from the card number, and submits through the
 * presenter. Replies arrive in showInfo keyed by request and fill in the bank name, card type and
 * payment route, or the stored ID numbers that the entered ID is checked against. The changeType
 * extra picks the behaviour: "2" locks the ID field and fills it from the server, "1" submits
 * through commitModifyData, and any other value submits through commitKJModifyData. The photo path
 * survives recreation through saved state and is also written to shared preferences.
 */
package com.garrador.paythreelevel.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.BindTidBean;
import com.garrador.paythreelevel.data.AllBankBean;
import com.garrador.paythreelevel.presenter.ModifyCardMessagePresenter;
import com.garrador.paythreelevel.ui.view.utils.BankIDVerification;
import com.garrador.paythreelevel.ui.view.utils.IDNumberVerification;
import com.garrador.paythreelevel.ui.view.utils.ImageUtil;

import java.io.FileNotFoundException;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class ModifyBankCardInfoActivity extends BasicActivity<ModifyCardMessagePresenter> {

    @Bind(R.id.et_user_name)
    EditText mUseName;

    @Bind(R.id.et_IDCard_number)
    EditText mIDCardNumner;

    @Bind(R.id.et_input_bankNumber)
    EditText mInputBankNumber;

    @Bind(R.id.tv_bankName)
    TextView mBankName;

    @Bind(R.id.iv_bankCard_facePic)
    ImageView mBankCardFacePic;

    @Bind(R.id.rl_get_bankName)
    RelativeLayout rl_get_bankName;

    @Bind(R.id.tv_titlebar)
    TextView tv_titlebar;

    /**
     * Null when the extra is absent, which behaves like any value other than "1" or "2".
     */
    private String changeType;

    private static final int CHOOSE_BANK = 1002;
    /**
     * Absolute path of the saved card-face photo; checkInfo refuses to submit while it is empty.
     */
    private String bankCardFaceFile;

    private Uri imageUri;
    /**
     * Tells handlePhoto which picture the next camera result belongs to; only 1, the card face, is
     * handled.
     */
    private int order;
    private String fileName;
    private String newPicUrl;
    //返回的网络支付路由
    private String paymentLine;
    /**
     * Card type from the bank lookup; submission goes ahead only when it equals "借记卡" (debit
     * card).
     */
    private String cardType;
    /**
     * The first 8 digits last seen in the card number field, or null while it holds fewer.
     */
    private String lastCardBin;
    /**
     * Set true only by a successful bank lookup and false by a failed one.
     */
    private boolean isOk = false;
    private String mid;

    //读写权限
    private static final int RC_CAMERA_WRITE_PERM = 123;
    //自定义跳转到设置界面的值 无任何意义
    private static final int RC_SETTINGS_SCREEN = 125;

    /**
     * Stored ID numbers from the merchant query; commitApprove compares the entered ID with
     * accNum, or with legalNum when accNum is empty.
     */
    private String legalNum;
    private String accNum;

    @Override
    protected int getContentView() {
        return R.layout.activity_modify_bank_card_info;
    }

    @Override
    protected ModifyCardMessagePresenter getPresenter() {
        return new ModifyCardMessagePresenter(this);
    }

    @Override
    public void initView() {
        tv_titlebar.setText("变更银行卡");
        changeType = getIntent().getStringExtra("changeType");
        // initData uses mid, so initView has to run before it.
        mid = SharedUtil.getInstance(this).getString("mid");
        bankNumberListener();
    }

    @Override
    public void initData() {
        super.initData();
        presenter.queryIDnum(mid);
        // "2" makes the ID field non-focusable, so it only shows the number filled in by the
        // merchant query. Other types keep it editable and prefill the name from the stored real
        // name.
        if ("2".equals(changeType)) {
            mIDCardNumner.setFocusable(false);
        } else {
            mIDCardNumner.setFocusable(true);
            mUseName.setText(SharedUtil.getInstance(this).getString("realname"));
        }
    }

    @Override
    public void showInfo(Map<String, Object> info, RequestIndex index) {
        super.showInfo(info, index);
        // The loading indicator is hidden for every reply, so each branch below only deals with
        // the payload.
        hideLoading();
        switch (index) {
            case GET_BANKCARD_DETAIL:
                String status = (String) info.get("status");
                String getmsg = (String) info.get("message");
                // A missing or non-"0" status wipes the lookup result. With cardType null and the
                // bank name blank, both checkInfo and the debit-card check block submission until
                // a later lookup succeeds.
                if (!"0".equals(status) || info.get("status") == null) {
                    cardType = null;
                    paymentLine = null;
                    mBankName.setText("");
                    isOk = false;
                    ToastUtil.showMessage(this, getmsg);
                    return;
                } else {
                    paymentLine = (String) info.get("paymentLine");
                    String paymentBank = (String) info.get("paymentBank");
                    mBankName.setText(paymentBank);
                    cardType = (String) info.get("cardType");
                    isOk = true;
                }
                break;
            case COMMIT_MODIFY_BANKCARD:
                String statu = (String) info.get("status");
                // This reply carries its text under "msg", unlike the lookup's "message".
                String msg = (String) info.get("msg");
                String bankNumber = mInputBankNumber.getText().toString().trim();
                if ("0".equals(statu)) {            //成功
                    // On success the trimmed card number is cached as "cardNo" in shared
                    // preferences before the screen closes. Failure only shows the message, so the
                    // user can edit and retry.
                    SharedUtil.getInstance(this).putString("cardNo", bankNumber);
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }

                break;
            case COMMIT_MODIFY_KJBANKCARD:
                // The cast unboxes the "success" entry. The toast uses the application context and
                // is shown whether or not the screen has been finished.
                boolean success = (boolean) info.get("success");
                String message = (String) info.get("message");
                if (success) {
                    finish();
                }
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                break;
            case QUERY_MICROMERCHANTINFO:
                BindTidBean bindTidBean = (BindTidBean) info.get("bean");

                if (bindTidBean.isSuccess()) {
                    mUseName.setText(bindTidBean.getObj().getRows().getBankAccName());
                    legalNum = bindTidBean.getObj().getRows().getLegalNum();
                    accNum = bindTidBean.getObj().getRows().getAccNum();

                    // In mode "2" the ID field shows accNum, or legalNum when accNum is empty. A
                    // query that is not successful leaves the fields untouched.
                    if ("2".equals(changeType)) {
                        if (TextUtils.isEmpty(accNum)) {
                            mIDCardNumner.setText(legalNum);
                        } else {
                            mIDCardNumner.setText(accNum);

                        }
                    }
                }
                break;
        }
    }

    /**
     * 监听银行卡号输入是否达到8位-如果是,就请求网络
     */
    private void bankNumberListener() {
        mInputBankNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String bankCardNumber = mInputBankNumber.getText().toString().trim();
                // Queries with the first 8 digits whenever they change, so a pasted full number
                // queries too, while digits typed after the 8th do not query again.
                String cardBin = bankCardNumber.length() >= 8 ? bankCardNumber.substring(0, 8) : null;
                if (cardBin != null && !cardBin.equals(lastCardBin)) {
                    queryBankCardNumberRequest(cardBin);
                }
                // This is recorded even when null, so retyping the same prefix after deleting
                // below 8 digits queries again. For example, "12345678" queries, a ninth digit
                // does not, deleting to 7 digits resets the record, and restoring the eighth digit
                // queries again.
                lastCardBin = cardBin;
            }
        });
    }

    private void queryBankCardNumberRequest(String bankCardNumber) {
        // Only the 8-digit prefix is sent, not the full card number.
        presenter.querBankName(bankCardNumber);
    }

    /**
     * 提交
     */
    @OnClick(R.id.btn_commit_approve)
    public void commitApprove() {
        // checkInfo shows its own hint on failure, so nothing else happens here.
        if (checkInfo()) {
            String userName = mUseName.getText().toString().trim();
            String idCardNumner = mIDCardNumner.getText().toString().trim();
            String inputBankNumber = mInputBankNumber.getText().toString().trim();
            String bankName = mBankName.getText().toString().trim();

            // Example: with accNum empty, legalNum "A" and "B" entered, submission stops here.
            // When both stored numbers are empty, no comparison is made and any ID that passed
            // checkInfo goes through.
            if (TextUtils.isEmpty(accNum)) { //判断实名认证的证件号能否为空
                if (!TextUtils.isEmpty(legalNum) && !idCardNumner.equals(legalNum)) {
                    Toast.makeText(this, "当前身份证与原有身份证不一致！", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (!idCardNumner.equals(accNum)) {
                Toast.makeText(this, "当前身份证与原有身份证不一致！", Toast.LENGTH_SHORT).show();
                return;

            }
            // FileNotFoundException from the presenter hides the loading indicator shown above
            // and tells the user.
            try {
                // Both modes need a debit card type from the lookup. Anything else, including null
                // after a failed lookup, shows the no-credit-card message and submits nothing.
                if ("1".equals(changeType)) {
                    if ("借记卡".equals(cardType)) {
                        showLoading();
                        presenter.commitModifyData(bankName, inputBankNumber, userName, paymentLine, idCardNumner, bankCardFaceFile);
                    } else {
                        ToastUtil.showMessage(this, "提现银行卡不支持信用卡");
                    }
                } else {
                    if ("借记卡".equals(cardType)) {
                        showLoading();
                        presenter.commitKJModifyData(bankName, inputBankNumber, userName, paymentLine, idCardNumner, bankCardFaceFile);
                    } else {
                        ToastUtil.showMessage(this, "提现银行卡不支持信用卡");
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                hideLoading();
                ToastUtil.showMessage(this, "银行卡照片不存在，请重新拍摄");
            }
        }
    }

    private boolean checkInfo() {
        // The checks run in order and only the first failure is shown: name, ID number validity,
        // card number, a looked-up bank name, then the photo.
        if (TextUtils.isEmpty(mUseName.getText().toString().trim())) {
            String flag = getString(R.string.null_hint_6);
            ToastUtil.showMessage(this, flag);
        } else if (!IDNumberVerification.isValid(mIDCardNumner.getText().toString().trim())) {
            String flag = getString(R.string.null_hint_22);
            ToastUtil.showMessage(this, flag);
        } else if (!BankIDVerification.checkBankCard(mInputBankNumber.getText().toString().trim(), context())) {
            String flag = getString(R.string.null_hint_7);
            ToastUtil.showMessage(this, flag);
        } else if (TextUtils.isEmpty(mBankName.getText().toString().trim()) || " ".equals(mBankName.getText().toString().trim())) {
            String flag = getString(R.string.null_hint_1);
            ToastUtil.showMessage(this, flag);
        } else if (TextUtils.isEmpty(bankCardFaceFile)) {
            String flag = getString(R.string.null_hint_12);
            ToastUtil.showMessage(this, flag);
        } else return true;
        return false;
    }

    @OnClick(R.id.iv_bankCard_facePic)
    public void takeBankCardPhoto() {
        // order is set before launching the camera so that handlePhoto saves the result as the
        // card face.
        order = 1;
        ImageUtil.takePhoto(ModifyBankCardInfoActivity.this);
    }

    @OnClick(R.id.ll_titlebar_back)
    public void backUp() {
        finish();
    }

    public void showPicturePicker() {
        ImageUtil.takePhoto(ModifyBankCardInfoActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_BANK:
                if (resultCode == RESULT_OK) {
                    // Expects the chosen bank as a serialized BankInfo under "info", inside a
                    // bundle extra also named "info". Both the bank name and the payment route are
                    // taken from it.
                    Bundle bankInfo = data.getBundleExtra("info");
                    AllBankBean.BankInfo b = (AllBankBean.BankInfo) bankInfo.getSerializable("info");
                    mBankName.setText(b.getPaymentBank());
                    paymentLine = b.getPaymentLine();
                }
                break;
            // Any result other than cancel is handled, including with null data.
            case ImageUtil.REQUEST_CAMERA:
                if (resultCode != RESULT_CANCELED) {
                    handlePhoto(data);
                }
                break;
        }
    }

    private void handlePhoto(Intent data) {
        Uri selectedImage = ImageUtil.getUri(data, imageUri, context());
        String path = "";
        Bitmap bitmap = null;
        // The app cache directory is used, e.g. "<root>/bankCardFaceFileName.png".
        path = context().getCacheDir().getAbsolutePath();
        // The picture is resolved to a file path, then scaled and compressed through ImageUtil
        // before it is displayed and saved.
        String picPath = ImageUtil.getPathFromPhoto(context(), selectedImage);
        bitmap = ImageUtil.getimage(picPath, 853f, 480f);
        bitmap = ImageUtil.compressImage(bitmap, 0);
        switch (order) {
            case 1:
                fileName = "bankCardFaceFileName";
                newPicUrl = path + "/" + fileName + ".png";
                bankCardFaceFile = newPicUrl;
                // The same path is kept in shared preferences under "bankCardFaceFile".
                SharedUtil.getInstance(context()).putString("bankCardFaceFile", bankCardFaceFile);
                mBankCardFacePic.setImageBitmap(bitmap);
                break;
        }
        // Writes the compressed bitmap under fileName in the cache directory, the location that
        // bankCardFaceFile records.
        ImageUtil.savePhotoToSDCard(bitmap, path, fileName);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // The two-argument save/restore overloads are called only for persistable activities,
        // so normally the one-argument overloads below keep the path.
        outState.putString("bankCardFaceFile", bankCardFaceFile);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        bankCardFaceFile = savedInstanceState.getString("bankCardFaceFile");

        // Also redraws the photo from the file and rewrites the preference.
        mBankCardFacePic.setImageBitmap(BitmapFactory.decodeFile(bankCardFaceFile));
        SharedUtil.getInstance(context()).putString("bankCardFaceFile", bankCardFaceFile);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("bankCardFaceFile", bankCardFaceFile);
        // order is saved along with the path, so a camera result that arrives after recreation is
        // still routed to the card face.
        outState.putInt("order", order);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        order = savedInstanceState.getInt("order");
        bankCardFaceFile = savedInstanceState.getString("bankCardFaceFile");
        // With no photo taken yet the path is null, and the image view is left as it is.
        if (bankCardFaceFile != null) {
            mBankCardFacePic.setImageBitmap(BitmapFactory.decodeFile(bankCardFaceFile));
        }
    }

    //写摄像头
    public void cameraAndWriteTask() {
        // Camera and external-storage write are checked together. Once both are held the camera
        // opens straight away; otherwise EasyPermissions shows the camera_ask_again rationale and
        // requests them under RC_CAMERA_WRITE_PERM.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(context(), perms)) {
            showPicturePicker();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_ask_again),
                    RC_CAMERA_WRITE_PERM, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, with this activity as the receiver of its
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
