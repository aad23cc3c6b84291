/*
 * Expand or collapse row with item type 3; it records its block, whether its extra stocks are
 * shown, and how many rows it toggles.
 */
package cn.galvizo.acg.act.market.l2.rt_sus_analyze;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RTSuspensionExpandItem implements MultiItemEntity {

    public boolean expanded;

    public int hiddenCount = 0;

    public int blockId;

    public String blockName;

    @Override
    public int getItemType() {
        return 3;
    }
}
