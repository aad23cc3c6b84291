package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.value.strategy.StrategyHomeCategoryAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/item_strategy_home_category: one tag chip showing item.tag.title, coloured and outlined by
 * item.selected. Dirty bits: 0x1 theme, 0x2 the item's selected flag, 0x4 item replaced, 0x8 full invalidation;
 * 0x10 and 0x20 exist only inside executeBindings.
 */
public class ItemStrategyHomeCategoryBindingImpl extends ItemStrategyHomeCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Starting with every bit set makes hasPendingBindings report true until the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemStrategyHomeCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root FrameLayout at index 0 and the chip's TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemStrategyHomeCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: id 0 is the theme holder and id 1 is item.selected. These must
        // match updateRegistration in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the binding tag once the view is mapped frees the tag for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone falls inside both the 0xf and 0xc
                // masks and so takes every path in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Only BR.item belongs to this layout. Other ids return false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((StrategyHomeCategoryAdapter.CategoryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable StrategyHomeCategoryAdapter.CategoryItem item) {
        this.mItem = item;
        synchronized(this) {
            // 0x4 lies inside the 0xc mask, so a new item re-reads its tag title as well as its
            // colours.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 is the theme and 1 is the
        // selected flag.
        switch (localFieldId) {
            case 0:
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onChangeItemSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> theme, int fieldId) {
        // Only BR._all counts, which is the id ObservableField.set and ObservableBoolean.set
        // notify with. Other ids return false and mark nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is outside the 0xc mask, so a theme change recolours the chip but leaves
                    // the title text alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelected(ObservableBoolean itemSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is outside the 0xc mask, so toggling selection recolours without
                    // resetting the text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made while binding sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StrategyHomeCategoryAdapter.CategoryItem item = mItem;
        String itemTagTitle = null;
        boolean itemSelectedGet = false;
        ThemeColors themeGet = null;
        int textViewTextColor = 0;
        int t3_c = 0;
        int b5_c = 0;
        int c1_c = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            // Registering on every pass keeps the listener on the current holder.
            updateRegistration(0, theme);
            themeGet = theme != null ? theme.get() : null;

            // read item.selected
            ObservableBoolean itemSelected = item != null ? item.selected : null;
            // This moves the listener from the previous item's flag to the new one. With no item,
            // null is registered and nothing is observed.
            updateRegistration(1, itemSelected);

            if (themeGet != null) {
                b5_c = themeGet.b5Color;
            }
            if (itemSelected != null) {
                itemSelectedGet = itemSelected.get();
            }
            // 0x20 or 0x10 records which of the two theme colours the ternary below needs, so only
            // that one is read.
            if (itemSelectedGet) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }

            // The title is read only when the item was replaced or everything was invalidated. A
            // null item or tag leaves it null for setText.
            if ((dirtyFlags & 0xcL) != 0 && item != null && item.tag != null) {
                // read item.tag.title
                itemTagTitle = item.tag.title;
            }
        }
        if ((dirtyFlags & 0x20L) != 0 && themeGet != null) {
            c1_c = themeGet.c1Color;
        }
        if ((dirtyFlags & 0x10L) != 0 && themeGet != null) {
            t3_c = themeGet.t3Color;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Selected uses c1Color and unselected uses t3Color. With no theme both stay 0, so the
            // colour is 0 (transparent).
            textViewTextColor = itemSelectedGet ? c1_c : t3_c;
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemTagTitle);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.mboundView1.setTextColor(textViewTextColor);
            // The id is used as given. getDimension returns pixels as a float, and the value is
            // re-read on every colour pass.
            float _r_radius = this.mboundView1.getResources().getDimension(2131166987);
            // The background is rebuilt with textViewTextColor and b5_c, so it follows selection
            // and theme together with the text. All other arguments are fixed.
            Drawables.setViewBackground(this.mboundView1, 0, null, textViewTextColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, _r_radius, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, b5_c);
        }
    }
}
