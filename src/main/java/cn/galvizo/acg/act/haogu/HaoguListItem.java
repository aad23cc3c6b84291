/*
 * Holds one row of a Haogu stock list: the Goods with its market values, the selection reason,
 * star rating and type, plus the settings that decide how the row is shown and sorted. getItemType
 * picks the row layout for the multi-type list adapter, while the sort param and sortField pick
 * which Goods value the row displays or is compared by.
 */
package cn.galvizo.acg.act.haogu;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.helper.comparator.SortItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HaoguListItem implements MultiItemEntity, SortItem {
    private Goods goods;
    private FieldModel sortField;
    private String reason;
    private int stars;
    private String type;
    private int itemType = 0;
    private boolean showMaxChange;
    private int sortParam;

    public HaoguListItem() {
        // Defaults to 85, the change field; HaoguListPage switches it to -10000 on history pages.
        this.sortParam = 85;
    }

    public boolean isShowMaxChange() {
        return showMaxChange;
    }

    public void setShowMaxChange(boolean showMaxChange) {
        this.showMaxChange = showMaxChange;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    @Override
    public Goods getGoods() {
        return goods;
    }

    public Goods getGoodsData() {
        return this.goods;
    }

    public String getFormattedValue() {
        // setSortField must have been called first, since sortField is dereferenced without a null
        // check.
        return DataUtils.getFormatData(this.goods, this.sortField.getParam());
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public boolean isFixed() {
        // Returns the highlighted flag, which starts false.
        return highlighted;
    }

    public void setSortField(FieldModel modelDetail) {
        this.sortField = modelDetail;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private boolean highlighted = false;

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSortParam() {
        return sortParam;
    }

    public void setSortParam(int sortParam) {
        this.sortParam = sortParam;
    }
}
