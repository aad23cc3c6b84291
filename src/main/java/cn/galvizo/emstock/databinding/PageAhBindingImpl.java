/*
 * Binds the AH list page: title bar and header colours come from the shared theme, and the list's
 * adapter and rows come from the item view model. Three observables are watched, each in a local
 * slot: 0 for item.adapter, 1 for the theme holder, 2 for item.goodsItems. Each sets its own dirty
 * bit (0x1, 0x4, 0x2). setItem sets 0x8 and invalidateAll sets 0x10. executeBindings tests masks
 * built from these bits, so only the views that depend on a changed source are touched. When both
 * the adapter and the list change, the adapter is bound to the list before its data.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.business.hk.ah.AhAdapter;
import cn.galvizo.acg.act.market.business.hk.ah.AhListViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

public class PageAhBindingImpl extends PageAhBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * A null id map means every bound view is found through its binding tag alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout containerBottom;
    @NonNull
    private final TextView textSubtitle;

    // item.adapter
    private boolean onChangeAhItemAdapterGet0(ObservableField<AhAdapter> ahItemAdapter, int fieldId) {
        // Only BR._all counts as a change. A notice for a single property returns false and does
        // not rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // item.goodsItems
    private boolean onChangeAhItemGoodsItems2(ObservableArrayList<ExpandableGoodsItem> ahItemGoodsItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // ThemeUtil.themeHolder
    private boolean onChangeThemeUtilThemeHolder1(ObservableField<ThemeColors> utilThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    public PageAhBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 the title bar, 2 the bottom container, 3 the subtitle, 4
        // to 6 the three headers, 7 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PageAhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[7]
            , (TitleBar) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerBottom = (LinearLayout) bindings[2];
        this.containerBottom.setTag(null);
        this.textSubtitle = (TextView) bindings[3];
        this.textSubtitle.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-refresh bit. Every mask below includes it, so all parts are
                // rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The number 284 is the id this class accepts for the item variable. Any other id returns
        // false, so the caller knows it was not handled.
        if (284 == variableId) {
            setItem((AhListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AhListViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x8 marks a new item, which makes executeBindings re-read both item.adapter and
            // item.goodsItems.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAhItemAdapterGet0((ObservableField<AhAdapter>) object, fieldId);
            case 1 :
                return onChangeThemeUtilThemeHolder1((ObservableField<ThemeColors>) object, fieldId);
            case 2 :
                return onChangeAhItemGoodsItems2((ObservableArrayList<ExpandableGoodsItem>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AhListViewModel item = this.item;
        ObservableArrayList<ExpandableGoodsItem> itemGoodsItems = null;
        AhAdapter itemAdapterGet0 = null;

        int b2Color = 0;
        int t4Color = 0;
        int l2Color = 0;
        int titleBgColor = 0;
        int t5Color = 0;

        // The mask 0x12 covers the theme bit 0x2 and the full-refresh bit 0x10. A new item (0x8)
        // alone leaves the colours untouched.
        if ((dirtyFlags & 0x12L) != 0) {
                // read ThemeUtil.themeHolder
                ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
                // The theme is watched in slot 1, so a theme change routes to
                // onChangeThemeUtilThemeHolder1.
                updateRegistration(1, themeHolder);
                ThemeColors themeUtilThemeHolder1 = null;
                if (themeHolder != null) {
                    themeUtilThemeHolder1 = themeHolder.get();
                }
                if (themeUtilThemeHolder1 != null) {
                    b2Color = themeUtilThemeHolder1.b2Color;
                    t4Color = themeUtilThemeHolder1.t4Color;
                    l2Color = themeUtilThemeHolder1.l2Color;
                    titleBgColor = themeUtilThemeHolder1.titleBgColor;
                    t5Color = themeUtilThemeHolder1.t5Color;
                }
        }
        // The mask 0x1d combines the adapter (0x1), list (0x4), item (0x8) and full-refresh (0x10)
        // bits, so item data is read only if one of them is set.
        if ((dirtyFlags & 0x1dL) != 0) {
            // The mask 0x19 covers the adapter slot, a new item and a full refresh. For example,
            // flags 0x8 give 0x8 & 0x19 = 0x8, so the adapter is looked up again.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read item.adapter
                    ObservableField<AhAdapter> itemAdapter = null;
                    if (item != null) {
                        itemAdapter = item.adapter;
                    }
                    // Passing null when the item or its adapter field is missing drops the old
                    // watch in slot 0, so a replaced item no longer triggers rebinds.
                    updateRegistration(0, itemAdapter);
                    if (itemAdapter != null) {
                        // read item.adapter.get()
                        itemAdapterGet0 = itemAdapter.get();
                    }
            }
            // The mask 0x1c covers the list slot (0x4), a new item and a full refresh. An
            // adapter-only change (0x1) skips this part.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read item.goodsItems
                    if (item != null) {
                        itemGoodsItems = item.goodsItems;
                    }
                    // The list is watched in slot 2. A change to the list as a whole, with
                    // BR._all, sets 0x4 again.
                    updateRegistration(2, itemGoodsItems);
            }
        }
        // Every header shares t4Color, while the title bar takes its text, bottom line and
        // background colours separately.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapter.setBackground(this.containerBottom, Converters.convertColorToDrawable(b2Color));
            this.textSubtitle.setTextColor(t4Color);
            this.titleBar.setTitle_txt_color(t5Color);
            this.titleBar.setTitle_bottom_color(l2Color);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBgColor));
            this.textFirst.setTextColor(t4Color);
            this.textSecond.setTextColor(t4Color);
            this.textThird.setTextColor(t4Color);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // This runs before the data binding below, so when both are dirty the list already has
            // the new adapter when its rows arrive.
            VisibilityUtils.bindRecyclerAdapter(this.recyclerView, itemAdapterGet0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            VisibilityUtils.bindRecyclerData(this.recyclerView, itemGoodsItems);
        }
    }
}
