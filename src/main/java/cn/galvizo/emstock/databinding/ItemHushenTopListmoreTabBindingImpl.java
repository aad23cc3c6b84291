/*
 * Binds one tab of a top-list tab strip from a RowItem. It shows the title, uses the theme's c1
 * color when the item's selected flag is true and t1 otherwise, and makes the text bold and the
 * divider visible while selected. Dirty bits are 0x1 theme, 0x2 the item's selected observable,
 * 0x4 item and 0x8 full invalidate. Two observables are watched, the theme field in slot 0 and the
 * item's selected ObservableBoolean in slot 1, so toggling selection alone restyles the tab
 * without setting a new item.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.business.ashare.HuShenTopListMoreTabAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemHushenTopListmoreTabBindingImpl extends ItemHushenTopListmoreTabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View viewDivider25;

    public ItemHushenTopListmoreTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHushenTopListmoreTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the theme field and 1 for the item's selected flag, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.viewDivider25 = (android.view.View) bindings[2];
        this.viewDivider25.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only variable id 155 is used by this layout; any other id returns false.
        if (155 == variableId) {
            setItem((cn.galvizo.acg.act.market.business.ashare.HuShenTopListMoreTabAdapter.RowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelected(androidx.databinding.ObservableBoolean ItemSelected, int fieldId) {
        // A toggle of the item's selected flag arrives here through slot 1 and marks 0x2, which
        // restyles the tab on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setItem(@Nullable cn.galvizo.acg.act.market.business.ashare.HuShenTopListMoreTabAdapter.RowItem Item) {
        // Marks 0x4, so the next pass re-reads the title and re-registers the new item's selected
        // flag.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HuShenTopListMoreTabAdapter.RowItem item = mItem;
        int mboundView1AndroidTextColorTheme1C1ColorTheme1T1Color = 0;
        ThemeColors theme;
        int theme1SelectorListItem;
        int theme1C1Color;
        // 0x9 covers a theme change or a full invalidate and gives the row's background resource
        // and the c1 color used for the divider.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> Theme = ThemeUtil.theme;
            updateRegistration(0, Theme);
            if (Theme != null) {
                theme = Theme.get();
            } else {
                theme = null;
            }
            if (theme != null) {
                theme1SelectorListItem = theme.selectorListItem;
                theme1C1Color = theme.c1Color;
            } else {
                theme1SelectorListItem = 0;
                theme1C1Color = 0;
            }
        } else {
            theme = null;
            theme1SelectorListItem = 0;
            theme1C1Color = 0;
        }
        // 0xf covers all four dirty bits, so selection is re-read on any change, the theme
        // included, because the text color depends on both.
        long itemFlags = dirtyFlags & 0xfL;
        java.lang.String itemTitle;
        boolean itemSelectedGet;
        if (itemFlags != 0) {
            // The title is taken only for a new item or a full invalidate, the same 0xc mask that
            // guards setText below.
            itemTitle = (dirtyFlags & 0xcL) != 0 && item != null ? item.title : null;
            ObservableBoolean ItemSelected;
            if (item != null) {
                ItemSelected = item.selected;
            } else {
                ItemSelected = null;
            }
            // Registering the current item's flag in slot 1 replaces the previous item's
            // registration; a null item drops it.
            updateRegistration(1, ItemSelected);
            if (ItemSelected != null) {
                itemSelectedGet = ItemSelected.get();
            } else {
                itemSelectedGet = false;
            }
            if (itemFlags != 0) {
                // The chosen branch is recorded in the local copy as 0x20 for selected and 0x10
                // for not selected, and these bits decide which theme color the next block reads.
                if (itemSelectedGet) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            itemSelectedGet = false;
            itemTitle = null;
        }
        int theme1T1Color;
        // One of 0x10 or 0x20 is set whenever anything was dirty, so the theme is re-read here on
        // every pass; for example, if only 0x2 is dirty, the first theme block is skipped, yet a
        // selected item still gets c1 from this block.
        if ((dirtyFlags & 0x30L) != 0) {
            ObservableField<ThemeColors> Theme = ThemeUtil.theme;
            updateRegistration(0, Theme);
            if (Theme != null) {
                theme = Theme.get();
            }
            theme1T1Color = (dirtyFlags & 0x10L) != 0 && theme != null ? theme.t1Color : 0;
            if ((dirtyFlags & 0x20L) != 0 && theme != null) {
                theme1C1Color = theme.c1Color;
            }
        } else {
            theme1T1Color = 0;
        }
        long textColorFlags = dirtyFlags & 0xfL;
        if (textColorFlags != 0) {
            // A selected item takes c1Color and an unselected one t1Color; with no theme both are
            // 0.
            mboundView1AndroidTextColorTheme1C1ColorTheme1T1Color = itemSelectedGet ? theme1C1Color : theme1T1Color;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With no theme, resource 0 is passed, which clears the row's background.
            this.mboundView0.setBackgroundResource(theme1SelectorListItem);
            ViewBindingAdapter.setBackground(this.viewDivider25, Converters.convertColorToDrawable(theme1C1Color));
        }
        if (textColorFlags != 0) {
            this.mboundView1.setTextColor(mboundView1AndroidTextColorTheme1C1ColorTheme1T1Color);
        }
        // 0xe covers the selected flag, the item and a full invalidate: the text becomes bold and
        // the divider visible when selected, and the divider is otherwise invisible.
        if ((dirtyFlags & 0xeL) != 0) {
            VisibilityUtils.setViewIsBold(this.mboundView1, itemSelectedGet);
            VisibilityUtils.setViewVisibleInvisible(this.viewDivider25, itemSelectedGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
        }
    }
}
