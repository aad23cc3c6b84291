/*
 * A one-sided ray defined by two date and value points; both constructors leave shapeType set to
 * the ray code through the chained no-argument constructor.
 */
package cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata;

/**
 * 单边射线
 *
 */
public class OneSideRayPaintData extends BasePaintData {
    public int p0Date;//1
    public float p0Value;
    public int p1Date;
    public float p1Value;//2


    public OneSideRayPaintData(int p0Date, float p0Value, int p1Date, float p1Value) {
        this();
        this.p0Value = p0Value;
        this.p0Date = p0Date;
        this.p1Value = p1Value;
        this.p1Date = p1Date;
    }


    public OneSideRayPaintData() {
        shapeType = SHAPE_RAY_ONE_SIDE;
    }


}
