package cn.galvizo.acg.act.quote.multiperiod.pop;

import cn.galvizo.acg.util.Util;

public class PeriodItem {
    /**
     * Every constructor overwrites this default.
     */
    public int periodId = 10000;
    public String label = "";

    public PeriodItem(int periodId, String label) {
        this.periodId = periodId;
        // Long labels are broken onto two lines after the fourth character
        this.label = Util.lengthEx(label.trim()) > 4 ? (label.substring(0, 4) + "\n" + label.substring(4)) : label;
    }
}
