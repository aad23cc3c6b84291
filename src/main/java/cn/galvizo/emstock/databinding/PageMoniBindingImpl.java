/*
 * Binds the simulated-query page to the theme and to a MoNiViewModel: the theme sets the list
 * background resource and the hint color, and the view model supplies the recycler adapter and its
 * records list. The theme holder and the records list are watched as local fields 0 and 1; their
 * notifications, setViewModel and invalidateAll each set one bit in dirtyFlags. executeBindings
 * swaps out the mask under the lock. It binds the adapter only on a view model change or a full
 * refresh, but pushes the records whenever the list also changes.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.em.simulate.query.SimulateQueryListAdapter;
import cn.galvizo.acg.act.quote.handicap.moni.MoNiViewModel;
import cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PageMoniBindingImpl extends PageMoniBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No ids are mapped, so all three slots come from the layout's bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public PageMoniBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private PageMoniBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: theme holder at 0 and the records list at 1.
        super(bindingComponent, root, 2
                , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit, included in the 0x9, 0xc and 0xe tests.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 284 goes to setViewModel; other ids return false.
            case 284 :
                setViewModel((cn.galvizo.acg.act.quote.handicap.moni.MoNiViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            }
            case 1: {
                // The list is registered as local field 1 in executeBindings, matching this case.
                return onListChanged((androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChanged(androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo> list_, int fieldId) {
        // Only BR._all sets the list bit; other field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

          @Override
          public void setViewModel(@Nullable cn.galvizo.acg.act.quote.handicap.moni.MoNiViewModel ViewModel) {
              this.viewModel = ViewModel;
              synchronized(this) {
                  // 0x4 makes the next pass rebind the adapter and re-register the records list.
                  dirtyFlags |= 0x4L;
              }
              notifyPropertyChanged(284);
              super.requestRebind();
          }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock so later changes wait for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        MoNiViewModel viewModelObj = viewModel;
        SimulateQueryListAdapter bindingAdapter1Obj = null;
        ObservableArrayList<SimulateQryInfo> bindingAdapter2Obj = null;
        int intVal0 = 0;
        int hintTextColor = 0;
        // 0x9 is theme change or full refresh.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            ThemeColors newThemeVal;
            if (themeHolder != null) {
                newThemeVal = themeHolder.get();
            } else {
                newThemeVal = null;
            }
            // Without a theme intVal0 stays 0, and setBackgroundResource with 0 removes both
            // backgrounds.
            if (newThemeVal != null) {
                intVal0 = newThemeVal.listBgRes;
                hintTextColor = newThemeVal.hintTextColor;
            }
        }
        // 0xe covers list change, view model change and full refresh.
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: a list-only change (0x2) fails the 0xc test, so the adapter stays null here
            // but is never applied, since the adapter binding uses the same 0xc test.
            bindingAdapter1Obj = (dirtyFlags & 0xcL) != 0 && viewModelObj != null ? viewModelObj.adapter : null;
            if (viewModelObj != null) {
                bindingAdapter2Obj = viewModelObj.records;
            }
            // Registered even when null, so a new or missing view model replaces the list
            // listener.
            updateRegistration(1, bindingAdapter2Obj);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.rootLayout.setBackgroundResource(intVal0);
            this.recyclerView.setBackgroundResource(intVal0);
            this.emptyText.setTextColor(hintTextColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs only for a view model change or a full refresh.
            BindingAdapters.bindRecyclerAdapter(this.recyclerView, bindingAdapter1Obj);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs after the adapter binding, so on a full refresh the records reach the freshly
            // bound adapter.
            BindingAdapters.bindRecyclerData(this.recyclerView, bindingAdapter2Obj);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): viewModel.dataList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): _all
    flag mapping end*/
}
