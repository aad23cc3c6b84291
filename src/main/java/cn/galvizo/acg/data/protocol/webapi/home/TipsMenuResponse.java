package cn.galvizo.acg.data.protocol.webapi.home;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

/**
 * 获取菜单栏tips
 */
public class TipsMenuResponse extends WebResponse {

    /**
     * "detail": [{
     * "tipsText": "JOPK",
     * "isTips": true,
     * "menuId": 51,
     * <p>
     * "leftButton": null, //左侧按钮
     * "rightButton": null, //右侧按钮
     * "leftCheckbox":null, //左侧勾选框
     * }]
     */
    public List<MenuExpandModel> detail;
}
