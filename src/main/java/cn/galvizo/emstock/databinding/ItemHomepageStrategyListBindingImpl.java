/*
 * Renders a chosen stock strategy as a row with its name and up to three stock pools, each shown
 * as a stock-name line and a pool-name line, and forwards row clicks to a callback. Setters and
 * theme changes set bits in mDirtyFlags (0x1 theme, 0x2 strategy, 0x4 click handler, 0x8 all) and
 * request a rebind. executeBindings takes those bits and, from the pool list size, adds local bits
 * 0x10 to 0x8000 that decide which list entries get read, so no index beyond the list is fetched.
 * The ClickListener built in the constructor calls onItemClick, which hands the current strategy
 * to the handler.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing ViewClickCallback lets the ClickListener built with source id 1 route the row's
 * clicks into onItemClick.
 */
public class ItemHomepageStrategyListBindingImpl extends ItemHomepageStrategyListBinding implements cn.galvizo.emstock.listener.ClickListener.ViewClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layout;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkTextView stockNameView1;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkTextView poolNameView1;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkTextView stockNameView2;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkTextView poolNameView2;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkTextView stockNameView3;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkTextView poolNameView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemHomepageStrategyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped by binding tag: the row layout at 0, the name at 1, and
        // stock-name and pool-name pairs at 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHomepageStrategyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, slot 0, for the theme holder; no views are handed to
        // the base class.
        super(bindingComponent, root, 1
            );
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.stockNameView1 = (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[2];
        this.stockNameView1.setTag(null);
        this.poolNameView1 = (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[3];
        this.poolNameView1.setTag(null);
        this.stockNameView2 = (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[4];
        this.stockNameView2.setTag(null);
        this.poolNameView2 = (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[5];
        this.poolNameView2.setTag(null);
        this.stockNameView3 = (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[6];
        this.stockNameView3.setTag(null);
        this.poolNameView3 = (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[7];
        this.poolNameView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.galvizo.emstock.listener.ClickListener(this, 1);
        // Runs after mCallback1 exists, because the first pass (bit 0x8) is the one that attaches
        // mCallback1 to the row layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only a full refresh sets 0x8, and only 0x8 attaches the click listener.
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
        // 155 selects the strategy and 176 the click handler; any other id returns false.
        if (155 == variableId) {
            setStrategy((cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto) variable);
        }
        else if (176 == variableId) {
            setClickHandler((cn.galvizo.acg.share.ValueCallback2<cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStrategy(@Nullable cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto Strategy) {
        this.strategy = Strategy;
        synchronized(this) {
            // 0x2 marks the strategy dirty, so the next pass recomputes the name, list size and
            // all six pool texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable cn.galvizo.acg.share.ValueCallback2<cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto> ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // No block in executeBindings tests 0x4 on its own. onItemClick reads clickHandler at
            // click time, so a new handler applies at once without any view being rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the theme holder registered in executeBindings.
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the theme dirty.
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
        // The flags are copied and zeroed under the lock, so changes made during binding land in
        // the next pass. The local copy is then widened with the derived bits below without
        // touching mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeT1Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeTheme = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeThemeGet = null;
        java.lang.String strategyStrategyName = null;
        int colorUtilsFormatColor6ThemeC1Color = 0;
        int strategyStockPoolListSize = 0;
        int themeT3Color = 0;
        boolean strategyStockPoolListSizeGreaterThan2 = false;
        boolean strategyStockPoolListSizeGreaterThan1 = false;
        boolean strategyStockPoolListSizeGreaterThan0 = false;
        java.util.List<cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto.ChosenStockPoolDto> strategyStockPoolList = null;
        cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto strategy = this.strategy;
        cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto.ChosenStockPoolDto strategyStockPoolList0 = null;
        cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto.ChosenStockPoolDto strategyStockPoolList1 = null;
        cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto.ChosenStockPoolDto strategyStockPoolList2 = null;
        java.lang.String strategyStockPoolList0StockPoolName = null;
        java.lang.String strategyStockPoolList0StockNameString = null;
        java.lang.String strategyStockPoolList1StockPoolName = null;
        java.lang.String strategyStockPoolList1StockNameString = null;
        java.lang.String strategyStockPoolList2StockPoolName = null;
        java.lang.String strategyStockPoolList2StockNameString = null;
        java.lang.String stockNameView1Text = null;
        java.lang.String poolNameView1Text = null;
        java.lang.String stockNameView2Text = null;
        java.lang.String poolNameView2Text = null;
        java.lang.String stockNameView3Text = null;
        java.lang.String poolNameView3Text = null;

        // 0x9 is theme plus full refresh; a strategy-only change (0x2) does not match and skips
        // the theme reads.
        if ((dirtyFlags & 0x9L) != 0) {
                    // read theme.theme
                    themeTheme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    // Re-registering on every pass keeps slot 0 observing whatever object
                    // ThemeUtil.themeHolder currently holds.
                    updateRegistration(0, themeTheme);
                    if (themeTheme != null) {
                        // read theme.theme.get()
                        themeThemeGet = themeTheme.get();
                    }
                    // With no holder or no value, all colours stay 0, and formatColor still
                    // receives c1Color as 0.
                    if (themeThemeGet != null) {
                        // read theme.theme.t1Color
                        themeT1Color = themeThemeGet.t1Color;
                        // read theme.theme.t3Color
                        themeT3Color = themeThemeGet.t3Color;
                        // read theme.theme.c1Color
                        colorUtilsFormatColor6ThemeC1Color = themeThemeGet.c1Color;
                    }
                    // read ColorUtils.formatColor(6, theme.theme.c1Color)
                    colorUtilsFormatColor6ThemeC1Color = cn.galvizo.acg.util.ColorUtils.formatColor(6, colorUtilsFormatColor6ThemeC1Color);
        }
        // 0xa is strategy plus full refresh. A null strategy or null list leaves the size at 0, so
        // all three size tests are false and every pool line shows the placeholder.
        if ((dirtyFlags & 0xaL) != 0) {
                    if (strategy != null) {
                        // read strategy.strategyName
                        strategyStrategyName = strategy.strategyName;
                        // read strategy.stockPoolList
                        strategyStockPoolList = strategy.stockPoolList;
                    }
                    if (strategyStockPoolList != null) {
                        // read strategy.stockPoolList.size()
                        strategyStockPoolListSize = strategyStockPoolList.size();
                    }
                    // read strategy.stockPoolList.size() > 1
                    strategyStockPoolListSizeGreaterThan1 = (strategyStockPoolListSize) > (1);
                    // read strategy.stockPoolList.size() > 2
                    strategyStockPoolListSizeGreaterThan2 = (strategyStockPoolListSize) > (2);
                    // read strategy.stockPoolList.size() > 0
                    strategyStockPoolListSizeGreaterThan0 = (strategyStockPoolListSize) > (0);
            // Each size test sets one pair of bits; the pair from the true branch is what the
            // entry-reading blocks below test before calling get on the list.
            if((dirtyFlags & 0xaL) != 0) {
                // More than one pool sets 0x80 for entry 1's stock names and 0x8000 for its pool
                // name.
                if(strategyStockPoolListSizeGreaterThan1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                // More than two pools sets 0x2000 for entry 2's stock names and 0x20 for its pool
                // name.
                if(strategyStockPoolListSizeGreaterThan2) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                // At least one pool sets 0x200 for entry 0's pool name and 0x800 for its stock
                // names.
                if(strategyStockPoolListSizeGreaterThan0) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // 0xa00 is 0x200 or 0x800, which are set only when the size is above 0, so get(0) is in
        // range. With a list of two pools, entries 0 and 1 are read, and the block for entry 2 is
        // skipped, so get(2) is never called.
        if ((dirtyFlags & 0xa00L) != 0) {
                    if (strategyStockPoolList != null) {
                        // read strategy.stockPoolList.get(0)
                        strategyStockPoolList0 = strategyStockPoolList.get(0);
                    }
                if((dirtyFlags & 0x200L) != 0) {
                    // A null entry leaves its pool name and stock names null, so those views are
                    // cleared rather than given the placeholder.
                    if(strategyStockPoolList0 != null) {
                        // read strategy.stockPoolList0.stockPoolName
                        strategyStockPoolList0StockPoolName = strategyStockPoolList0.stockPoolName;
                    }
                }
                if((dirtyFlags & 0x800L) != 0) {
                    if(strategyStockPoolList0 != null) {
                        // read strategy.stockPoolList0.stockNameString
                        strategyStockPoolList0StockNameString = strategyStockPoolList0.getStockNameString();
                    }
                }
        }
        // 0x8080 is set only when the size is above 1, so get(1) is in range.
        if ((dirtyFlags & 0x8080L) != 0) {
                    if(strategyStockPoolList != null) {
                        // read strategy.stockPoolList.get(1)
                        strategyStockPoolList1 = strategyStockPoolList.get(1);
                    }
                if((dirtyFlags & 0x80L) != 0) {
                    if(strategyStockPoolList1 != null) {
                        // read strategy.stockPoolList1.stockNameString
                        strategyStockPoolList1StockNameString = strategyStockPoolList1.getStockNameString();
                    }
                }
                if((dirtyFlags & 0x8000L) != 0) {
                    if(strategyStockPoolList1 != null) {
                        // read strategy.stockPoolList1.stockPoolName
                        strategyStockPoolList1StockPoolName = strategyStockPoolList1.stockPoolName;
                    }
                }
        }
        // 0x2020 is set only when the size is above 2, so get(2) is in range.
        if ((dirtyFlags & 0x2020L) != 0) {
                    if(strategyStockPoolList != null) {
                        // read strategy.stockPoolList.get(2)
                        strategyStockPoolList2 = strategyStockPoolList.get(2);
                    }
                if((dirtyFlags & 0x2000L) != 0) {
                    if(strategyStockPoolList2 != null) {
                        // read strategy.stockPoolList2.stockNameString
                        strategyStockPoolList2StockNameString = strategyStockPoolList2.getStockNameString();
                    }
                }
                if((dirtyFlags & 0x20L) != 0) {
                    if(strategyStockPoolList2 != null) {
                        // read strategy.stockPoolList2.stockPoolName
                        strategyStockPoolList2StockPoolName = strategyStockPoolList2.stockPoolName;
                    }
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // missing stock pools show the placeholder text
                poolNameView3Text = strategyStockPoolListSizeGreaterThan2 ? strategyStockPoolList2StockPoolName : this.poolNameView3.getResources().getString(R.string.common_no_data_text);
                stockNameView2Text = strategyStockPoolListSizeGreaterThan1 ? strategyStockPoolList1StockNameString : this.stockNameView2.getResources().getString(R.string.common_no_data_text);
                poolNameView1Text = strategyStockPoolListSizeGreaterThan0 ? strategyStockPoolList0StockPoolName : this.poolNameView1.getResources().getString(R.string.common_no_data_text);
                stockNameView1Text = strategyStockPoolListSizeGreaterThan0 ? strategyStockPoolList0StockNameString : this.stockNameView1.getResources().getString(R.string.common_no_data_text);
                stockNameView3Text = strategyStockPoolListSizeGreaterThan2 ? strategyStockPoolList2StockNameString : this.stockNameView3.getResources().getString(R.string.common_no_data_text);
                poolNameView2Text = strategyStockPoolListSizeGreaterThan1 ? strategyStockPoolList1StockPoolName : this.poolNameView2.getResources().getString(R.string.common_no_data_text);
        }
        // The listener object never changes, so attaching it on a full refresh is enough.
        if ((dirtyFlags & 0x8L) != 0) {
            this.layout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Of all these arguments, only the formatted c1Color depends on the theme; every other
            // argument is a constant literal.
            cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.layout, 0, colorUtilsFormatColor6ThemeC1Color, 0, 0.5F, 0, 0.0F, 0.0F, 3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
                    null, null, null, null, null, null, null, null, null, 0);
            // The name and stock-name lines take t1Color, while the pool-name lines take t3Color.
            this.nameView.setTextColor(themeT1Color);
            this.stockNameView1.setTextColor(themeT1Color);
            this.poolNameView1.setTextColor(themeT3Color);
            this.stockNameView2.setTextColor(themeT1Color);
            this.poolNameView2.setTextColor(themeT3Color);
            this.stockNameView3.setTextColor(themeT1Color);
            this.poolNameView3.setTextColor(themeT3Color);
        }
        // Writes all seven texts together whenever the strategy or a full refresh is dirty,
        // including the placeholders picked above.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, strategyStrategyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockNameView1, stockNameView1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.poolNameView1, poolNameView1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockNameView2, stockNameView2Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.poolNameView2, poolNameView2Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockNameView3, stockNameView3Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.poolNameView3, poolNameView3Text);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto strategy = this.strategy;
        // Both fields are read once into locals, so a setter running concurrently cannot swap the
        // handler between the null check and the call.
        cn.galvizo.acg.share.ValueCallback2<cn.galvizo.acg.data.protocol.webapi.home.ChosenStockStrategyDto> clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // With no handler set, the click is ignored.
        if (clickHandlerJavaLangObjectNull) {
            // The strategy is passed as it stands, and may be null if none was set.
            clickHandler.onValueReceived(strategy);
        }
    }
    // dirty flags: 0x1 theme, 0x2 strategy, 0x4 clickHandler, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
