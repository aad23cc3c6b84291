/*
 * Listens for broadcasts from the trade app and keeps the stored last-broker id in step with them.
 * A login result saves the broker id on success, enables real-plate trading through LoginManager
 * whenever the user lacks trade permission, and records an analytics event. An account-cleared
 * broadcast with accountIsEmpty set blanks the stored id and records another event. Intents
 * without extras are dropped, and the open-account broadcast is received but not acted on.
 */
package cn.galvizo.acg.act.trade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;

/**
 * 交易登陆状态监听
 *
 */
public class TradeMsgReceiver extends BroadcastReceiver {


    public TradeMsgReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // 根据Action分发处理
        Bundle bundle = intent.getExtras();
        // Each action reads its values from the extras, so an intent without them is ignored.
        if (bundle == null) return;

        if ("android.intent.action.EstockLoginReceiver".equals(intent.getAction())) {// 登陆状态回调

            // 保存账户
            boolean loginSuccess = bundle.getBoolean("LoginSuccess");
            String id = bundle.getString("company");
            if (loginSuccess) {
                // Only a successful login overwrites the id that TradeHelper.openTrade reads; a
                // failed login keeps the previous broker.
                Util.getDBHelper().putString("g_key_trade_last_id", id);
            }

            if (!UserManager.getInstance().hasTradePermission) {

                // The current time in milliseconds is the request tag.
                String requestTag = "" + System.currentTimeMillis();
                LoginManager.setRealPlateEnabled(requestTag) //
                    .subscribe(new NoopObserver());

            }

            // 埋点
            AnalysisUtil.addEventRecord(EventId.getInstance().Trade_Broadcast_LoginState,
                PageId.getInstance().Trade_List, AnalysisUtil.getJsonString(
                    "id", id,
                    "goodsId", "result", loginSuccess));
        } else if ("android.intent.action.EstockOpenAccountReceiver".equals(intent.getAction())) {
            // 开户广播不做处理
        } else if ("android.intent.action.EstockClearLoginReceiver".equals(intent.getAction())) {

            boolean accountIsEmpty = bundle.getBoolean("accountIsEmpty");

            // The id is overwritten with an empty string rather than removed from storage.
            if (accountIsEmpty) {
                // 清除账户
                Util.getDBHelper().putString("g_key_trade_last_id", "");
                // 埋点
                AnalysisUtil.addEventRecord(EventId.getInstance().Trade_Broadcast_AccClear,
                    PageId.getInstance().Trade_List, null);
            }

        }


    }


}
