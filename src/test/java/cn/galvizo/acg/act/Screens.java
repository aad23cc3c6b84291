package cn.galvizo.acg.act;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.uibase.Served;

import androidx.core.graphics.ColorUtils;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;

/** A user's steps on screens fed by answers served here (uibase.Served): open, look, tap, pull. */
public final class Screens {

    /** Serves the answers, given as path, answer (json text or message bytes), path, answer... */
    public static HttpServer serve(Object... pathsAndAnswers) throws Exception {
        Map<String, byte[]> answers = new LinkedHashMap<>();
        // Pairs of path and answer; an odd count throws ArrayIndexOutOfBoundsException at i + 1.
        for (int i = 0; i < pathsAndAnswers.length; i += 2) {
            Object a = pathsAndAnswers[i + 1];
            // Byte arrays are served as given; anything else is served as its toString in UTF-8.
            answers.put((String) pathsAndAnswers[i], a instanceof byte[] ? (byte[]) a : a.toString().getBytes(StandardCharsets.UTF_8));
        }
        return Served.serve(answers);
    }

    /** A quote table answer (/2100): per goods id its values of the given fields, as the quote server sends them. */
    public static byte[] quotes(int[] fields, int[] ids, String[]... values) {
        nano.SortedListResponse.SortedList_Response table = new nano.SortedListResponse.SortedList_Response();
        table.requestParams = new nano.SortedListRequest.SortedList_Request();
        table.requestParams.fieldsId = fields;
        // One row per id, each row taking values[i]; fewer value arrays than ids throws
        // ArrayIndexOutOfBoundsException.
        table.valueList = new nano.SortedListResponse.SortedList_Response.ValueData[ids.length];
        for (int i = 0; i < ids.length; i++) {
            table.valueList[i] = new nano.SortedListResponse.SortedList_Response.ValueData().setGoodsId(ids[i]);
            table.valueList[i].fieldValue = values[i];
        }
        // The same envelope the quote server wraps answers in: result code 0 with the table's
        // bytes in detail.
        nano.BaseResponse.Base_Response base = new nano.BaseResponse.Base_Response();
        base.result = new nano.BaseResponse.Base_Response.Result().setCode(0);
        base.detail = new com.google.protobuf.nano.Any();
        base.detail.value = com.google.protobuf.nano.MessageNano.toByteArray(table);
        return com.google.protobuf.nano.MessageNano.toByteArray(base);
    }

    /** The page in the app's page host, as ActivityShell.start opens it. */
    public static Activity open(Class<? extends BindingPageImpl> page) throws Exception {
        // A running ActivityShell is needed as the caller that ActivityShell.start launches from.
        Activity from = Robolectric.buildActivity(ActivityShell.class).setup().get();
        ActivityShell.start((cn.galvizo.sky.libs.act.EMActivity) from, page, null);
        return Served.started(from);
    }

    /** What from starts next, once the app's posted and delayed work has run. */
    public static android.content.Intent nextIntent(Activity from) throws Exception {
        // Polls up to 100 rounds of 50 ms looper time plus a 10 ms sleep; peek leaves the intent
        // in place for Served.started to take.
        for (int i = 0; i < 100 && org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() == null; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
        return org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity();
    }

    /** The Activity that from starts next, built as Android would. */
    public static Activity next(Activity from) throws Exception {
        nextIntent(from);
        return Served.started(from);
    }

    public static int hits(String path) {
        // Counts exact matches of the path in Served.hits; a path written with a query or a
        // different prefix counts as another path.
        return Collections.frequency(Served.hits, path);
    }

    public static boolean shows(View root, String... texts) throws InterruptedException {
        return Served.idleUntil(() -> {
            // Matches substrings of the joined list text, so a wanted text can also match across
            // the ", " between two neighbouring texts.
            String all = Served.texts(root).toString();
            for (String t : texts) if (!all.contains(t)) return false;
            return true;
        });
    }

    /** The shown text view holding text, or null. */
    public static TextView text(View v, String text) {
        // Substring match; returns the first hit in depth-first view order.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = text(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * How far the shown texts holding text stand out from the fills they are drawn on (each its own background's or its
     * nearest ancestor's, over white): the lowest contrast among them, or 0 when none shows.
     */
    public static double contrast(View root, String text) {
        double lowest = Double.MAX_VALUE;
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) lowest = contrast((TextView) root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            double c = contrast(((ViewGroup) root).getChildAt(i), text);
            // Subtrees without a match return 0, so only positive values can lower the result.
            if (c > 0) lowest = Math.min(lowest, c);
        }
        return lowest == Double.MAX_VALUE ? 0 : lowest;
    }

    private static double contrast(TextView text) {
        // Climbs from the text to the first ancestor with a visible fill; a bitmap counts by its
        // top-left pixel only.
        for (View v = text; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable d = v.getBackground() == null ? null : v.getBackground().getCurrent();
            int fill = d instanceof ColorDrawable ? ((ColorDrawable) d).getColor()
                    : d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null ? ((GradientDrawable) d).getColor().getDefaultColor()
                    : d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getPixel(0, 0) : 0;
            // A partly transparent fill is composited over white before the contrast ratio is
            // taken.
            if (Color.alpha(fill) > 0) return ColorUtils.calculateContrast(text.getCurrentTextColor(), ColorUtils.compositeColors(fill, Color.WHITE));
        }
        // With no visible fill anywhere up the tree, the text is measured against white.
        return ColorUtils.calculateContrast(text.getCurrentTextColor(), Color.WHITE);
    }

    /** A tap on the shown text: the nearest clickable view holding it. */
    public static boolean tap(View root, String text) {
        View v = text(root, text);
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v != null && v.performClick();
    }

    /** A finger put down on the shown text and lifted, through the window (for lists that watch touches, not clicks). */
    public static boolean touch(View root, String text) {
        View v = text(root, text);
        if (v == null) return false;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre in window coordinates, matching events dispatched to the root view.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The lift comes 50 ms after the press, with no move between, so it reads as a tap.
        root.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        return true;
    }

    /** A finger drawn down the first pull layout under root. */
    public static void pullDown(View root) {
        PullToRefreshLayout layout = Served.find(root, PullToRefreshLayout.class);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Fifteen moves in 40 px steps, from y 40 to 600, after the press at y 10.
        for (int y = 40; y <= 600; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
    }
}
