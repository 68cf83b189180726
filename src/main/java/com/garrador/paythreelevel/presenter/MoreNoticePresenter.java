/*
 * Loads a paged notice list and gives the view either the page's status, has-next flag and items,
 * or an ERROR signal. getNoticeInfo sends a flat JSON body through the use case with the shared
 * subscriber. success() reports through the untagged showInfo(map), while both failure paths use
 * the ERROR index.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.MoreNoticeBean;
import com.garrador.paythreelevel.usecase.MoreNoticeCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreNoticePresenter extends BasePresenter<MoreNoticeCase, MoreNoticeBean> {

    public MoreNoticePresenter(BaseActivity mContext) {
        super(mContext);
    }

    @Override
    protected MoreNoticeCase getUseCase() {
        return new MoreNoticeCase(mContext);
    }

    @Override
    protected void success(MoreNoticeBean moreNoticeBean) {
        // Keys are status, nextPage (from isHasNextPage) and list. No RequestIndex is passed,
        // unlike the two error paths.
        Map<String, Object> map = new HashMap<>();
        map.put("status",moreNoticeBean.getStatus());
        map.put("nextPage",moreNoticeBean.isHasNextPage());
        map.put("list",moreNoticeBean.getData());
        view.showInfo(map);
    }

    @Override
    protected void failed(String errorMsg) {
        // Does not call the base failed(). It hides loading, then gives the view the message under
        // errorMsg with the ERROR index.
        Map<String, Object> map = new HashMap<>();
        map.put("errorMsg", errorMsg);
        mContext.hideLoading();
        view.showInfo(map, RequestIndex.ERROR);
    }

    /**
     * On a network error, hides loading and tells the view the load failed.
     */
    @Override
    protected void error() {
        Map<String, Object> map = new HashMap<>();
        mContext.hideLoading();
        view.showInfo(map, RequestIndex.ERROR);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return MoreNoticeBean.class;
    }

    public void getNoticeInfo(int page){
        useCase.setSubscriber(subscriber)
                .setPackage(packageParams(page))
                .execute(RequestIndex.MORENOTICE);
    }

    /**
     * The page is sent as text with a fixed page size; for example, page 3 gives
     * {"page":"3","pageSize":"10"}. A JSON failure is only printed.
     */
    private JSONObject packageParams(int page){
        JSONObject bodyObject=new JSONObject();
        try {
            bodyObject.put("page", page+"");
            bodyObject.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bodyObject;
    }
}
