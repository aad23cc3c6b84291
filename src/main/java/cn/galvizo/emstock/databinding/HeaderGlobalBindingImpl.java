/*
 * Binds a header made of a section-more include and two rows of three index-item includes with
 * dividers. Its inputs are an item list, a click listener and the global theme colors. Setters and
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits under the lock and hands list entries 0 to 5 to the six item bindings. It also gives
 * the listener to all six, paints rows and dividers with theme colors, and then runs each included
 * binding's own pass. invalidateAll, hasPendingBindings and setLifecycleOwner also fan out to the
 * seven included bindings, keeping parent and children in step.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class HeaderGlobalBindingImpl extends HeaderGlobalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(16) matches the 16-slot array given to mapBindings. Each setIncludes
        // names the view index holding include tags, the array indexes the included bindings take,
        // and their layouts. The root (0) holds section-more at 9, view 1 holds items at 10 to 12,
        // and view 5 holds items at 13 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"include_section_more"},
            new int[] {9},
            new int[] {R.layout.include_section_more});
        sIncludes.setIncludes(1, 
            new String[] {"include_index_item", "include_index_item", "include_index_item"},
            new int[] {10, 11, 12},
            new int[] {R.layout.include_index_item, R.layout.include_index_item, R.layout.include_index_item});
        sIncludes.setIncludes(5, 
            new String[] {"include_index_item", "include_index_item", "include_index_item"},
            new int[] {13, 14, 15},
            new int[] {R.layout.include_index_item, R.layout.include_index_item, R.layout.include_index_item});
        // No view is looked up by id alone; all are found by binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout itemsLayout;
    @Nullable
    private final IncludeIndexItemBinding indexItem1;
    @Nullable
    private final IncludeIndexItemBinding indexItem2;
    @Nullable
    private final IncludeIndexItemBinding indexItem3;
    @NonNull
    private final android.view.View divider1;
    @NonNull
    private final android.view.View divider2;
    @NonNull
    private final android.view.View divider3;
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    @Nullable
    private final IncludeIndexItemBinding indexItem4;
    @Nullable
    private final IncludeIndexItemBinding indexItem5;
    @Nullable
    private final IncludeIndexItemBinding indexItem6;
    @NonNull
    private final android.view.View divider4;
    @NonNull
    private final android.view.View divider5;
    @NonNull
    private final android.view.View divider6;

    public HeaderGlobalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Of the 16 slots, indexes 0 to 8 are views of this layout and 9 to 15 are the included
        // bindings placed by mapBindings from sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HeaderGlobalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: onFieldChange treats 0 as the theme holder, 1 as the
        // section-more binding and 2 as the item list.
        super(bindingComponent, root, 3
            , (IncludeSectionMoreBinding) bindings[9]
            );
        // setContainedBinding makes each included binding a child of this one, so a rebind it
        // requests is routed to this binding.
        setContainedBinding(this.sectionMore);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemsLayout = (android.widget.LinearLayout) bindings[1];
        this.itemsLayout.setTag(null);
        this.indexItem1 = (IncludeIndexItemBinding) bindings[10];
        setContainedBinding(this.indexItem1);
        this.indexItem2 = (IncludeIndexItemBinding) bindings[11];
        setContainedBinding(this.indexItem2);
        this.indexItem3 = (IncludeIndexItemBinding) bindings[12];
        setContainedBinding(this.indexItem3);
        this.divider1 = (android.view.View) bindings[2];
        this.divider1.setTag(null);
        this.divider2 = (android.view.View) bindings[3];
        this.divider2.setTag(null);
        this.divider3 = (android.view.View) bindings[4];
        this.divider3.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[5];
        this.bottomLayout.setTag(null);
        this.indexItem4 = (IncludeIndexItemBinding) bindings[13];
        setContainedBinding(this.indexItem4);
        this.indexItem5 = (IncludeIndexItemBinding) bindings[14];
        setContainedBinding(this.indexItem5);
        this.indexItem6 = (IncludeIndexItemBinding) bindings[15];
        setContainedBinding(this.indexItem6);
        this.divider4 = (android.view.View) bindings[6];
        this.divider4.setTag(null);
        this.divider5 = (android.view.View) bindings[7];
        this.divider5.setTag(null);
        this.divider6 = (android.view.View) bindings[8];
        this.divider6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit and lies in every mask executeBindings tests
                // (0x14, 0x11, 0x10, 0x18), so every part rebinds.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated first and requestRebind comes last, so the one scheduled
        // pass finds all of them dirty.
        sectionMore.invalidateAll();
        indexItem1.invalidateAll();
        indexItem2.invalidateAll();
        indexItem3.invalidateAll();
        indexItem4.invalidateAll();
        indexItem5.invalidateAll();
        indexItem6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or any of the seven included ones still has dirty bits,
            // stopping at the first found.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionMore.hasPendingBindings()) {
            return true;
        }
        if (indexItem1.hasPendingBindings()) {
            return true;
        }
        if (indexItem2.hasPendingBindings()) {
            return true;
        }
        if (indexItem3.hasPendingBindings()) {
            return true;
        }
        if (indexItem4.hasPendingBindings()) {
            return true;
        }
        if (indexItem5.hasPendingBindings()) {
            return true;
        }
        if (indexItem6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 73 takes the item list and id 56 the click listener. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (73 == variableId) {
            setItemList((androidx.databinding.ObservableArrayList) variable);
        }
        else if (56 == variableId) {
            setHeaderModel((app.market.sort.GoodsClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemList(@Nullable androidx.databinding.ObservableArrayList ItemList) {
        // The list is observed in slot 2 before it is stored, so later list changes reach
        // onItemListChange. A new list replaces the old registration, and null drops it.
        updateRegistration(2, ItemList);
        this.mItemList = ItemList;
        synchronized(this) {
            // Besides the full-invalidate bit, only mask 0x14 holds 0x4, so only the six setGoods
            // calls are redone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setHeaderModel(@Nullable app.market.sort.GoodsClickListener HeaderModel) {
        // The listener itself is not observed. Bit 0x8 matches only mask 0x18, so the next pass
        // re-sets the handler on all six items.
        this.mHeaderModel = HeaderModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to all seven included bindings so they follow the same lifecycle
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        sectionMore.setLifecycleOwner(lifecycleOwner);
        indexItem1.setLifecycleOwner(lifecycleOwner);
        indexItem2.setLifecycleOwner(lifecycleOwner);
        indexItem3.setLifecycleOwner(lifecycleOwner);
        indexItem4.setLifecycleOwner(lifecycleOwner);
        indexItem5.setLifecycleOwner(lifecycleOwner);
        indexItem6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onSectionMoreChange((IncludeSectionMoreBinding) object, fieldId);
            case 2 :
                return onItemListChange((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification (BR._all) sets bit 0x1 and triggers a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSectionMoreChange(IncludeSectionMoreBinding SectionMore, int fieldId) {
        switch (fieldId) {
            // No mask tested in executeBindings contains 0x2, so this bit only makes
            // hasPendingBindings true and requests a pass, in which executeBindingsOn runs the
            // child.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemListChange(androidx.databinding.ObservableArrayList ItemList, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks bit 0x4, so any structural list change rebinds the six items.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes during the pass set fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies let the whole pass use one list and one listener even if a setter runs
        // meanwhile.
        androidx.databinding.ObservableArrayList itemList = mItemList;
        app.market.sort.GoodsClickListener headerModel = mHeaderModel;
        cn.galvizo.acg.share.model.Goods itemListComponentsValueItemListItemListSize5ItemListSize5GetItemListSize5 = null;
        cn.galvizo.acg.share.model.Goods itemListComponentsValueItemListItemListSize1ItemListSize1GetItemListSize1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxColorB1Color = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorL2Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeField = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeFieldGet = null;
        cn.galvizo.acg.share.model.Goods itemListComponentsValueItemListItemListSize3ItemListSize3GetItemListSize3 = null;
        cn.galvizo.acg.share.model.Goods itemListComponentsValueItemListItemListSize0ItemListSize0GetItemListSize0 = null;
        cn.galvizo.acg.share.model.Goods itemListComponentsValueItemListItemListSize4ItemListSize4GetItemListSize4 = null;
        java.lang.Object itemListSize5GetItemListSize5 = null;
        java.lang.Object itemListSize1GetItemListSize1 = null;
        java.lang.Object itemListSize3GetItemListSize3 = null;
        java.lang.Object itemListSize0GetItemListSize0 = null;
        java.lang.Object itemListSize4GetItemListSize4 = null;
        java.lang.Object itemListSize2GetItemListSize2 = null;
        cn.galvizo.acg.share.model.Goods itemListComponentsValueItemListItemListSize2ItemListSize2GetItemListSize2 = null;

        // 0x14 is the list bit (0x4) or a full invalidate (0x10). getFromList gives null for an
        // index outside the list. With a 4-entry list, items 5 and 6 receive null Goods, and a
        // null list leaves all six null.
        if ((dirtyFlags & 0x14L) != 0) {
            if (itemList != null) {
                // read itemList[5]
                itemListSize5GetItemListSize5 = ViewDataBinding.getFromList(itemList, 5);
                // read itemList[1]
                itemListSize1GetItemListSize1 = ViewDataBinding.getFromList(itemList, 1);
                // read itemList[3]
                itemListSize3GetItemListSize3 = ViewDataBinding.getFromList(itemList, 3);
                // read itemList[0]
                itemListSize0GetItemListSize0 = ViewDataBinding.getFromList(itemList, 0);
                // read itemList[4]
                itemListSize4GetItemListSize4 = ViewDataBinding.getFromList(itemList, 4);
                // read itemList[2]
                itemListSize2GetItemListSize2 = ViewDataBinding.getFromList(itemList, 2);
            }

            // Entries are cast to Goods here; an entry of another type throws ClassCastException.
            itemListComponentsValueItemListItemListSize5ItemListSize5GetItemListSize5 = (cn.galvizo.acg.share.model.Goods) itemListSize5GetItemListSize5;
            itemListComponentsValueItemListItemListSize1ItemListSize1GetItemListSize1 = (cn.galvizo.acg.share.model.Goods) itemListSize1GetItemListSize1;
            itemListComponentsValueItemListItemListSize3ItemListSize3GetItemListSize3 = (cn.galvizo.acg.share.model.Goods) itemListSize3GetItemListSize3;
            itemListComponentsValueItemListItemListSize0ItemListSize0GetItemListSize0 = (cn.galvizo.acg.share.model.Goods) itemListSize0GetItemListSize0;
            itemListComponentsValueItemListItemListSize4ItemListSize4GetItemListSize4 = (cn.galvizo.acg.share.model.Goods) itemListSize4GetItemListSize4;
            itemListComponentsValueItemListItemListSize2ItemListSize2GetItemListSize2 = (cn.galvizo.acg.share.model.Goods) itemListSize2GetItemListSize2;
        }
        // 0x11 is a theme change (0x1) or a full invalidate; when the holder or its value is null,
        // both colors stay 0.
        if ((dirtyFlags & 0x11L) != 0) {



                // read cn.galvizo.acg.util.ThemeUtil.themeHolder
                themeFieldGet = cn.galvizo.acg.util.ThemeUtil.themeHolder;
        // Re-registering slot 0 on each read follows the holder's current object; null drops the
        // earlier listener.
        updateRegistration(0, themeFieldGet);


            if (themeFieldGet != null) {
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get()
                themeField = themeFieldGet.get();
            }

            if (themeField != null) {
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().b1Color
                androidxDatabindingViewDataBindingSafeUnboxColorB1Color = themeField.b1Color;
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().l2Color
                androidxDatabindingViewDataBindingSafeUnboxColorL2Color = themeField.l2Color;
            }
        }
        // The description comes from a fixed string resource, so it is set only on a full
        // invalidate.
        if ((dirtyFlags & 0x10L) != 0) {

            this.sectionMore.setDescriptionText(getRoot().getResources().getString(R.string.main_index));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // List indexes 0 to 5 go in order to items 1 to 6: the top row gets entries 0 to 2 and
            // the bottom row 3 to 5.
            this.indexItem1.setGoods(itemListComponentsValueItemListItemListSize0ItemListSize0GetItemListSize0);
            this.indexItem2.setGoods(itemListComponentsValueItemListItemListSize1ItemListSize1GetItemListSize1);
            this.indexItem3.setGoods(itemListComponentsValueItemListItemListSize2ItemListSize2GetItemListSize2);
            this.indexItem4.setGoods(itemListComponentsValueItemListItemListSize3ItemListSize3GetItemListSize3);
            this.indexItem5.setGoods(itemListComponentsValueItemListItemListSize4ItemListSize4GetItemListSize4);
            this.indexItem6.setGoods(itemListComponentsValueItemListItemListSize5ItemListSize5GetItemListSize5);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Example: setHeaderModel alone sets 0x8. 0x8 & 0x18 = 0x8 runs this block, while 0x8
            // & 0x14 and 0x8 & 0x11 are 0, so goods and colors stay as they were.
            this.indexItem1.setClickHandler(headerModel);
            this.indexItem2.setClickHandler(headerModel);
            this.indexItem3.setClickHandler(headerModel);
            this.indexItem4.setClickHandler(headerModel);
            this.indexItem5.setClickHandler(headerModel);
            this.indexItem6.setClickHandler(headerModel);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Rows take b1Color and dividers l2Color, each wrapped as a ColorDrawable; with no
            // theme value both are 0.
            ViewBindingAdapter.setBackground(this.itemsLayout, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxColorB1Color));
            ViewBindingAdapter.setBackground(this.divider1, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxColorL2Color));
            ViewBindingAdapter.setBackground(this.divider2, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxColorL2Color));
            ViewBindingAdapter.setBackground(this.divider3, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxColorL2Color));
            ViewBindingAdapter.setBackground(this.bottomLayout, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxColorB1Color));
            ViewBindingAdapter.setBackground(this.divider4, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxColorL2Color));
            ViewBindingAdapter.setBackground(this.divider5, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxColorL2Color));
            ViewBindingAdapter.setBackground(this.divider6, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxColorL2Color));
        }
        // The children run after this binding has set their variables, so each included pass sees
        // the goods, handler and text pushed above.
        executeBindingsOn(sectionMore);
        executeBindingsOn(indexItem1);
        executeBindingsOn(indexItem2);
        executeBindingsOn(indexItem3);
        executeBindingsOn(indexItem4);
        executeBindingsOn(indexItem5);
        executeBindingsOn(indexItem6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): sectionMore
        flag 2 (0x4L): itemList
        flag 3 (0x8L): headerModel
        flag 4 (0x10L): null
    */
}
