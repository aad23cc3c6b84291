package cn.galvizo.acg.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The values the K-line and minute charts print for an indicator, on the value axis and in the focus text: the
 * chart passes the goods' exchange and category, and the value shows with that goods' price decimals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuoteUtilTest {

    @Test
    public void indicatorValuesShowWithTheGoodsPriceDecimalsOnAxisAndInFocus() {
        // Two decimals for this goods: 10.517 rounds to 10.52, and the last argument leaves the
        // text the same.
        assertEquals("10.52", QuoteUtil.formatFocusPrice(10.517f, 1, 1L, false));
        assertEquals("10.52", QuoteUtil.formatFocusPrice(10.517f, 1, 1L, true));
        assertEquals("-0.13", QuoteUtil.formatFocusPrice(-0.126f, 0, 1L, true));
        // Another exchange and category keeps three decimals, so 10.517 shows unrounded; NaN
        // prints nothing.
        assertEquals("10.517", QuoteUtil.formatFocusPrice(10.517f, 5, 0L, false));
        assertEquals("", QuoteUtil.formatFocusPrice(Float.NaN, 1, 1L, false));
    }
}
