/*
 * Applies the shared theme to the strategy preselect page: the inner LinearLayout gets the theme's
 * b2Color as its background, and four text views, one of them held only privately, get its
 * t3Color. Rebinds are driven by bits in mDirtyFlags, set by invalidateAll (0x2) or by a theme
 * notification (0x1) and consumed by executeBindings. executeBindings also registers
 * ThemeUtil.themeHolder as local field 0 so that later theme changes reach onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageStrategyPreselectBindingImpl extends PageStrategyPreselectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the list is found by id, and it fills slot 6 of the seven.
        sViewsWithIds.put(R.id.listView, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 5 has no public field on the base class, yet executeBindings colors it along with the
     * others.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    private long mDirtyFlags = -1L;

    public PageStrategyPreselectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PageStrategyPreselectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                             View root, Object[] bindings) {
        // Slot order follows the base constructor's parameters: 2 is mainTextView, 4 is
        // reportTextView, 3 is toOperateTextView and 6 is the listView.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mainTextView.setTag(null);
        this.reportTextView.setTag(null);
        this.toOperateTextView.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 outright still triggers a full pass, because executeBindings tests both
            // bits together.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled and nothing is stored; the colors depend only on the
        // static theme holder.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 -> {
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            }
            default -> {
            }
        }
        return false;
    }

    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> observableField, int fieldId) {
        // A value set on the holder notifies with BR._all. Marking 0x1 and returning true asks the
        // base class for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock lets a notification that comes mid-pass leave its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeHolderGetT3Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;
        int themeHolderGetB2Color = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Registering on every pass keeps the listener attached to the object the static field
            // currently refers to.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeHolderGet = themeHolder.get();
            }
            // A missing holder or value leaves both colors at 0, which is transparent for the
            // background and the text alike.
            if (themeHolderGet != null) {
                themeHolderGetB2Color = themeHolderGet.b2Color;
                themeHolderGetT3Color = themeHolderGet.t3Color;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderGetB2Color));
            this.mboundView5.setTextColor(themeHolderGetT3Color);
            this.mainTextView.setTextColor(themeHolderGetT3Color);
            this.reportTextView.setTextColor(themeHolderGetT3Color);
            this.toOperateTextView.setTextColor(themeHolderGetT3Color);
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeHolder.get()
        flag 1 (0x2L): null
    flag mapping end*/
}
