package cn.galvizo.acg.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;

import me.relex.photodraweeview.PhotoDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.act.browser.EMJavascriptObject;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.emstock.EMApplication;

/** An image on a page of the app's browser opens full screen: the page hands it to the "goods" JS object, and the photo viewer asks for that image. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewPopTest {

    @Test
    public void pageImageOpensInThePhotoViewer() {
        EMApplication.initState = 0; // booted, as BootAct leaves it, images set up as it sets them up
        // The app's native libraries are looked up here, set before Fresco starts.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = new File("target/jni").getAbsolutePath();
        Fresco.initialize(RuntimeEnvironment.getApplication());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The route only records the start; the browser is built from that recorded intent on the
        // next line.
        assertTrue(AppRouter.openRoute(from, "https://news.stockapp.example/a", null));
        BrowserAct act = Robolectric.buildActivity(BrowserAct.class, shadowOf(from).getNextStartedActivity()).setup().get();
        WebViewEx web = find(act.getWindow().getDecorView(), WebViewEx.class);
        // The page's "goods" interface is registered on the inner WebView, so it is read through
        // that view's shadow.
        EMJavascriptObject goods = (EMJavascriptObject) shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("goods");
        goods.openImageBroswer("{\"imgUrl\":\"https://img.stockapp.example/k.png\",\"imgWidth\":200,\"imgHeight\":100}");
        // The popup is shown through the main looper, so it is idled before being looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shown.isShowing());
        // The controller's text names the URI it loads, which proves the viewer asked for the
        // page's image.
        String asked = find(shown.getContentView(), PhotoDraweeView.class).getController().toString();
        assertTrue(asked, asked.contains("https://img.stockapp.example/k.png"));
    }

    /**
     * Depth-first search that returns the first view of the type, or null if none is found.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
