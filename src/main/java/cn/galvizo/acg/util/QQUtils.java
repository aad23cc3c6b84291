/*
 * Opens a support contact. Strings containing "http" open in the in-app browser; any other
 * non-empty string is used as a URI and opened with ACTION_VIEW, but only when a QQ package is
 * installed. Null or empty input does nothing.
 */
package cn.galvizo.acg.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.sky.libs.device.IntentUtil;

/**
 * QQ 工具
 */
public class QQUtils {

    private static final String PACKAGE_NAME_MOBILE_QQ = "com.tencent.mobileqq";
    private static final String PACKAGE_NAME_QQ_LITE = "com.tencent.qqlite";

    /**
     * 检查设备是否安装QQ
     */
    private static boolean isQQInstalled(Context context) {
        // Either the full or the lite package counts as installed.
        return (IntentUtil.isAppInstalled(context, PACKAGE_NAME_MOBILE_QQ)
                || IntentUtil.isAppInstalled(context, PACKAGE_NAME_QQ_LITE));
    }

    /**
     * 加群
     */
    public static void joinQQGroup(Context context, String groupKey) {
        if (Util.isEmpty(groupKey)) {
            return;
        }

        if (!isQQInstalled(context)) {
            // Without either package the user only sees a toast and no intent is started.
            DialogHelper.showToast("您没有安装QQ，请先安装");
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // groupKey is parsed directly as the URI, so callers pass a complete link rather than a
        // bare group number.
        Uri uri = Uri.parse(groupKey);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * 联系企点
     */
    public static void joinQiDianQQ(Context context, String qidian) {
        //如果没有获得路径数据，则不处理
        if (Util.isEmpty(qidian)) {
            return;
        }

        //使用浏览器打开页面
        BrowserAct.startWithPageId(context, qidian, null);
    }

    /**
     * 启动客服
     */
    public static void openService(Context context, String param) {
        if (param == null) {
            return;
        }
        // A substring check, so "https" links, or any string containing "http" anywhere, go to the
        // browser.
        if (param.contains("http")) {
            joinQiDianQQ(context, param);
        } else {
            joinQQGroup(context, param);
        }
    }
}
