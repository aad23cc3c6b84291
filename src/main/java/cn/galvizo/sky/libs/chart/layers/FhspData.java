/*
 * Plain record of in and out amounts and volumes, with an int flag and an int type.
 */
package cn.galvizo.sky.libs.chart.layers;

public class FhspData {
    public long amountIn;
    public long volumeIn;
    public long amountOut;
    public long volumeOut;
    public int flag;
    public int type;
}
