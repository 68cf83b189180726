package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

import org.json.JSONObject;

public class MainUseCase extends UseCase {
    public MainUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex requestIndex) {
        switch (requestIndex){
            case TODAYPROFIT: //今日收益
                getTodayProfit();
                break;
            case WALLET: //我的钱包
                getWallet(getPackage());
                break;
            case MORENOTICE: //更多通告
                getNorice(getPackage());
                break;
            case BANNER: //轮播图
                getBanner(getPackage());
                break;
            case OPENDECLARATIONFORM:
                getOpenForm(getPackage());
                break;
            case APPROVESTATUS:
                getAppRovesTatus();
                break;
            case ACTIVITYFASE:
                getActivityFase();
                break;
            case REWARD_SN:
                // REWARD_SN calls the request object directly, while each of the other seven cases
                // goes through a private helper.
                request.queryRewardSnCounts(getPackage());
                break;
        }
    }

    /**
     * 描述:(getTodayProfit) 今日收益
     * 参数 : []
     */
    private void getTodayProfit() {
        // Unlike the other getPackage() helpers here, this one reads the payload itself instead of
        // receiving it from execute.
        request.getTodayProfit(getPackage());
    }

    private void getWallet(JSONObject jsonObject) {
        request.getWallet(jsonObject);
    }

    /**
     * Sends the same queryMoreNotice request that MoreNoticeCase sends for MORENOTICE.
     */
    private void getNorice(JSONObject jsonObject) {
        request.queryMoreNotice(jsonObject);
    }

    private void getBanner(JSONObject jsonObject) {
        request.querBanner(jsonObject);
    }

    private void getOpenForm(JSONObject jsonObject) {
        request.getOpenForm(jsonObject);
    }
    private void getAppRovesTatus() {
        request.getAppRovesTatus(getParams());
    }


    private void getActivityFase() {
        request.getActivityFase(getParams());
    }
}
