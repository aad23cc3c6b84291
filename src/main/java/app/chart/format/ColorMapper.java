package app.chart.format;

/**
 * A mapper that maps a float value to an integer representing a color.
 */
public interface ColorMapper {

    /**
     * The returned int is used directly as a paint color by ValueAxis, once per tick label.
     */
    int mapColor(float value);

}
