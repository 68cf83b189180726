/*
 * Submits a user feedback form with up to two attached photos as a multipart request. getFeedBack
 * builds loopj RequestParams from the caller's problem type, text and device fields, plus photo
 * paths and user data read from shared preferences. It then runs the request through FeedBackCase
 * as FEEDBACK. getSuccessCode supplies "1" as this presenter's success code, and success hands the
 * whole FeedBackBean to the view under "bean". failed runs the base handling and also shows a
 * toast.
 */
package com.garrador.paythreelevel.presenter;

import android.text.TextUtils;

import com.garrador.data.utils.LogUtil;
import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.MyApplication;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.FeedBackBean;
import com.garrador.paythreelevel.usecase.FeedBackCase;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class FeedBackPresenter extends BasePresenter<FeedBackCase,FeedBackBean> {

    public FeedBackPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected FeedBackCase getUseCase() {
        return new FeedBackCase(mContext);
    }

    @Override
    protected String getSuccessCode() {
        return "1";
    }

    @Override
    protected void success(FeedBackBean feedBackBean) {
        Map<String,Object> map=new HashMap<>();
        map.put("bean",feedBackBean);
        view.showInfo(map);
    }

    @Override
    protected void failed(String errorMsg) {
        super.failed(errorMsg);
        ToastUtil.showMessage(mContext, errorMsg);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return FeedBackBean.class;
    }

    /**
     * Declared because RequestParams.put with a File can throw FileNotFoundException.
     */
    public void getFeedBack(String problemType,String content,String mtype,String mtyb) throws FileNotFoundException {
        useCase.setSubscriber(subscriber)
                .setParams(getParams(problemType,content,mtype,mtyb))
                .execute(RequestIndex.FEEDBACK);
    }


    private RequestParams getParams(String problemType,String content,String mtype,String mtyb) throws FileNotFoundException {
        RequestParams paramBody = new RequestParams();

        // Photo paths are read from the "pictureNum1" and "pictureNum2" preferences, so they have
        // to be stored before this call.
        String pic3 = SharedUtil.getInstance(mContext).getString("pictureNum1");
        String pic4 = SharedUtil.getInstance(mContext).getString("pictureNum2");

        LogUtil.d(pic3+"\n"+pic4+"====pic");

        // Each photo slot has three outcomes. No stored path sends an empty string under the
        // photo's name, an existing file is attached, and a path whose file is missing sends
        // nothing for that slot.
        if (TextUtils.isEmpty(pic3)) {
            paramBody.put("aphoto1.png", "");
        } else {
            File file1 = new File(pic3);
            if (file1.exists()) {
                paramBody.put("aphoto1.png", file1);
            }
        }
        if (TextUtils.isEmpty(pic4)) {
            paramBody.put("aphoto2.png", "");
        } else {
            File file2 = new File(pic4);
            if (file2.exists()) {
                paramBody.put("aphoto2.png", file2);
            }
        }

        paramBody.put("problemType",problemType);
        paramBody.put("feedback_info",content);
        paramBody.put("user_type", "1");
        paramBody.put("channel", "android");
        paramBody.put("feedback_type", "0");
        paramBody.put("mid", "");
        paramBody.put("email", "");
        paramBody.put("cellphone_no", "");
        paramBody.put("user_name", SharedUtil.getInstance(mContext).getString("loginname"));
        // Brand and model are joined with an underscore, so mtyb "A" and mtype "B" give "A_B".
        paramBody.put("cellphone_brand", mtyb + "_" + mtype);
        // String.valueOf turns a null preference value into the text "null" rather than leaving it
        // empty.
        paramBody.put("agent_id", String.valueOf(SharedUtil.getInstance(mContext).getString("agentId")));
        paramBody.put("version_no", MyApplication.versionName);
        LogUtil.d(paramBody.toString()+"===上传参数");
        return paramBody;
    }

}
