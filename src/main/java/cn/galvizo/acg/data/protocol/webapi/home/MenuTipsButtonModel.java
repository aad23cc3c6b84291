/*
 * One button or checkbox in a menu tip: its type code, route, label and whether the caller must
 * supply a callback.
 */
package cn.galvizo.acg.data.protocol.webapi.home;

public class MenuTipsButtonModel {

    /**
     * button类型 (当类型为1时需实现回调，获取是否勾选)
     * 1:自选股查看按钮
     */
    public String code;

    /**
     * button跳转链接
     */
    public String route;

    /**
     * button文字描述
     */
    public String text;

    /**
     * 是否需实现回调方法
     */
    public boolean isCallBack;
}
