package cn.galvizo.acg.helper.social;

import com.alibaba.fastjson.JSONObject;

/** QQ 登录的结果：成功时带 login_ret_openid 与 login_ret_token */
public interface QqLoginListener {
    /**
     * QqApi.login passes ERROR_UNAVAILABLE here, which is -1.
     */
    void onError(int code);

    void onSuccess(JSONObject result);
}
