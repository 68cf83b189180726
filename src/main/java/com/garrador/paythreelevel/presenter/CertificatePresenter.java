/*
 * Handles real-name certification in three requests. A bank lookup by card number, a certification
 * upload with four photos and the owner's details, and a user-information query that caches the
 * profile locally. The certification request runs through the base class's shared subscriber, so
 * its result goes to success() or failed(). The other two install their own subscribers and call
 * the view directly. Each result reaches the view tagged with a RequestIndex, and certification
 * failures also reach it through the single-argument showInfo.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.LogUtil;
import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.BankInfoBean;
import com.garrador.paythreelevel.bean.CertificateBean;
import com.garrador.paythreelevel.bean.UserInformationBean;
import com.garrador.paythreelevel.usecase.CertificateUseCase;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificatePresenter extends BasePresenter<CertificateUseCase, CertificateBean> {

    public CertificatePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected CertificateUseCase getUseCase() {
        return new CertificateUseCase(mContext);
    }
//----------银行卡反查------

    public void getBank(String cardbin,String agent_id ){
        // Installs its own subscriber on the shared use case, so a later call that uses the shared
        // subscriber must set it again, as getRealNameAuth does.
        useCase.setSubscriber(bankSubscriber())
                .setPackage(getBankParams(cardbin,agent_id)).execute(RequestIndex.GETBANK);
    }

    public JSONObject getBankParams(String cardbin,String agent_id) {
        JSONObject bodyObject = new JSONObject();
        try {
            // Both fields sit at the top level of the package, with no "body" wrapper, unlike
            // packageUserInfo below.
            bodyObject.put("cardBin", cardbin);
            bodyObject.put("agent_id",agent_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyObject;
    }

    private com.garrador.net.romote.Subscriber bankSubscriber() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object invoiceBean) {

                BankInfoBean bean = (BankInfoBean) invoiceBean;
                        Map<String, Object> map = new HashMap<>();
                        // The whole bean goes to the view with no status check.
                        map.put("bean",bean);
                view.showInfo(map,RequestIndex.GETBANK);
            }
            // Network failures are dropped: the view gets no callback and no message is shown.
            @Override
            public void onError(Throwable e) {

            }
            @Override
            public Class<?> getType() {
                return BankInfoBean.class;
            }
        };
    }

    //----------实名认证----
    @Override
    protected void success(CertificateBean certificateBean) {
        // Runs only when the response status equals the success code, and the view receives the
        // whole bean under REALNAMEAUTH.
        Map<String, Object> map = new HashMap<>();
        map.put("bean",certificateBean);
        view.showInfo(map,RequestIndex.REALNAMEAUTH);
    }

    @Override
    protected void failed(String errorMsg) {
        // super shows the error text first, then the view is told through the single-argument
        // showInfo, which carries no RequestIndex to mark which request failed.
        super.failed(errorMsg);
        Map<String, Object> map = new HashMap<>();
        map.put("errorMsg",errorMsg);
        view.showInfo(map);

    }

    @Override
    protected Class<?> getGenericsClass() {
        return CertificateBean.class;
    }

    public void getRealNameAuth(String accountNo, String bankName,String payBankId, String idNum,
                                String merId, String merchantName,String realName
    ) throws FileNotFoundException {

        // Form parameters carry the photo files here. The declared FileNotFoundException comes
        // from adding them and reaches the caller.
        useCase.setSubscriber(subscriber)
                .setParams(getParams(accountNo, bankName,payBankId, idNum, merId, merchantName, realName))
                .execute(RequestIndex.REALNAMEAUTH);
    }

    private HashMap<String, Object> getParamsMap(String accountNo, String bankName,
                                                 String idNum, String merId, String merchantName,
                                                 String realName,
                                                 String pic1,String pic2,String pic3,String pic4) {

        HashMap<String, Object> paramsMap = new HashMap<>();

        File file1 = new File(pic1);
        File file2 = new File(pic2);
        File file3 = new File(pic3);
        File file4 = new File(pic4);

        paramsMap.put("BANK_CARD_POSITIVE",file4);
        paramsMap.put("HAND_ID_NUM_POSITIVE",file3);
        paramsMap.put("ID_NUM_NEGATIVE",file2);
        paramsMap.put("ID_NUM_POSITIVE",file1);

        paramsMap.put("accountNo", accountNo);
        paramsMap.put("bankName", bankName);
        paramsMap.put("idNum", idNum);
        paramsMap.put("merId", merId);
        paramsMap.put("merchantName", merchantName);
        paramsMap.put("realName", realName);
        paramsMap.put("payBankId", "310290000013");

        return paramsMap;
    }

    private RequestParams getParams(String accountNo, String bankName, String payBankId,
                                    String idNum, String merId, String merchantName,
                                    String realName
                                   ) throws FileNotFoundException {

        RequestParams paramBody = new RequestParams();

        // Photo paths come from stored picPath1 to picPath4, which must be saved before this call.
        // picPath1 becomes ID_NUM_POSITIVE, picPath2 ID_NUM_NEGATIVE, picPath3
        // HAND_ID_NUM_POSITIVE and picPath4 BANK_CARD_POSITIVE.
        String pic0 = SharedUtil.getInstance(mContext).getString("picPath1");
        String pic1 = SharedUtil.getInstance(mContext).getString("picPath2");
        String pic2 = SharedUtil.getInstance(mContext).getString("picPath3");
        String pic3 = SharedUtil.getInstance(mContext).getString("picPath4");

        File file1 = new File(pic0);
        File file2 = new File(pic1);
        File file3 = new File(pic2);
        File file4 = new File(pic3);

        // Each photo is added as a file part. A path that names no existing file makes
        // RequestParams.put throw FileNotFoundException.
        paramBody.put("ID_NUM_POSITIVE", file1);
        paramBody.put("ID_NUM_NEGATIVE", file2);
        paramBody.put("HAND_ID_NUM_POSITIVE", file3);
        paramBody.put("BANK_CARD_POSITIVE", file4);

        paramBody.put("accountNo", accountNo);
        paramBody.put("bankName", bankName);
        paramBody.put("idNum", idNum);
        paramBody.put("merId", merId);
        paramBody.put("merchantName", merchantName);
        paramBody.put("realName", realName);
        // payBankId is passed through as the caller gave it.
        paramBody.put("payBankId", payBankId);

        return paramBody;
    }
    //----------请求信息---------
    private com.garrador.net.romote.Subscriber queryUserInfor() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object invoiceBean) {

                UserInformationBean userInformationBean = (UserInformationBean) invoiceBean;
                // This subscriber skips the shared status dispatch, so it checks for "0" itself.
                // Any other status, or missing data, leaves storage unchanged and never calls the
                // view.
                if ("0".equals(userInformationBean.getStatus())) {
                    if (userInformationBean.getData() != null) {
                        LogUtil.d(userInformationBean.getData().getIsIdentity()+"===实名认证");
                        // The profile is cached in SharedUtil for other screens. The cardNo stored
                        // here is the cardBin that BankCardInfoPresenter sends.
                        SharedUtil.getInstance(mContext).putString("idnum", userInformationBean.getData().getIdNum());
                        SharedUtil.getInstance(mContext).putString("gradeno", userInformationBean.getData().getGradeNo());
                        SharedUtil.getInstance(mContext).putString("realname", userInformationBean.getData().getRealName());
                        SharedUtil.getInstance(mContext).putString("refereecode", userInformationBean.getData().getRefereeCode());
                        SharedUtil.getInstance(mContext).putString("useralias", userInformationBean.getData().getUserAlias());
                        SharedUtil.getInstance(mContext).putString("iscertificate", userInformationBean.getData().getIsIdentity());
                        SharedUtil.getInstance(mContext).putString("pRealName", userInformationBean.getData().getpRealName());
                        SharedUtil.getInstance(mContext).putString("cardNo", userInformationBean.getData().getCardNo());
                        SharedUtil.getInstance(mContext).putString("pLoginName", userInformationBean.getData().getpLoginName());
                        Map<String, Object> map = new HashMap<>();
                        // Only the identity flag reaches the view, and the other fields are
                        // available only from storage.
                        map.put("isIdentity", userInformationBean.getData().getIsIdentity());
                        view.showInfo(map, RequestIndex.QUERYUSERINFORMATION);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public Class<?> getType() {
                return UserInformationBean.class;
            }
        };
    }

    public void getUserInfo() {
        // Replaces the subscriber on the shared use case, as getBank does.
        useCase.setSubscriber(queryUserInfor()).setPackage(packageUserInfo()).execute(RequestIndex.QUERYUSERINFORMATION);
    }

    private JSONObject packageUserInfo() {
        JSONObject jsonRequest = new JSONObject();

        try {
            JSONObject body = new JSONObject();
            // merId is read from the stored "agent_id" entry, the same value the address requests
            // send.
            body.put("merId", SharedUtil.getInstance(mContext).getString("agent_id"));
            jsonRequest.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonRequest;
    }
}
