package cn.galvizo.acg.data.protocol.webapi.guessconfig;

/**
 * 猜态势：配置涨跌幅（精度从百分比）、并返回广告是否展示
 */
public class GuessingConfigAdvertModel {

    /**
     * "isShow": true,
     * "fallRatio": -0.05, // 跌百分比 0.01 表示1%
     * "riseRatio": 0.05, // 涨百分比
     * "buttonText": "立即购买",
     */
    public boolean isShow;

    /**
     * Fractions, not percents: -0.05 means a 5% fall, 0.05 a 5% rise.
     */
    public double fallRatio;

    public double riseRatio;

    public String buttonText;

    public String linkUrl;
}
