package cn.galvizo.acg.data.protocol.webapi.home;

/**
 * "detail": [
 * {
 * "tipsText": "JOPK",
 * "isTips": true,
 * "menuId": 51,
 *
 * "leftButton": null, //左侧按钮
 * "rightButton": null, //右侧按钮
 *"leftCheckbox":null, //左侧勾选框
 * }
 */
public class MenuExpandModel {

    /**
     * 按钮tips
     */
    public String tipsText;

    /**
     * 是否显示按钮tips
     */
    public boolean isTips;

    /**
     * 菜单id
     */
    public int menuId;

    /**
     * 左侧按钮
     */
    public MenuTipsButtonModel leftButton;

    /**
     * 右侧按钮
     */
    public MenuTipsButtonModel rightButton;

    /**
     * 左侧勾选框
     */
    public MenuTipsButtonModel leftCheckbox;

}
