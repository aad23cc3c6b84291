/*
 * Static helpers that assemble a string-to-string map of fields for each tracked event: login,
 * goods detail view, order and share.
 */
package cn.galvizo.acg.helper;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.share.model.UserManager;

import java.util.HashMap;

public class TrackingHelper {

    /**
     * 登录
     */
    public static void trackLogin(long userId, String name) {
        HashMap<String, String> msgMap = new HashMap<>();
        // Concatenating with an empty string turns the numeric id into text.
        msgMap.put("user_id", "" + userId);
        msgMap.put("user_name", name);
        // Login is the only event that records the channel id, which comes from DataModule.
        msgMap.put("channel_id", DataModule.G_APK_CHANEL);
    }

    /**
     * 浏览商品详情
     */
    public static void trackGoodsBrowse(String goodsCode, String goodsName) {
        HashMap<String, String> msgMap = new HashMap<>();
        // The three goods events share this shape: the current user id from UserManager, the goods
        // code and the goods name.
        msgMap.put("user_id", UserManager.getInstance().getUid() + "");
        msgMap.put("code", goodsCode);
        msgMap.put("goods_name", goodsName);
    }

    /**
     * 下单
     */
    public static void trackGoodsOrder(String goodsCode, String goodsName) {
        HashMap<String, String> msgMap = new HashMap<>();
        msgMap.put("user_id", UserManager.getInstance().getUid() + "");
        msgMap.put("code", goodsCode);
        msgMap.put("goods_name", goodsName);
    }

    /**
     * 分享商品详情页
     */
    public static void trackGoodsShare(String goodsCode, String goodsName) {
        HashMap<String, String> msgMap = new HashMap<>();
        msgMap.put("user_id", UserManager.getInstance().getUid() + "");
        msgMap.put("code", goodsCode);
        msgMap.put("goods_name", goodsName);
    }
}
