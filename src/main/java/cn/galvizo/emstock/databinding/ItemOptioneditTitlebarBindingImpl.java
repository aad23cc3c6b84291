/*
 * Binds a title bar row whose text comes from OptionGoodsEditModel.getGroupName applied to an
 * observable long, and whose text color follows the shared theme. Bit 0x1 marks a theme change,
 * 0x2 a new or changed number and 0x4 a full invalidation. executeBindings takes and clears these
 * bits and redoes only the work they cover.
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
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.market.option.OptionGoodsEditModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemOptioneditTitlebarBindingImpl extends ItemOptioneditTitlebarBinding {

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
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4, which
     * both update masks contain.
     */
    private long mDirtyFlags = -1L;

    public ItemOptioneditTitlebarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemOptioneditTitlebarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the theme holder and 1 for numberValue.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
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
        // 228 is the only variable id accepted; any other id returns false.
        if (228 == variableId) {
            setNumberValue((androidx.databinding.ObservableLong) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNumberValue(@Nullable androidx.databinding.ObservableLong NumberValue) {
        // The observable is registered in slot 1 right away, so later changes to its value reach
        // onNumberChanged and set 0x2 again.
        updateRegistration(1, NumberValue);
        this.numberValue = NumberValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onNumberChanged((ObservableLong) object, fieldId);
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

    private boolean onNumberChanged(ObservableLong Number, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        androidx.databinding.ObservableLong numberValue = this.numberValue;
        int titleColor = 0;
        java.lang.String optionGoodsEditModelGetGroupNameNumberValueGet = null;

        // 0x5 means a theme change or a full invalidation; with no theme, titleColor stays 0.
        if ((dirtyFlags & 0x5L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            ThemeColors themeHolderGet;
            if (themeHolder != null) {
                // read ThemeUtil.themeHolder.get()
                themeHolderGet = themeHolder.get();
            } else {
                themeHolderGet = null;
            }
            if (themeHolderGet != null) {
                titleColor = themeHolderGet.t5Color;
            }
        }
        // 0x6 means a number change or a full invalidation. A null numberValue is read as 0L
        // before it is passed to getGroupName.
        if ((dirtyFlags & 0x6L) != 0) {
            // read OptionGoodsEditModel.getGroupName(numberValue.get())
            optionGoodsEditModelGetGroupNameNumberValueGet = OptionGoodsEditModel.getGroupName(numberValue != null ? numberValue.get() : 0L);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, optionGoodsEditModelGetGroupNameNumberValueGet);
        }
        // Text and color are written separately, so a theme change does not recompute the group
        // name.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleView.setTextColor(titleColor);
        }
    }
}
