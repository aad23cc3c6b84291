package cn.galvizo.acg.act.market.business.hk.north_south_fund;

/**
 * Data a fund-flow chart entry carries for FundChartMarkerView: the series (0, 1 or 2 for the
 * marker's three rows), its name, the time as hhmm and the value.
 */
public class FlowEntryData {
    public int type;
    public String text;
    /**
     * The time is kept as an int, so 09:30 is 930 and 15:00 is 1500.
     */
    public int time;
    public long value;

    public FlowEntryData(int type, String text, int time, long value) {
        this.type = type;
        this.text = text;
        this.time = time;
        this.value = value;
    }
}
