/*
 * Keeps the strategy detail page in step with the theme and its view model, and drives the
 * included header binding. Setting the view model marks a dirty bit, notifies property observers
 * and requests a rebind. executeBindings then passes the model to the header, paints the tab
 * indicator from ThemeUtil.themeHolder and finishes by running the header's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the header too, so
 * parent and child are invalidated, checked and scoped together.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

import cn.galvizo.acg.act.value.StudyWebViewLayout;
import cn.galvizo.acg.act.value.detail.StrategyDetailViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public class PageStrategyDetailBindingImpl extends PageStrategyDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray idIndexMap;
    static {
        // Six slots; the header_strategy_detail include inside the view at slot 1 becomes slot 3,
        // which the constructor casts to HeaderStrategyDetailBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1, 
            new String[] {"header_strategy_detail"},
            new int[] {3},
            new int[] {R.layout.header_strategy_detail});
        // Views found by id: streaming_layout fills slot 4 (the PageSwitcher), and content_layout
        // fills slot 5, which the constructor passes as the StudyWebViewLayout.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.streaming_layout, 4);
        idIndexMap.put(R.id.content_layout, 5);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Dirty bits: 0x1 theme changed, 0x2 header changed, 0x4 view model set, 0x8 full rebind. All
     * bits are set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PageStrategyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, idIndexMap));
    }

    private PageStrategyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (HeaderStrategyDetailBinding) bindings[3], (TabPageIndicator) bindings[2], (StudyWebViewLayout) bindings[5], (LinearLayout) bindings[1], (PageSwitcher) bindings[4]);
        // Registers this binding as the header's container, so the two are handled as parent and
        // child.
        setContainedBinding(this.headerBinding);
        this.tabIndicator.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The header is invalidated too, so a full rebind also refreshes the included header.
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
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 284 is routed to setViewModel; any other id returns false.
        if (284 == variableId) {
            setViewModel((StrategyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StrategyDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 selects the header hand-off in executeBindings without re-reading the theme.
            mDirtyFlags |= 0x4L;
        }
        // Announces the change to anything observing this binding as an observable, then schedules
        // the bind.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the theme holder; field 1 is the included header binding.
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChange((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onHeaderChange((HeaderStrategyDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(ObservableField<ThemeColors> field, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags | 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A header-wide change sets 0x2 and returns true so a rebind is scheduled.
     */
    private boolean onHeaderChange(HeaderStrategyDetailBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags | 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so updates arriving mid-bind start a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StrategyDetailViewModel viewModel = mViewModel;
        ThemeColors dsGetThemeColors = null;
        int themeB3Color = 0;

        if ((dirtyFlags & 0x9L) != 0) {
                    ObservableField<ThemeColors> ds = ThemeUtil.themeHolder;
                    // observe theme changes as local field 0
                    updateRegistration(0, ds);
                    if (ds != null) {
                        dsGetThemeColors = ds.get();
                    }
                    if (dsGetThemeColors != null) {
                        themeB3Color = dsGetThemeColors.b3Color;
                    }
        }

                // Example: setViewModel alone leaves the flags at 0x4. 0x4 & 0xc is non-zero, so
                // the header gets the model; 0x4 & 0x9 is zero, so the theme is skipped. A null
                // model is passed on as is.
                if ((dirtyFlags & 0xcL) != 0) {
                    this.headerBinding.setViewModel(viewModel);
                }

        if ((dirtyFlags & 0x9L) != 0) {
                ViewBindingAdapter.setBackground(this.tabIndicator, Converters.convertColorToDrawable(themeB3Color));
        }

        // Runs on every pass, so the header's own dirty work is flushed in the same pass as the
        // page's.
        executeBindingsOn(headerBinding);
    }
}
