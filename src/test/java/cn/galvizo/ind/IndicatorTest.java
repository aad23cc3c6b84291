package cn.galvizo.ind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galvizo.acg.act.quote.ind.IndicatorData;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

/** K-line indicators as the chart screens get them: the native engine's lines shaped by config_ind.json. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorTest {

    @Test
    public void risingSeriesGivesMovingAveragesPositiveMacdAndBoundedKdj() {
        List<ColumnarAtom> bars = new ArrayList<>();
        for (int i = 1; i <= 40; i++) {
            // Bar i closes at i, so closes run 1 to 40; its volume is 100 × i, giving 4000 for bar
            // 40.
            bars.add(new ColumnarAtom(i - 0.5f, i + 0.5f, i, i - 1, i * 1000L, 100L * i, 0));
        }

        List<IndicatorData> ma = Indicator.calcIndicator("MA", bars).mIndLineData;
        assertEquals("MA1", ma.get(0).title);
        // Index 3 holds only four closes, so the line shows its gap value there.
        assertEquals(-9.223372E18F, ma.get(0).values.get(3), 0f); // a gap until five closes exist
        assertEquals(38f, ma.get(0).values.get(39), 1e-4f); // (36+37+38+39+40)/5
        assertEquals(6, ma.get(ma.size() - 1).rowCount); // the master-overlay candle line

        List<IndicatorData> macd = Indicator.calcIndicator("MACD", bars).mIndLineData;
        assertEquals("DIF", macd.get(0).title);
        // Closes that keep rising keep DIF above zero by the last bar.
        assertTrue(macd.get(0).values.get(39) > 0);
        assertEquals(3, macd.get(2).rowCount);

        // Only the first two lines are held to 0..100.
        for (IndicatorData line : Indicator.calcIndicator("KDJ", bars).mIndLineData.subList(0, 2)) {
            for (float v : line.values) {
                assertTrue(line.title + "=" + v, v >= 0 && v <= 100);
            }
        }

        List<IndicatorData> vol = Indicator.calcIndicator("成交量", bars).mIndLineData;
        assertEquals(4000f, vol.get(0).values.get(39), 0f);
        assertEquals("1", vol.get(0).labels.get(39)); // close above open: an up bar
        // 3800 is the mean of the last five volumes: (3600+3700+3800+3900+4000)/5.
        assertEquals(3800f, vol.get(1).values.get(39), 1e-3f);

        // An unknown indicator name gives null rather than an exception.
        assertNull(Indicator.calc("NO_SUCH", bars, new java.util.HashMap<>()));
    }
}
