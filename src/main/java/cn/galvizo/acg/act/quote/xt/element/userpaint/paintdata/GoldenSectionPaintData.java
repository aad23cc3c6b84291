/*
 * A golden-section drawing defined only by two values, valueT and valueB, with no dates.
 */
package cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata;

/**
 * 黄金分割
 *
 */
public class GoldenSectionPaintData extends BasePaintData {
    public float valueT;
    public float valueB;


    public GoldenSectionPaintData(float valueT, float valueB) {
        this();
        this.valueT = valueT;
        this.valueB = valueB;
    }


    public GoldenSectionPaintData() {
        shapeType = SHAPE_GOLDEN_SECTION;
    }


}
