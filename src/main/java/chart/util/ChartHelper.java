package chart.util;

/**
 * Chart helper the candle renderer creates on each draw; it holds no state of its own.
 */
public class ChartHelper {
}
