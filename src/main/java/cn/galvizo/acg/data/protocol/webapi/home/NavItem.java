/*
 * Holds one entry of a navigation or indicator list: a label, two-state arrays of icons,
 * backgrounds and text colours, a selected state, a red-dot flag and attached objects. The
 * selected state isSelect doubles as the index into those arrays, so getIcon, getBg and
 * getTextColor return element 0 or 1 depending on selection. Optional getter callbacks, when set,
 * replace the stored arrays on every read, so resources can change after construction. The static
 * reset, select and selectXor helpers walk an adapter's dataList, clear every item's state and
 * then set at most one, before notifying the adapter.
 */
package cn.galvizo.acg.data.protocol.webapi.home;

import androidx.annotation.DrawableRes;

import bindmodel.AdClickListener;

import java.util.List;

/**
 * 导航列表实体
 */
public class NavItem {

    /**
     * 专用函数初始化
     */
    public NavItem(String name) {
        this.name = name;
    }

    /**
     * Lazily supplies an object; the obj builder only stores it in the public objGetter field.
     */
    public interface ObjGetter {
        Object get();
    }

    /**
     * Called by getIcon on each read to replace icons; the returned array is indexed by isSelect,
     * so it needs two entries once an item can be selected.
     */
    public interface IconGetter {
        @DrawableRes
        int[] getIcon();
    }

    //实时获取图标
    private IconGetter iconGetter;

    //对象
    public ObjGetter objGetter;

    //对象
    public Object object2;

    public NavItem obj(ObjGetter objGetter) {
        this.objGetter = objGetter;
        return this;
    }

    public NavItem object(Object object) {
        this.object = object;
        return this;
    }

    public NavItem object2(Object object2) {
        this.object2 = object2;
        return this;
    }

    public NavItem icon(IconGetter iconGetter) {
        this.iconGetter = iconGetter;
        return this;
    }

    public interface BgGetter {
        int[] getBg();
    }

    private BgGetter bgGetter;

    public NavItem bg(BgGetter bgGetter) {
        this.bgGetter = bgGetter;
        return this;
    }

    public interface ColorGetter {
        int[] getColor();
    }

    private ColorGetter colorGetter;

    public NavItem color(ColorGetter colorGetter) {
        this.colorGetter = colorGetter;
        return this;
    }

    /**
     * Sets the value that indexes icons, bgs and color; keep it 0 or 1 for arrays of length two.
     */
    public NavItem isSelect(int select) {
        this.isSelect = select;
        return this;
    }

    @DrawableRes
    public int[] icons;

    public String name;

    public int[] color;

    public int isSelect;

    public boolean showRedDot;

    //对象
    public Object object;

    public int[] bgs;

    public NavItem(String name, int[] icons) {
        this.name = name;
        this.icons = icons;
    }

    public NavItem(String name, int[] icons, int[] color, int isSelect, boolean showRedDot) {
        this(name, icons, color, isSelect, showRedDot, null);
    }

    public NavItem(String name, int[] icons, int[] color, int isSelect, boolean showRedDot, Object object) {
        this.name = name;
        this.icons = icons;
        this.color = color;
        this.isSelect = isSelect;
        this.showRedDot = showRedDot;
        this.object = object;
    }

    public NavItem(String name, int[] icons, int[] bgs, int[] color, int isSelect, boolean showRedDot, Object object) {
        this.name = name;
        this.icons = icons;
        this.bgs = bgs;
        this.color = color;
        this.isSelect = isSelect;
        this.showRedDot = showRedDot;
        this.object = object;
    }

    /**
     * Clears the state of every entry; each element of datas is cast to NavItem, so the list may
     * hold only NavItem objects.
     */
    public static void reset(List<Object> datas) {
        for (Object obj : datas) {
            NavItem nav = (NavItem) obj;
            nav.isSelect = 0;
        }
    }

    /**
     * Selects the item at position after clearing all others; an out-of-range position, e.g. 5 in
     * a list of 3, leaves every item cleared and skips notifyDataChanged.
     */
    public static void select(AdClickListener adapter, int position) {
        List<Object> datas = adapter.dataList;

        // 1., 所有都重置为 0
        reset(datas);

        // 2., 给指定位置赋值
        if (position >= 0 && position < datas.size()) {
            NavItem model = (NavItem) datas.get(position);
            model.isSelect = 1;
            adapter.notifyDataChanged();
        }
    }

    /**
     * 选中指定的项
     */
    public static void select(AdClickListener adapter, NavItem target) {
        // indexOf matches by equals; when target is absent position is -1, so all items end
        // cleared and no notification is sent.
        int position = adapter.dataList.indexOf(target);
        List<Object> datas = adapter.dataList;

        // 1., 所有都重置为 0
        reset(datas);

        // 2., 给指定位置赋值
        if (position >= 0 && position < datas.size()) {
            NavItem model = (NavItem) datas.get(position);
            model.isSelect = 1;
            adapter.notifyDataChanged();
        }
    }

    /**
     * Toggles the item at position and returns its new state, clearing every other item; position
     * must be a valid index of dataList.
     */
    public static int selectXor(AdClickListener adapter, int position) {
        List<Object> datas = adapter.dataList;

        // 临时取出当前的状态
        int isSelect = ((NavItem) datas.get(position)).isSelect;

        // 1., 所有都重置为 0
        reset(datas);

        // 2., 给指定位置赋值
        NavItem model = (NavItem) datas.get(position);
        // XOR flips the saved state: 0 becomes 1 and 1 becomes 0.
        model.isSelect = isSelect ^ 1;
        adapter.notifyDataChanged();

        // 返回选择后的状态
        return ((NavItem) datas.get(position)).isSelect;
    }

    public NavItem setBgs(int[] bgs) {
        this.bgs = bgs;
        return this;
    }

    /**
     * Refreshes bgs from bgGetter when one is set, then returns bgs[isSelect], or 0 when there is
     * no array.
     */
    public int getBg() {
        if (bgGetter != null) {
            bgs = bgGetter.getBg();
        }
        if (bgs == null) {
            return 0;
        } else {
            return bgs[isSelect];
        }
    }

    public int getIcon() {
        if (iconGetter != null) {
            icons = iconGetter.getIcon();
        }
        if (icons == null) {
            return 0;
        } else {
            return icons[isSelect];
        }
    }

    /**
     * Unlike getIcon and getBg there is no null fallback, so color must be set directly or through
     * colorGetter before this is called.
     */
    public int getTextColor() {
        if (colorGetter != null) {
            color = colorGetter.getColor();
        }
        return color[isSelect];
    }

    public NavItem setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
        return this;
    }
}
