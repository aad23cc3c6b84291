package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.value.chosen.StrategyChosenAdapter;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockStrategyItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/item_row_strategy_chosen_card: one strategy cell of a chosen stock, its strategy name over its pool
 * name; a tap hands the item to the listener's onStrategyClick. A null item hides the cell, keeping its room.
 * Dirty bits: 0x1 theme, 0x2 item, 0x4 listener, 0x8 full invalidation.
 */
public class ItemRowStrategyChosenCardBindingImpl extends ItemRowStrategyChosenCardBinding {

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
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * invalidateAll in the constructor replaces this with 0x8 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public ItemRowStrategyChosenCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRowStrategyChosenCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, slot 0, which holds ThemeUtil.themeHolder.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask tested in executeBindings (0xa, 0x9, 0xe), so a
                // full invalidation rewrites every view.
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
        if (BR.item == variableId) {
            setItem(variable);
        } else if (176 == variableId) {
            setListener(variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable Object item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable Object listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> theme, int fieldId) {
        // Only a BR._all notification, as sent by ObservableField.set, marks the theme dirty;
        // other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // Wrong-typed values throw ClassCastException here, on the next bind rather than when they
        // are set.
        final ChosenStockStrategyItem item = (ChosenStockStrategyItem) mItem;
        final StrategyChosenAdapter.CardListener listener = (StrategyChosenAdapter.CardListener) mListener;
        String itemStrategyName = null;
        String itemStockPoolName = null;
        boolean itemNotNull = false;
        int t1_c = 0;
        int t3_c = 0;

        // Item fields are read only when the item or full-invalidation bit is set. Otherwise they
        // stay null, and the later block that uses them is skipped too.
        if ((dirtyFlags & 0xaL) != 0) {
            itemNotNull = item != null;
            if (item != null) {
                // read item.strategyName
                itemStrategyName = item.strategyName;
                // read item.stockPoolName
                itemStockPoolName = item.stockPoolName;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            // The holder is registered only on theme or full passes, which is enough because the
            // same static holder is read each time.
            updateRegistration(0, theme);
            ThemeColors themeGet = theme != null ? theme.get() : null;
            // If the holder is empty, both colours stay 0.
            if (themeGet != null) {
                t1_c = themeGet.t1Color;
                t3_c = themeGet.t3Color;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.bindInvisibleUnless(this.mboundView0, itemNotNull);
            TextViewBindingAdapter.setText(this.mboundView1, itemStrategyName);
            TextViewBindingAdapter.setText(this.mboundView2, itemStockPoolName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The listener depends on both the item and the listener, hence mask 0xe, and it is
            // cleared if either is null.
            this.mboundView0.setOnClickListener(listener == null || item == null ? null : v -> listener.onStrategyClick(null, item));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Colours are applied only on theme or full passes, so an item change keeps the
            // colours already set.
            this.mboundView1.setTextColor(t1_c);
            this.mboundView2.setTextColor(t3_c);
        }
    }
}
