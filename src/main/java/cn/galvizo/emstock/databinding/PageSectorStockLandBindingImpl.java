/*
 * Keeps the theme colors of a landscape sector-stock layout applied to its list, header container
 * and two title texts. The constructor collects the views, and invalidateAll marks everything
 * dirty and requests a rebind. executeBindings then reads the shared static theme holder,
 * registers on it in observable slot 0, and pushes its colors to the views. When that holder
 * changes, onThemeFieldChange sets bit 0x1, so the next pass repeats the same reads. Dirty-flag
 * reads and writes are done under the instance lock.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;

public class PageSectorStockLandBindingImpl extends PageSectorStockLandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The header view carries no binding tag, so it is found by id. It is stored at index 5 of
        // the bindings array, which is the element the constructor passes as the header layout.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.header, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PageSectorStockLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views into indices 0 to 5. Tagged views land at their tag
        // index, and the header lands at index 5 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageSectorStockLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 holds the theme holder that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (cn.galvizo.sky.libs.widget.FixedHeaderListview) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were only needed by mapBindings to locate the views, so they are cleared once
        // the fields hold the references.
        this.listView.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings applies the theme even if the
        // holder never changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone falls inside the 0x3 mask that both
                // blocks of executeBindings test, so it is enough to rerun every read.
                mDirtyFlags = 0x2L;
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
        // This layout has no variables. The call stores nothing and returns true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> object, int fieldId) {
        // Only whole-object notifications, reported as BR._all, mark the theme dirty. Any other
        // field id returns false, so no rebind follows.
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
            // Copying and clearing the flags under the lock means a change arriving while views
            // are updated sets fresh bits and causes another pass, rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeHeaderTextColor = 0;
        int themeLoadMoreLabelColor = 0;
        int themeHeaderBackgroundColor = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;
        android.graphics.drawable.ColorDrawable themeHeaderBackgroundDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read themeHolder
                themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Registering on every pass keeps the listener on whatever object the static field
            // currently holds, so a replaced holder is followed too.
            updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read themeHolder.get()
                    theme = themeHolder.get();
                }


                // With no theme, all three colors stay 0, which is fully transparent. The texts
                // become invisible and the header gets a transparent ColorDrawable.
                if (theme != null) {
                    // read theme.headerBackgroundColor
                    themeHeaderBackgroundColor = theme.headerBackgroundColor;
                    // read theme.headerTextColor
                    themeHeaderTextColor = theme.headerTextColor;
                    // read theme.loadMoreLabelColor
                    themeLoadMoreLabelColor = theme.loadMoreLabelColor;
                }


                // read androidx.databinding.adapters.Converters.convertColorToDrawable(theme.headerBackgroundColor)
                themeHeaderBackgroundDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(themeHeaderBackgroundColor);
        }
        // Uses the same 0x3 mask as the read block, so the views are only written when the values
        // above were actually computed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.listView.setLoadMoreLabelColor(themeLoadMoreLabelColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, themeHeaderBackgroundDrawable);
            this.titleText.setTextColor(themeHeaderTextColor);
            this.subtitleText.setTextColor(themeHeaderTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
