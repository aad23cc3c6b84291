package cn.galvizo.sky.libs.chart.layers;

/**
 * Plain data holder for one historical shares entry.
 */
public class HisSharesData {
    //K线历史筹码
    public int sharesType;  //类型
    public long sharesCount;   //数量
}
