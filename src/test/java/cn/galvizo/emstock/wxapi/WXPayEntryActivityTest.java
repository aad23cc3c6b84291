package cn.galvizo.emstock.wxapi;

import static cn.galvizo.acg.act.my.UserScreens.booted;
import static cn.galvizo.acg.act.my.UserScreens.find;
import static cn.galvizo.acg.act.my.UserScreens.serve;
import static cn.galvizo.acg.act.my.UserScreens.stop;
import static cn.galvizo.acg.act.my.UserScreens.track;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.act.browser.EMJavascriptObject;
import cn.galvizo.acg.widget.WebViewEx;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * A page in the browser asks to pay by WeChat and keeps its callback; WeChat's pay answer, delivered to the
     * app's pay entry the way WeChat starts it, closes that screen and reaches the page's callback as a success.
     */
    @Test
    public void weChatPayAnswerReachesThePage() throws Exception {
        booted();
        HttpServer server = serve("/pay.html", "<title>支付</title>");
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent open = new Intent(app, BrowserAct.class).putExtra("intent_key_url", System.getProperty("start.server") + "pay.html");
            BrowserAct browser = track(Robolectric.buildActivity(BrowserAct.class, open)).setup().get();
            WebView web = (WebView) find(browser.getWindow().getDecorView(), WebViewEx.class).getView();
            EMJavascriptObject goods = (EMJavascriptObject) shadowOf(web).getJavascriptInterface("goods");
            // type 6 asks for WeChat pay. The callback name "onPay" is what both answers below are
            // sent to.
            goods.payV2("{\"type\":6,\"callback\":\"onPay\",\"data\":{\"prepayid\":\"wx1\"}}");
            shadowOf(Looper.getMainLooper()).idle();
            String told = shadowOf(web).getLastLoadedUrl();
            // WeChat is not installed under Robolectric, so the page first hears that through
            // onPay. The callback must still be kept for the pay answer below.
            assertTrue(told, told.startsWith("javascript:onPay(") && told.contains("尚未安装微信！"));

            PayResp resp = new PayResp();
            // errCode 0 is WeChat's success code, which the page must see as status 0.
            resp.errCode = 0;
            Bundle answer = new Bundle();
            resp.toBundle(answer);
            answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = app.getPackageName();
            args.targetClassName = WXPayEntryActivity.class.getName();
            args.bundle = answer;
            // "sendresp" delivers a response to a request, where WXEntryActivityTest delivers a
            // request with "sendreq".
            args.content = "weixin://sendresp";
            assertTrue(MMessageActV2.send(app, args));
            Intent fromWeChat = shadowOf(app).getNextStartedActivity();
            assertEquals(WXPayEntryActivity.class.getName(), fromWeChat.getComponent().getClassName());
            WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).create().get();
            assertTrue(pay.isFinishing());
            // The callback reaches the WebView through the main looper, so the looper runs before
            // the last loaded URL is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("javascript:onPay({\"status\":0,\"message\":\"支付成功\"})", shadowOf(web).getLastLoadedUrl());
        } finally {
            // Stopped in finally, so a failed assertion does not leave the port bound.
            stop(server);
        }
    }
}
