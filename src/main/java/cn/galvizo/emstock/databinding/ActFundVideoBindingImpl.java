/*
 * Binds a layout whose root LinearLayout holds a title bar, a pull-to-refresh container and a
 * recycler view, and keeps their colors in step with the shared theme in ThemeUtil.themeHolder.
 * The constructor maps the view tree once, clears the view tags and calls invalidateAll, which
 * marks a full rebind. Theme changes reach onFieldChange through the registration made in
 * executeBindings and set a dirty bit. The next executeBindings pass then reads the current
 * ThemeColors and pushes four values into the views. The bits in mDirtyFlags are the only state
 * these calls share, and every access to them holds the object lock.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.video.FundLiveVideoListPage;
import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActFundVideoBindingImpl extends ActFundVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the recycler view is located through this id table, at index 3; the other indexes
        // are typed by the casts in the private constructor.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActFundVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into an array of 4 slots, read below as 0 root layout, 1 title
        // bar, 2 refresh layout and 3 recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActFundVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; it matches the single id 0 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[2]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[3]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Replaces the all-bits starting value with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x4 alone already passes the
                // 0x5 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 287 is handled; any other id changes nothing and returns false.
        if (287 == variableId) {
            setViewModel((FundLiveVideoListPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FundLiveVideoListPage ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, and executeBindings
        // never reads mViewModel, so the views are unaffected.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme holder registered in executeBindings; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-object change (BR._all) marks theme bit 0x1; returning true lets the base
        // class schedule a rebind, while other property ids return false and are ignored.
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
            // Copying and zeroing under the lock means a change arriving during the bind sets a
            // fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        int bgLayColor = 0;
        int t5ClrColor = 0;
        int l2ClrColor = 0;
        int b1GrdTitle = 0;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeThemeHolderGet = null;



        // 0x5 is theme bit 0x1 plus full-rebind bit 0x4; either one re-reads the theme.
        if ((dirtyFlags & 0x5L) != 0) {


                themeHolder = ThemeUtil.themeHolder;
                // Registering on every pass keeps the listener on whatever object
                // ThemeUtil.themeHolder currently holds.
                updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    ThemeThemeHolderGet = themeHolder.get();
                }


                // If the holder or its value is null, all four colors stay 0 and are still applied
                // below. The locals do not follow their sources by name: bgLayColor takes b2Color,
                // t5ClrColor takes l2Color, l2ClrColor takes titleBarBg and b1GrdTitle takes
                // t5Color.
                if (ThemeThemeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().b2Color
                    bgLayColor = ThemeThemeHolderGet.b2Color;
                    // read ThemeUtil.themeHolder.get().l2Color
                    t5ClrColor = ThemeThemeHolderGet.l2Color;
                    // read ThemeUtil.themeHolder.get().titleBarBg
                    l2ClrColor = ThemeThemeHolderGet.titleBarBg;
                    // read ThemeUtil.themeHolder.get().t5Color
                    b1GrdTitle = ThemeThemeHolderGet.t5Color;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // convertColorToDrawable wraps the int in a ColorDrawable, so a color of 0 gives a
            // fully transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.refreshLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(bgLayColor));
            // Title text gets the theme's t5Color and the bottom line its l2Color, per the
            // assignments above.
            this.titleBar.setTitle_txt_color(b1GrdTitle);
            this.titleBar.setTitle_bottom_color(t5ClrColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(l2ClrColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 2 (0x4L): null
    flag mapping end*/
}
