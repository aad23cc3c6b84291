/*
 * Holds a value with a type that ScatterRenderer uses as both path key and stroke color.
 */
package app.chart.model;

public class DataEntry {
    public float value;
    public int type;

    public DataEntry(float value, int type) {
        this.value = value;
        this.type = type;
    }
}
