package cn.galvizo.acg.helper.social;

/** QQ 用户信息：跨应用的 unionid */
public interface QqUserInfoListener {
    /**
     * QqApi.fetchUserInfo never calls this.
     */
    void onUserInfo(String unionid);
}
