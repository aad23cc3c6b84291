package cn.galvizo.acg.data.protocol.webapi.access;

public class AuthViewModel {
    /**
     * authState is 0 not opened, 1 in use, 2 expired.
     */
    public int id;//模块号
    public String name;//名称
    public int authState; //状态 0:未开通,1:使用中,2:过期
    public String introduce;//描述
    public String route;//路由地址
    public String iconUrl; // 图标Url
}
