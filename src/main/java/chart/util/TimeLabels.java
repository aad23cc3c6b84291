package chart.util;

import java.util.Locale;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.QuoteTradeUtil;

/**
 * Time axis labels of an intraday chart, from the goods' trading session (Beijing time): open,
 * break start, break end and close, or open and close when the session has no break.
 */
public final class TimeLabels {

    private TimeLabels() {
    }

    public static String[] labelsOf(Goods goods) {
        QuoteTradeUtil.TradeInfo info = goods == null ? null : QuoteTradeUtil.getTradeInfoBeijing(goods.exchange, goods.category);
        // With no goods or no session info, fixed labels are used.
        if (info == null) {
            return new String[]{"9:30", "11:30", "13:00", "15:00"};
        }
        // Both break times must be non-negative; a negative one means the session has no break.
        if (info.pauseFrom >= 0 && info.pauseTo >= 0) {
            return new String[]{format(info.from), format(info.pauseFrom), format(info.pauseTo), format(info.to)};
        }
        return new String[]{format(info.from), format(info.to)};
    }

    /** hhmm as "h:mm", e.g. 930 gives "9:30". */
    private static String format(int hhmm) {
        // Locale.US keeps ASCII digits. 905 gives "9:05" and 1300 gives "13:00".
        return String.format(Locale.US, "%d:%02d", hhmm / 100, hhmm % 100);
    }
}
