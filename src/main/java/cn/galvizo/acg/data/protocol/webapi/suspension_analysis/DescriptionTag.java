/*
 * Display settings for one el-tag: text, background rectangle colour, fill flag, text colour and
 * corner radius, all public and set through the constructors.
 */
package cn.galvizo.acg.data.protocol.webapi.suspension_analysis;

public class DescriptionTag {
    /**
     * el-tag的文本
     */
    public String lable;
    /**
     * el-tag的背景矩形颜色
     */
    public int bgRectColor;
    /**
     * el-tag的背景填充
     */
    public boolean isBgFill;
    /**
     * el-tag的文字颜色
     */
    public int txtColor;
    /**
     * el-tag的圆角半径
     */
    public int roundRadius;

    public DescriptionTag(String lable, int bgRectColor, boolean isBgFill, int txtColor, int roundRadius) {
        this.lable = lable;
        this.bgRectColor = bgRectColor;
        this.isBgFill = isBgFill;
        this.txtColor = txtColor;
        this.roundRadius = roundRadius;
    }

    /**
     * Shorter form that fixes the corner radius at 5.
     */
    public DescriptionTag(String lable, int bgRectColor, boolean isBgFill, int txtColor) {
        this(lable, bgRectColor, isBgFill, txtColor, 5);
    }
}
