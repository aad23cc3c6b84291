/*
 * Mutable holder for a code, status, timestamp and integer min/max range.
 */
package cn.galvizo.acg.act.quote;

public class IndicatorValue {
    public int code;
    public int status;
    public long timestamp;
    public int minValue;
    public int maxValue;
}
