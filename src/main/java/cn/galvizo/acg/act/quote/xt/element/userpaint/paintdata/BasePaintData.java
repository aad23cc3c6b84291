/*
 * Base data for user-drawn chart shapes: a shapeType code set by each subclass, plus color and
 * width choices stored as indexes into shared resource palettes. lineColor and lineWidth turn
 * those indexes into real values, and clone gives a field-by-field copy.
 */
package cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata;

import cn.galvizo.acg.util.ResUtil;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class BasePaintData implements Cloneable {

    public static final int SHAPE_NONE = 0;
    public static final int SHAPE_STRAIGHT_LINE_H = 1;
    public static final int SHAPE_STRAIGHT_LINE_V = 2;
    public static final int SHAPE_RAY_ONE_SIDE = 3;
    public static final int SHAPE_PARALLEL = 4;
    public static final int SHAPE_RECTANGLE = 5;
    public static final int SHAPE_ARROW_UP = 6;
    public static final int SHAPE_ARROW_DOWN = 7;
    public static final int SHAPE_TXT = 8;
    public static final int SHAPE_GOLDEN_SECTION = 9; // 黄金分割
    public static final int SHAPE_SEGMENT_LINE = 10; // 线段
    public int shapeType = SHAPE_NONE;
    public int iLineColor = 0;
    public int iLineWidth = 0;
    /**
     * Six palette colors, loaded once when the class is first used; iLineColor indexes into this
     * list.
     */
    public static final List<Integer> LINE_COLORS = new ArrayList<>();
    static {
        LINE_COLORS.clear();
        LINE_COLORS.add(ResUtil.getRColor(2131100223));
        LINE_COLORS.add(ResUtil.getRColor(2131100224));
        LINE_COLORS.add(ResUtil.getRColor(2131100225));
        LINE_COLORS.add(ResUtil.getRColor(2131100226));
        LINE_COLORS.add(ResUtil.getRColor(2131100227));
        LINE_COLORS.add(ResUtil.getRColor(2131100228));
    }

    /**
     * Three pixel widths, indexed by iLineWidth and also loaded once when the class is first used.
     */
    public static final List<Integer> LINE_WIDTH;

    static {
        LINE_WIDTH = new ArrayList<>();
        LINE_WIDTH.clear();
        LINE_WIDTH.add(ResUtil.getRDimensionPixelSize(2131166412));
        LINE_WIDTH.add(ResUtil.getRDimensionPixelSize(2131166411));
        LINE_WIDTH.add(ResUtil.getRDimensionPixelSize(2131166413));
    }

    private String tag = "";

    /**
     * An out-of-range index falls back to the first color; with six colors, iLineColor 6 or -1
     * both give LINE_COLORS.get(0).
     */
    public int lineColor() {
        if (iLineColor >= 0 && iLineColor < LINE_COLORS.size()) {
            return LINE_COLORS.get(iLineColor);
        }
        return LINE_COLORS.get(0);
    }

    /**
     * Same fallback as lineColor: iLineWidth 3 is past the three widths and returns the first one.
     */
    public int lineWidth() {
        if (iLineWidth >= 0 && iLineWidth < LINE_WIDTH.size()) {
            return LINE_WIDTH.get(iLineWidth);
        }
        return LINE_WIDTH.get(0);
    }

    /**
     * Excluded from fastjson serialization, so the tag never appears in JSON written from this
     * object.
     */
    @JSONField(serialize = false)
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Object.clone copies fields one by one; the class is Cloneable, so the catch is not expected
     * to run, but if it did the result would be null.
     */
    @Override
    public BasePaintData clone() {
        BasePaintData o = null;
        try {
            o = (BasePaintData) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
