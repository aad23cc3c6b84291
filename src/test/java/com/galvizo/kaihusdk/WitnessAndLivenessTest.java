package com.galvizo.kaihusdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galvizo.kaihusdk.anychat.AnychatActivity;
import com.galvizo.kaihusdk.anychat.VideoActivity;
import com.galvizo.kaihusdk.camera.MCamerActivity;
import com.galvizo.kaihusdk.face.FaceLivenessExpActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.galvizo.acg.act.em.simulate.SimulateScreens;
import cn.galvizo.acg.uibase.Served;

/**
 * The account-opening page asks through its "khh5" bridge for the video witness and the face liveness check. There
 * is no call server, so the witness screen says the sign-in failed; the liveness licence is refused and there is no
 * camera, so the check times out, and "返回" hands the page an empty result (errorNo 1).
 */
@RunWith(RobolectricTestRunner.class)
public class WitnessAndLivenessTest {

    /**
     * Hands the page's bridge one call as the page itself would: handler "khh5", callback id
     * "cb1", then runs what the call posted to the main looper.
     */
    private static void pageCalls(OpenAccountActivity page, String data) throws Exception {
        // This relies on the WebView being the first child of the content frame; another root
        // layout breaks every lookup of the page here.
        View web = ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        Object js = shadowOf((android.webkit.WebView) web).getJavascriptInterface("BridgeWebView");
        java.lang.reflect.Method callHandler = js.getClass().getMethod("callHandler", String.class, String.class, String.class);
        callHandler.setAccessible(true); // the page's bridge object is an anonymous class
        callHandler.invoke(js, "khh5", data, "cb1");
        // Idling is needed so the started activity and any evaluated script already exist when the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void witnessSignInFailsAndLivenessTimesOut() throws Exception {
        // Robolectric grants none of these by default.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OpenAccountActivity page = Robolectric.buildActivity(OpenAccountActivity.class).setup().get();

        pageCalls(page, "{\"action\":\"videoWitness\",\"param\":{\"loginName\":\"u1\",\"loginPwd\":\"p\",\"roomId\":\"7\","
                + "\"anychatIp\":\"127.0.0.1\",\"anychatPort\":\"8906\",\"appGuid\":\"g\"}}");
        // Robolectric only records started activities; each intent is taken off in order and built
        // by hand on the next line.
        Intent witness = shadowOf(page).getNextStartedActivity();
        assertEquals(AnychatActivity.class.getName(), witness.getComponent().getClassName());
        AnychatActivity call = Robolectric.buildActivity(AnychatActivity.class, witness).setup().get();
        // This lets the sign-in outcome posted to the main looper reach the text view before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录失败", call.textView.getText().toString());

        pageCalls(page, "{\"action\":\"liveDetection\",\"param\":{\"motionArray\":[{\"motionType\":0},{\"motionType\":1}]}}");
        Intent detection = shadowOf(page).getNextStartedActivity();
        ActivityController<FaceLivenessExpActivity> face = Robolectric.buildActivity(FaceLivenessExpActivity.class, detection).setup();
        // Sixteen seconds of looper time carries the check past its timeout; FaceConfig here
        // defaults its detection time to 15000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        Dialog timeout = ShadowDialog.getLatestDialog();
        assertTrue(timeout.isShowing());
        // The buttons sit in the dialog content's first child, and 返回 is the third of them (index
        // 2); a reordered dialog breaks this.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) timeout.findViewById(android.R.id.content)).getChildAt(0);
        Button back = (Button) buttons.getChildAt(2);
        assertEquals("返回", back.getText().toString());
        back.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(face.get().isFinishing());
        // The page gets its result as script evaluated in the WebView, not as a return value.
        String answer = shadowOf((android.webkit.WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0))
                .getLastEvaluatedJavascript();
        // The result JSON is quoted inside that script, so its quotes are escaped: the literal
        // here is \"errorNo\":\"1\".
        assertTrue(answer, answer.contains("\\\"errorNo\\\":\\\"1\\\""));
    }

    /**
     * The page's photo, recording and call screens: the card camera shows 返回 and 拍照 and, with no camera, says so;
     * the recording screen shows the text to read and tells that leaving it interrupted the recording; hanging up the
     * witness call (opened as the witness screen opens it when the witness joins) hands the page "挂断".
     */
    @Test
    public void cameraRecordingAndCallTellWhatHappened() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OpenAccountActivity page = Robolectric.buildActivity(OpenAccountActivity.class).setup().get();

        // Each page call is followed by taking its intent, because getNextStartedActivity hands
        // out intents in start order.
        pageCalls(page, "{\"action\":\"takePhoto\",\"userId\":\"u1\",\"param\":{\"imgType\":\"1\"}}");
        MCamerActivity camera = Robolectric.buildActivity(MCamerActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("拍照", ((Button) camera.findViewById(R.id.take_pic)).getText().toString());
        // With no camera under Robolectric, the shutter only raises the toast checked next.
        camera.findViewById(R.id.take_pic).performClick();
        assertEquals("无法打开相机，请检查相机权限", ShadowToast.getTextOfLatestToast());
        camera.findViewById(R.id.take_back).performClick();
        assertTrue(camera.isFinishing());

        pageCalls(page, "{\"action\":\"videoRecord\",\"param\":{\"recordContent\":\"本人自愿开立证券账户\"}}");
        // The controller is kept so that pause() can be driven once recording has started.
        ActivityController<VideoRecordActivity> record = Robolectric.buildActivity(VideoRecordActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        View recordRoot = record.get().getWindow().getDecorView();
        assertTrue(Served.texts(recordRoot).containsAll(Arrays.asList("本人自愿开立证券账户", "开始录制")));
        assertTrue(SimulateScreens.click(recordRoot, "开始录制"));
        // Pausing after 开始录制 is what interrupts the recording and closes the screen.
        record.pause();
        assertEquals("录制中断", ShadowToast.getTextOfLatestToast());
        assertTrue(record.get().isFinishing());

        pageCalls(page, "{\"action\":\"videoWitness\",\"param\":{\"loginName\":\"u1\",\"loginPwd\":\"p\",\"roomId\":\"7\","
                + "\"anychatIp\":\"127.0.0.1\",\"anychatPort\":\"8906\",\"appGuid\":\"g\"}}");
        // The witness screen must exist first, because hanging up the call is expected to finish
        // it as well.
        AnychatActivity witness = Robolectric.buildActivity(AnychatActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The "UserID" extra becomes the witness label, here 见证人员:1001.
        VideoActivity call = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("UserID", "1001")).setup().get();
        assertTrue(Served.texts(call.getWindow().getDecorView()).containsAll(Arrays.asList("见证人员:1001", "挂断")));
        assertTrue(SimulateScreens.click(call.getWindow().getDecorView(), "挂断"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(witness.isFinishing());
        String answer = shadowOf((android.webkit.WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0))
                .getLastEvaluatedJavascript();
        // Escaped quotes as above, since the answer travels inside evaluated script.
        assertTrue(answer, answer.contains("\\\"anychatRsp\\\":\\\"挂断\\\""));
    }
}
