package cn.galvizo.sky.libs.chart.layers.entity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

/** The K-line's candle layer: zooming and scrolling its window, and the price range over the candles it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ColumnarBarLayerTest {

    private static ColumnarAtom candle(float open, float high, float close, float low) {
        return new ColumnarAtom(open, high, close, low);
    }

    @Test
    public void windowZoomsAtTheRightEdgeScrollsClampedAndRangesOverWhatIsShown() {
        ColumnarBarLayer layer = new ColumnarBarLayer();
        // Before any candles are added there is no price range.
        assertNull(layer.getExtraPoints());
        layer.addAtoms(Arrays.asList(
                candle(10, 12, 11, 9),
                candle(11, 15, 14, 10),
                candle(14, 14.5f, 13, 12),
                candle(13, 13.5f, 12, 8),
                candle(12, 16, 15, 11.5f),
                candle(15, 15.5f, 14, 13)));
        // A window of 4 over 6 candles at the right edge starts at 2. Over candles 2..5 the lowest
        // low is 8 and the highest high is 16.
        layer.updateWindow(4, 1);
        assertEquals(2, layer.getStartIndex());
        assertArrayEquals(new float[]{8, 16}, layer.getExtraPoints(), 0f);

        // Zooming to 3 keeps the right edge: the start is 6 − 3 = 3, and the range over candles
        // 3..5 is still 8..16.
        layer.updateWindow(3, 1);
        assertEquals(3, layer.getStartIndex());
        assertArrayEquals(new float[]{8, 16}, layer.getExtraPoints(), 0f);

        assertEquals(2, layer.hitTestIndex(1));
        assertArrayEquals(new float[]{8, 15}, layer.getExtraPoints(), 0f);
        // A far target is clamped to 3, the last start that still fills a window of 3.
        assertEquals(3, layer.hitTestIndex(10));
        assertEquals(3, layer.getStartIndex());
        assertEquals(1, layer.hitTestIndex(-2));
        assertArrayEquals(new float[]{9, 15}, layer.getExtraPoints(), 0f);

        layer.hitTestIndex(3);
        // Widening to 5 puts the window back at the right edge whatever the scroll: the start is 6
        // − 5 = 1.
        layer.updateWindow(5, 1);
        assertEquals(1, layer.getStartIndex());
        assertArrayEquals(new float[]{8, 16}, layer.getExtraPoints(), 0f);
    }
}
