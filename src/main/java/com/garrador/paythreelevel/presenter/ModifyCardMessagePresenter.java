/*
 * Drives a bank card change screen: it looks up a card number's bank details, uploads the changed
 * card data with a card photo in one of two field layouts, and fetches merchant data by merchant
 * number. Every request goes through the one use case: each call first attaches the subscriber
 * that should hear the reply, then sets the payload, then executes under a RequestIndex. The card
 * lookup uses the shared subscriber and reaches success(), while the two uploads and the merchant
 * query each build their own subscriber. Every result reaches the view as a key-value map tagged
 * with that same RequestIndex, so the view tells replies apart by the index.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.MyApplication;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.BindTidBean;
import com.garrador.paythreelevel.bean.CommitDataBean;
import com.garrador.paythreelevel.bean.CommitKJDataBean;
import com.garrador.paythreelevel.bean.ModifyCardMessageBean;
import com.garrador.paythreelevel.usecase.ModifyCardMessageUseCase;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ModifyCardMessagePresenter extends BasePresenter<ModifyCardMessageUseCase, ModifyCardMessageBean> {
    public ModifyCardMessagePresenter(BaseActivity mContext) {
        super(mContext);
    }

    @Override
    protected ModifyCardMessageUseCase getUseCase() {
        return new ModifyCardMessageUseCase(mContext);
    }

    @Override
    protected void success(ModifyCardMessageBean modifyCardMessageBean) {
        // A null bean produces no view callback. Otherwise the six bean fields are copied into a
        // map under the key names the view reads, tagged GET_BANKCARD_DETAIL. Loading is not
        // hidden here, only in failed() and error().
        if (modifyCardMessageBean != null) {
            String status = modifyCardMessageBean.getStatus();
            String message = modifyCardMessageBean.getMessage();
            String paymentBank = modifyCardMessageBean.getPaymentBank();
            String paymentBankImg = modifyCardMessageBean.getPaymentBankImg();
            String cardType = modifyCardMessageBean.getCardType();
            String paymentLine = modifyCardMessageBean.getPaymentLine();
            Map<String, Object> map = new HashMap<>();
            map.put("status", status);
            map.put("paymentBank", paymentBank);
            map.put("paymentBankImg", paymentBankImg);
            map.put("cardType", cardType);
            map.put("paymentLine", paymentLine);
            map.put("message", message);
            view.showInfo(map, RequestIndex.GET_BANKCARD_DETAIL);
        }
    }

    @Override
    protected void failed(String errorMsg) {
        // After the base handling, also hides the loading indicator, since no success path in this
        // lookup hides it.
        super.failed(errorMsg);
        mContext.hideLoading();
    }

    @Override
    protected void error() {
        super.error();
        mContext.hideLoading();
    }

    @Override
    protected Class<?> getGenericsClass() {
        // Same class as this presenter's second type argument.
        return ModifyCardMessageBean.class;
    }

    /**
     * Sends a JSON package through setPackage and reaches success() via the shared subscriber;
     * unlike queryIDnum, it does not call showLoading itself.
     */
    public void querBankName(String bankNum) {
        useCase.setSubscriber(subscriber)
                .setPackage(packageParams(bankNum))
                .execute(RequestIndex.GET_BANKCARD_DETAIL);
    }

    /**
     * 发送到服务器的数据 json格式
     *
     * @return PackageJson
     */
    private JSONObject packageParams(String bankNum) {
        // Builds {"header":{...},"body":{...}}: agentId is read from the stored "agentId" entry
        // and version_no from the app's version name.
        JSONObject jsonRequest = new JSONObject();
        try {
            JSONObject header = new JSONObject();
            JSONObject body = new JSONObject();
            header.put("agentId", SharedUtil.getInstance(mContext).getString("agentId"));
            header.put("channel", "android");
            header.put("token_id", "");
            header.put("version_no", MyApplication.versionName);

            // The card number the user typed is sent as cardBin.
            body.put("cardBin", bankNum);
            body.put("agent_id", "0");
            jsonRequest.put("header", header);
            jsonRequest.put("body", body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonRequest;
    }


    /**
     * Its own subscriber keeps this reply apart from the card lookup handled by success(); onError
     * hides loading and shows a network message.
     */
    private com.garrador.net.romote.Subscriber commitSubscriber() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object t) {
                // The cast relies on getType() returning CommitDataBean.class. A null reply gives
                // no callback, and loading is not hidden on this success path.
                CommitDataBean commitDataBean = (CommitDataBean) t;
                if (commitDataBean != null) {
                    String status = commitDataBean.getStatus();
                    String msg = commitDataBean.getMessage();
                    Map<String, Object> map = new HashMap<>();
                    map.put("status", status);
                    map.put("msg", msg);
                    view.showInfo(map, RequestIndex.COMMIT_MODIFY_BANKCARD);
                }
            }

            @Override
            public void onError(Throwable e) {
                mContext.hideLoading();
                ToastUtil.showMessage(mContext, "网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return CommitDataBean.class;
            }
        };
    }

    public void commitModifyData(String bankName, String inputBankNumber, String userName, String paymentLine,
                                 String idCardNumner, String bankCardFaceFile) throws FileNotFoundException {
        // setSubscriber runs before getImageParams is evaluated, so a missing photo file throws
        // FileNotFoundException here after the new subscriber is attached but before anything is
        // executed.
        useCase.setSubscriber(commitSubscriber())
                .setParams(getImageParams(bankName, inputBankNumber, userName, paymentLine, idCardNumner, bankCardFaceFile))
                .execute(RequestIndex.COMMIT_MODIFY_BANKCARD);
    }


    /**
     * 设置request参数
     */
    private RequestParams getImageParams(String bankName, String inputBankNumber,
                                         String userName, String paymentLine,
                                         String idCardNumner, String bankCardFaceFile) throws FileNotFoundException {
        // RequestParams builds a form upload, sent through setParams rather than the JSON
        // setPackage.
        RequestParams paramBody = new RequestParams();

        // new File throws NullPointerException on a null path, and RequestParams.put with a File
        // throws FileNotFoundException when the path names no existing file, which is why this
        // method and its callers declare it.
        File file1 = new File(bankCardFaceFile);
        paramBody.put("BANK_CARD_POSITIVE", file1);

        paramBody.put("bankName", bankName);// 银行名称
        paramBody.put("cardNo", inputBankNumber);// 收款卡号
        paramBody.put("idNum", idCardNumner);// 身份证号
        paramBody.put("payBankId", paymentLine);// 联行号
        // merId and realName come from the stored "agent_id" and "realname" entries, not from the
        // arguments.
        paramBody.put("merId", SharedUtil.getInstance(mContext).getString("agent_id"));
        paramBody.put("realName", SharedUtil.getInstance(mContext).getString("realname"));
        return paramBody;

    }


    /**
     * Unlike commitSubscriber, this one hides loading on success too and shows no toast on error.
     * Success arrives as a boolean under "success" with the text under "message".
     */
    private com.garrador.net.romote.Subscriber commitKJSubscriber() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object t) {
                mContext.hideLoading();
                CommitKJDataBean commitKJDataBean = (CommitKJDataBean) t;
                if (commitKJDataBean != null) {
                    boolean success = commitKJDataBean.getSuccess();
                    String message = commitKJDataBean.getMsg();
                    Map<String, Object> map = new HashMap<>();
                    map.put("success", success);
                    map.put("message", message);
                    view.showInfo(map, RequestIndex.COMMIT_MODIFY_KJBANKCARD);
                }
            }

            @Override
            public void onError(Throwable e) {
                mContext.hideLoading();
            }

            @Override
            public Class<?> getType() {
                return CommitKJDataBean.class;
            }
        };
    }

    public void commitKJModifyData(String bankName, String inputBankNumber, String userName, String paymentLine,
                                 String idCardNumner, String bankCardFaceFile) throws FileNotFoundException {
        // Same flow as commitModifyData, but it uses getKJImageParams's field layout and tags
        // replies COMMIT_MODIFY_KJBANKCARD. A missing photo file throws here in the same way.
        useCase.setSubscriber(commitKJSubscriber())
                .setParams(getKJImageParams(bankName, inputBankNumber, userName, paymentLine, idCardNumner, bankCardFaceFile))
                .execute(RequestIndex.COMMIT_MODIFY_KJBANKCARD);
    }


    /**
     * 设置request参数
     */
    private RequestParams getKJImageParams(String bankName, String inputBankNumber,
                                         String userName, String paymentLine,
                                         String idCardNumner, String dUpLoad) throws FileNotFoundException {
        // Same inputs as getImageParams under other field names. The merchant number comes from
        // the stored "mid" entry rather than "agent_id".
        RequestParams paramBody = new RequestParams();
        File file1 = new File(dUpLoad);
        paramBody.put("dUpLoad", file1);
        paramBody.put("bankBranch", bankName);// 银行名称
        paramBody.put("bankAccNo", inputBankNumber);// 收款卡号
        paramBody.put("legalNum", idCardNumner);// 身份证号
        paramBody.put("payBankId", paymentLine);// 联行号
        paramBody.put("mid", SharedUtil.getInstance(mContext).getString("mid"));// 商户号
        paramBody.put("bankAccName", SharedUtil.getInstance(mContext).getString("realname"));// 持卡人姓名
        return paramBody;

    }

    /**
     * This no-argument form shares its name with the public queryIDnum(String) and only builds the
     * subscriber. The whole BindTidBean, even when null, is passed under "bean", and both outcomes
     * hide the loading the caller showed.
     */
    private com.garrador.net.romote.Subscriber queryIDnum() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object t) {
                mContext.hideLoading();
                BindTidBean bindTidBean = (BindTidBean) t;
                Map<String, Object> map = new HashMap<>();
                map.put("bean", bindTidBean);
                view.showInfo(map, RequestIndex.QUERY_MICROMERCHANTINFO);

            }

            @Override
            public void onError(Throwable e) {
                mContext.hideLoading();
                ToastUtil.showMessage(mContext, "网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return BindTidBean.class;
            }
        };
    }

    public void queryIDnum(String mid) {
        // Loading is shown before the request, and both callbacks of queryIDnum() hide it again.
        mContext.showLoading();
        useCase.setSubscriber(queryIDnum())
                .setParams(getBankParams(mid))
                .execute(RequestIndex.QUERY_MICROMERCHANTINFO);
    }

    /**
     * 设置request参数
     */
    private RequestParams getBankParams(String mid) {
        // Form parameters holding the merchant number alone.
        RequestParams paramBody = new RequestParams();
        paramBody.put("mid", mid);// 商户号
        return paramBody;

    }


}
