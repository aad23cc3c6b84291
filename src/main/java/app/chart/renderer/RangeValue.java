package app.chart.renderer;

/**
 * A low-high pair of one index with the color its range is filled in; a high of 1 opens a
 * range and a high of 0 closes it (see RangeRenderer).
 */
public class RangeValue {
    /**
     * All three values are final and set once in the constructor, so a RangeValue can be shared
     * between draws.
     */
    private final float low;
    private final float high;
    private final int color;

    public RangeValue(float low, float high, int color) {
        this.low = low;
        this.high = high;
        this.color = color;
    }

    /** The one number the K-line views show for a range: its low, as for RangeEntry. */
    public float getValue() {
        return low;
    }

    public float getLow() {
        return low;
    }

    public float getHigh() {
        return high;
    }

    public int getColor() {
        return color;
    }
}
