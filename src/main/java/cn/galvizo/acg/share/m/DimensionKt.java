/*
 * Passes a dimension resource id to ResUtil and returns its pixel size.
 */
package cn.galvizo.acg.share.m;

import cn.galvizo.acg.util.ResUtil;

public final class DimensionKt {
    public static final int getDimenPixelSize(final int id) {
        return ResUtil.getRDimensionPixelSize(id);
    }

}
