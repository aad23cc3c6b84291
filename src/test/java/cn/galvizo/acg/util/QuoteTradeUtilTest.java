package cn.galvizo.acg.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The minute chart's session of an A share (from the packaged trading-time config): its one-minute bars, and the
 * time a chart marker shows for a bar, which skips the midday pause.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteTradeUtilTest {

    @Test
    public void aShareSessionHas240BarsAndBarTimesSkipTheMiddayPause() {
        QuoteTradeUtil.TradeInfo info = QuoteTradeUtil.getTradeInfoBeijing(0, 1L);
        assertEquals(930, info.from);
        assertEquals(1500, info.to);
        // Two halves of 120 minutes, 9:30 to 11:30 and 13:00 to 15:00, give 240 one-minute bars.
        assertEquals(240, info.minuteCount);
        assertEquals(120, info.firstHalfGap);
        assertEquals(120, info.secondHalfGap);

        // Bar i shows the minute it ends: 0 is 9:31, 119 is 11:30, 120 jumps to 13:01 and 239 is
        // 15:00.
        assertEquals(931, QuoteTradeUtil.pos2min(info, 0));
        assertEquals(1130, QuoteTradeUtil.pos2min(info, 119));
        assertEquals(1301, QuoteTradeUtil.pos2min(info, 120));
        assertEquals(1500, QuoteTradeUtil.pos2min(info, 239));
        // A position past the last bar, or no trade info, gives -1.
        assertEquals(-1, QuoteTradeUtil.pos2min(info, 240));
        assertEquals(-1, QuoteTradeUtil.pos2min(null, 0));
    }
}
