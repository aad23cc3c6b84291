package cn.galvizo.acg.act.alert;

import static cn.galvizo.emstock.QuoteServer.idleUntil;
import static cn.galvizo.emstock.QuoteServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.emstock.AppStart;
import cn.galvizo.emstock.QuoteServer;
import cn.galvizo.emstock.databinding.PageAlertSetBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A price alert set on a stock, as the stock screen's 预警 opens it: the form shows the stock's quote, its checks tell
 * the user what is wrong, a valid alert is saved and listed under 全部, where it is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AlertSetActTest {

    @Test
    public void checksTellWhatIsWrongAndASavedAlertIsListedAndDeleted() throws Exception {
        // The quote is scaled by 10000: a last price of 185.00 against 180.00, a change of 5.00,
        // and 5/180 = 2.777…, which the form shows as 2.77%.
        try (QuoteServer server = new QuoteServer().stock(600519, "星河科技", "600519", 1850000, 1800000).start()) {
            Activity main = server.open(AppStart.launch());
            AlertSetAct.startGoodsAlert(main, 600519);
            Activity act = server.open(AppStart.follow(main, 1000));
            View root = act.getWindow().getDecorView();
            assertTrue(texts(root).toString(), idleUntil(() -> texts(root).containsAll(java.util.Arrays.asList("星河科技", "185.00", "5.00", "2.77%"))));
            PageAlertSetBinding form = DataBindingUtil.getBinding(((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0));

            // With no condition ticked, saving is refused with a toast rather than a bubble.
            tap(form.btnSave);
            assertEquals("至少选中一个条件", ShadowToast.getTextOfLatestToast());
            form.cbPriceAbove.performClick();
            tap(form.btnSave);
            // A ticked condition with no price fails in a bubble popup next to the field, not in a
            // toast.
            assertEquals("价格无效", bubble());
            form.etPriceAbove.setText("180");
            tap(form.btnSave);
            // An "above" price of 180 is under the latest 185.00, so it is refused.
            assertEquals("填入的价格低于最新价", bubble());

            form.etPriceAbove.setText("190");
            tap(form.btnSave);
            assertTrue(idleUntil(act::isFinishing));
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            // 190 reaches the server on the same ×10000 scale as the quote, as 1900000.
            assertEquals(1900000L, (long) server.alarms.get(600519).values().iterator().next());

            AlertAllAct.start(main);
            Activity all = server.open(AppStart.follow(main, 1000));
            View list = all.getWindow().getDecorView();
            assertTrue(texts(list).toString(), idleUntil(() -> texts(list).contains("星河科技")));
            // btn_select switches the list to editing, which shows a 删除 button per alert.
            list.findViewById(cn.galvizo.emstock.R.id.btn_select).performClick();
            for (TextView t : buttons(list, "删除")) tap(t);
            assertTrue(texts(list).toString() + server.bodies("push/4501").size(), idleUntil(() -> texts(list).contains("暂未设置预警")));
            assertTrue(server.alarms.isEmpty());
        }
    }

    /**
     * The form's field checks show in a popup window; its first non-empty text is the message, or
     * "" when there is none.
     */
    private static String bubble() {
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return texts(popup.getContentView()).stream().filter(t -> !t.isEmpty()).findFirst().orElse("");
    }

    /** A tap, as the user makes it: the app lets one tap through per 500 ms (Util.singleClick). */
    private static void tap(View v) throws InterruptedException {
        v.performClick();
        // 550 ms is past the 500 ms single-click window, so the next tap is not swallowed.
        Thread.sleep(550);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static java.util.List<TextView> buttons(View v, String text) {
        java.util.List<TextView> found = new java.util.ArrayList<>();
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) found.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found.addAll(buttons(((ViewGroup) v).getChildAt(i), text));
        return found;
    }
}
