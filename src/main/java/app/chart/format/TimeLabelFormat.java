package app.chart.format;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.QuoteUtil;

/**
 * Text of a K-line time axis label. A bar's time is yyMMddHHmm in the minute periods and yyyyMMdd
 * in the others (as QuoteUtil.formatCrossKlineTime reads it); labels show MM/dd HH:mm and
 * yyyy/MM/dd. An empty time (0) gives an empty label.
 */
public class TimeLabelFormat {

    public static String format(Goods goods, int period, String time) {
        if (time == null || time.isEmpty() || "0".equals(time)) {
            return "";
        }
        if (QuoteUtil.isMinutePeriod(period)) {
            return DateUtils.convert(time, "yyMMddHHmm", "MM/dd HH:mm");
        }
        return DateUtils.convert(time, "yyyyMMdd", "yyyy/MM/dd");
    }
}
