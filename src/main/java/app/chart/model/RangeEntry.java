/*
 * Holds low and high bounds for one index, with a type the renderers use as path key and color, a
 * visible flag read by RangeBarRenderer, and an extra number set by the four-argument constructor.
 */
package app.chart.model;

public class RangeEntry {
    public int type;
    public float low;
    public float high;
    public float extra;
    public boolean visible = true;

    public RangeEntry(int type, float low, float high) {
        this.type = type;
        this.low = low;
        this.high = high;
    }

    public RangeEntry setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    // Can be used as extra data.
    public RangeEntry(int type, float low, float high, float extra) {
        this.type = type;
        this.low = low;
        this.high = high;
        this.extra = extra;
    }
}
