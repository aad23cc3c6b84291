package cn.galvizo.acg.act.alert;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.Served;

/** The price-alert screen opens on a stock as the quote footer opens it (its bound foregrounds are drawables). */
@RunWith(RobolectricTestRunner.class)
public class AlertSetActTest {

    @Test
    public void opensOnAStock() throws Exception {
        HttpServer server = Served.serve(Collections.emptyMap());
        try {
            Activity from = Robolectric.buildActivity(ActivityShell.class).setup().get();
            AlertSetAct.startGoodsAlert(from, 600000);
            Activity alert = Served.started(from);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(alert.isFinishing());
        } finally {
            server.stop(0);
        }
    }
}
