/*
 * Colours the title bar from the shared theme. On each rebind it reads the static
 * ThemeUtil.themeHolder, listens to it in observable slot 0, and applies cardBg as the title bar
 * background and mainTitle as its text colour. Dirty bits decide whether a pass does any work:
 * invalidateAll sets 0x2, a theme change sets 0x1, and executeBindings takes and clears them under
 * the lock before applying.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActQuoteWebSwtichableBindingImpl extends ActQuoteWebSwtichableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container is found by its id and placed at index 2 of the bindings array, while the
        // root and the title bar take indices 0 and 1.
        sViewsWithIds.put(R.id.container, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActQuoteWebSwtichableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActQuoteWebSwtichableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, which matches the single registration index 0
        // used for the theme holder.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);

        setRootTag(root);
        // This replaces the all-ones starting flags with 0x2, which lies inside the 0x3 mask, so
        // the theme is applied once before it ever changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            // The layout declares no variables: every id is accepted, true is returned, and
            // nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Only a change reported with the BR._all id sets bit 0x1 and returns true; any other id
        // returns false and causes no rebind.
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
            // Copying and then zeroing under the lock means a change that arrives while the views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderCardBg = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderMainTitle = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                themeHolder1 = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder1);


                if (themeHolder1 != null) {
                    // read themeHolder.get()
                    themeHolderGet = themeHolder1.get();
                }


                // If the holder or its value is null, both colours stay 0 and are still applied
                // below, so the title bar gets a ColorDrawable of 0.
                if (themeHolderGet != null) {
                    // read themeHolder.get().cardBg
                    androidxDatabindingViewDataBindingSafeUnboxThemeHolderCardBg = themeHolderGet.cardBg;
                    // read themeHolder.get().mainTitle
                    androidxDatabindingViewDataBindingSafeUnboxThemeHolderMainTitle = themeHolderGet.mainTitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a theme switch leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so the
            // new cardBg and mainTitle reach the title bar on the next pass.
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxThemeHolderCardBg));
            this.titleBar.setTitle_txt_color(androidxDatabindingViewDataBindingSafeUnboxThemeHolderMainTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
