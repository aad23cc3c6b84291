/*
 * Binds the fund strategy detail page. The bottomLayout background takes its color from the shared
 * theme holder, and the view model is passed down to an included header binding. Setters and
 * observable callbacks only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * Invalidation, pending checks, the lifecycle owner and execution are all forwarded to the header
 * binding.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.fund.strategy.detail.FundStrategyDetailViewModel;
import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.acg.helper.theme.ThemeColors;

public class PageFundStrategyDetailBindingImpl extends PageFundStrategyDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: the view in slot 1 hosts the included header layout, and that
        // layout's binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"header_fund_strategy_detail"},
            new int[] {3},
            new int[] {R.layout.header_fund_strategy_detail});
        // No views are located by id, so the four slots are filled only from tagged views and the
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // runtime information
    private long mDirtyFlags = -1L;

    public PageFundStrategyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PageFundStrategyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the theme holder and slot 1 is the header binding,
        // matching the ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (HeaderFundStrategyDetailBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Makes the header a child of this binding, so rebinds that the header requests go through
        // this page.
        setContainedBinding(this.headerBinding);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-invalidation bit, so the first pass
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x8 alone matches both masks in executeBindings (0x9 for the
                // theme, 0xc for the view model), so everything is refreshed.
                mDirtyFlags = 0x8L;
        }
        // The header is invalidated too, because its views are refreshed only when
        // executeBindingsOn runs it from this binding.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending work counts as this page's, since both are executed in the same
        // pass.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 300 is the only variable id accepted here; any other id leaves the binding unchanged and
        // returns false.
        if (300 == variableId) {
            setViewModel((FundStrategyDetailViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FundStrategyDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 selects the header hand-off in executeBindings; the theme color is not re-read
            // for this bit alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included header the same lifecycle owner, so both bindings observe under one
        // owner.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeHeader((HeaderFundStrategyDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeTheme, int fieldId) {
        // Only whole-object notifications (BR._all) set bit 0x1; any other property id is reported
        // as unhandled by returning false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(HeaderFundStrategyDetailBinding Header, int fieldId) {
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
            // Copying and clearing happen in one locked step, so a change that arrives during the
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int AndroidViewViewThemeBGColorH = 0;
        FundStrategyDetailViewModel viewModel = this.mViewModel;
        ThemeColors themeTH = null;

        if ((dirtyFlags & 0x9L) != 0) {
                // read ThemeUtil.themeHolder
                ObservableField<ThemeColors> ThemeTheme = ThemeUtil.themeHolder;
                // Points slot 0 at the current holder object, so later set() calls on it reach
                // onChangeTheme.
                updateRegistration(0, ThemeTheme);

                if (ThemeTheme != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeTH = ThemeTheme.get();
                }

                // With no holder or no colors, the color stays 0 and bottomLayout gets a drawable
                // converted from 0.
                if (themeTH != null) {
                    // read ThemeUtil.themeHolder.get().pageBgColor
                    AndroidViewViewThemeBGColorH = themeTH.pageBgColor;
                }
        }

        // Bits 0x4 or 0x8: the header receives the view model when it is set or on full
        // invalidation, not when the theme changes.
        if ((dirtyFlags & 0xcL) != 0) {
            headerBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.bottomLayout, Converters.convertColorToDrawable(AndroidViewViewThemeBGColorH));
        }
        // Runs the header's pending bindings on every pass, including passes started only by the
        // header's own bit 0x2.
        executeBindingsOn(headerBinding);
    }
}
