package cn.galvizo.acg.act.quote;

/**
 * One tick of the tick-by-tick detail list: its sequence index, time (HHmmss), number within the
 * day, price and volume, the trade date, the buy/sell direction, the price colour against the
 * previous close, and the goods' exchange and category for formatting. Ticks with the same time
 * form one group in the list.
 */
public class TickDetailItem {
    public int index;
    /**
     * HHmmss as an int drops the leading zero, e.g. 93005 for 09:30:05.
     */
    public int time;
    public int number;
    public int price;
    public int volume;
    public int lastDate;
    public int direction;
    public int color;
    public int exchange;
    public long category;
}
