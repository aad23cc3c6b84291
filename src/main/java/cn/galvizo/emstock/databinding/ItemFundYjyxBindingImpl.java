/*
 * Binds one fund row, driven by a fund item and a highlight flag set from outside and by the
 * shared theme holder, which is observed as local field 0. Each setter or theme change ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and touches only the views whose inputs changed. Bit 0x1 is the theme, 0x2 the fund
 * item, 0x4 the highlight and 0x8 a full refresh; higher bits are set only inside executeBindings,
 * to choose between formatted text and placeholders.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemFundYjyxBindingImpl extends ItemFundYjyxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The views at slots 0, 5, 7 and 8 of the mapped array are kept here privately; the other five
     * go to the base constructor.
     */
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final DigitalTextView threeYearYieldView;
    @NonNull
    private final DigitalTextView rankAverageView;
    @NonNull
    private final View dividerView;

    public ItemFundYjyxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array with the layout's bound views; with no includes and
        // no id map, every slot is found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFundYjyxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single theme holder
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (DigitalTextView) bindings[4]
            , (TextView) bindings[3]
            , (DigitalTextView) bindings[1]
            , (DigitalTextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The tags only served to locate views during mapping, so each bound view has its tag
        // cleared.
        this.rootLayout.setTag(null);
        this.threeYearYieldView = (DigitalTextView) bindings[5];
        this.threeYearYieldView.setTag(null);
        this.rankAverageView = (DigitalTextView) bindings[7];
        this.rankAverageView.setTag(null);
        this.dividerView = (View) bindings[8];
        this.dividerView.setTag(null);
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        this.changeView.setTag(null);
        this.yieldView.setTag(null);
        this.abbrView.setTag(null);
        setRootTag(root);
        // Queues a full refresh so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces pending bits, including the all-ones
                // initial value, with 0x8, which every mask in executeBindings includes.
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
        // 155 sets the fund item and 126 the highlight; any other id changes nothing and returns
        // false. A null value for 126 throws NullPointerException on unboxing, and a value of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        if (155 == variableId) {
            setFundItem((FundListItem) variable);
        }
        else if (126 == variableId) {
            setHighlight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFundItem(@Nullable FundListItem FundItem) {
        this.fundItem = FundItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified with the same id 155 that setVariable routes to this setter.
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme holder registered by updateRegistration(0, ...); no other
        // index is registered, so any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Only a change reported as BR._all marks the theme dirty; true tells the caller a rebind
        // is needed.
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
        // Copying and zeroing in one locked step means a setter called during binding sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundListItem fundItem = this.fundItem;
        boolean highlight = this.highlight;
        Double yieldItemYield = null;
        String yieldItemAbbr = null;
        Double changeItemYield = null;
        int longRunnableColor = 0;
        int titleColor = 0;
        ThemeColors themeHolderGet = null;
        int action2tvBackground = 0;
        String allItemYield = null;
        String allItemRank2tvText = null;
        String allItemRank1tvText = null;
        boolean ifEmpty = false;
        int c2number2tvTextColor = 0;
        int c1number1tvTextColor = 0;
        int changeTextColor = 0;

        // 0xb means theme, fund item or full refresh. For example setFundItem alone leaves 0x2:
        // this block runs, the 0x9 color copy is skipped, and the 0xa branch picks the text.
        if ((dirtyFlags & 0xbL) != 0) {
                ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
                // Registering on every pass keeps the listener on whatever ThemeUtil.themeHolder
                // currently refers to, so its changes return through onFieldChange as local field
                // 0.
                updateRegistration(0, themeHolder);

                if (themeHolder != null) {
                    themeHolderGet = themeHolder.get();
                }

                if (fundItem != null) {
                    yieldItemYield = fundItem.yieldYear3;
                    changeItemYield = fundItem.yieldThisYear;
                }

                if (((dirtyFlags & 0x9L) != 0)) {
                    if (themeHolderGet != null) {
                        titleColor = themeHolderGet.t1Color;
                        longRunnableColor = themeHolderGet.t3Color;
                        action2tvBackground = themeHolderGet.l2Color;
                        c1number1tvTextColor = themeHolderGet.selectorListItem;
                    }
                }

                // These two colors depend on both theme and data, so they are recomputed under 0xb
                // even when only one changed; a null theme or yield is passed on unchanged.
                c2number2tvTextColor = ColorUtils.getColorByZD(themeHolderGet, yieldItemYield);
                changeTextColor = ColorUtils.getColorByZD(themeHolderGet, changeItemYield);

                if ((dirtyFlags & 0xaL) != 0) {

                        if (fundItem != null) {
                            yieldItemAbbr = fundItem.fundAbbr;
                        }

                        ifEmpty = (fundItem) == (null);
                    if((dirtyFlags & 0xaL) != 0) {
                        // An empty item sets 0x20, 0x80 and 0x200, which no later block tests, so
                        // no formatting runs. A present item sets 0x10, 0x40 and 0x100 to format
                        // the three percentages. These bits exist only in the local copy.
                        if(ifEmpty) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
        }

        // yieldYear3 feeds the three-year yield view, yieldAchievRankYear3Avg the rank average and
        // yieldThisYear the change view.
        if ((dirtyFlags & 0x10L) != 0) {
            allItemRank1tvText = DataUtils.formatRatio100Keep2(yieldItemYield);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            allItemRank2tvText = DataUtils.formatRatio100Keep2((fundItem != null) ? (fundItem.yieldAchievRankYear3Avg) : null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            allItemYield = DataUtils.formatRatio100Keep2(changeItemYield);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // without a fund item every value shows a placeholder
            if (ifEmpty) {
                allItemRank1tvText = "--%";
                allItemYield = "--%";
                allItemRank2tvText = "--%";
            }
        }
        else {
            // With neither the item nor a full refresh pending, the text block below is also
            // skipped, so the views keep their current text.
            allItemRank2tvText = null;
            allItemYield = null;
            allItemRank1tvText = null;
        }

        if (((dirtyFlags & 0x9L) != 0)) {
            // selectorListItem is applied as a background resource, not a color; t3Color colors
            // four text views and t1Color the label.
            this.rootLayout.setBackgroundResource(c1number1tvTextColor);
            this.rankAverageView.setTextColor(longRunnableColor);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(action2tvBackground));
            this.valueView.setTextColor(longRunnableColor);
            this.labelView.setTextColor(titleColor);
            this.yieldView.setTextColor(longRunnableColor);
            this.abbrView.setTextColor(longRunnableColor);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.threeYearYieldView.setTextColor(c2number2tvTextColor);
            this.changeView.setTextColor(changeTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // labelView receives the fund abbreviation; valueView, yieldView and abbrView get no
            // text from this method.
            TextViewBindingAdapter.setText(this.threeYearYieldView, allItemRank1tvText);
            TextViewBindingAdapter.setText(this.rankAverageView, allItemRank2tvText);
            TextViewBindingAdapter.setText(this.labelView, yieldItemAbbr);
            TextViewBindingAdapter.setText(this.changeView, allItemYield);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs on a highlight change or a full refresh, passing the negated highlight flag as
            // the divider's visibility condition.
            VisibilityUtils.bindGoneUnless(this.dividerView, !(highlight));
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
