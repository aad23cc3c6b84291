package cn.galvizo.acg.act.quote.xt.cursor;

import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryKeyDays;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

import java.util.ArrayList;
import java.util.List;

/**
 * The K-line story state shared by the K-line and the story pages: the bars, the key story days,
 * and the selected bar's time (selectedTime, -1 for none) and trade date. A page that moves the
 * selection itself sets isDataReset before selectedTime, so that the chart scrolls to it once;
 * needsRefresh tells the story page the user has just picked the day.
 */
public class KLineDataStore {
    /** Height in px that the story tab bar takes above the chart; the quote pages shift up by it. */
    public static int maxBarHeight;

    /**
     * -1 means no day is selected; clear and an out-of-range selectIndex both set it.
     */
    public final ObservableInt selectedTime = new ObservableInt(-1);
    public final ObservableInt tradeDate = new ObservableInt(-1);
    public boolean isDataReset;
    public boolean needsRefresh;
    public List<KStoryKeyDays.KeyStoryItem> keyStoryItems = new ArrayList<>();
    private List<ColumnarAtom> atoms = new ArrayList<>();

    public List<ColumnarAtom> getAtoms() {
        return atoms;
    }

    public void setAtoms(List<ColumnarAtom> atoms) {
        this.atoms = atoms == null ? new ArrayList<>() : atoms;
    }

    public void setKeyStoryItems(List<KStoryKeyDays.KeyStoryItem> items) {
        keyStoryItems = items == null ? new ArrayList<>() : items;
    }

    public int indexOfTime(int time) {
        // Linear scan: with repeated times the earliest bar wins, and -1 means no bar has that
        // time.
        for (int i = 0; i < atoms.size(); i++) {
            if (atoms.get(i).mTime == time) {
                return i;
            }
        }
        return -1;
    }

    /** The bar at the given time, or null when the bars hold no such day. */
    public ColumnarAtom getGoods(int time) {
        int index = indexOfTime(time);
        return index < 0 ? null : atoms.get(index);
    }

    public KStoryKeyDays.KeyStoryItem getSelectedKeyStory() {
        for (KStoryKeyDays.KeyStoryItem item : keyStoryItems) {
            // Key days are matched against selectedTime, not tradeDate, and the first item with
            // that date is returned.
            if (item.getTradeDate() == selectedTime.get()) {
                return item;
            }
        }
        return null;
    }

    public void selectIndex(int index) {
        if (index < 0 || index >= atoms.size()) {
            clear();
            return;
        }
        int time = atoms.get(index).mTime;
        // Callers that want the chart to scroll to this bar must set isDataReset before calling,
        // since this sets selectedTime.
        selectedTime.set(time);
        tradeDate.set(time);
    }

    public void clear() {
        selectedTime.set(-1);
        tradeDate.set(-1);
    }
}
