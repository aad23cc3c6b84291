/*
 * Binds a roll-news page to a RollNewsModel. The model's adapter field goes into the recycler
 * view, and its tip text goes into the included top-tips binding. Setters and observable callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and refreshes only the views whose bits are set. The included binding is
 * invalidated, given the lifecycle owner and executed together with this one, so both stay in
 * step.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PageRollBindingImpl extends PageRollBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 7 matches the 7 slots handed to mapBindings. The include recorded under slot
        // 1 fills slot 3 with the top-tips layout's own binding object.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_info_top_tips"},
            new int[] {3},
            new int[] {R.layout.include_info_top_tips});
        // Each entry maps a key to the slot that mapBindings fills. Slots 4, 5 and 6 become the
        // pull layout, the first FrameLayout and the photo view passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298104, 4);
        sViewsWithIds.put(2131296926, 5);
        sViewsWithIds.put(2131298069, 6);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @Nullable
    private final IncludeInfoTopTipsBinding includeTopTips;

    public PageRollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 7 slots, which the private
        // constructor casts to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PageRollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable fields this binding can register. Slot 0 holds the
        // adapter field and slot 1 the tip text field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (me.relex.photodraweeview.PhotoDraweeView) bindings[6]
            , (cn.galvizo.acg.widget.InfoPtrLayout) bindings[4]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Mapped views have their layout tag cleared here. setRootTag then tags the root so this
        // binding can be found from it.
        this.rootLayout.setTag(null);
        this.includeTopTips = (IncludeInfoTopTipsBinding) bindings[3];
        setContainedBinding(this.includeTopTips);
        this.recyclerView.setTag(null);
        this.emptyFrame.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings fill every view, even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit and lies inside every mask executeBindings
                // tests (0xf, 0xd, 0xe), so the adapter and the tip text are both re-read. The
                // child is invalidated separately because none of these bits cover its state.
                mDirtyFlags = 0x8L;
        }
        includeTopTips.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it as well.
        if (includeTopTips.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 284 is the binding variable id of the roll model
        if (284 == variableId) {
            setRollData((cn.galvizo.acg.act.info.news.roll.RollNewsModel) variable);
        }
        else {
            // Any other id is left alone and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRollData(@Nullable cn.galvizo.acg.act.info.news.roll.RollNewsModel RollData) {
        this.rollData = RollData;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new model refreshes the adapter and the tip text
            // together and re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same owner as this one.
        includeTopTips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for the
        // adapter field and 1 for the tip text field. Any other slot is ignored and reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeAdapter((androidx.databinding.ObservableField<cn.galvizo.acg.act.info.news.roll.RollAdapter>) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdapter(androidx.databinding.ObservableField<cn.galvizo.acg.act.info.news.roll.RollAdapter> Adapter, int fieldId) {
        // Only a whole-value change marks the adapter dirty. Returning true tells the base class
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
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
            // The flags are taken and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.info.news.roll.RollAdapter rollDataAdapterGet = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.act.info.news.roll.RollAdapter> rollDataAdapter = null;
        androidx.databinding.ObservableField<java.lang.String> rollDataTitle = null;
        cn.galvizo.acg.act.info.news.roll.RollNewsModel rollData = this.rollData;
        java.lang.String rollDataTitleGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: only the adapter field changed, so dirtyFlags is 0x1. Then 0x1 & 0xd is
            // nonzero and 0x1 & 0xe is zero, so only the recycler adapter is rebound and the tip
            // text is left as it was.
            if ((dirtyFlags & 0xdL) != 0) {

                if (rollData != null) {
                    // read rollData.adapter
                    rollDataAdapter = rollData.adapter;
                }
                // Registering even when the value is null drops whatever field was observed
                // before, so a replaced model stops driving this view.
                updateRegistration(0, rollDataAdapter);


                if (rollDataAdapter != null) {
                    // read rollData.adapter.get()
                    rollDataAdapterGet = rollDataAdapter.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (rollData != null) {
                    // read rollData.title
                    rollDataTitle = rollData.updateTip;
                }
                updateRegistration(1, rollDataTitle);


                if (rollDataTitle != null) {
                    // read rollData.title.get()
                    rollDataTitleGet = rollDataTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no model, or no tip field, null is passed as the text.
            this.includeTopTips.setText(rollDataTitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When the model or its adapter value is missing, null is passed through as the
            // adapter.
            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerAdapter(this.recyclerView, rollDataAdapterGet);
        }
        // Runs the included binding's pending work in this same pass, after its text was set
        // above.
        executeBindingsOn(includeTopTips);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rollData.adapter
        flag 1 (0x2L): rollData.title
        flag 2 (0x4L): rollData
        flag 3 (0x8L): null
    flag mapping end*/
}
