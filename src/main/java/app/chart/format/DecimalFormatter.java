package app.chart.format;

/**
 * A basic formatter that formats a number with two decimal places.
 */
public class DecimalFormatter implements LabelFormatter {

    ///////////////////////////////////////////////////////////////////////////
    // impl of LabelFormatter
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public String format(float value) {
        // Uses the default locale, so the decimal separator may be a comma; 3.14159f gives "3.14".
        return String.format("%.2f", value);
    }

}
