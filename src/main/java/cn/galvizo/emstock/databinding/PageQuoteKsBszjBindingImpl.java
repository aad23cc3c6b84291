/*
 * Binds a fund-flow detail view model and the shared theme to a page of views. It shows three
 * north-capital figures as text and colors dividers, labels and backgrounds from the current
 * ThemeColors. Setting the view model, or a change in either of two observed fields (the global
 * ThemeUtil.theme and the model's detail), ORs a bit into mDirtyFlags and schedules a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bit 0x1 is a theme change, 0x2 a detail change, 0x4 a new view model and 0x8 a full
 * invalidation; bits from 0x10 up are set only inside executeBindings, to pick value or
 * placeholder text.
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

import cn.galvizo.acg.act.quote.component.klinestory.fundflow.KStoryDetailViewModel;
import cn.galvizo.acg.data.protocol.webapi.kstory.GangZiTrendModel;
import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

import com.github.mikephil.charting.charts.LineChart;

public class PageQuoteKsBszjBindingImpl extends PageQuoteKsBszjBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views found by id rather than by binding tag go to slots 16 and 17, which the
        // constructor casts to the LineChart and the LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296586, 16);
        sViewsWithIds.put(2131297529, 17);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final DigitalTextView mboundView10;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final DigitalTextView mboundView13;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final DigitalTextView mboundView7;
    @NonNull
    private final View mboundView8;
    @NonNull
    private final TextView mboundView9;

    public PageQuoteKsBszjBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once into an 18-slot array: slots 0 to 15 hold the
        // tagged views and slots 16 and 17 the views listed in sViewsWithIds; no included layouts
        // are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PageQuoteKsBszjBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is how many observable fields this binding can watch, matching registration slots
        // 0 (theme) and 1 (detail) in executeBindings; the casts fill the public view fields of
        // the base class.
        super(bindingComponent, root, 2
            , (LineChart) bindings[16]
            , (View) bindings[3]
            , (LinearLayout) bindings[17]
            , (View) bindings[14]
            , (View) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each bound view, leaving those tags free
        // for other use.
        this.bottomDivider.setTag(null);
        this.middleDivider.setTag(null);
        this.topDivider.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (DigitalTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (DigitalTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (DigitalTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first binding pass finds all views set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8 rather than ORing it in; every mask executeBindings
                // tests includes 0x8, so all views are refreshed, including the bottom divider,
                // which only this bit updates.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed; executeBindings resets the
            // flags to 0 under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 287 is accepted and is cast to KStoryDetailViewModel, so a value of
        // another type throws ClassCastException; any other id returns false to report that
        // nothing was set.
        if (287 == variableId) {
            setFundFlowData((KStoryDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFundFlowData(@Nullable KStoryDetailViewModel FundFlowData) {
        // Stores the model before setting bit 0x4, and the next executeBindings reads it. A null
        // model is allowed: the detail then resolves to null and all three texts show "--".
        this.mFundFlowData = FundFlowData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners with the same id 287 that setVariable accepts, then
        // schedules a rebind.
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for the
        // theme field, 1 for the detail field.
        switch (localFieldId) {
            case 0 :
                return onChangeFundFlowDataThemeThemeColors((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeFundFlowDataDetail((ObservableField<KStoryDetailPackModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFundFlowDataThemeThemeColors(ObservableField<ThemeColors> FundFlowDataThemeThemeColors, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme dirty with 0x1 and returns true to
        // request a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFundFlowDataDetail(ObservableField<KStoryDetailPackModel> FundFlowDataDetail, int fieldId) {
        // Same rule as the theme handler, with bit 0x2 for the detail field.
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
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step, so a change that arrives while
        // views are being updated sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KStoryDetailViewModel fundFlowData = mFundFlowData;
        boolean detailMissing;
        GangZiTrendModel fundFlowDataDetailNorthCapital;
        double fundFlowDataDetailNorthCapitalNetBuySum;
        int themeBackgroundColor;
        int themeDividerColor;
        int themePrimaryTextColor;
        int themeSecondaryTextColor;
        int themeMarkerColor;
        int fundFlowDataDetailNorthCapitalValueTextColor;

        // 0xf covers all four input bits, so this block runs on any change; it re-registers both
        // observed fields each time so the listeners follow whichever theme and detail objects are
        // current.
        if ((dirtyFlags & 0xfL) != 0) {
            ObservableField<ThemeColors> fundFlowDataTheme = ThemeUtil.theme;
            updateRegistration(0, fundFlowDataTheme);
            ObservableField<KStoryDetailPackModel> fundFlowDataDetail1 = null;
            if (fundFlowData != null) {
                fundFlowDataDetail1 = fundFlowData.detail;
            }
            // Starts as missing and is cleared only when a detail-related bit is set and the
            // detail object is non-null.
            detailMissing = true;
            updateRegistration(1, fundFlowDataDetail1);

            ThemeColors fundFlowDataThemeThemeColors = null;
            if (fundFlowDataTheme != null) {
                fundFlowDataThemeThemeColors = fundFlowDataTheme.get();
            }
            KStoryDetailPackModel fundFlowDataDetail = null;
            if (fundFlowDataDetail1 != null) {
                fundFlowDataDetail = fundFlowDataDetail1.get();
            }

            // 0xe means a detail change, a new model or a full rebind; a theme-only change (0x1)
            // leaves the three texts untouched.
            long detailFlags = dirtyFlags & 0xeL;
            if (detailFlags != 0) {
                if (fundFlowDataDetail != null) {
                    detailMissing = false;
                }
                if (detailFlags != 0) {
                    // 0x20/0x80/0x200 select the "--" placeholders, 0x10/0x40/0x100 the formatted values
                    if (detailMissing) {
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x200L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L;
                    }
                }
            } else {
                // With no detail bit the flag does not matter, because the text updates below are
                // skipped.
                detailMissing = false;
            }

            // A missing detail or north-capital entry gives a net buy sum of 0.0, which still
            // feeds the color lookup.
            if (fundFlowDataDetail != null) {
                fundFlowDataDetailNorthCapital = fundFlowDataDetail.northCapital;
            } else {
                fundFlowDataDetailNorthCapital = null;
            }
            if (fundFlowDataDetailNorthCapital != null) {
                fundFlowDataDetailNorthCapitalNetBuySum = fundFlowDataDetailNorthCapital.netBuySum;
            } else {
                fundFlowDataDetailNorthCapitalNetBuySum = 0.0;
            }
            // Computed whenever this block runs, so the net-buy text color is refreshed on theme
            // changes as well as data changes.
            fundFlowDataDetailNorthCapitalValueTextColor = ColorUtils.getColorByPoM(fundFlowDataThemeThemeColors, fundFlowDataDetailNorthCapitalNetBuySum);

            // Theme colors are read only on a theme change or full rebind; otherwise they stay 0,
            // but the theme update below is then skipped, so the zeros never reach a view.
            if ((dirtyFlags & 0x9L) != 0 && fundFlowDataThemeThemeColors != null) {
                themeBackgroundColor = fundFlowDataThemeThemeColors.backgroundColor;
                themeDividerColor = fundFlowDataThemeThemeColors.dividerColor;
                themePrimaryTextColor = fundFlowDataThemeThemeColors.primaryTextColor;
                themeSecondaryTextColor = fundFlowDataThemeThemeColors.secondaryTextColor;
                themeMarkerColor = fundFlowDataThemeThemeColors.markerColor;
            } else {
                themeMarkerColor = 0;
                themeBackgroundColor = 0;
                themeDividerColor = 0;
                themePrimaryTextColor = 0;
                themeSecondaryTextColor = 0;
            }
        } else {
            // No input bit is set: every value is zeroed and none of the view updates below run.
            fundFlowDataDetailNorthCapitalNetBuySum = 0.0;
            fundFlowDataDetailNorthCapital = null;
            themeMarkerColor = 0;
            detailMissing = false;
            themeBackgroundColor = 0;
            themeDividerColor = 0;
            themePrimaryTextColor = 0;
            themeSecondaryTextColor = 0;
            fundFlowDataDetailNorthCapitalValueTextColor = 0;
        }

        // Each formatted text is built only when its selection bit was set above: holdAmount goes
        // through DataUtils.formatDecimal with pattern "0" plus "万", holdRatio with "0.00" plus
        // "%", and the net buy sum with "0" plus "万".
        String fundFlowDataDetailNorthCapitalHoldAmount_0 = (dirtyFlags & 0x10L) != 0
                ? DataUtils.formatDecimal(Integer.valueOf(fundFlowDataDetailNorthCapital != null ? fundFlowDataDetailNorthCapital.holdAmount : 0), "0")
                + "万" : null;
        String fundFlowDataDetailNorthCapitalHoldRatio_2 = (dirtyFlags & 0x40L) != 0
                ? DataUtils.formatDecimal(Double.valueOf(fundFlowDataDetailNorthCapital != null ? fundFlowDataDetailNorthCapital.holdRatio : 0.0), "0.00")
                + "%" : null;
        String fundFlowDataDetailNorthCapitalNetBuySum_1 = (dirtyFlags & 0x100L) != 0
                ? DataUtils.formatDecimal(Double.valueOf(fundFlowDataDetailNorthCapitalNetBuySum), "0") + "万" : null;
        long detailFlags = dirtyFlags & 0xeL;
        String holdAmountText;
        if (detailFlags != 0) {
            // When the detail is missing all three texts become "--"; the formatted strings were
            // not built in that case, since only the placeholder bits were set.
            holdAmountText = detailMissing ? "--" : fundFlowDataDetailNorthCapitalHoldAmount_0;
            if (detailMissing) {
                fundFlowDataDetailNorthCapitalHoldRatio_2 = "--";
            }
            if (detailMissing) {
                fundFlowDataDetailNorthCapitalNetBuySum_1 = "--";
            }
        } else {
            // No detail bit: the texts stay null and the text update below is skipped.
            fundFlowDataDetailNorthCapitalHoldRatio_2 = null;
            fundFlowDataDetailNorthCapitalNetBuySum_1 = null;
            holdAmountText = null;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Only on a full rebind, and from a fixed color resource rather than the theme, so
            // theme changes do not recolor the bottom divider. Drawables.setViewBackground gets
            // that color and a dimension resource; the other arguments are zeros and nulls.
            Integer bottomDividerColor = getColorFromResource(this.bottomDivider, 2131100472);
            Drawables.setViewBackground(this.bottomDivider, 0, bottomDividerColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.bottomDivider.getResources().getDimension(2131167098),
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
        }
        // On a theme change or full rebind: the dividers and mboundView8 and mboundView11 take the
        // divider color, the root the background color, and the texts the primary or secondary
        // text color.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.middleDivider, Converters.convertColorToDrawable(themeDividerColor));
            ViewBindingAdapter.setBackground(this.topDivider, Converters.convertColorToDrawable(themeDividerColor));
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeBackgroundColor));
            this.mboundView10.setTextColor(themePrimaryTextColor);
            ViewBindingAdapter.setBackground(this.mboundView11, Converters.convertColorToDrawable(themeDividerColor));
            this.mboundView12.setTextColor(themePrimaryTextColor);
            this.mboundView13.setTextColor(themePrimaryTextColor);
            // mboundView5 is drawn with the theme marker color and the same dimension resource as
            // the bottom divider.
            Drawables.setViewBackground(this.mboundView5, 0, themeMarkerColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, mboundView5.getResources().getDimension(2131167098), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            this.mboundView6.setTextColor(themePrimaryTextColor);
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(themeDividerColor));
            this.mboundView9.setTextColor(themePrimaryTextColor);
            this.titleText.setTextColor(themeSecondaryTextColor);
            this.valueText.setTextColor(themeSecondaryTextColor);
            this.unitText.setTextColor(themePrimaryTextColor);
        }
        // Writes the hold amount, hold ratio and net buy sum texts, each either its formatted
        // value or "--"; the selection bits ORed in above lie outside 0xe, so this test matches
        // the earlier one.
        if (detailFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, holdAmountText);
            TextViewBindingAdapter.setText(this.mboundView13, fundFlowDataDetailNorthCapitalHoldRatio_2);
            TextViewBindingAdapter.setText(this.mboundView7, fundFlowDataDetailNorthCapitalNetBuySum_1);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The net buy sum's text color is set on any input change, including a theme-only
            // change that leaves its text alone.
            this.mboundView7.setTextColor(fundFlowDataDetailNorthCapitalValueTextColor);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
