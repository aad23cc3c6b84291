/*
 * Binds the news page to a GeneralNewsModel, showing the model's updateTip string through an
 * included top-tips layout. setViewModel or a change to updateTip sets a dirty bit and requests a
 * rebind. executeBindings then reads the field, re-registers it, hands the text to the included
 * binding and runs that child's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the child, so both bindings stay in step.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.info.general.GeneralNewsModel;
import cn.galvizo.acg.act.info.news.BaseNewsViewModel;
import cn.galvizo.acg.widget.InfoPtrLayout;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import com.jingchen.pulltorefresh.PullableRecyclerView;

public class PageGeneralNewsBindingImpl extends PageGeneralNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in total. Slot 1, the container FrameLayout, holds an include of
        // include_info_top_tips whose binding object goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"include_info_top_tips"},
            new int[] {2},
            new int[] {R.layout.include_info_top_tips});
        sViewsWithIds = new SparseIntArray();
        // refreshLayout and recyclerView are found by id into slots 3 and 4.
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final IncludeInfoTopTipsBinding mboundView2;
    // local field id of the observed title
    private static final int VIEW_MODEL_TITLE = 0;

    private long mDirtyFlags = -1L;

    public PageGeneralNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 must match the slot count given to IncludedLayouts above. Slot 2 receives a binding
        // object rather than a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageGeneralNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (InfoPtrLayout) bindings[3]
            , (PullableRecyclerView) bindings[4]
            , (FrameLayout) bindings[1]
            );
        this.container.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (IncludeInfoTopTipsBinding) bindings[2];
        // Links the included binding to this one as a contained child.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the next pass re-reads the tip. The child is
                // invalidated separately because this field holds none of its bits.
                mDirtyFlags = 0x4L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the included binding still has work.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 284 is the id routed to setViewModel here; other ids return false.
        if (284 == variableId) {
            setViewModel((GeneralNewsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GeneralNewsModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2. The 0x7 mask covers all three bits, so a new model, a tip change and
            // invalidateAll all lead to the same re-read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case VIEW_MODEL_TITLE :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only BR._all, as sent by ObservableField.set, marks bit 0x1; other ids return false.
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
            // Copies and clears the bits under the lock, so a change during the pass sets a new
            // bit and another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read through its BaseNewsViewModel supertype, which is where updateTip is reached.
        BaseNewsViewModel viewModel = this.viewModel;
        String viewModelTitle = null;
        ObservableField<String> viewModelTitle1 = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelTitle1 = viewModel.updateTip;
                }
                // Registered in the VIEW_MODEL_TITLE slot even when null, so replacing the model
                // stops updates from the old model's field.
                updateRegistration(VIEW_MODEL_TITLE, viewModelTitle1);

                if (viewModelTitle1 != null) {
                    viewModelTitle = viewModelTitle1.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null tip, from a missing model or field, is handed to the include as is.
            this.mboundView2.setText(viewModelTitle);
        }
        // Runs the included binding's pending work in this same pass, after its text has been set
        // above.
        executeBindingsOn(mboundView2);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
