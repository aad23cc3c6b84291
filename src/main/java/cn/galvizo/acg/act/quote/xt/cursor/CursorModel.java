package cn.galvizo.acg.act.quote.xt.cursor;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.chart.Viewport;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

import java.util.ArrayList;
import java.util.List;

/**
 * What the K-line's cross cursor points at, for the layouts that follow it: the chart's viewport
 * (notified after each frame), the bars, the selected bar index (-1 for none) and a copy of the
 * goods holding that bar's time (-70001), low (3), high (4), open (5) and close (6), prices scaled
 * by 10000 as the quote serves them, its volume (7) and amount (8) as the candle carries them, and,
 * from the bar before it, the last close (106), change (84, scaled by 10000) and change ratio (85,
 * in 0.01%); the first bar has no bar before it and leaves those three empty.
 */
public class CursorModel {
    public final ObservableField<Viewport> storyItem = new ObservableField<>();
    public final ObservableInt selectedIndex = new ObservableInt(-1);
    public final ObservableBoolean cursorVisible = new ObservableBoolean(false);
    public final ObservableField<Goods> selectedGoods = new ObservableField<>();
    public List<ColumnarAtom> atoms = new ArrayList<>();
    private Goods goods;

    public void updateAtoms(Goods goods, List<ColumnarAtom> atoms) {
        this.goods = goods;
        // Null becomes an empty list, so the size checks below never meet null.
        this.atoms = atoms == null ? new ArrayList<>() : atoms;
        // A selection past the new last bar is dropped. One still in range is kept, but
        // selectedGoods keeps the old bar's values until select runs again.
        if (selectedIndex.get() >= this.atoms.size()) {
            reset();
        }
    }

    public boolean isEmpty() {
        return atoms.isEmpty();
    }

    /** A copy of the goods with the values of the bar at index, or null outside the bars. */
    public Goods getGoods(int index) {
        if (goods == null || index < 0 || index >= atoms.size()) {
            return null;
        }
        ColumnarAtom atom = atoms.get(index);
        Goods g = goods.createSimple();
        g.setValue(-70001, String.valueOf(atom.mTime));
        // Prices are scaled by 10000 and rounded; a low of 12.3456 is stored as "123456".
        g.setValue(3, String.valueOf(Math.round(atom.mLow * 10000d)));
        g.setValue(4, String.valueOf(Math.round(atom.mHigh * 10000d)));
        g.setValue(5, String.valueOf(Math.round(atom.mOpen * 10000d)));
        g.setValue(6, String.valueOf(Math.round(atom.mClose * 10000d)));
        g.setValue(7, String.valueOf(atom.mVolume));
        g.setValue(8, String.valueOf(atom.mAmount));
        if (index > 0) {
            // Change uses the rounded scaled closes: 12.50 after 12.00 gives 125000 - 120000 =
            // 5000.
            long close = Math.round(atom.mClose * 10000d), preClose = Math.round(atoms.get(index - 1).mClose * 10000d);
            g.setValue(106, String.valueOf(preClose));
            g.setValue(84, String.valueOf(close - preClose));
            g.setValue(85, String.valueOf(DataUtils.calculateChangeRatio(close, preClose)));
        }
        return g;
    }

    public void select(int index) {
        Goods g = getGoods(index);
        // No goods yet or an index outside the bars clears the cursor rather than keeping the old
        // selection.
        if (g == null) {
            reset();
            return;
        }
        selectedIndex.set(index);
        cursorVisible.set(true);
        selectedGoods.set(g);
    }

    public void reset() {
        selectedIndex.set(-1);
        cursorVisible.set(false);
        selectedGoods.set(null);
    }
}
