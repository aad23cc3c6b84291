package cn.galvizo.acg.act.market.l2.windgap;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class WindGapMarkerViewTest {

    /** The 风口 limit chart's marker shows the time and the four counts under their captions (it had no binding: a tap on the chart crashed). */
    @Test
    public void markerShowsTheTimeAndTheFourCounts() {
        // The counts show as --家 because no data is loaded. A bare Activity taken through setup()
        // is enough to inflate the layout.
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        L2SuspensionCompareLayout layout = new L2SuspensionCompareLayout(act, null);
        MarkerView marker = (MarkerView) find(layout).getMarker();
        // Entry x 0 is the first minute, so the marker's time reads 09:31.
        marker.refreshContent(new Entry(0, 0), new Highlight(0, 0, 0));
        String shown = texts(marker);
        // Texts come in tree order, each followed by "|", so the captions and their counts
        // alternate as laid out.
        assertTrue(shown, shown.matches("09:31\\|涨停\\|--家\\|非一字板涨停\\|--家\\|跌停\\|--家\\|非一字板跌停\\|--家\\|"));
    }

    /** The 主力净流入 chart's marker shows the time and the inflow with room, as the chart draws it right after refreshContent (its layout was an empty root without binding: a tap on the chart crashed). */
    @Test
    public void inflowMarkerShowsTheTimeAndTheInflow() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        MarkerView marker = (MarkerView) find(new L2ZLZJLayout(act, null)).getMarker();
        // The y value 25000 is shown in 万 with two decimals and a sign: 25000 / 10000 gives
        // +2.50万.
        marker.refreshContent(new Entry(0, 25000), new Highlight(0, 25000, 0));
        // Only TextViews with a width are read, so views with no room drop out of the string.
        String shown = withRoom(marker);
        assertTrue(shown, shown.equals("09:31|主力净流入：|+2.50万|"));
    }

    /**
     * Depth-first, parent before children: every TextView's text plus "|", including zero-width
     * and hidden ones.
     */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** The texts laid out with some width. */
    private static String withRoom(View v) {
        // Width above 0 is the only filter. A view with no room has width 0 and is left out.
        StringBuilder sb = new StringBuilder(v instanceof TextView && v.getWidth() > 0 ? ((TextView) v).getText() + "|" : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(withRoom(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /**
     * Returns the first LineChart in tree order, or null if there is none, which makes getMarker
     * throw.
     */
    private static LineChart find(View v) {
        if (v instanceof LineChart) return (LineChart) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            LineChart c = find(((ViewGroup) v).getChildAt(i));
            if (c != null) return c;
        }
        return null;
    }
}
