package app.chart.format;

/**
 * Interface for converting float value to string.
 */
public interface LabelFormatter {

    /**
     * @param value the value to be formatted
     * @return the formatted string of given value
     */
    String format(float value);

}
