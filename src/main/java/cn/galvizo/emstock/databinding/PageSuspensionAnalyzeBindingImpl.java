package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/page_suspension_analyze: the root, 5 views found by their binding tags and the two included layouts; the view
 * model's adapter fills the list and its date (observed) the day bar.
 */
public class PageSuspensionAnalyzeBindingImpl extends PageSuspensionAnalyzeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The date picker row and the column header are included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both includes sit under the root (index 0). Their bindings fill slots 1 and 3 of the
        // 8-slot array that the constructor casts from.
        sIncludes.setIncludes(0,
            new String[] {"include_dabanshengqi_calendar", "item_dabanshenqi_header"},
            new int[] {1, 3},
            new int[] {cn.galvizo.emstock.R.layout.include_dabanshengqi_calendar, cn.galvizo.emstock.R.layout.item_dabanshenqi_header});
        // No lookups by id: the other views are all found by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PageSuspensionAnalyzeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PageSuspensionAnalyzeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, the view model's date.
        super(bindingComponent, root, 1
            , (IncludeDabanshengqiCalendarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (ItemDabanshenqiHeaderBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[6]
            , (android.widget.RadioGroup) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the include as a child of this binding, so it follows this one's rebinds.
        setContainedBinding(this.calendarInclude);
        this.filterLayout.setTag(null);
        setContainedBinding(this.headerInclude);
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.tabGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the includes too means a full refresh also redraws the day bar and the
        // header.
        calendarInclude.invalidateAll();
        headerInclude.invalidateAll();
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
        // Always false, so the view model can only be set through setViewModel, not by variable
        // id.
        return false;
    }

    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the date registered in executeBindings. Any change to it marks the whole page
        // dirty.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Every binding here depends on the single flag, so the flags are cleared rather than
            // tested.
            mDirtyFlags = 0;
        }
        // A null view model or one of another type counts as absent. The adapter is then kept and
        // the calendar's date left as it was.
        cn.galvizo.acg.act.market.suspensionAnalyze.analysis.SuspensionAnalysisViewModel model =
                mViewModel instanceof cn.galvizo.acg.act.market.suspensionAnalyze.analysis.SuspensionAnalysisViewModel
                        ? (cn.galvizo.acg.act.market.suspensionAnalyze.analysis.SuspensionAnalysisViewModel) mViewModel : null;
        androidx.databinding.ObservableLong date = model != null ? model.date : null;
        // Runs even with null, so a date from a previous view model stops being observed.
        updateRegistration(0, date);
        // The adapter is set only when it differs, so a date change doesn't reattach the same
        // adapter to the list.
        if (model != null && this.recyclerView.getAdapter() != model.adapter) {
            this.recyclerView.setAdapter(model.adapter);
        }
        if (date != null) {
            this.calendarInclude.setDate(date.get());
        }
        // Runs after the date is pushed into the calendar, so the include draws the new date in
        // this same pass.
        executeBindingsOn(calendarInclude);
        executeBindingsOn(headerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
