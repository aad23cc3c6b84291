/*
 * Binds a layout with a title bar, a recycler view and a pull-to-refresh layout to a
 * FengkouViewModel and to the shared theme holder. Three dirty bits drive the work: 0x1 for a
 * theme change, 0x2 for a new view model and 0x4 for a full invalidate. setViewData and
 * onThemeChanged set their bits and request a rebind, and the constructor's invalidateAll sets
 * 0x4. executeBindings takes and clears the flags under the lock, then updates the title bar
 * colours when the 0x5 mask matches and the recycler adapter when the 0x6 mask matches, so each
 * kind of change touches only its own views.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.godeye_look.FengkouViewModel;
import cn.galvizo.emstock.BR;

public class ActFengkouFullviewBindingImpl extends ActFengkouFullviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the pull-to-refresh layout is found by its numeric id, into slot 3; slots 0 to 2
        // are located through binding tags.
        sViewsWithIds.put(2131298104, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActFengkouFullviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root, the title bar, the recycler view and the pull-to-refresh
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActFengkouFullviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order: slot 3 goes to pullRefreshLayout and slot 2
        // to recyclerView.
        super(bindingComponent, root, 1
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[3]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[2]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The recycler view carries a binding tag here because an adapter is bound to it, so its
        // tag is cleared along with the root's and the title bar's.
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which matches both masks in executeBindings, so the first pass sets both
        // the colours and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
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
        boolean variableSet = true;
        // 284 is the same id that setViewData passes to notifyPropertyChanged; any other id leaves
        // the binding untouched and returns false.
        if (284 == variableId) {
            setViewData((FengkouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable FengkouViewModel ViewData) {
        // The field is written before the flag is set, so the pass the flag triggers reads the new
        // model.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change listeners on this binding that the model under id 284 was
        // replaced.
        notifyPropertyChanged(284);
        // Calls the parent's requestRebind directly, which schedules executeBindings and does not
        // run it synchronously.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the theme holder registered by updateRegistration(0, ...) in
                // executeBindings.
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other
            // property id is ignored.
            case BR._all: {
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
            // Taking the flags and zeroing them under the lock lets a change that arrives during
            // this pass set bits for the next pass.
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.godeye_look.FengkouFullviewAdapter viewDataAdapter = null;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderL2Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeHolderGet = null;
        int ThemeHolderT5Color = 0;
        int ThemeHolderBgColor = 0;
        cn.galvizo.acg.act.godeye_look.FengkouViewModel viewData = mViewData;

        // 0x5 is the theme bit plus the full-invalidate bit. A pass triggered only by setViewData
        // (0x2) gives 0x2 & 0x5 = 0, so the theme is not read again.
        if ((dirtyFlags & 0x5L) != 0) {

                // read ThemeHolder
                ThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Registering on each pass keeps the listener on the holder currently stored in
            // ThemeUtil.themeHolder.
            updateRegistration(0, ThemeHolder);


                if (ThemeHolder != null) {
                    // read ThemeHolder.get()
                    ThemeHolderGet = ThemeHolder.get();
                }


                // If the holder or its value is null, all three colours stay 0, which is
                // transparent.
                if (ThemeHolderGet != null) {
                    // read ThemeHolder.get().titleBarBgColor
                    ThemeHolderBgColor = ThemeHolderGet.titleBarBgColor;
                    // read ThemeHolder.get().l2Color
                    androidxDatabindingViewDataBindingSafeUnboxThemeHolderL2Color = ThemeHolderGet.l2Color;
                    // read ThemeHolder.get().t5Color
                    ThemeHolderT5Color = ThemeHolderGet.t5Color;
                }
        }
        // 0x6 is the view model bit plus the full-invalidate bit. For example, after a theme
        // change alone, 0x1 & 0x6 = 0 and the adapter is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null model leaves viewDataAdapter null, and that null is still passed to
                // bindRecyclerAdapter.
                if (viewData != null) {
                    // read viewData.adapter
                    viewDataAdapter = viewData.adapter;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // bindRecyclerAdapter is called with the recycler view and the model's adapter field.
            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewDataAdapter);
        }
        // The same 0x5 test as above, so the colours that were read are also the ones applied.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeHolderBgColor));
            this.titleBar.setTitle_bottom_color(androidxDatabindingViewDataBindingSafeUnboxThemeHolderL2Color);
            this.titleBar.setTitle_txt_color(ThemeHolderT5Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeHolder
        flag 1 (0x2L): viewData
        flag 2 (0x4L): null
    flag mapping end*/
}
