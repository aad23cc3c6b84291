package app.chart.format;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.QuoteUtil;

/**
 * Time labels of K-line bars, read the way QuoteUtil.formatCrossKlineTime reads them: minute
 * periods hold yyMMddHHmm, every other period yyyyMMdd.
 */
public class TimeLabelFormat {

    /** 2403151030 in a minute period gives "03/15 10:30"; 20240315 in a day period "2024-03-15". */
    public static String format(Goods goods, int period, String time) {
        // Without goods there is no label, whatever the period and time.
        if (goods == null) {
            return "--";
        }
        // The period alone decides which pattern the time is read with.
        if (QuoteUtil.isMinutePeriod(period)) {
            return DateUtils.convert(time, "yyMMddHHmm", "MM/dd HH:mm");
        }
        return DateUtils.convert(time, "yyyyMMdd", "yyyy-MM-dd");
    }
}
