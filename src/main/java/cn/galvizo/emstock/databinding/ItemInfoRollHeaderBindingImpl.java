/*
 * Binds a RollNewsItem to a date header row, showing day, Chinese month and year, and colours the
 * row from the shared theme. Bit 0x1 is set when the theme field changes, 0x2 by setItem and 0x4
 * by invalidateAll. executeBindings takes and clears these bits under the lock, then rewrites the
 * theme colours under mask 5 and the texts under mask 6.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.info.news.roll.RollNewsItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemInfoRollHeaderBindingImpl extends ItemInfoRollHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView descriptionView;
    @NonNull
    private final android.view.View dividerView;

    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemInfoRollHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of bound views; with sViewsWithIds null, all five are located by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemInfoRollHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the theme field; bindings[1] and bindings[2]
        // become the title and subtitle views exposed by the base class.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[3];
        this.descriptionView.setTag(null);
        this.dividerView = (android.view.View) bindings[4];
        this.dividerView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks, 5 and 6, so a full rebind refreshes colours and texts.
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
        // Id 214 is the only variable this layout accepts; anything else returns false.
        if (214 == variableId) {
            setItem((cn.galvizo.acg.act.info.news.roll.RollNewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.galvizo.acg.act.info.news.roll.RollNewsItem Item) {
        this.item = Item;
        synchronized(this) {
            // 0x2 falls only in mask 6, so a new item rewrites the three texts but not the
            // colours.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> fieldTheme, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change of the theme field marks bit 0x1; other property ids
            // return false and cause no rebind.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock keeps a change made during this pass for
            // the next pass.
            mDirtyFlags = 0L;
        }
        RollNewsItem item = this.item;
        long themeDirtyFlags = 5L & dirtyFlags;
        String headerDescription = null;
        int subTextColor = 0;
        int backgroundColor;
        int titleTextColor;
        int dividerColor;
        if (themeDirtyFlags != 0L) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            // Registers slot 0 on the shared static theme field so later theme changes reach
            // onChangeTheme.
            updateRegistration(0, themeField);
            ThemeColors colors;
            if (themeField != null) {
                colors = themeField.get();
            } else {
                colors = null;
            }
            // With no theme value every colour stays 0; subTextColor already starts at 0, so the
            // else branch does not need to assign it.
            if (colors != null) {
                subTextColor = colors.subTextColor;
                backgroundColor = colors.itemBackgroundColor;
                titleTextColor = colors.titleTextColor;
                dividerColor = colors.dividerColor;
            } else {
                dividerColor = 0;
                backgroundColor = 0;
                titleTextColor = 0;
            }
        } else {
            dividerColor = 0;
            backgroundColor = 0;
            titleTextColor = 0;
        }
        long itemDirtyFlags = dirtyFlags & 6L;
        String headerSubtitle;
        String headerTitle;
        // A null item leaves all three texts null, which clears the views; headerDescription
        // starts null for the same case.
        if (itemDirtyFlags != 0L && item != null) {
            headerTitle = item.getDay();
            headerSubtitle = item.getChineseMonth();
            headerDescription = item.getYear();
        } else {
            headerTitle = null;
            headerSubtitle = null;
        }
        if (themeDirtyFlags != 0L) {
            // descriptionView and subtitleView share the theme's sub text colour, and the root
            // background reuses the item background colour.
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(backgroundColor));
            descriptionView.setTextColor(subTextColor);
            ViewBindingAdapter.setBackground(dividerView, Converters.convertColorToDrawable(dividerColor));
            titleView.setTextColor(titleTextColor);
            subtitleView.setTextColor(subTextColor);
        }
        if (itemDirtyFlags != 0L) {
            // descriptionView shows the year, titleView the day and subtitleView the Chinese
            // month.
            TextViewBindingAdapter.setText(descriptionView, headerDescription);
            TextViewBindingAdapter.setText(titleView, headerTitle);
            TextViewBindingAdapter.setText(subtitleView, headerSubtitle);
        }
    }
}
