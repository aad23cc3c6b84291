/*
 * A rectangle stored as two opposite corners, each a date and a value, with shapeType fixed to the
 * rectangle code by the no-argument constructor.
 */
package cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata;

/**
 * 矩形
 *
 */
public class RectangePaintData extends BasePaintData {
    public int dateLB;//左下
    public float valueLB;
    public int dateRT;//右上
    public float valueRT;


    public RectangePaintData(int dateLB, float valueLB, int dateRT, float valueRT) {
        this();
        this.dateLB = dateLB;
        this.valueLB = valueLB;
        this.dateRT = dateRT;
        this.valueRT = valueRT;
    }


    public RectangePaintData() {
        shapeType = SHAPE_RECTANGLE;
    }


}
