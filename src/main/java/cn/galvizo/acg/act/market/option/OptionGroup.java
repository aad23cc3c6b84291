/*
 * Watchlist group holding an id and a display name; countGoods asks OptionGoodsManager for the
 * group's size, and copy returns a new instance for editing.
 */
package cn.galvizo.acg.act.market.option;

public class OptionGroup {
    public long groupId;
    public String groupName = "";

    public OptionGroup() {
    }

    public OptionGroup(long groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public int countGoods() {
        return OptionGoodsManager.getInstance().getGroupCount(groupId);
    }

    public OptionGroup copy() {
        return new OptionGroup(groupId, groupName);
    }
}
