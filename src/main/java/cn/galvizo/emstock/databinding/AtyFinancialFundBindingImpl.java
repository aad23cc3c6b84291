/*
 * Applies the shared app theme and the fund view model's day-period switch to the fund screen's
 * views. The constructor maps the inflated layout into slot-indexed views and then calls
 * invalidateAll to schedule a first full pass. After that, setFundData, theme changes and
 * isDayPeriod changes each set one bit in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the object lock and updates only the view groups whose mask matches:
 * colors for 0x9, texts and visibility for 0xe. Observable slot 0 watches ThemeUtil.theme and slot
 * 1 watches the current model's isDayPeriod.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.financial.fund.FinancialFundAtyViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.SegmentGroup;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public class AtyFinancialFundBindingImpl extends AtyFinancialFundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab_radio_week, 12);
        sViewsWithIds.put(R.id.tab_radio_month, 13);
        sViewsWithIds.put(R.id.tab_radio_quarter, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public AtyFinancialFundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 passed to mapBindings sizes the slot array to indices 0 to 14, which covers the
        // highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AtyFinancialFundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the theme field and 1 for isDayPeriod,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (TabPageIndicator) bindings[2]
            , (PageSwitcher) bindings[7]
            , (SegmentGroup) bindings[8]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[14]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[11]
            , (TitleBar) bindings[1]
            , (TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find each view, so they are not read as binding
        // tags again; the views found by id in slots 12–14 are not touched.
        this.tabIndicator.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.pageSwitcher.setTag(null);
        this.segmentGroup.setTag(null);
        this.tabRadio3.setTag(null);
        this.tabRadio5.setTag(null);
        this.tabRadio6.setTag(null);
        this.titleBar.setTag(null);
        this.titleText.setTag(null);
        // setRootTag attaches this binding to its root view; invalidateAll comes last so the first
        // pass sees every view field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8 rather than ORing into them. That bit matches both
                // masks in executeBindings (0x8 & 0x9 and 0x8 & 0xe are non-zero), so the next
                // pass rebinds colors as well as texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 284 is accepted; any other id leaves the model as it was and returns
        // false.
        if (284 == variableId) {
            setFundData((FinancialFundAtyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFundData(@Nullable FinancialFundAtyViewModel FundData) {
        this.mFundData = FundData;
        synchronized(this) {
            // Bit 0x4 matches only the 0xe mask (0x4 & 0x9 is zero). A new model therefore
            // rewrites texts and visibility and re-registers isDayPeriod without reapplying theme
            // colors.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateRegistration in executeBindings; any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeField((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeFundDataIsDayPeriod((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeField(ObservableField<ThemeColors> ThemeField, int fieldId) {
        // Only whole-object notifications (BR._all), which ObservableField.set sends, mark the
        // theme dirty; returning true asks the caller to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFundDataIsDayPeriod(ObservableBoolean FundDataIsDayPeriod, int fieldId) {
        // Same rule for isDayPeriod: bit 0x2 selects only the text and visibility pass.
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
        // The flags are copied and then zeroed under the lock. A change that lands during this
        // pass sets a fresh bit and triggers another pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both blocks below work from one model reference.
        FinancialFundAtyViewModel fundData = mFundData;
        ThemeColors themeFieldGet = null;
        int groupColorText = 0;
        int bAndroidColorBackgroundSecondary4 = 0;
        int bAndroidColorBackgroundPrimary3 = 0;
        int bAndroidColorBackgroundSecondary = 0;
        int tAndroidColorTextInvertedSecondary = 0;
        int groupColorLine = 0;
        int tAndroidColorTextPrimary5d = 0;
        int groupColorRb = 0;
        int bAndroidColorBackgroundSecondary5 = 0;
        String tabRadio3Text = null;
        String tabRadio6Text = null;
        String mboundView5Text = null;
        int tabRadio5Visibility = 0;

        // 0x1: theme, 0x8: full rebind
        if ((dirtyFlags & 0x9L) != 0) {
                // Registering ThemeUtil.theme in slot 0 makes later changes arrive at
                // onFieldChange as local field 0. If the field or its value is null, every color
                // below stays 0: backgrounds become transparent ColorDrawables and text colors
                // become 0.
                ObservableField<ThemeColors> themeField = ThemeUtil.theme;
                updateRegistration(0, themeField);
                if (themeField != null) {
                    themeFieldGet = themeField.get();
                }
                if (themeFieldGet != null) {
                    groupColorText = themeFieldGet.segmentText;
                    bAndroidColorBackgroundSecondary4 = themeFieldGet.b2;
                    bAndroidColorBackgroundPrimary3 = themeFieldGet.b1;
                    bAndroidColorBackgroundSecondary = themeFieldGet.b3;
                    tAndroidColorTextInvertedSecondary = themeFieldGet.t3;
                    groupColorLine = themeFieldGet.l2;
                    tAndroidColorTextPrimary5d = themeFieldGet.t5;
                    groupColorRb = themeFieldGet.segmentRadio;
                    bAndroidColorBackgroundSecondary5 = themeFieldGet.titleBg;
                }
        }
        // 0x2: isDayPeriod, 0x4: fund data, 0x8: full rebind
        if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean fundDataIsDayPeriod = null;
                boolean fundDataIsDayPeriod1 = false;
                // A null model leaves the switch false, so the views take the non-day texts and
                // tabRadio5 stays visible.
                if (fundData != null) {
                    fundDataIsDayPeriod = fundData.isDayPeriod;
                }
                // Registering on every pass moves the slot 1 listener to the current model's
                // isDayPeriod when setFundData swaps models.
                updateRegistration(1, fundDataIsDayPeriod);
                if (fundDataIsDayPeriod != null) {
                    fundDataIsDayPeriod1 = fundDataIsDayPeriod.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (fundDataIsDayPeriod1) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // Example with isDayPeriod true: tabRadio3 shows moneyYield, tabRadio6 shows
                // period_year, tabRadio5 is GONE, and mboundView5 reads financial_1w_profit, a
                // slash, then financial_date. With false they become period_day, period_this_year,
                // VISIBLE and financial_net_value/financial_date.
                tabRadio3Text = tabRadio3.getResources().getString(fundDataIsDayPeriod1 ? R.string.moneyYield : R.string.period_day);
                String mboundView5Prefix = fundDataIsDayPeriod1 ? mboundView5.getResources().getString(R.string.financial_1w_profit) : mboundView5.getResources().getString(R.string.financial_net_value);
                tabRadio5Visibility = fundDataIsDayPeriod1 ? View.GONE : View.VISIBLE;
                Resources tabRadio6Resources = tabRadio6.getResources();
                tabRadio6Text = tabRadio6Resources.getString(fundDataIsDayPeriod1 ? R.string.period_year : R.string.period_this_year);
                mboundView5Text = mboundView5Prefix + "/" + mboundView5.getResources().getString(R.string.financial_date);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs on theme bit 0x1 or full-rebind bit 0x8. The one t3 value colors mboundView4,
            // mboundView5 and titleText, and the one l2 value goes to both the segment group and
            // the title bar's bottom line.
            ViewBindingAdapter.setBackground(this.tabIndicator, Converters.convertColorToDrawable(bAndroidColorBackgroundSecondary));
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(bAndroidColorBackgroundSecondary4));
            this.mboundView4.setTextColor(tAndroidColorTextInvertedSecondary);
            this.mboundView5.setTextColor(tAndroidColorTextInvertedSecondary);
            ViewBindingAdapter.setBackground(this.pageSwitcher, Converters.convertColorToDrawable(bAndroidColorBackgroundPrimary3));
            BindingAdapters.bindSegmentGroupColors(this.segmentGroup, groupColorLine, bAndroidColorBackgroundSecondary4, groupColorRb, groupColorText, 0);
            this.titleBar.setTitle_txt_color(tAndroidColorTextPrimary5d);
            this.titleBar.setTitle_bottom_color(groupColorLine);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(bAndroidColorBackgroundSecondary5));
            this.titleText.setTextColor(tAndroidColorTextInvertedSecondary);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs on bits 0x2, 0x4 or 0x8. TextViewBindingAdapter.setText skips the update when
            // the new text equals the current one.
            TextViewBindingAdapter.setText(this.mboundView5, mboundView5Text);
            TextViewBindingAdapter.setText(this.tabRadio3, tabRadio3Text);
            this.tabRadio5.setVisibility(tabRadio5Visibility);
            TextViewBindingAdapter.setText(this.tabRadio6, tabRadio6Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
