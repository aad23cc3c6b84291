/*
 * Binds a layout whose root LinearLayout holds a title bar, a pull-to-refresh layout and a
 * recycler view, and keeps the title bar's colours in step with a shared theme holder. The
 * constructor maps the view tree into a four-slot array, passes slots 1 to 3 to the parent class,
 * then calls invalidateAll, which sets dirty bit 0x2 and requests a rebind. onFieldChange and
 * onThemeChanged set bit 0x1 when the registered theme holder reports a change. executeBindings
 * takes and clears the flags under the object's lock and, if either bit is set, re-registers the
 * holder and pushes three colours onto the title bar.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActFavoriteVideoBindingImpl extends ActFavoriteVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag: the numeric id goes to slot 2, which
        // becomes the pull-to-refresh layout, and recycler_view goes to slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298104, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActFavoriteVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 4 views; slot 0 is the root layout and slot
        // 1 the title bar, and those two are located through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActFavoriteVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the theme holder, which
        // executeBindings registers as field 0.
        super(bindingComponent, root, 1
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[2]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[3]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The binding tags used to locate the root and the title bar are cleared, so they no
        // longer sit on these views.
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass applies the theme colours
        // before any change has been reported.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. On its own, 0x2 already matches the 0x3 mask in
                // executeBindings, so every binding is redone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any dirty bit is set; executeBindings clears them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so variableId and the value are not used.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme holder registered by updateRegistration(0, ...); any other id
        // is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks bit 0x1. A change reported under any
            // single property id returns false and triggers no rebind.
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
            // Copying and clearing the flags under the lock means a change that arrives while
            // views are being updated sets fresh bits for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderL2Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeHolderGet = null;
        int ThemeHolderT5Color = 0;
        int ThemeHolderBgColor = 0;

        // 0x3 covers the theme bit and the full-invalidate bit, so either one causes the colours
        // to be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // read ThemeHolder
                ThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Registering on each pass keeps the listener on whatever holder ThemeUtil.themeHolder
            // currently refers to.
            updateRegistration(0, ThemeHolder);


                if (ThemeHolder != null) {
                    // read ThemeHolder.get()
                    ThemeHolderGet = ThemeHolder.get();
                }


                // With no holder or no colours, the three ints stay 0, which Android treats as
                // fully transparent.
                if (ThemeHolderGet != null) {
                    // read ThemeHolder.get().l2Color
                    androidxDatabindingViewDataBindingSafeUnboxThemeHolderL2Color = ThemeHolderGet.l2Color;
                    // read ThemeHolder.get().titleBarBgColor
                    ThemeHolderBgColor = ThemeHolderGet.titleBarBgColor;
                    // read ThemeHolder.get().t5Color
                    ThemeHolderT5Color = ThemeHolderGet.t5Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleBar.setTitle_txt_color(ThemeHolderT5Color);
            this.titleBar.setTitle_bottom_color(androidxDatabindingViewDataBindingSafeUnboxThemeHolderL2Color);
            // convertColorToDrawable wraps the int in a ColorDrawable so it can be set as the
            // title bar's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeHolderBgColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
