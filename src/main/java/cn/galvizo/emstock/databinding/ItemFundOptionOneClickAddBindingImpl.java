/*
 * Fills a fund row with a FundOptionItem's abbreviation, code, yearly yield and follow count,
 * colours the texts from ThemeUtil.currentTheme, and shows one of two icons depending on the
 * item's checked flag. setFundOption, the two observable listeners and invalidateAll each set one
 * bit in dirtyFlags and request a rebind. executeBindings then recomputes only the expressions
 * whose masks overlap those bits. The theme field is registered as local field 0 and the item's
 * ObservableBoolean as local field 1, so toggling the check state alone reloads just the icon.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.fund.my.FundOptionItem;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;

import cn.galvizo.acg.helper.theme.ThemeColors;

public class ItemFundOptionOneClickAddBindingImpl extends ItemFundOptionOneClickAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids but no bound expressions are mapped at indexes 7 and 8, after the seven
        // views with expressions at 0 to 6, and are handed to the base class.
        sViewsWithIds.put(R.id.letter_z, 7);
        sViewsWithIds.put(2131297615, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final DigitalTextView abbrView;
    @NonNull
    private final DigitalTextView codeView;
    @NonNull
    private final DigitalTextView yieldView;
    @NonNull
    private final DigitalTextView statusView;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final DigitalTextView followView;
    /**
     * Bits: 0x1 theme, 0x2 checked flag, 0x4 fund option, 0x8 full rebind. Higher bits, 0x10 to
     * 0x200, are only set on the local copy inside executeBindings to record which branch a value
     * took.
     */
    private long dirtyFlags = -1L;

    public ItemFundOptionOneClickAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFundOptionOneClickAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.abbrView = (DigitalTextView) bindings[1];
        this.abbrView.setTag(null);
        this.codeView = (DigitalTextView) bindings[2];
        this.codeView.setTag(null);
        this.yieldView = (DigitalTextView) bindings[3];
        this.yieldView.setTag(null);
        this.statusView = (DigitalTextView) bindings[4];
        this.statusView.setTag(null);
        this.iconView = (ImageView) bindings[5];
        this.iconView.setTag(null);
        this.followView = (DigitalTextView) bindings[6];
        this.followView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 176 is the same id setFundOption notifies with; any other id leaves the binding
        // untouched and returns false.
        if (176 == variableId) {
            setFundOption((FundOptionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFundOption(@Nullable FundOptionItem FundOption) {
        this.mFundOption = FundOption;
        synchronized(this) {
            // Bit 0x4 lies in the 0xd, 0xc and 0xe masks, so the next pass rereads every
            // item-derived text, the yield colour and the checked icon.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onCheckedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> themeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires for whole-value changes of the registered ObservableBoolean and marks only bit 0x2, so
     * the next pass rebuilds just the icon.
     */
    private boolean onCheckedChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FundOptionItem fundOption = mFundOption;
        // 0xd combines theme, item and full rebind: the yield colour depends on both theme and
        // item, so either change rereads the theme, while the plain text colours below use only
        // 0x9.
        long themeDirty = dirtyFlags & 0xdL;
        ThemeColors currentTheme = null;
        int theme_TitleDefColor = 0;
        int theme_TitleFocusColor = 0;

        if (themeDirty != 0) {
                // read ThemeUtil.currentTheme
                ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
                updateRegistration(0, themeField);
                if (themeField != null) {
                    currentTheme = themeField.get();
                }

                if ((dirtyFlags & 0x9L) != 0 && currentTheme != null) {
                    theme_TitleDefColor = currentTheme.titleColor;
                    theme_TitleFocusColor = currentTheme.secondaryColor;
                }
        }
        String fundOptionFundCode = null;
        String fundOptionFundAbbr = null;
        String followText = null;
        Double fundOptionYieldYear1 = null;
        boolean fundOptionYieldYear1IsNull = false;
        int yieldColor = 0;
        Drawable addDrawable = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // The item is read inside the theme branch because a theme-only pass (bit 0x1) still
            // needs yieldYear1 to recompute the yield colour, even though the texts are left
            // alone.
            if (themeDirty != 0) {
                    // read mFundOption.getFundItem()
                    FundListItem fundOptionItem = null;
                    if (fundOption != null) {
                        fundOptionItem = fundOption.getFundItem();
                    }

                long itemDirty = dirtyFlags & 0xcL;
                if (itemDirty != 0) {
                        Long fundOptionFollowCount = null;
                        if (fundOptionItem != null) {
                            fundOptionFundCode = fundOptionItem.fundCode;
                            fundOptionFollowCount = fundOptionItem.followCount;
                            fundOptionFundAbbr = fundOptionItem.fundAbbr;
                        }

                    // A null item leaves the count null, and DataUtils.formatFundAmount still
                    // receives it before the fixed suffix is appended.
                    followText = DataUtils.formatFundAmount(fundOptionFollowCount) + "\u5df2\u52a0";
                }
                if (fundOptionItem != null) {
                    fundOptionYieldYear1 = fundOptionItem.yieldYear1;
                }
                // Bits 0x10 and 0x20 record whether yieldYear1 is present, so the sign branch
                // below runs only for a real value and the null case becomes "--".
                if (itemDirty != 0) {
                    fundOptionYieldYear1IsNull = fundOptionYieldYear1 == null;
                    if(itemDirty != 0) {
                        if(fundOptionYieldYear1IsNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                }

                    // This also runs on theme-only passes; for example, a theme switch with the
                    // same item recomputes the colour from the new theme and the unchanged yield.
                    yieldColor = ColorUtils.getColorByZD(currentTheme, fundOptionYieldYear1);
            }
            long checkedDirty = dirtyFlags & 0xeL;
            if (checkedDirty != 0) {
                    // read mFundOption.getChecked()
                    ObservableBoolean fundOptionChecked = null;
                    if (fundOption != null) {
                        fundOptionChecked = fundOption.getChecked();
                    }
                    // Registering slot 1 here ties onCheckedChanged to whichever ObservableBoolean
                    // the current item returns; with a null item the slot is registered with null.
                    updateRegistration(1, fundOptionChecked);

                    boolean fundOptionCheckedGet = false;
                    if (fundOptionChecked != null) {
                        fundOptionCheckedGet = fundOptionChecked.get();
                    }
                if(checkedDirty != 0) {
                    if(fundOptionCheckedGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    Context context = this.iconView.getContext();
                    int drawableRes;
                    // The checked state chooses between two drawable resources, loaded through
                    // AppCompatResources with the icon view's context.
                    if(fundOptionCheckedGet) {
                        drawableRes = 2131231640;
                    }
                    else {
                        drawableRes = 2131231641;
                    }
                    addDrawable = AppCompatResources.getDrawable(context, drawableRes);
            }
        }
        String yieldText = null;
        long positiveDirty = dirtyFlags & 0x10L;
        if (positiveDirty != 0) {
                    String fundOptionYieldRatio = DataUtils.formatFundRatio(fundOptionYieldYear1);
                    // read mFundOption.getFundItem().yieldYear1 > 0
                    boolean fundOptionYieldPositive = ViewDataBinding.safeUnbox(fundOptionYieldYear1) > 0.0;
            if(positiveDirty != 0) {
                if(fundOptionYieldPositive) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                        yieldText = (fundOptionYieldPositive ? "+" : "") + fundOptionYieldRatio;
        }
        long itemTextDirty = dirtyFlags & 0xcL;
        // When the item is dirty and yieldYear1 is null, "--" replaces the text. When only the
        // theme or the check changed, yieldText is cleared but never applied, because setText
        // below also requires 0xc.
        if (itemTextDirty != 0) {
                if (fundOptionYieldYear1IsNull) {
                    yieldText = "--";
                }
        }
        else {
                yieldText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // abbrView takes the title colour, while the code, status and follow texts take the
            // secondary colour.
            this.abbrView.setTextColor(theme_TitleDefColor);
            this.codeView.setTextColor(theme_TitleFocusColor);
            this.statusView.setTextColor(theme_TitleFocusColor);
            this.followView.setTextColor(theme_TitleFocusColor);
        }
        if (itemTextDirty != 0) {
            TextViewBindingAdapter.setText(this.abbrView, fundOptionFundAbbr);
            TextViewBindingAdapter.setText(this.codeView, fundOptionFundCode);
            TextViewBindingAdapter.setText(this.yieldView, yieldText);
            TextViewBindingAdapter.setText(this.followView, followText);
        }
        // The yield colour is applied on theme, item or full-rebind passes, matching the passes
        // where it was computed.
        if ((dirtyFlags & 0xdL) != 0) {
            this.yieldView.setTextColor(yieldColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Only passes that touched the checked flag, the item or everything reload the icon.
            ImageViewBindingAdapter.setImageDrawable(this.iconView, addDrawable);
        }
    }
}
