/*
 * Shows two bank card sections: the main card, reloaded from presenter.getBankCardInfo on every
 * resume, and a quick-pay ("kj") card section that appears only when a stored mid exists. Each
 * response comes back through showInfo keyed by RequestIndex, and the kj section fills through a
 * chain: PARTNERBANKCARD requests the approve status, and that response starts the card detail
 * query on a second presenter. Tapping the main status opens ModifyBankCardInfoActivity with
 * changeType "1". Tapping the kj status first calls getQuickBC, and the QUICKPAYBANKCARD response
 * then either opens the same screen with changeType "2" or shows a message. mid is set in initView
 * and approvestatus in the status response, and both are read by later steps.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garrador.data.utils.LogUtil;
import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.BindTidBean;
import com.garrador.paythreelevel.presenter.BankCardInfoPresenter;
import com.garrador.paythreelevel.presenter.ModifyCardMessagePresenter;
import com.garrador.paythreelevel.ui.view.utils.BtnClickUtils;

import java.util.Map;

public class BankCardInfoActivity extends BasicActivity<BankCardInfoPresenter> implements View.OnClickListener{
    @Bind(R.id.tv_titlebar)
    TextView tv_titlebar;
    @Bind(R.id.iv_right_image)
    ImageView iv_right_image;
    @Bind(R.id.tv_bank_name)
    TextView tv_bank_name;
    @Bind(R.id.tv_bankCard_type)
    TextView tv_bankCard_type;
    @Bind(R.id.tv_bankCard_number)
    TextView tv_bankCard_number;
    @Bind(R.id.iv_bank_icon)
    ImageView iv_bank_icon;
    @Bind(R.id.tv_approve_status)
    TextView tv_approve_status;

    @Bind(R.id.iv_kj_bank_icon)
    ImageView iv_kj_bank_icon;
    @Bind(R.id.tv_kj_bank_name)
    TextView tv_kj_bank_name;
    @Bind(R.id.tv_kj_bankCard_type)
    TextView tv_kj_bankCard_type;
    @Bind(R.id.tv_kj_bankCard_number)
    TextView tv_kj_bankCard_number;
    @Bind(R.id.tv_kj_approve_status)
    TextView tv_kj_approve_status;

    @Bind(R.id.rl_bankCard_kj)
    RelativeLayout rl_bankCard_kj;
    @Bind(R.id.ll_kj_bank_card)
    LinearLayout ll_kj_bank_card;

    /**
     * approvestatus stays null until a BANK_CARD_APPROVE_STATUS success arrives; while null, the
     * "Z" check in QUICKPAYBANKCARD is false, so changing the card is allowed.
     */
    String approvestatus,mid,bankNumber,bankAccName;
    /**
     * Both come from the last QUICKPAYBANKCARD success and are read only inside that same branch.
     */
    private String bindStatus,acctype;
    @Override
    protected BankCardInfoPresenter getPresenter() {
        return new BankCardInfoPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bank_card_info;
    }

    @Override
    public void initView() {
        tv_titlebar.setText("银行卡");
        iv_right_image.setVisibility(View.GONE);
        tv_approve_status.setOnClickListener(this);
        tv_kj_approve_status.setOnClickListener(this);
        // mid is read once here, so a value stored after creation takes effect only in a new
        // instance; an empty mid hides the kj section in PARTNERBANKCARD.
        mid = SharedUtil.getInstance(this).getString("mid");
    }

    @Override
    public void showInfo(Map obj, RequestIndex what) {
        super.showInfo(obj, what);
        switch (what){
            case PARTNERBANKCARD:
                // Clears the loading indicator that onResume shows before getBankCardInfo.
                hideLoading();
                String status = (String) obj.get("status");
                String paymentLine = (String) obj.get("getPaymentLine");
                String paymentBank = (String) obj.get("paymentBank");
                String paymentBankImg = (String) obj.get("paymentBankImg");
                LogUtil.d(paymentBankImg+"图片地址");
                String cardType = (String) obj.get("cardType");
                // Only status "0" updates the main card, so any other status leaves the text from
                // an earlier resume; the card number is not set here but in onResume from stored
                // preferences.
                if ("0".equals(status)){
                    tv_bank_name.setText(paymentBank);
                    tv_bankCard_type.setText(cardType);
                    showBankIcon(paymentBankImg, iv_bank_icon);
                }
                if (!TextUtils.isEmpty(mid)){
                    rl_bankCard_kj.setVisibility(View.VISIBLE);
                    ll_kj_bank_card.setVisibility(View.VISIBLE);
                    // This runs on every resume because each onResume requests PARTNERBANKCARD
                    // again, so the kj section is re-queried each time.
                    presenter.bankCardApproveStatus(mid);
                }else {
                    rl_bankCard_kj.setVisibility(View.GONE);
                    ll_kj_bank_card.setVisibility(View.GONE);
                }
                break;
            case BANK_CARD_APPROVE_STATUS:
                boolean successStatus = (Boolean) obj.get("success");
                String msg = (String) obj.get("msg");
                if (successStatus) {
                    approvestatus = (String) obj.get("approvestatus");
                    // "Z" gives the in-review label; every other value gives the change label,
                    // which keeps the kj status tappable for changes.
                    if ("Z".equals(approvestatus)) {
                        tv_kj_approve_status.setText("审核中");
                    } else {
                        tv_kj_approve_status.setText("变更");
                    }
                    bankAccName = (String) obj.get("bankAccName");
                    bankNumber = (String) obj.get("bankNumber");
                    // Shows only the last four characters, e.g. "12345678" has length 8, so
                    // substring(4, 8) gives "5678".
                    tv_kj_bankCard_number.setText("尾号 | " + bankNumber.substring(bankNumber.length() - 4, bankNumber.length()));
                    // The full number starts the detail lookup, whose GET_BANKCARD_DETAIL response
                    // fills the kj bank name, type and icon.
                    queryBankCardInfoRequest(bankNumber);

                }else {
                    Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
                }
                break;
            case GET_BANKCARD_DETAIL:
                String statu = (String)obj.get("status");
                if ("0".equals(statu)){
                    if (obj.get("status") != null) {
                        String paymentKjBank = (String) obj.get("paymentBank");
                        String paymentBankImgUrl = (String) obj.get("paymentBankImg");
                        String cardKjType = (String) obj.get("cardType");
                        // The kj icon uses the same Glide loader as the main card, so a failed
                        // load shows the same fallback image.
                        showBankIcon(paymentBankImgUrl, iv_kj_bank_icon);
                        tv_kj_bank_name.setText(paymentKjBank);
                        tv_kj_bankCard_type.setText(cardKjType);
                    }
                }
                break;
            //快捷绑定银行卡
            case QUICKPAYBANKCARD:
                BindTidBean bindTidBean = (BindTidBean) obj.get("bean");
                String tidMsg = bindTidBean.getMsg();
                boolean success = bindTidBean.isSuccess();
                if (success) {
                    acctype = bindTidBean.getObj().getRows().getACCTYPE();
                    // Account type "1" greys the main status view and shows a message, and no
                    // screen opens in that case.
                    if ("1".equals(acctype)){
                        tv_approve_status.setBackgroundColor(getResources().getColor(R.color.gray_text_color));
                        ToastUtil.showMessage(this,"对公账户修改，请在商户管理平台提交工单申请");
                    }else{
                        bindStatus = bindTidBean.getObj().getRows().getAPPROVESTATUS();
                        // "Y" or "C" allow the change unless the kj approval is still "Z". "W" and
                        // "Z" each show their own message, and any other status does nothing.
                        if ("Y".equals(bindStatus) || "C".equals(bindStatus)){
                            if ("Z".equals(approvestatus)){
                                ToastUtil.showMessage(this,"非审批通过状态不可修改");
                            }else {
                                Intent intent = new Intent(this, ModifyBankCardInfoActivity.class);
                                intent.putExtra("changeType","2");
                                startActivity(intent);
                            }
                        }else if("W".equals(bindStatus)){
                            ToastUtil.showMessage(this,"您的二维码需要审核,请与销售联系");
                        }else if("Z".equals(bindStatus)){
                            ToastUtil.showMessage(this,"变更卡信息需要先绑定二维码");
                        }
                    }
                }else{
                    ToastUtil.longShow(this,tidMsg);
                }
                break;
            case BAODAN_LOGIN:
                boolean isSuccess = (Boolean) obj.get("success");
                String message = (String) obj.get("message");
                if (isSuccess){
                    // Skips opening the modify screen when BtnClickUtils.isFastDoubleClick(3000)
                    // reports a repeat, so close repeat responses open it once.
                    if (!BtnClickUtils.isFastDoubleClick(3000)){
                        Intent intent = new Intent(this,ModifyBankCardInfoActivity.class);
                        intent.putExtra("changeType","2");
                        startActivity(intent);
                    }
                }else {
                    Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void showBankIcon(String url, ImageView mBankIcon) {
        // Glide.with(this) ties the load to this activity's lifecycle, and error() shows
        // bank_card_failed when the URL is null or cannot be loaded.
        Glide.with(this).load(url).error(R.mipmap.bank_card_failed).into(mBankIcon);
    }

    @OnClick(R.id.ll_titlebar_back)
    public void backUp(){
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_approve_status:
                Intent intent = new Intent(this, ModifyBankCardInfoActivity.class);
                //传值1 修改银行卡信息-对私
                intent.putExtra("changeType","1");
                startActivity(intent);
                break;
            case R.id.tv_kj_approve_status:
                // The result arrives as QUICKPAYBANKCARD in showInfo, which decides whether the
                // modify screen opens.
                presenter.getQuickBC(mid);
                break;
            default:
                break;
        }
    }
    /**
     * 具体银行卡信息查询接口
     */
    private void queryBankCardInfoRequest(String bankCardNumber) {
        // A new presenter is made and passed to addPresenter on each status response, separate
        // from the activity's main presenter.
        ModifyCardMessagePresenter presenter = new ModifyCardMessagePresenter(this);
        addPresenter(presenter);
        presenter.querBankName(bankCardNumber);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The main card number comes from the stored "cardNo" and is shown as its last four
        // characters, like the kj number in showInfo.
        String bankCard = SharedUtil.getInstance(this).getString("cardNo");
        if (!TextUtils.isEmpty(bankCard)){
            tv_bankCard_number.setText("尾号 | "+bankCard.substring(bankCard.length()-4,bankCard.length()));
        }
        showLoading();
        presenter.getBankCardInfo();
    }
}
