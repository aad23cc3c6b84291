/*
 * A text note pinned at one date and value, holding its text in record and a font size code of
 * FONT_SMALL, FONT_MEDIUM or FONT_LARGE, medium by default.
 */
package cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata;

/**
 * 文字
 *
 */
public class TxtPaintData extends BasePaintData {
    public static final int FONT_SMALL = 0;
    public static final int FONT_MEDIUM = 1;
    public static final int FONT_LARGE = 2;
    public int date;
    public float value;
    public String record = "";
    public int fontSize = FONT_MEDIUM;


    public TxtPaintData(float value, int date, String record) {
        this();
        this.value = value;
        this.date = date;
        this.record = record;
    }


    public TxtPaintData() {
        shapeType = SHAPE_TXT;
    }

}
