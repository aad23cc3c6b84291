/*
 * Callback that turns one float chart value into its display string.
 */
package cn.galvizo.sky.libs.chart.layers;

public interface ValueFormatter 
{
    public String format(float value);
}
