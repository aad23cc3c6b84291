/*
 * Binds a quote panel to a MinuteZLDDViewModel and to the app-wide ThemeUtil.currentTheme field.
 * Each observable the layout reads sets one bit in mDirtyFlags when it changes, setQuote sets the
 * quote bit, and invalidateAll sets the reset bit. requestRebind then leads to executeBindings,
 * which copies and clears the bits and recomputes and writes only the views whose masks overlap
 * them. Theme values drive icons, backgrounds and text colours. The quote supplies price and
 * volume text, root visibility, the two list adapters and their buy and sell order items.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.MinuteZLDDAdapter;
import cn.galvizo.acg.act.quote.MinuteZLDDViewModel;
import cn.galvizo.acg.util.ThemeUtil;

import nano.BigOrderResponse;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;

public class IncludeMinuteZlddBindingImpl extends IncludeMinuteZlddBinding {

    /**
     * There are no included layouts and no views mapped only by id, so mapBindings gets null for
     * both tables.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;

    /* flag mapping
        flag 0 (0x1L): ThemeUtil.currentTheme
        flag 1 (0x2L): quote.buyOrders
        flag 2 (0x4L): quote.priceText
        flag 3 (0x8L): quote.sellOrders
        flag 4 (0x10L): quote.flag
        flag 5 (0x20L): quote.volumeText
        flag 6 (0x40L): quote
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): quote.flag is false
        flag 9 (0x200L): quote.flag is true
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks root and fills an array of 10 views, which the private constructor reads
     * by index.
     */
    public IncludeMinuteZlddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeMinuteZlddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, matching the ids 0 to 5 that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[4]
            , (cn.galvizo.acg.widget.EMNestRecyclerView) bindings[8]
            , (cn.galvizo.acg.widget.EMNestRecyclerView) bindings[2]
            );
        // mapBindings has already found each view, so each view's tag is reset to null.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.valueText.setTag(null);
        this.leftList.setTag(null);
        this.rightList.setTag(null);
        // invalidateAll sets only the 0x80 bit, which is part of every mask in executeBindings, so
        // the first pass writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses no pending work, since 0x80 alone already
                // selects every branch of executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x80 reset bit, means executeBindings still has views to
            // write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 318 is the same id that setQuote reports through notifyPropertyChanged; any other id
        // returns false, so the caller knows the variable was not taken.
        if (318 == variableId) {
            setQuote((cn.galvizo.acg.act.quote.MinuteZLDDViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuote(@Nullable cn.galvizo.acg.act.quote.MinuteZLDDViewModel Quote) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new quote.
        this.mQuote = Quote;
        synchronized(this) {
            // The bit 0x40 is in every quote mask (0xc0, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0) but not in
            // the theme mask 0x81, so a new quote rereads all quote data without reapplying theme
            // colours.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(318);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 theme, 1 buy orders, 2 price
        // text, 3 sell orders, 4 flag, 5 volume text. Unknown slots return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onBuyOrdersChanged((androidx.databinding.ObservableArrayList<nano.BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail>) object, fieldId);
            case 2 :
                return onPriceTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onSellOrdersChanged((androidx.databinding.ObservableArrayList<nano.BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail>) object, fieldId);
            case 4 :
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onVolumeTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        // Only whole-object notifications (BR._all) set the theme bit; other field ids return
        // false and leave the flags unchanged, and the five handlers below follow the same rule
        // for their own bits.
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
    private boolean onBuyOrdersChanged(androidx.databinding.ObservableArrayList<nano.BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail> BuyOrders, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPriceTextChanged(androidx.databinding.ObservableField<java.lang.String> PriceText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSellOrdersChanged(androidx.databinding.ObservableArrayList<nano.BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail> SellOrders, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFlagChanged(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onVolumeTextChanged(androidx.databinding.ObservableField<java.lang.String> VolumeText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, 0 or false, so a null quote or theme writes null text, colour 0,
        // resource 0 and GONE visibility rather than keeping old values.
        java.lang.String quoteVolumeText = null;
        int themeDividerColor = 0;
        java.lang.String quotePriceText = null;
        ObservableArrayList<BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail> quoteBuyOrders = null;
        MinuteZLDDViewModel quote = mQuote;
        MinuteZLDDAdapter quoteZLDD3 = null;
        MinuteZLDDAdapter quoteZLDD2 = null;
        int themeLeftIconRes = 0;
        Drawable themeLeftIcon = null;
        ObservableField<String> quotePriceTextField = null;
        boolean quoteFlag = false;
        ObservableBoolean quoteFlagField = null;
        int themeDividerBackgroundRes = 0;
        Drawable themeRightIcon = null;
        int quoteFlagVisibility = 0;
        int themeValueTextColor = 0;
        int themeRightIconRes = 0;
        int themeVolumeTextColor = 0;
        int themePanelBackgroundRes = 0;
        ObservableField<String> quoteVolumeTextField = null;
        ObservableArrayList<BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail> quoteSellOrders = null;
        ThemeColors themeColors = null;

        // 0x81 is the theme bit plus the reset bit; registering slot 0 on the shared theme field
        // lets a theme switch set bit 0x1 on this binding.
        if ((dirtyFlags & 0x81L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                themeColors = themeField.get();
            }
            // With no ThemeColors, every resource id and colour stays 0, and both icons are still
            // fetched with id 0.
            if (themeColors != null) {
                themeLeftIconRes = themeColors.leftIconRes;
                themeDividerColor = themeColors.dividerColor;
                themeDividerBackgroundRes = themeColors.dividerBackgroundRes;
                themeValueTextColor = themeColors.valueTextColor;
                themeRightIconRes = themeColors.rightIconRes;
                themeVolumeTextColor = themeColors.t2Color;
                themePanelBackgroundRes = themeColors.panelBackgroundRes;
            }
            themeLeftIcon = ThemeUtil.getDrawble(themeLeftIconRes);
            themeRightIcon = ThemeUtil.getDrawble(themeRightIconRes);
        }
        // Example: after setQuote alone, dirtyFlags is 0x40, and 0x40 & 0xc0 is nonzero, so the
        // adapters are reread. A priceText change alone gives 0x4, which skips this block but
        // enters the 0xc4 block.
        if ((dirtyFlags & 0xc0L) != 0) {



                if (quote != null) {
                    quoteZLDD3 = quote.zldd3Adapter;
                    quoteZLDD2 = quote.zldd2Adapter;
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {



                if (quote != null) {
                    quoteBuyOrders = quote.buyOrders;
                }
            // This runs even when quote is null, so the listener on a previous quote's list is
            // dropped; slots 2 to 5 below are handled the same way.
            updateRegistration(1, quoteBuyOrders);
        }
        if ((dirtyFlags & 0xc4L) != 0) {



                if (quote != null) {
                    quotePriceTextField = quote.priceText;
                }
            updateRegistration(2, quotePriceTextField);
                if (quotePriceTextField != null) {
                    quotePriceText = quotePriceTextField.get();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {



                if (quote != null) {
                    quoteSellOrders = quote.sellOrders;
                }
            updateRegistration(3, quoteSellOrders);
        }
        if ((dirtyFlags & 0xd0L) != 0) {



                if (quote != null) {
                    quoteFlagField = quote.flag;
                }
            updateRegistration(4, quoteFlagField);
                if (quoteFlagField != null) {
                    quoteFlag = quoteFlagField.get();
                }

            if((dirtyFlags & 0xd0L) != 0) {
                if(quoteFlag) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // A false flag, which includes a null quote or a null flag field, hides the whole
                // root layout with GONE, so it takes no space.
                quoteFlagVisibility = ((quoteFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xe0L) != 0) {



                if (quote != null) {
                    quoteVolumeTextField = quote.volumeText;
                }
            updateRegistration(5, quoteVolumeTextField);
                if (quoteVolumeTextField != null) {
                    quoteVolumeText = quoteVolumeTextField.get();
                }
        }

        // Icons, backgrounds and both text colours are written only on theme or reset passes.
        // mboundView1 gets the divider colour converted to a drawable, while mboundView3 and
        // mboundView7 share one background resource.
        if ((dirtyFlags & 0x81L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.leftIcon, themeLeftIcon);
            ImageViewBindingAdapter.setImageDrawable(this.rightIcon, themeRightIcon);
            this.mboundView0.setBackgroundResource(themePanelBackgroundRes);
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(themeDividerColor));
            this.mboundView3.setBackgroundResource(themeDividerBackgroundRes);
            this.mboundView6.setTextColor(themeVolumeTextColor);
            this.mboundView7.setBackgroundResource(themeDividerBackgroundRes);
            this.valueText.setTextColor(themeValueTextColor);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Visibility is applied to the root mboundView0, so it also hides every child,
            // including both lists.
            this.mboundView0.setVisibility(quoteFlagVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, quoteVolumeText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, quotePriceText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Adapters are set before items so setItems fills the adapter belonging to the current
            // quote. The sell orders go to leftList and the buy orders to rightList.
            BindingAdapters.setAdapter(this.leftList, quoteZLDD2);
            BindingAdapters.setAdapter(this.rightList, quoteZLDD3);
        }
        // Items are rebound when the observed list reports a change or the quote changes; this
        // comes after the adapter block in the same pass.
        if ((dirtyFlags & 0xc8L) != 0) {

            BindingAdapters.setItems(this.leftList, quoteSellOrders);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            BindingAdapters.setItems(this.rightList, quoteBuyOrders);
        }
    }
}
