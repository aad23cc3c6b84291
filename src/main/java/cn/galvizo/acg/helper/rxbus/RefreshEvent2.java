package cn.galvizo.acg.helper.rxbus;

/**
 * 登录状态变化：code (亦作 type) 0 切换账号后登录、1 登录、2 登出、3 登录失败、
 * 4 登录失效、5 在其它设备登录。
 */
public class RefreshEvent2 {
    public int code;
    public int type;

    /**
     * code and type start equal. Reassigning one later leaves the other unchanged.
     */
    public RefreshEvent2(int code) {
        this.code = code;
        this.type = code;
    }
}
