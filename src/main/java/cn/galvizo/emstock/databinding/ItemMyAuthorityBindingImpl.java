/*
 * Fills one row with an AccessItem's name and its end time, formatted by
 * DateUtils.mFormatDayY_M_D, and colors both text views and the divider from
 * ThemeUtil.themeHolder. setItem and the theme listener only set bits in mDirtyFlags and request a
 * rebind. executeBindings consumes those bits, updating the texts for bit 0x2 and the colors for
 * bit 0x1; the invalidate-all bit 0x4 covers both. Only the theme holder is observed, so later
 * edits to an AccessItem's fields do not show until setItem or invalidateAll runs again.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemMyAuthorityBindingImpl extends ItemMyAuthorityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mRoot;
    @NonNull
    private final android.widget.TextView dateView;

    public ItemMyAuthorityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 is the root, 1 is dateView, 2 is nameView and 3 is
        // dividerView. Indices 2 and 3 go to the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMyAuthorityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local field, slot 0, holds the observed theme holder.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
        );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.dateView = (android.widget.TextView) bindings[1];
        this.dateView.setTag(null);
        this.nameView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // Full invalidation makes the first pass fill texts and colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 and 0x6 checks, so dropping other pending bits
                // loses nothing.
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
        // Only variable id 155 is handled; any other id returns false.
        if (155 == variableId) {
            setItem((cn.galvizo.acg.data.protocol.webapi.access.AccessItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable cn.galvizo.acg.data.protocol.webapi.access.AccessItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x2 refreshes only the texts; the colors keep their last values until the theme
            // or invalidateAll marks them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        // Only whole-value changes count; any other property id returns false and no rebind
        // follows.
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
            // Taking and clearing the flags under the lock lets changes made during binding queue
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int t1Color = 0;
        cn.galvizo.acg.data.protocol.webapi.access.AccessItem item = this.item;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;
        java.lang.String itemName = null;
        java.lang.String dateUtilsMFormatDayY_M_D = null;
        int l2Color = 0;
        long itemEndTime = 0;
        java.text.SimpleDateFormat dateUtilsMFormatDayY_M_D2 = null;

        // 0x5 means a theme change or full invalidation. With no theme loaded, t1Color and l2Color
        // stay 0.
        if ((dirtyFlags & 0x5L) != 0) {


                // read ThemeUtil.themeHolder
                ThemeUtilthemeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, ThemeUtilthemeHolder);


                if (ThemeUtilthemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderGet = ThemeUtilthemeHolder.get();
                }


                if (themeHolderGet != null) {
                    // read themeHolder.get().t1Color
                    t1Color = themeHolderGet.t1Color;
                    // read themeHolder.get().l2Color
                    l2Color = themeHolderGet.l2Color;
                }
        }
        // 0x6 means a new item or full invalidation. A null item leaves the name null and
        // itemEndTime at 0, and that 0 is still passed to the formatter.
        if ((dirtyFlags & 0x6L) != 0) {
            // read DateUtils.mFormatDayY_M_D
            dateUtilsMFormatDayY_M_D2 = DateUtils.mFormatDayY_M_D;

                if (item != null) {
                    // read item.endTime
                    itemEndTime = item.endTime;
                    // read item.name
                    itemName = item.name;
                }


                if (dateUtilsMFormatDayY_M_D2 != null) {
                    // read DateUtils.mFormatDayY_M_D.format(item.endTime)
                    dateUtilsMFormatDayY_M_D = dateUtilsMFormatDayY_M_D2.format(itemEndTime);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.dateView, itemName);
            TextViewBindingAdapter.setText(this.nameView, dateUtilsMFormatDayY_M_D);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.dateView.setTextColor(t1Color);
            this.nameView.setTextColor(t1Color);
            // The divider background is a color drawable built from l2Color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(l2Color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
