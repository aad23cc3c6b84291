/*
 * Row of view type 1, carrying a name and a list of field models. A newly chosen field waits in
 * pendingField until apply() copies it into currentField and resets spanCount to defaultSpanCount.
 */
package cn.galvizo.acg.act.market.suspensionAnalyze.item;

import cn.galvizo.acg.act.market.listmore.FieldModel;

import java.util.ArrayList;
import java.util.List;

public class FieldItem extends BaseItem {

    public String name;

    public FieldModel currentField;

    public FieldModel pendingField;

    public List<FieldModel> fieldList = new ArrayList<>();

    //当前页面显示个数
    public int spanCount = 4;

    public int defaultSpanCount = 2;

    public int[] widths = new int[]{3, 3, 0};

    public void apply() {
        currentField = pendingField;
        spanCount = defaultSpanCount;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
