/*
 * Binds one row of a top-list tab. It copies a RowItem's title, subtitle, selection flag and theme
 * color, plus the shared app theme, onto a root RelativeLayout, two value text views, a title view
 * and a divider. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits in one locked step, then updates only
 * the views whose bits are set. Each observable it reads is registered under a local field id (0
 * theme, 1 subtitle, 2 selected, 3 themeColor), and onFieldChange maps that id back to a dirty
 * bit.
 */
package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemHushenTopListmoreTabJlBindingImpl extends ItemHushenTopListmoreTabJlBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView valueView3;
    @NonNull
    private final android.view.View divider;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * 0x20 bit.
     */
    private long mDirtyFlags = -1L;

    public ItemHushenTopListmoreTabJlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the inflated layout and collects 5 views into the array that the
        // private constructor unpacks by index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHushenTopListmoreTabJlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 4 is the number of observable slots this binding registers, matching the cases in
        // onFieldChange; bindings[1] and bindings[2] become the inherited titleView and valueView.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[1]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueView3 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.valueView3.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view gets its theme values even before any item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR. 0x20 alone satisfies every mask tested in
            // executeBindings (0x21, 0x3e, 0x32, 0x30, 0x34, 0x38), so all views are refreshed.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or observable change until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item variable is handled here; any other id returns false and changes nothing.
        if (155 == variableId) {
            setItem((cn.galvizo.acg.act.market.business.ashare.HuShenTopListMoreTabAdapter.RowItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the row and sets bit 0x10. The rebind then re-reads every item-derived value but
     * skips the theme branch, because 0x10 & 0x21 is 0.
     */
    public void setItem(@Nullable cn.galvizo.acg.act.market.business.ashare.HuShenTopListMoreTabAdapter.RowItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; returning true
        // tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1:
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeInt((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only BR._all notifications mark the theme dirty; any other property id returns false and
        // leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        // Bit 0x2 refreshes both subtitle views without touching the title or any colors.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoolean(androidx.databinding.ObservableBoolean Boolean, int fieldId) {
        // Bit 0x4 drives only the divider visibility and title boldness branch.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInt(androidx.databinding.ObservableInt Int, int fieldId) {
        // Bit 0x8 refreshes only valueView3's text color.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving during the
            // bind sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.market.business.ashare.HuShenTopListMoreTabAdapter.RowItem item = this.mItem;
        java.lang.String titleValue = null;
        // Locals keep these defaults when their branch is skipped or the source is null. Each one
        // is applied only under the same mask that computed it, so a default never overwrites a
        // view whose inputs did not change.
        int itemThemeColorGet = 0;
        boolean itemSelectedGet = false;
        int themeItemBgRes = 0;
        int themeTextColor = 0;
        int themeDividerColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemSubtitle = null;
        java.lang.String itemSubtitleGet = null;
        androidx.databinding.ObservableBoolean itemSelected = null;
        androidx.databinding.ObservableInt itemThemeColor = null;

        // Runs on a theme change (0x1) or invalidateAll (0x20); registering slot 0 here subscribes
        // the binding to the static ThemeUtil.themeHolder.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            if (theme != null) {
                themeGet = theme.get();
            }
            // With no theme value the ints stay 0: a background resource of 0 removes the row
            // background, and color 0 is fully transparent.
            if (themeGet != null) {
                themeItemBgRes = themeGet.itemBgRes;
                themeTextColor = themeGet.textColor;
                themeDividerColor = themeGet.dividerColor;
            }
        }
        // 0x3e covers every item-related bit plus invalidateAll, so item is consulted only when
        // something item-related is dirty.
        if ((dirtyFlags & 0x3eL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                if (item != null) {
                    itemSubtitle = item.subtitle;
                }
                // Registering even when itemSubtitle is null moves slot 1 off any previous row's
                // field, so an old subtitle can no longer trigger this binding.
                updateRegistration(1, itemSubtitle);
                if (itemSubtitle != null) {
                    itemSubtitleGet = itemSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x30L) != 0 && item != null) {
                // title is a plain field with no registration: a later change to it shows only
                // after setItem or invalidateAll.
                titleValue = item.title;
            }
            // Example: if only item.selected fires, the flags are 0x4. 0x4 & 0x3e passes and this
            // 0x34 branch runs, while the 0x32, 0x30 and 0x38 branches are skipped.
            if ((dirtyFlags & 0x34L) != 0) {
                if (item != null) {
                    itemSelected = item.selected;
                }
                updateRegistration(2, itemSelected);
                if (itemSelected != null) {
                    itemSelectedGet = itemSelected.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (item != null) {
                    itemThemeColor = item.themeColor;
                }
                updateRegistration(3, itemThemeColor);
                if (itemThemeColor != null) {
                    itemThemeColorGet = itemThemeColor.get();
                }
            }
        }

        if ((dirtyFlags & 0x21L) != 0) {
            // The divider gets a ColorDrawable built from the theme's dividerColor, and the title
            // takes the theme text color.
            this.rootLayout.setBackgroundResource(themeItemBgRes);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeDividerColor));
            this.titleView.setTextColor(themeTextColor);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView3, itemSubtitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, itemSubtitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.valueView3.setTextColor(itemThemeColorGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Both adapters take the same selected value, so divider visibility and title weight
            // always change together.
            cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.divider, itemSelectedGet);
            cn.galvizo.acg.share.binding.BindingAdapters.bindTextBold(this.titleView, itemSelectedGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): item.subtitle
        flag 2 (0x4L): item.selected
        flag 3 (0x8L): item.themeColor
        flag 4 (0x10L): item
        flag 5 (0x20L): invalidateAll
    */
}
