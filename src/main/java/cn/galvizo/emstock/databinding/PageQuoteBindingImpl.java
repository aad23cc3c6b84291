/*
 * Builds the quote page binding from an inflated view tree and keeps three inputs applied to it:
 * the theme colours from ThemeUtil, the stock news view model and the embedded dianping layout's
 * binding. Setters and observed changes only set bits in a dirty mask and ask for a rebind.
 * executeBindings later takes and clears the mask and reapplies just the parts whose bits are set.
 * The theme drives the backgrounds of the content, header and spacer views, the view model is
 * forwarded to the included binding, and each pass ends by running that binding's own pending
 * work.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.quote.component.QuoteBottomInfoLayout;
import cn.galvizo.acg.act.quote.component.QuoteChartLayout;
import cn.galvizo.acg.act.quote.component.QuoteFooterbar;
import cn.galvizo.acg.act.quote.component.QuoteHeaderInfoLayout;
import cn.galvizo.acg.act.quote.component.kfocusfs.QuoteKFocusMinuteLayout;
import cn.galvizo.acg.act.quote.kline.StockNewsViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableNestedScrollView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageQuoteBindingImpl extends PageQuoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen binding slots; the included dianping layout sits inside the view in slot 1, and
        // its binding is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"include_quote_dianping"},
            new int[] {5},
            new int[] {R.layout.include_quote_dianping});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296820, 6);
        sViewsWithIds.put(R.id.pullLayout, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(2131297438, 9);
        sViewsWithIds.put(2131297427, 10);
        sViewsWithIds.put(2131297429, 11);
        sViewsWithIds.put(2131297550, 12);
        sViewsWithIds.put(2131297484, 13);
        sViewsWithIds.put(2131297392, 14);
        sViewsWithIds.put(2131296919, 15);
    }
    // dirty bits: 0x1 theme holder, 0x2 dianping include, 0x4 view model, 0x8 invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout outerLayout;

    public PageQuoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PageQuoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the theme holder (id 0) and the included binding (id 1)
        // handled in onFieldChange; the array indices must follow the parent's parameter order,
        // e.g. slot 2 becomes headerInfoLayout and slot 4 becomes spacerView.
        super(bindingComponent, root, 2
            , (View) bindings[6]
            , (FrameLayout) bindings[15]
            , (LinearLayout) bindings[3]
            , (QuoteKFocusMinuteLayout) bindings[14]
            , (FrameLayout) bindings[10]
            , (QuoteBottomInfoLayout) bindings[11]
            , (QuoteChartLayout) bindings[9]
            , (IncludeQuoteDianpingBinding) bindings[5]
            , (QuoteFooterbar) bindings[13]
            , (QuoteHeaderInfoLayout) bindings[2]
            , (FrameLayout) bindings[12]
            , (PullToRefreshLayout) bindings[7]
            , (PullableNestedScrollView) bindings[8]
            , (View) bindings[4]
            );
        // Views with bound expressions have their tags cleared after mapping, and the include is
        // attached to this binding as its container.
        this.contentLayout.setTag(null);
        setContainedBinding(this.dianpingInclude);
        this.headerInfoLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.outerLayout = (LinearLayout) bindings[1];
        this.outerLayout.setTag(null);
        this.spacerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        dianpingInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dianpingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setViewModel((StockNewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StockNewsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dianpingInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeDianping((IncludeQuoteDianpingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(ObservableField<ThemeColors> ThemeThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDianping(IncludeQuoteDianpingBinding Dianping, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Snapshot and clear under the lock, so a change that arrives during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StockNewsViewModel viewModel = mViewModel;
        ThemeColors themeThemeColor = null;
        ObservableField<ThemeColors> themeThemeHolder = null;
        int themeBackgroundColor = 0;
        int themeSpacerColor = 0;

        // 0x9 is theme holder (0x1) or invalidate all (0x8); after only setViewModel the mask is
        // 0x4, 0x4 & 0x9 is 0, and the theme block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {

                // read theme.themeHolder
                themeThemeHolder = ThemeUtil.themeHolder;
                // Registering as local field 0 routes later holder changes to onFieldChange case
                // 0.
                updateRegistration(0, themeThemeHolder);

                if (themeThemeHolder != null) {
                    // read theme.themeHolder.get()
                    themeThemeColor = themeThemeHolder.get();
                }

                // With no holder or no colours, both values stay 0, so the views get a transparent
                // colour drawable.
                if (themeThemeColor != null) {
                    themeBackgroundColor = themeThemeColor.backgroundColor;
                    themeSpacerColor = themeThemeColor.spacerColor;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(themeBackgroundColor));
            ViewBindingAdapter.setBackground(this.headerInfoLayout, Converters.convertColorToDrawable(themeBackgroundColor));
            ViewBindingAdapter.setBackground(this.spacerView, Converters.convertColorToDrawable(themeSpacerColor));
        }
        // 0xc is view model (0x4) or invalidate all (0x8); bit 0x2 from the include is in neither
        // mask, so a change the include reports only leads to its own pass below.
        if ((dirtyFlags & 0xcL) != 0) {

            this.dianpingInclude.setDianpingInfo(viewModel);
        }
        // Runs after the include's variable is set, so the included views show the new model in
        // the same pass.
        executeBindingsOn(dianpingInclude);
    }
}
