/*
 * Binds one row of a fund pack management list: a header whose colors follow the app-wide theme, a
 * check icon that follows the item's observable checked state, and a title taken from the wrapped
 * pack's name. Setters and the two observed fields only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * inputs changed. The theme field comes from the static ThemeUtil.currentTheme. The checked field
 * is registered again on each relevant pass, so it always tracks the current item.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.fund.pack.FundPackManageVM;
import cn.galvizo.acg.act.fund.pack.FundPackMyVM;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import cn.galvizo.acg.helper.theme.ThemeColors;

public class ItemFundPackManageBindingImpl extends ItemFundPackManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that have an id but no binding expression are listed here; their slots (6 to
        // 9) in the mapped array go to the superclass constructor as public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 6);
        sViewsWithIds.put(R.id.image_arrow, 7);
        sViewsWithIds.put(R.id.empty_view, 8);
        sViewsWithIds.put(R.id.image_icon, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View backgroundView;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final View lineView;
    // dirty bits: 0x1 theme, 0x2 checked flag, 0x4 packItem, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public ItemFundPackManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 10 views indexed by slot,
        // with slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemFundPackManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the theme and slot 1 for the
        // checked flag, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view, so the view is
        // not picked up as a binding target again.
        this.rootLayout.setTag(null);
        this.backgroundView = (android.view.View) bindings[1];
        this.backgroundView.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.lineView = (android.view.View) bindings[5];
        this.lineView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags instead of OR-ing is enough, because 0x8 is in every mask
                // tested in executeBindings, so every view refreshes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags, and again
            // after any setter call or observed change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 192 is accepted; any other id returns false so the caller can tell this
        // layout has no such variable.
        if (192 == variableId) {
            setPackItem((FundPackManageVM.ManageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPackItem(@Nullable FundPackManageVM.ManageItem PackItem) {
        this.packItem = PackItem;
        synchronized(this) {
            // Bit 0x4 matches both the 0xe mask (icon) and the 0xc mask (title), since the checked
            // field and the name both come from the item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set sends) marks the theme
        // dirty; returning true asks the framework to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        // Follows the same rule as onChangeTheme but sets bit 0x2, so only the icon is refreshed,
        // not the title or the colors.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A change that arrives during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundPackManageVM.ManageItem packItem = this.packItem;
        FundPackMyVM.PackItem packItemB = null;
        Drawable iconViewDrawable = null;
        ObservableBoolean flag = null;
        int lineColor = 0;
        int colorThemeBackground = 0;
        ObservableField<ThemeColors> theme = null;
        int textColorMain = 0;
        ThemeColors colorsThemeValue = null;
        boolean flagGet = false;
        String titleViewText = null;

        // 0xe covers the checked flag, the item and a full refresh. For example, toggling the
        // checked field sets only 0x2: this block runs, but the nested 0xc title step is skipped.
        if ((dirtyFlags & 0xeL) != 0) {
                // read packItem.getChecked()
                flag = (packItem) == (null) ? null : packItem.getChecked();
                // Registers slot 1 on the current item's checked field, or on nothing when the
                // item is null, so later toggles reach onChangeFlag.
                updateRegistration(1, flag);

                if (flag != null) {
                    flagGet = flag.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(flagGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // When the item or its field is null, flagGet stays false and the second of the
                // two drawable resources is used.
                iconViewDrawable = AppCompatResources.getDrawable(iconView.getContext(), flagGet ? 2131232160 : 2131232161);

            if ((dirtyFlags & 0xcL) != 0) {
                // read packItem.getPackItem().getName()
                packItemB = (packItem) == (null) ? null : packItem.getPackItem();
                titleViewText = ((packItemB) == (null)) ? (null) : (packItemB.getName());
            }
        }
        // 0x9 covers the theme and a full refresh. A theme change alone (0x1) recolors the views
        // here but leaves the icon and the title untouched.
        if ((dirtyFlags & 0x9L) != 0) {
                // read Theme
                theme = ThemeUtil.currentTheme;
                // Registers slot 0 on the shared theme field so that a new ThemeColors value
                // reaches onChangeTheme.
                updateRegistration(0, theme);

                if (theme != null) {
                    colorsThemeValue = theme.get();
                }
                // With no theme value, all three colors stay 0.
                if (colorsThemeValue != null) {
                    textColorMain = colorsThemeValue.t1Color;
                    colorThemeBackground = colorsThemeValue.backgroundColor;
                    lineColor = colorsThemeValue.lineColor;
                }
                // The line color goes through ColorUtils.formatColor with 50 before it is used on
                // both the background view and the divider line; without a theme it is called with
                // 0.
                lineColor = ColorUtils.formatColor(50, lineColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(colorThemeBackground));
            this.titleView.setTextColor(textColorMain);
            ViewBindingAdapter.setBackground(this.lineView, Converters.convertColorToDrawable(lineColor));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapter.setBackground(this.iconView, iconViewDrawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleViewText);
        }
    }
}
