package cn.galvizo.acg.act.quote.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.ind.CalculatedResult;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

/** The landscape chip distribution (筹码分布): old chips decay by each bar's turnover. */
@RunWith(RobolectricTestRunner.class)
public class QuoteLandCmLayoutTest {

    /**
     * The test fixes six bars at 10 and twenty at 12. It then checks where the chips sit, what
     * share is left at 10, and the average cost.
     */
    @Test
    public void chipsPeakWhereTradedAndOldChipsDecayByTurnover() {
        List<ColumnarAtom> bars = new ArrayList<>();
        for (int i = 0; i < 80; i++) { // 60 bars near 10, then 20 near 12, each turning over 10% of 1,000,000 shares
            float p = i < 60 ? 10f : 12f;
            bars.add(new ColumnarAtom(p, p + 0.1f, p, p - 0.1f, (long) (p * 100000), 100000, 1000000));
        }
        QuoteLandCmLayout layout = new QuoteLandCmLayout(RuntimeEnvironment.getApplication(), null);
        // The range covers every bar's low and high, 9.9 to 12.1.
        layout.setKMinMax(new float[]{9.9f, 12.1f});

        CalculatedResult result = layout.calcIndicator(new Goods(600000, 1, 0), bars, bars.size() - 1, 12f);

        // PV_J gives each row's price times 1000, judging by the checks below: 10100 is 10.1 and
        // 11900 to 12100 spans 12.
        double[] trapped = result.mapOutLines.get("PV_S"), profit = result.mapOutLines.get("PV_B"), price = result.mapOutLines.get("PV_J");
        double total = 0, nearTen = 0;
        int peak = 0;
        for (int k = 0; k < price.length; k++) {
            double chips = trapped[k] + profit[k];
            total += chips;
            if (price[k] <= 10100) nearTen += chips;
            if (chips > trapped[peak] + profit[peak]) peak = k;
        }
        // The rows add up to 100, so they are percents.
        assertEquals(100, total, 1e-6);
        assertTrue(price[peak] >= 11900 && price[peak] <= 12100);
        assertEquals(100 * Math.pow(0.9, 20), nearTen, 0.5); // 12.2% of the chips still cost about 10
        // Average cost: 12.2% at 10 and 87.8% at 12 gives 12 - 2 x 0.1216, about 11.757.
        assertEquals(12 - 0.2 * Math.pow(0.9, 20) * 10, Double.parseDouble(result.exOutParam.get("m_fPHJ")), 0.05);
    }
}
