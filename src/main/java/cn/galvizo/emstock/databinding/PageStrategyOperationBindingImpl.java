/*
 * Colors the strategy operation page from the shared theme: each rebind reads
 * ThemeUtil.themeHolder, paints the inner LinearLayout with its b2Color and paints the four text
 * views with its t3Color. invalidateAll and theme notifications set bits in mDirtyFlags and
 * request a rebind, and executeBindings consumes those bits. Theme changes are only heard once
 * executeBindings has registered the holder as local field 0.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageStrategyOperationBindingImpl extends PageStrategyOperationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.listView, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 and each
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public PageStrategyOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PageStrategyOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                             View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mainTextView.setTag(null);
        this.reportTextView.setTag(null);
        this.labelTextView.setTag(null);
        this.toPreselectTextView.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1; nothing is lost because both
            // bits lead executeBindings to the same full recolor.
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
        // ObservableField.set notifies with BR._all, so a new theme arrives here. Setting bit 0x1
        // and returning true make the base class schedule a rebind, while other field ids are
        // ignored.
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
        // Reading and clearing in one locked step means a theme change during this pass sets a new
        // bit and earns another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;
        int themeHolderGetB2Color = 0;
        int themeHolderGetT3Color = 0;

        // Mask 0x3 admits either bit: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2.
        // The holder is then re-registered, which follows whatever object the static field now
        // holds, and its colors are re-read.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeHolderGet = themeHolder.get();
            }
            // With a null holder or a null value both colors stay 0, giving a fully transparent
            // background drawable and transparent text.
            if (themeHolderGet != null) {
                themeHolderGetB2Color = themeHolderGet.b2Color;
                themeHolderGetT3Color = themeHolderGet.t3Color;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderGetB2Color));
            this.mainTextView.setTextColor(themeHolderGetT3Color);
            this.reportTextView.setTextColor(themeHolderGetT3Color);
            this.labelTextView.setTextColor(themeHolderGetT3Color);
            this.toPreselectTextView.setTextColor(themeHolderGetT3Color);
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeHolder.get()
        flag 1 (0x2L): null
    flag mapping end*/
}
