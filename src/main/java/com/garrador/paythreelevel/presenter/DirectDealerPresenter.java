/*
 * Loads one page of the user's direct merchants. getDirectMerList sends merId, page and pageSize
 * as a flat JSON object through DirectDealerUseCase under DIRECTMERLIST. success passes the whole
 * DirectDealerBean to the view under "bean", tagged with DIRECTMERLIST. failed runs the base
 * handling and then sends the message under "errorMsg" without a tag.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.DirectDealerBean;
import com.garrador.paythreelevel.usecase.DirectDealerUseCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DirectDealerPresenter extends BasePresenter<DirectDealerUseCase,DirectDealerBean> {

    public DirectDealerPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected DirectDealerUseCase getUseCase() {
        return new DirectDealerUseCase(this.mContext);
    }

    @Override
    protected void success(DirectDealerBean directDealerBean) {
        Map<String,Object> map=new HashMap<>();
        map.put("bean",directDealerBean);
        // The success map goes through the tagged showInfo overload, while the failure map in
        // failed uses the untagged one, so the view receives the two through different overloads.
        view.showInfo(map, RequestIndex.DIRECTMERLIST);
    }

    @Override
    protected void failed(String errorMsg) {
        super.failed(errorMsg);
        Map<String,Object> map=new HashMap<>();
        map.put("errorMsg",errorMsg);
        view.showInfo(map);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return DirectDealerBean.class;
    }

    public void getDirectMerList(String mid, int page, int pageSize) {
        useCase.setSubscriber(subscriber)
                .setPackage(packageParams(mid, page, pageSize))
                .execute(RequestIndex.DIRECTMERLIST);
    }

    private JSONObject packageParams(String mid, int page, int pageSize) {
        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("merId", mid);
            // page and pageSize are sent as strings: page 2 with pageSize 20 becomes "2" and "20".
            bodyObject.put("page", page + "");
            bodyObject.put("pageSize", pageSize + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyObject;
    }
}
