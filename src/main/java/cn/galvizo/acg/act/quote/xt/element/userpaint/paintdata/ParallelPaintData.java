/*
 * A parallel-lines drawing stored as three date and value points, p0 to p2; the six-argument
 * constructor calls the no-argument one first, so shapeType is always the parallel code.
 */
package cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata;

/**
 * 平行线
 *
 */
public class ParallelPaintData extends BasePaintData {
    public int p0Date;//1
    public float p0Value;
    public int p1Date;
    public float p1Value;//2

    public int p2Date;
    public float p2Value;//3


    public ParallelPaintData(int p0Date, float p0Value, int p1Date, float p1Value
            , int p2Date, float p2Value) {
        this();
        this.p0Value = p0Value;
        this.p0Date = p0Date;
        this.p1Value = p1Value;
        this.p1Date = p1Date;
        this.p2Date = p2Date;
        this.p2Value = p2Value;
    }


    public ParallelPaintData() {
        shapeType = SHAPE_PARALLEL;
    }


}
