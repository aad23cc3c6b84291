/*
 * An arrow mark anchored at one date and value, whose direction picks the up or down arrow shape.
 */
package cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata;

/**
 * 箭头
 *
 */
public class ArrowPaintData extends BasePaintData {
    public static final int DIR_DOWN = 1;
    public static final int DIR_UP = 0;
    public int date;
    public float value;
    public int direction = DIR_UP;//0 向上、1 向下


    /**
     * Any direction other than DIR_DOWN keeps the up-arrow shape, though the given value is still
     * stored in direction.
     */
    public ArrowPaintData(float value, int date, int direction) {
        this(direction);
        this.value = value;
        this.date = date;
        this.direction = direction;
    }


    public ArrowPaintData() {
        shapeType = SHAPE_ARROW_UP;
    }

    public ArrowPaintData(int direction) {
        this();
        if (direction == DIR_DOWN) {
            shapeType = SHAPE_ARROW_DOWN;
        }
    }


}
