/*
 * Colours a header row from the app theme. The background layout gets headerBackgroundColor and
 * four text views get headerTextColor, both read from ThemeUtil.themeHolder. There are two dirty
 * bits, 0x1 for a theme change and 0x2 for full invalidation, and executeBindings reruns the
 * single colour group when either is set. The RecyclerView handed to the parent is never bound
 * here.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageQuoteKsYjyqBindingImpl extends PageQuoteKsYjyqBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view is located by id and placed in slot 6 of the bindings array.
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.LinearLayout mBackgroundLayout;
    @NonNull
    private final android.widget.TextView mTextOne;
    @NonNull
    private final android.widget.TextView mTextTwo;
    @NonNull
    private final android.widget.TextView mTextThree;
    @NonNull
    private final android.widget.TextView mTextFour;

    public PageQuoteKsYjyqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 5 are the tagged views and 6 is the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PageQuoteKsYjyqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used only for the theme holder.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mBackgroundLayout = (android.widget.LinearLayout) bindings[1];
        this.mBackgroundLayout.setTag(null);
        this.mTextOne = (android.widget.TextView) bindings[2];
        this.mTextOne.setTag(null);
        this.mTextTwo = (android.widget.TextView) bindings[3];
        this.mTextTwo.setTag(null);
        this.mTextThree = (android.widget.TextView) bindings[4];
        this.mTextThree.setTag(null);
        this.mTextFour = (android.widget.TextView) bindings[5];
        this.mTextFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside mask 0x3, so a full invalidation repaints every header view.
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
        // Ignores both arguments and reports true for any id; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registration. Any other slot returns false.
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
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
        // The flags are taken and cleared under one lock, so a theme change that arrives mid-pass
        // triggers a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilthemeHolderGet = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolderGet1 = null;
        int headerTextColor = 0;
        int headerBackgroundColor = 0;

        // Registration is refreshed on each pass so slot 0 follows the object
        // ThemeUtil.themeHolder holds at that moment. A null holder or value leaves both colours
        // at 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // read ThemeUtil.themeHolder
            ThemeUtilthemeHolderGet1 = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeUtilthemeHolderGet1);

            if (ThemeUtilthemeHolderGet1 != null) {
                // read ThemeUtil.themeHolder.get()
                ThemeUtilthemeHolderGet = ThemeUtilthemeHolderGet1.get();
            }
            if (ThemeUtilthemeHolderGet != null) {
                headerBackgroundColor = ThemeUtilthemeHolderGet.headerBackgroundColor;
                headerTextColor = ThemeUtilthemeHolderGet.headerTextColor;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mBackgroundLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(headerBackgroundColor));
            this.mTextOne.setTextColor(headerTextColor);
            this.mTextTwo.setTextColor(headerTextColor);
            this.mTextThree.setTextColor(headerTextColor);
            this.mTextFour.setTextColor(headerTextColor);
        }
    }
}
