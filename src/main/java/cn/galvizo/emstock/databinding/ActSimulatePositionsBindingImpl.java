/*
 * Binds a list screen to a SimulatePositionsViewModel and to ThemeUtil.currentTheme. The
 * constructor maps four views and invalidates everything. After that, setViewModel and the two
 * change handlers only set bits in mDirtyFlags and request a rebind, and executeBindings uses
 * those bits to re-read the item list and the adapter and to re-apply the theme colors. The bits
 * are 0x1 for the theme (slot 0), 0x2 for the items (slot 1), 0x4 when the view model is replaced
 * and 0x8 for a full invalidation.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActSimulatePositionsBindingImpl extends ActSimulatePositionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // refreshLayout has no binding expression, so mapBindings finds it by its resource id and
        // places it in slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActSimulatePositionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the title bar, 2 the recycler view and 3 the refresh
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActSimulatePositionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the theme field and 1 for the item list.
        super(bindingComponent, root, 2
                , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[3]
                , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[2]
                , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The refresh layout's tag is left as it is, because mapBindings found that view by id
        // rather than by a binding tag.
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 on its own falls inside masks 0xe, 0xc and 0x9, so it triggers every step of
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This is the same variable id 284 as in the detail binding; any other id returns false.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.em.simulate.positions.SimulatePositionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.em.simulate.positions.SimulatePositionsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 makes the adapter and items be re-read but leaves the theme colors alone,
            // because 0x4 & 0x9 is 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme field and slot 1 is the item list; a true return schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1:
                return onChangeViewModelRecords((androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ViewModelTheme, int fieldId) {
        // Only a BR._all notification marks the bit; the items handler below follows the same
        // rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRecords(androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo> ViewModelRecords, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives mid-pass leads to
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.em.simulate.positions.SimulatePositionsViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo> viewModelRecords = null;
        int viewModelLineColorL2Color = 0;
        int viewModelControlColorR = 0;
        int viewModelTextColorT5Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors viewModelThemeGet = null;
        int viewModelBackgroundColorB2Color = 0;
        cn.galvizo.acg.act.em.simulate.positions.SimulatePositionsAdapter viewModelPositionsAdapter = null;

        // 0xe covers an items change (0x2), a view model swap (0x4) or a full invalidation (0x8).
        // For example, an items change alone gives 0x2, so only the list is re-read and rebound,
        // while the adapter and the theme are skipped.
        if ((dirtyFlags & 0xeL) != 0) {


            // The adapter is a plain field, so it is read only for 0x4 or 0x8.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.positionsAdapter
                    viewModelPositionsAdapter = viewModel.positionsAdapter;
                }
            }
            // With a null view model, null is registered in slot 1, which drops the listener on
            // the old list.
            if (viewModel != null) {
                // read ViewModel.records
                viewModelRecords = viewModel.items;
            }
            updateRegistration(1, viewModelRecords);
        }
        // 0x9 means a theme change or a full invalidation.
        if ((dirtyFlags & 0x9L) != 0) {

            // read ThemeUtil.currentTheme
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> currentTheme = ThemeUtil.currentTheme;
            updateRegistration(0, currentTheme);
            if (currentTheme != null) {
                viewModelThemeGet = currentTheme.get();
            }


            // Without a theme value, all four colors stay 0 and are applied as 0.
            if (viewModelThemeGet != null) {
                viewModelBackgroundColorB2Color = viewModelThemeGet.b2Color;
                viewModelLineColorL2Color = viewModelThemeGet.l2Color;
                viewModelControlColorR = viewModelThemeGet.titleBarColor;
                viewModelTextColorT5Color = viewModelThemeGet.t5Color;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelBackgroundColorB2Color));
            this.titleBar.setTitle_txt_color(viewModelTextColorT5Color);
            this.titleBar.setTitle_bottom_color(viewModelLineColorL2Color);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(viewModelControlColorR));
        }
        // The adapter step runs before the data step, and only on 0x4 or 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewModelPositionsAdapter);
        }
        // On an items change (0x2) alone, this is the only view step that runs.
        if ((dirtyFlags & 0xeL) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerData(this.recyclerView, viewModelRecords);
        }
    }
}
