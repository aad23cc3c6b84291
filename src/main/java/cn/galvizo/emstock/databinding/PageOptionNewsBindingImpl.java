/*
 * Binds a page holding a pull-to-refresh news list to an OptionGoodsRequest view model: the view
 * model's title observable feeds the included top-tips layout's text, and its adapter is attached
 * to the list. Setters and observable callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, then pushes only the values whose bits
 * are set. The included tips binding is invalidated with this one, gets the same lifecycle owner
 * and is executed in the same pass, so its pending state counts as this binding's.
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
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.info.news.NewsAdapter;
import cn.galvizo.acg.act.market.option.OptionGoodsRequest;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.widget.InfoPtrLayout;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import com.jingchen.pulltorefresh.PullableRecyclerView;

public class PageOptionNewsBindingImpl extends PageOptionNewsBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Five binding slots: slot 1, the empty container, holds the included tips layout, whose
        // binding lands in slot 3.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(1,
                new String[]{"include_info_top_tips"},
                new int[]{3},
                new int[]{R.layout.include_info_top_tips});
        viewIdMap = new SparseIntArray();
        // The refresh layout has no binding tag, so it is found by id and stored in slot 4.
        viewIdMap.put(R.id.refreshLayout, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final IncludeInfoTopTipsBinding includeInfoTopTips;

    // bit 0: title changed, bit 1: view model set, bit 2: full rebind
    private long dirtyFlags = -1L;

    public PageOptionNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private PageOptionNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the view model's title as local field 0; slot 2 is
        // the news list and slot 1 the empty container.
        super(bindingComponent, root, 1
                , (InfoPtrLayout) bindings[4]
                , (PullableRecyclerView) bindings[2]
                , (FrameLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The lookup tag is only needed while mapBindings collects the views; it is cleared once
        // the view is held in a field.
        this.rootLayout.setTag(null);
        this.includeInfoTopTips = (IncludeInfoTopTipsBinding) bindings[3];
        // Makes this binding the container of the tips binding, so rebind requests from the tips
        // layout are routed through this one.
        setContainedBinding(this.includeInfoTopTips);
        this.newsList.setTag(null);
        this.emptyContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2 alone passes both the 0x7 and 0x6 masks in
            // executeBindings, so no other bit is needed.
            dirtyFlags = 0x4L;
        }
        includeInfoTopTips.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included tips layout also counts, since that work is executed from
        // this binding's pass.
        if (includeInfoTopTips.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 284 is accepted and routed to setViewModel; any other id returns false
        // so the caller can tell it was ignored.
        if (284 == variableId) {
            setViewModel((OptionGoodsRequest) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OptionGoodsRequest ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 makes the next pass re-read both the title and the adapter from the new view
            // model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeInfoTopTips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only whole-value change notifications mark the title dirty; any other field id returns
        // false and requests nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that arrives while views are being
            // updated sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        NewsAdapter viewModelNewsAdapterGet = null;
        OptionGoodsRequest viewModel = this.mViewModel;
        ObservableField<String> viewModelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter is read only when the view model changed or on a full rebind. Example: a
            // title change leaves dirtyFlags at 0x1, and 0x1 & 0x6 is 0, so the list keeps its
            // current adapter.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        viewModelNewsAdapterGet = viewModel.adapter;
                    }
            }
            if (viewModel != null) {
                viewModelTitle = viewModel.title;
            }

            // Re-registers local field 0 on the current title observable, moving the listener off
            // any earlier view model's title; with a null view model the registration is dropped.
            updateRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model or a null title observable yields null text.
            this.includeInfoTopTips.setText(viewModelTitleGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model the adapter passed to the list is null.
            BindingAdapters.bindRecyclerAdapter(this.newsList, viewModelNewsAdapterGet);
        }
        // Runs the tips binding's pending work inside this pass, after its text was set above.
        executeBindingsOn(includeInfoTopTips);
    }
}
