package cn.galvizo.acg.act.quote.kgame;

import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

/**
 * One step of the K-line game: state (-2 blocked, -1 no bar left, 0 last bar shown), the bar now
 * last shown and the bars left, the stock's change and the trades' return (units of 0.01%).
 */
public class KGameResult {
    private int state;
    private int remainCount;
    /**
     * Index of the bar last shown; kLineAtom holds that same bar and remainCount counts the bars
     * still to come.
     */
    private int kLineIndex;
    private int totalCount;
    private ColumnarAtom kLineAtom;
    /**
     * Both rates are whole numbers in 0.01%, so 250 reads as 2.5% and -125 as -1.25%.
     */
    private int stockRate;
    private int tradeRate;

    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getRemainCount() { return remainCount; }
    public void setRemainCount(int remainCount) { this.remainCount = remainCount; }
    public int getKLineIndex() { return kLineIndex; }
    public void setKLineIndex(int kLineIndex) { this.kLineIndex = kLineIndex; }
    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
    public ColumnarAtom getKLineAtom() { return kLineAtom; }
    public void setKLineAtom(ColumnarAtom kLineAtom) { this.kLineAtom = kLineAtom; }
    public int getStockRate() { return stockRate; }
    public void setStockRate(int stockRate) { this.stockRate = stockRate; }
    public int getTradeRate() { return tradeRate; }
    public void setTradeRate(int tradeRate) { this.tradeRate = tradeRate; }
}
