package cn.galvizo.emstock.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.galvizo.acg.act.main.MainAct;
import cn.galvizo.acg.helper.social.WeChatApi;

/** (WeChat set up as BootAct sets it up.) A WeChat message that opens the app, delivered the way WeChat starts the app's entry, hands its page and extra data to MainAct, or the main page when it has none. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Builds the message WeChat would send, delivers it through the SDK's channel, and returns the
     * Intent the entry starts.
     */
    private static Intent opened(String ext) {
        Application app = RuntimeEnvironment.getApplication();
        WeChatApi.getInstance().initApi(app);
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = ext;
        Bundle message = new Bundle();
        req.toBundle(message);
        message.putString("wx_token_key", "com.tencent.mm.openapi.token"); // WeChat's mark on what it sends
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = message;
        args.content = "weixin://sendreq";
        // send only records the start; the entry is then built from the Intent Robolectric kept.
        assertTrue(MMessageActV2.send(app, args));
        WXEntryActivity act = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
        // The entry hands the message on and finishes at once.
        assertTrue(act.isFinishing());
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void messagePageAndDataReachMainAct() {
        // The space in "a b" and the escaped quotes in exdata must come back unchanged from the
        // query parameters.
        Uri data = opened("{\"open_page\":\"skstock://stock?goodsid=600000&name=a b\",\"exdata\":\"{\\\"messageId\\\":5}\"}").getData();
        assertEquals("skstock://stock?goodsid=600000&name=a b", data.getQueryParameter("open_page"));
        assertEquals("{\"messageId\":5}", data.getQueryParameter("exdata"));

        // With no extra data, the entry falls back to the main page.
        assertEquals("skstock://main", opened(null).getData().getQueryParameter("open_page"));
    }
}
