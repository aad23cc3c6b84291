/*
 * Binds a fixed group row: a plain groupName string becomes the title text, and the shared theme
 * colors the title and the divider. Bits in mDirtyFlags are 0x1 for a theme change, 0x2 for a new
 * group name and 0x4 for a full invalidation. executeBindings clears them under the lock and
 * updates only the views they cover.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemOptiongroupEditFixedBindingImpl extends ItemOptiongroupEditFixedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    /**
     * Starts with every bit set; the constructor's invalidateAll resets it to 0x4, so the first
     * pass sets both the text and the colors.
     */
    private long mDirtyFlags = -1L;

    public ItemOptiongroupEditFixedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemOptiongroupEditFixedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the theme holder. The group name is not observed, so only
        // setGroupName triggers a text update.
        super(bindingComponent, root, 1
                , (View) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 192 is the only variable id accepted; any other id returns false.
        if (192 == variableId) {
            setGroupName((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGroupName(@Nullable java.lang.String GroupName) {
        // Sets bit 0x2, which only the text update checks, so the colors are not recomputed.
        this.groupName = GroupName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeUtil_themeHolder, int fieldId) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupName = this.groupName;
        ThemeColors themeHolderGet = null;
        int colorUtilsFormatColorTempThemeHolderGetIsNullTempL2Color;
        int themeHolderGetIsNullTempThemeHolderGetIsNullTempT1Color = 0;

        // 0x5 means a theme change or a full invalidation. With no theme, the title color and
        // l2Color stay 0, and the divider gets ColorUtils.formatColor(50, 0).
        if ((dirtyFlags & 0x5L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);

            if (themeHolder != null) {
                // read ThemeUtil.themeHolder.get()
                themeHolderGet = themeHolder.get();
            }

            int l2Color = 0;
            if (themeHolderGet != null) {
                themeHolderGetIsNullTempThemeHolderGetIsNullTempT1Color = themeHolderGet.t1Color;
                l2Color = themeHolderGet.l2Color;
            }
            // read ColorUtils.formatColor(50, ThemeUtil.themeHolder.get().l2Color)
            colorUtilsFormatColorTempThemeHolderGetIsNullTempL2Color = ColorUtils.formatColor(50, l2Color);
        } else {
            colorUtilsFormatColorTempThemeHolderGetIsNullTempL2Color = 0;
        }

        // The string is passed to the adapter as is, including null.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, groupName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleView.setTextColor(themeHolderGetIsNullTempThemeHolderGetIsNullTempT1Color);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(colorUtilsFormatColorTempThemeHolderGetIsNullTempL2Color));
        }
    }
}
