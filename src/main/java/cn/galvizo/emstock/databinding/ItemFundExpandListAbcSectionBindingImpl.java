/*
 * Paints a section header row from a FundSearchItem and the app theme: the item's title goes into
 * sectionText, and the theme colors the content background, the indicator view and the text.
 * setFundSearchItem and the slot-0 theme listener set bits in mDirtyFlags and request a rebind.
 * executeBindings clears them and updates the theme group and the title group independently.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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

import cn.galvizo.acg.act.fund.search.FundSearchItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemFundExpandListAbcSectionBindingImpl extends ItemFundExpandListAbcSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 is a theme change, 0x2 a new item and 0x4 a full invalidation, which hits both the
     * theme mask 0x5 and the item mask 0x6.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout container;

    @NonNull
    private final LinearLayout contentLayout;

    @NonNull
    private final View indicatorView;
    public ItemFundExpandListAbcSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFundExpandListAbcSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.indicatorView = (View) bindings[3];
        this.indicatorView.setTag(null);
        this.sectionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (185 == variableId) {
            setFundSearchItem((FundSearchItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Not an override, because the abstract base declares no setter, so code holding only the base
     * type reaches it through setVariable with id 185.
     */
    public void setFundSearchItem(@Nullable FundSearchItem FundSearchItem) {
        this.mFundSearchItem = FundSearchItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications on the theme mark bit 0x1 and return true, so that the base
     * class rebinds.
     */
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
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
            // Taking and clearing under the lock keeps a bit set during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundSearchItem fundSearchItem = mFundSearchItem;
        long itemDirty = 0x6L & dirtyFlags;
        ThemeColors theme = null;
        // The title is read only when the item changed; a null item gives a null title, which
        // setText then shows as empty.
        String fundSearchItemSectionTitle = itemDirty != 0 && fundSearchItem != null ? fundSearchItem.title : null;
        long themeDirty = dirtyFlags & 0x5L;
        int themeBackgroundColor = 0;
        int themeDividerColor;
        int themeTextColorPrimary;

        // The theme field is read and registered at slot 0 on each theme or full pass, which is
        // what routes later theme changes to onThemeChanged.
        if (themeDirty != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            // With a null theme the background color stays at its initial 0, like the other two
            // colors, so every themed view gets color 0.
            if (theme != null) {
                themeTextColorPrimary = theme.textColorPrimary;
                themeBackgroundColor = theme.backgroundColor;
                themeDividerColor = theme.dividerColor;
            } else {
                themeDividerColor = 0;
                themeTextColorPrimary = 0;
            }
        } else {
            themeDividerColor = 0;
            themeTextColorPrimary = 0;
        }

        if(themeDirty != 0) {
            // convertColorToDrawable wraps each color int in a ColorDrawable before it becomes the
            // view background.
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(themeBackgroundColor));
            ViewBindingAdapter.setBackground(this.indicatorView, Converters.convertColorToDrawable(themeDividerColor));
            this.sectionText.setTextColor(themeTextColorPrimary);
        }
        if(itemDirty != 0) {
            TextViewBindingAdapter.setText(this.sectionText, fundSearchItemSectionTitle);
        }
    }
}
