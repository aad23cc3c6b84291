/*
 * Binds a news page's update tip text into an included tips layout and keeps that nested binding
 * in step with this one. The model's updateTip observable is tracked in listener slot 0. A change
 * to it, a new model or a full rebind all fall under the 0x7 mask, so any of them re-reads the
 * tip. Invalidation, pending-work checks, the lifecycle owner and execution are each forwarded to
 * the nested binding.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.news.BaseNewsViewModel;

public class PageImportantBindingImpl extends PageImportantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all; slot 1, the container, holds one include of include_info_top_tips,
        // whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"include_info_top_tips"},
            new int[] {2},
            new int[] {R.layout.include_info_top_tips});
        sViewsWithIds = new SparseIntArray();
        // Two ids without expressions go to slots 3 and 4, which the constructor casts to the
        // refresh layout and the recycler view.
        sViewsWithIds.put(2131298104, 3);
        sViewsWithIds.put(2131298182, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final IncludeInfoTopTipsBinding topTipsBinding;

    public PageImportantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageImportantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.widget.InfoPtrLayout) bindings[3]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.container.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topTipsBinding = (IncludeInfoTopTipsBinding) bindings[2];
        // Marks the included binding as contained in this one, so its pending work is run through
        // this binding's passes.
        setContainedBinding(this.topTipsBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Forwarding here means a full rebind also refreshes everything in the included layout,
        // not just the tip text.
        topTipsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is also reported when only the nested binding is dirty.
        if (topTipsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 284 is accepted; other ids return false.
        if (284 == variableId) {
            setNewsModel((cn.galvizo.acg.act.info.news.important.ImportantNewsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsModel(@Nullable cn.galvizo.acg.act.info.news.important.ImportantNewsModel NewsModel) {
        this.newsModel = NewsModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout shares this binding's lifecycle owner.
        topTipsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> UpdateTip, int fieldId) {
        switch (fieldId) {
            case BR._all : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        java.lang.String updateTipGet = null;
        // The model is read through its BaseNewsViewModel type, which is where the updateTip field
        // is reached.
        BaseNewsViewModel newsModel = this.newsModel;
        androidx.databinding.ObservableField<java.lang.String> updateTip = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (newsModel != null) {
                    updateTip = newsModel.updateTip;
                }
            updateRegistration(0, updateTip);


            if (updateTip != null) {
                updateTipGet = updateTip.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null model or null field, the text is set to null.
            this.topTipsBinding.setText(updateTipGet);
        }
        // Runs the nested binding's pending work right after its text is set, so both layouts
        // update in this same pass.
        executeBindingsOn(topTipsBinding);
    }
    // bits: 0x1 updateTip, 0x2 newsModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
