package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

import org.json.JSONObject;

public class MyTeamUseCase extends UseCase {
    public MyTeamUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex requestIndex) {
        switch (requestIndex){
            case TEAMLIST: //我的团队
                getTeamList();
                break;
            case NOTREALNAME: //查询直推代理商未完成实名认证名单
                getQueryNotRealName(getPackage());
                break;
        }
    }

    /**
     * Receives its payload from execute, whereas getTeamList builds its own with getPackage().
     */
    private void getQueryNotRealName(JSONObject jsonObject) {
        request.queryNotRealName(jsonObject);
    }

    /**
     * 描述:(getTeamList) 我的团队
     * 参数 : []
     */
    private void getTeamList() {
        request.getTeamList(getPackage());
    }
}
