/*
 * Drives a row of five included icon-list bindings from a menu list and a shared click listener.
 * The two setters mark bits 0x40 and 0x20. executeBindings then hands list entries 0 to 4 to the
 * five children, gives every child the same listener and flushes each child in order.
 * Invalidation, pending checks and the lifecycle owner are forwarded to all five children.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class LayoutHomepageMenuviewBindingImpl extends LayoutHomepageMenuviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five includes of the same item layout under root index 0, placed at slots 1 to 5 of the
        // 6-slot array. No views are looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_homepage_icon_list", "item_homepage_icon_list", "item_homepage_icon_list", "item_homepage_icon_list", "item_homepage_icon_list"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {cn.galvizo.emstock.R.layout.item_homepage_icon_list, cn.galvizo.emstock.R.layout.item_homepage_icon_list, cn.galvizo.emstock.R.layout.item_homepage_icon_list, cn.galvizo.emstock.R.layout.item_homepage_icon_list, cn.galvizo.emstock.R.layout.item_homepage_icon_list});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutHomepageMenuviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutHomepageMenuviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per child binding, matching onFieldChange cases 0 to 4.
        super(bindingComponent, root, 5
            , (cn.galvizo.emstock.databinding.ItemHomepageIconListBinding) bindings[1]
            , (cn.galvizo.emstock.databinding.ItemHomepageIconListBinding) bindings[2]
            , (cn.galvizo.emstock.databinding.ItemHomepageIconListBinding) bindings[3]
            , (cn.galvizo.emstock.databinding.ItemHomepageIconListBinding) bindings[4]
            , (cn.galvizo.emstock.databinding.ItemHomepageIconListBinding) bindings[5]
            );
        // Each child is attached as a contained binding so its rebinding is driven from this
        // binding.
        setContainedBinding(this.iconListItem1);
        setContainedBinding(this.iconListItem2);
        setContainedBinding(this.iconListItem3);
        setContainedBinding(this.iconListItem4);
        setContainedBinding(this.iconListItem5);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets exactly 0x80, which lies inside both masks 0xc0 and 0xa0, so the next pass resends the
     * menu entries and the listener. Each child is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        iconListItem1.invalidateAll();
        iconListItem2.invalidateAll();
        iconListItem3.invalidateAll();
        iconListItem4.invalidateAll();
        iconListItem5.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true at the first source of pending work it finds: this binding's own bits first,
     * then children 1 to 5 in order.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iconListItem1.hasPendingBindings()) {
            return true;
        }
        if (iconListItem2.hasPendingBindings()) {
            return true;
        }
        if (iconListItem3.hasPendingBindings()) {
            return true;
        }
        if (iconListItem4.hasPendingBindings()) {
            return true;
        }
        if (iconListItem5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 157 goes to setPageModel and id 160 goes to setMenuItems; any other id returns false. A
     * value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (157 == variableId) {
            setPageModel((cn.galvizo.acg.act.home.HomePage.MenuItemClickListener) variable);
        }
        else if (160 == variableId) {
            setMenuItems((java.util.List<cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 only reaches the 0xa0 block, so a new listener does not resend the menu entries.
     */
    @Override
    public void setPageModel(@Nullable cn.galvizo.acg.act.home.HomePage.MenuItemClickListener PageModel) {
        this.pageModel = PageModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    /**
     * Bit 0x40 only reaches the 0xc0 block. The list is stored as given, so later changes to its
     * contents do not by themselves trigger a pass.
     */
    @Override
    public void setMenuItems(@Nullable java.util.List<cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo> MenuItems) {
        this.menuItems = MenuItems;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIconListItem1Changed((cn.galvizo.emstock.databinding.ItemHomepageIconListBinding) object, fieldId);
            case 1 :
                return onIconListItem2Changed((cn.galvizo.emstock.databinding.ItemHomepageIconListBinding) object, fieldId);
            case 2 :
                return onIconListItem3Changed((cn.galvizo.emstock.databinding.ItemHomepageIconListBinding) object, fieldId);
            case 3 :
                return onIconListItem4Changed((cn.galvizo.emstock.databinding.ItemHomepageIconListBinding) object, fieldId);
            case 4 :
                return onIconListItem5Changed((cn.galvizo.emstock.databinding.ItemHomepageIconListBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks a child's bit only on a whole-object change. Bits 0x1 to 0x10 lie outside both masks
     * used in executeBindings, so they make hasPendingBindings true but write nothing here.
     */
    private boolean onIconListItem1Changed(cn.galvizo.emstock.databinding.ItemHomepageIconListBinding IconListItem1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconListItem2Changed(cn.galvizo.emstock.databinding.ItemHomepageIconListBinding IconListItem2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconListItem3Changed(cn.galvizo.emstock.databinding.ItemHomepageIconListBinding IconListItem3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconListItem4Changed(cn.galvizo.emstock.databinding.ItemHomepageIconListBinding IconListItem4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconListItem5Changed(cn.galvizo.emstock.databinding.ItemHomepageIconListBinding IconListItem5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to every child, so all five share this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iconListItem1.setLifecycleOwner(lifecycleOwner);
        iconListItem2.setLifecycleOwner(lifecycleOwner);
        iconListItem3.setLifecycleOwner(lifecycleOwner);
        iconListItem4.setLifecycleOwner(lifecycleOwner);
        iconListItem5.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Takes and clears the bits under the lock, then works from local copies of both fields, so a
     * setter that runs mid-pass only affects the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo itemsGetValue5 = null;
        cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo itemsGetValue2 = null;
        cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo itemsGetValue3 = null;
        cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo itemsGetValue = null;
        cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo itemsGetValue4 = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.home.HomePage.MenuItemClickListener pageModel = this.pageModel;
        java.util.List<cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo> menuItems = this.menuItems;

        // getFromList returns null for an index at or beyond the list size, so a 3-entry list
        // leaves items 4 and 5 with null. The local names are shuffled: itemsGetValue4 holds entry
        // 0, itemsGetValue entry 1, itemsGetValue3 entry 2, itemsGetValue2 entry 3 and
        // itemsGetValue5 entry 4.
        if (((dirtyFlags & 0xc0L) != 0) && (menuItems != null)) {
            // read MenuItems.get(4)
            itemsGetValue5 = getFromList(menuItems, 4);
            // read MenuItems.get(2)
            itemsGetValue3 = getFromList(menuItems, 2);
            // read MenuItems.get(1)
            itemsGetValue = getFromList(menuItems, 1);
            // read MenuItems.get(0)
            itemsGetValue4 = getFromList(menuItems, 0);
            // read MenuItems.get(3)
            itemsGetValue2 = getFromList(menuItems, 3);
        }
        // Runs even when menuItems is null, and then all five items receive null.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.iconListItem1.setMenuInfo(itemsGetValue4);
            this.iconListItem2.setMenuInfo(itemsGetValue);
            this.iconListItem3.setMenuInfo(itemsGetValue3);
            this.iconListItem4.setMenuInfo(itemsGetValue2);
            this.iconListItem5.setMenuInfo(itemsGetValue5);
        }
        // Every item gets the same listener instance, null included.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.iconListItem1.setClickHandler(pageModel);
            this.iconListItem2.setClickHandler(pageModel);
            this.iconListItem3.setClickHandler(pageModel);
            this.iconListItem4.setClickHandler(pageModel);
            this.iconListItem5.setClickHandler(pageModel);
        }
        // Children are flushed in order, after the setters above have queued their changes.
        executeBindingsOn(iconListItem1);
        executeBindingsOn(iconListItem2);
        executeBindingsOn(iconListItem3);
        executeBindingsOn(iconListItem4);
        executeBindingsOn(iconListItem5);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): iconListItem1
        flag 1 (0x2L): iconListItem2
        flag 2 (0x4L): iconListItem3
        flag 3 (0x8L): iconListItem4
        flag 4 (0x10L): iconListItem5
        flag 5 (0x20L): pageModel
        flag 6 (0x40L): menuItems
        flag 7 (0x80L): null
    flag mapping end*/
}
