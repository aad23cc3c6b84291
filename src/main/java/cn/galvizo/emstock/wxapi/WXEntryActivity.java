package cn.galvizo.emstock.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.main.MainAct;
import cn.galvizo.acg.helper.social.ShareManager;
import cn.galvizo.acg.helper.social.WeChatApi;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    /**
     * 处理分享回调
     */
    private void handleShareResponse(BaseResp resp) {
        // The pending share callback may be null. Only success and auth-denied notify it, user
        // cancel clears it without notifying, and any other code leaves it pending.
        ShareManager.ShareContent call = ShareManager.getPendingCallback();
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (call != null) {
                    call.onSuccess(call.description);
                    ShareManager.clearPendingCallback();
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (call != null) {
                    call.onFail(resp.errStr);
                    ShareManager.clearPendingCallback();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ShareManager.clearPendingCallback();
                break;
            default:
                break;
        }
    }

    private void handleAuthResponse(BaseResp resp) {
        Logger.log("wxlog", "onResp");
        String code = "";
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Only on success is the response cast to SendAuth.Resp; the authorization code
                // and ERR_OK are both saved on the WeChatApi singleton.
                code = ((SendAuth.Resp) resp).code;
                Logger.log("wxlog", "code: " + code);
                // 保存
                WeChatApi.getInstance().setCode(code);
                WeChatApi.getInstance().setLastRetCode(BaseResp.ErrCode.ERR_OK);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                WeChatApi.getInstance().setLastRetCode(BaseResp.ErrCode.ERR_USER_CANCEL);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                DialogHelper.showToast("授权失败");
                // Denied and unknown results are both recorded as -1 rather than the SDK's own
                // code, after the same failure toast.
                WeChatApi.getInstance().setLastRetCode(-1);
                break;
            default:
                DialogHelper.showToast("授权失败");
                WeChatApi.getInstance().setLastRetCode(-1);
                break;
        }
    }

    private void handleMiniProgramResponse(BaseResp resp) {
        String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // wxApi is only set here, so onNewIntent relies on onCreate having run first.
        wxApi = WeChatApi.getInstance().getApi();
        wxApi.handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the newest WeChat intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Only messages opened from WeChat are handled; other request types leave the activity
        // open.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX
                && baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
            WXMediaMessage msg = req.message;
            String extStr = msg.messageExt;
            JSONObject jsonObject = JSON.parseObject(extStr);
            if (jsonObject != null) {
                String open_page = jsonObject.getString("open_page");
                String exdata = jsonObject.getString("exdata");

                Intent intent = new Intent(this, MainAct.class);

                StringBuilder builder = new StringBuilder();
                builder.append("");
                if (Util.isNotEmpty(open_page)) {
                    builder.append("open_page=" + Uri.encode(open_page));
                }
                if (Util.isNotEmpty(exdata)) {
                    if (Util.isNotEmpty(open_page)) {
                        builder.append("&");
                    }
                    builder.append("exdata=" + Uri.encode(exdata));
                }

                String uri = "emapp://router?" + builder.toString();
                intent.setData(Uri.parse(uri));
                startActivity(intent);
            } else {
                // When the extra text does not parse to a JSON object, MainAct is sent to a fixed
                // default page route.
                Intent intent = new Intent(this, MainAct.class);
                intent.setData(Uri.parse("emapp://router?open_page=" + Uri.encode("skstock://main")));
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // A null response skips dispatch, but the activity still finishes.
        if (resp != null) {
            switch (resp.getType()) {
                case ConstantsAPI.COMMAND_SENDAUTH:// 登录、授权
                    handleAuthResponse(resp);
                    break;
                case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: // 分享
                    handleShareResponse(resp);
                    break;
                case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:  // 启动小程序
                    handleMiniProgramResponse(resp);
                    break;
            }
        }
        // 关闭页面
        finish();
        // Zero resources disable the closing animation, so the screen goes away without a
        // transition.
        overridePendingTransition(0, 0);
    }
}
