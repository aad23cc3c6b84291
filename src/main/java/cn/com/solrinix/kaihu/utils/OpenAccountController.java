/*
 * Launches the account-opening screen. A controller built with a context, page URL, title and app
 * credentials starts OpenAccountActivity and then asks RequestHelper to check the host for the
 * selected environment. The environment is a static field shared by all controllers. It is set
 * through createFromTrade and read at start time, so it applies to every later start until
 * changed.
 */
package cn.com.solrinix.kaihu.utils;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import cn.com.solrinix.kaihu.activity.OpenAccountActivity;
import cn.com.solrinix.kaihu.http.RequestHelper;

public class OpenAccountController {

    /**
     * 开户页面上下文
     */
    private final Context context;
    /**
     * 开户页面地址
     */
    private final String url;
    /**
     * 开户页面标题
     */
    private final String title;
    /**
     * 申请的appId
     */
    private final String appId;
    /**
     * appKey
     */
    private final String appKey;
    /**
     * Defaults to PRD; a null environment passed to createFromTrade leaves the current value
     * unchanged.
     */
    static OpenAccountEnvironment  openAccountEnvironment  =  OpenAccountEnvironment.PRD;
    @Keep
    public enum OpenAccountEnvironment {
        PRD,SIT_OUTER,SIT
    }
    /**
     * Construction initialises Utils with the given context before start can run.
     */
    private OpenAccountController(Context context, String url, String title, String appId, String appKey) {
        this.context = context;
        this.url = url;
        this.title = title;
        this.appId = appId;
        this.appKey = appKey;
        // 初始化工具类
        Utils.init(context);
    }
    public static OpenAccountController create(Context context, String url, String title, String appId, String appKey) {
        return new OpenAccountController(context, url, title, appId, appKey);
    }
    public static OpenAccountController  createFromTrade(Context context, String url, String title, String appId,
                                                         String appKey, OpenAccountEnvironment openAccountEnvironment) {
        if (openAccountEnvironment != null) {
            OpenAccountController.openAccountEnvironment = openAccountEnvironment;
        }
        return create(context, url, title, appId, appKey);
    }

    /**
     * 皮肤
     */
    public enum Skin {
        DAY, NIGHT
    }

    private static void actionOpenAccount(Context context, String url, String title, Skin mSkin, String appId, String appKey) {
        Intent mIntent = new Intent(context, OpenAccountActivity.class);
        // Needed because the context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtra("url", url);
        mIntent.putExtra("title", title);
        // Any skin other than DAY, including null, is passed as 1.
        if (mSkin == Skin.DAY) {
            mIntent.putExtra("skin", 0);// 白天
        } else {
            mIntent.putExtra("skin", 1);// 夜间
        }
        context.startActivity(mIntent);

    }


    public void start() {
        actionOpenAccount(context, url, title, Skin.DAY, appId, appKey);
        UrlUtil.Builder builder = new UrlUtil.Builder(openAccountEnvironment);
        RequestHelper.checkHost(builder.buildCheckHost(),"",appId,appKey);
    }

}
