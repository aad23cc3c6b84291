/*
 * Binds the revoke-order list screen to a SimulateRevokeViewModel and the shared theme, and drives
 * an included v_simulate_order_title layout alongside it. Setters and observable callbacks set
 * bits in mDirtyFlags (0x1 theme, 0x2 revoke list, 0x4 view model, 0x8 full refresh) and request a
 * rebind, and executeBindings consumes those bits. The nested title binding is kept in step:
 * invalidation, pending checks, the lifecycle owner and each bind pass are all passed on to it.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.em.simulate.revoke.SimulateRevokeListAdapter;
import cn.galvizo.acg.act.em.simulate.revoke.SimulateRevokeViewModel;
import cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;
import cn.galvizo.emstock.R;

public class ActSimulateRevokeBindingImpl extends ActSimulateRevokeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 3 is filled by the included title layout inside slot 0. refreshLayout and
        // progressBar are looked up by view id into slots 4 and 5.
        sIncludes.setIncludes(0, new String[] {"v_simulate_order_title"}, new int[] {3}, new int[] {R.layout.v_simulate_order_title});
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final VSimulateOrderTitleBinding titleBinding;

    public ActSimulateRevokeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the title bar, 2 the list, 3 the included title, 4 the
        // refresh layout and 5 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActSimulateRevokeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ProgressBar) bindings[5]
            , (PullToRefreshLayout) bindings[4]
            , (PullableRecyclerView) bindings[2]
            , (TitleBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBinding = (VSimulateOrderTitleBinding) bindings[3];
        // Registering the included binding as contained makes it part of this binding's rebinding.
        setContainedBinding(this.titleBinding);
        this.recyclerView.setTag(null);
        // Only the tagged views get their tags cleared; slots 4 and 5 were located through
        // sViewsWithIds.
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidates the included title too, so a full refresh reaches its views.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts, so the screen reports as dirty until
        // both bindings are bound.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false.
        if (284 == variableId) {
            setViewModel((SimulateRevokeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SimulateRevokeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title observes data with the same lifecycle owner.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme holder and slot 1 is the revoke list, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onListChanged((ObservableArrayList<SimulateQryInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChanged(ObservableArrayList<SimulateQryInfo> object, int fieldId) {
        // Only whole-list notifications (BR._all) set 0x2 and cause a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimulateRevokeViewModel viewModel = this.viewModel;
        SimulateRevokeListAdapter viewModelAdapter = null;
        int themeDividerColor = 0;
        int themeTitleTextColor = 0;
        int themeTitleBarColor = 0;
        ThemeColors themeThemeHolder = null;
        int themeBackgroundColor = 0;
        ObservableArrayList<SimulateQryInfo> viewModelRevokeList = null;

        // This screen uses only the background, divider, title-bar and title-text colors, and all
        // of them stay 0 if no theme is available.
        if ((dirtyFlags & 0x9L) != 0) {
                ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);
                if(themeHolder != null) {
                    // read themeHolder.get()
                    themeThemeHolder = themeHolder.get();
                }
                if (themeThemeHolder != null) {
                    themeBackgroundColor = themeThemeHolder.backgroundColor;
                    themeDividerColor = themeThemeHolder.dividerColor;
                    themeTitleBarColor = themeThemeHolder.titleBarBackgroundColor;
                    themeTitleTextColor = themeThemeHolder.titleTextColor;
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {
                // The adapter is read only for a new view model or a full refresh; a list change
                // alone leaves it as it is.
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                    }
                }
                if (viewModel != null) {
                    // read viewModel.revokeList
                    viewModelRevokeList = viewModel.revokeList;
                }
                // Runs even when the view model is null, which registers null in slot 1.
                updateRegistration(1, viewModelRevokeList);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeBackgroundColor));
            this.titleBar.setTitle_bottom_color(themeDividerColor);
            this.titleBar.setTitle_txt_color(themeTitleTextColor);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themeTitleBarColor));
        }
        // The adapter is rebound only under 0xc, while the list data below is passed on any 0xe
        // change.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewModelAdapter);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindRecyclerData(this.recyclerView, viewModelRevokeList);
        }
        // Runs on every pass whatever the flags are, so the included title applies its own pending
        // changes.
        executeBindingsOn(titleBinding);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
