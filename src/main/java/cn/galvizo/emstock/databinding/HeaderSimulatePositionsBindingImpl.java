/*
 * Binds a positions header of 19 views to a SimulatePositionsViewModel and to the shared
 * ThemeUtil.themeHolder. setViewModel and the two ObservableField listeners only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads the
 * theme colours and the account detail, formats amounts through SimulateUtil, and writes colours
 * and text to the views. Theme bits restyle stripes, labels and the title; detail or view-model
 * bits rewrite five value texts; either kind recolours tvLabelPl. Every read or write of
 * mDirtyFlags is guarded by synchronizing on the binding itself.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.em.simulate.positions.SimulatePositionsViewModel;

import nano.FundAccountDetailsResponse;

public class HeaderSimulatePositionsBindingImpl extends HeaderSimulatePositionsBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings finds views only by their binding tags and never by a plain id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvLabelTotal;
    @NonNull
    private final android.widget.TextView tvValueTotal;
    @NonNull
    private final View bgStripe1;
    @NonNull
    private final android.widget.TextView tvLabelCash;
    @NonNull
    private final android.widget.TextView tvValueCash;
    @NonNull
    private final View bgStripe2;
    @NonNull
    private final android.widget.TextView tvLabelUsable;
    @NonNull
    private final android.widget.TextView tvValueUsable;
    @NonNull
    private final View bgStripe3;
    @NonNull
    private final View bgStripe4;
    @NonNull
    private final android.widget.TextView tvValueMarket;
    @NonNull
    private final android.widget.TextView tvValuePl;
    @NonNull
    private final View bgStripe5;
    @NonNull
    private final android.widget.TextView tvLabelPl;
    @NonNull
    private final android.widget.TextView tvLabelMarket;
    @NonNull
    private final View bgStripe6;
    @NonNull
    private final android.widget.TextView tvValueCost;

    /**
     * Collects the 19 tagged views under root into an array indexed by binding slot, then hands it
     * to the private constructor.
     */
    public HeaderSimulatePositionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HeaderSimulatePositionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 is the number of observed fields: slot 0 is the theme holder and slot 1 is
        // the account detail. View 18 becomes the inherited titleView. The slot order does not
        // follow the field order; for example tvValueTotal is slot 10 and bgStripe4 is slot 2.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[18]
            );
        // Clears the binding tag that mapBindings used to find this view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLabelTotal = (android.widget.TextView) bindings[1];
        this.tvLabelTotal.setTag(null);
        this.tvValueTotal = (android.widget.TextView) bindings[10];
        this.tvValueTotal.setTag(null);
        this.bgStripe1 = (View) bindings[11];
        this.bgStripe1.setTag(null);
        this.tvLabelCash = (android.widget.TextView) bindings[12];
        this.tvLabelCash.setTag(null);
        this.tvValueCash = (android.widget.TextView) bindings[13];
        this.tvValueCash.setTag(null);
        this.bgStripe2 = (View) bindings[14];
        this.bgStripe2.setTag(null);
        this.tvLabelUsable = (android.widget.TextView) bindings[15];
        this.tvLabelUsable.setTag(null);
        this.tvValueUsable = (android.widget.TextView) bindings[16];
        this.tvValueUsable.setTag(null);
        this.bgStripe3 = (View) bindings[17];
        this.bgStripe3.setTag(null);
        this.bgStripe4 = (View) bindings[2];
        this.bgStripe4.setTag(null);
        this.tvValueMarket = (android.widget.TextView) bindings[3];
        this.tvValueMarket.setTag(null);
        this.tvValuePl = (android.widget.TextView) bindings[4];
        this.tvValuePl.setTag(null);
        this.bgStripe5 = (View) bindings[5];
        this.bgStripe5.setTag(null);
        this.tvLabelPl = (android.widget.TextView) bindings[6];
        this.tvLabelPl.setTag(null);
        this.tvLabelMarket = (android.widget.TextView) bindings[7];
        this.tvLabelMarket.setTag(null);
        this.bgStripe6 = (View) bindings[8];
        this.bgStripe6.setTag(null);
        this.tvValueCost = (android.widget.TextView) bindings[9];
        this.tvValueCost.setTag(null);
        this.titleView.setTag(null);
        // Links root to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind; until it runs, no view has text or colours from the
        // model.
        invalidateAll();
    }

    /**
     * Replaces every flag with 0x8. That bit falls inside each mask tested in executeBindings
     * (0xf, 0xe and 0x9), so the next pass recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from any change until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 284 is the only variable this binding accepts. A value of the wrong type fails in the
     * cast. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setViewModel((SimulatePositionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies inside masks 0xe and 0xf, so the next pass re-reads the detail from the new
     * model and moves the slot 1 listener onto it. The notifyPropertyChanged call lets observers
     * of the binding itself see the change.
     */
    @Override
    public void setViewModel(@Nullable SimulatePositionsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration (0 theme, 1 detail). Returning true
     * makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onDetailChanged((androidx.databinding.ObservableField<FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-field notification (BR._all), which an ObservableField sends when set, marks
     * the theme dirty. Any other id is ignored.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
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
    /**
     * Same rule as for the theme, but marks bit 0x2, which the 0xe mask picks up to rebuild the
     * texts.
     */
    private boolean onDetailChanged(androidx.databinding.ObservableField<FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail> Detail, int fieldId) {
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

    /**
     * The flags are copied and cleared under the lock. A change that arrives while the views are
     * being written is therefore kept for the next pass and is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the theme or detail is absent: colour 0, amount 0,
        // null drawable.
        int colorsToneB1 = 0;
        int colorsLine = 0;
        android.graphics.drawable.Drawable drawbleDefault = null;
        int colorsToneT2 = 0;
        int colorsToneT3 = 0;
        int colorsId = 0;
        int colorByPoM = 0;
        cn.galvizo.acg.helper.theme.ThemeColors colors = null;
        int colorsTagBg = 0;
        int colorsToneT0 = 0;
        long FundAccountDetailGetKeepbalances = 0;
        java.lang.String keepbalancesFormatPrice = null;
        nano.FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail detail0 = null;
        long FundAccountDetailGetUsablebalances = 0;
        java.lang.String usablebalancesFormatPrice = null;
        long FundAccountDetailGetCurrpl = 0;
        java.lang.String currplFormatAmount1 = null;
        java.lang.String labelCurrent = null;
        java.lang.String labelOnToReal = null;
        java.lang.String labelTodayRadix = null;
        long FundAccountDetailGetTotalcpt = 0;
        java.lang.String totalcptFormatPrice = null;
        java.lang.String labelPosts = null;
        java.lang.String labelRationalRadix = null;
        boolean LabelFundExist = false;
        long FundAccountDetailGetTotalmkt = 0;
        java.lang.String totalmktFormatAmount = null;

        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> viewModelTheme = null;
        androidx.databinding.ObservableField<nano.FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail> viewModelDetail = null;
        cn.galvizo.acg.act.em.simulate.positions.SimulatePositionsViewModel viewModel = this.viewModel;
        // 0xf means any of theme (0x1), detail (0x2), view model (0x4) or full rebind (0x8).
        if ((dirtyFlags & 0xfL) != 0) {
                // read ThemeUtil.themeHolder
                viewModelTheme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Re-attaches the slot 0 listener to the current holder on every pass; passing null
            // would detach it.
            updateRegistration(0, viewModelTheme);


                if (viewModelTheme != null) {
                    // read ThemeUtil.themeHolder.get()
                    colors = viewModelTheme.get();
                }

                if (viewModel != null) {
                    // read viewModel.detail
                    viewModelDetail = viewModel.accountDetail;
                }
            // When viewModel is null, this passes null and drops any listener left on a previous
            // model's detail.
            updateRegistration(1, viewModelDetail);

            if ((dirtyFlags & 0x9L) != 0) {

                    if (colors != null) {
                        colorsToneB1 = colors.toneB1;
                        colorsLine = colors.line;
                        colorsToneT2 = colors.toneT2;
                        colorsToneT3 = colors.toneT3;
                        colorsId = colors.titleTipIcon;
                        colorsTagBg = colors.tagBg;
                        colorsToneT0 = colors.toneT0;
                    }
                    // read ThemeUtil.getDrawble(theme.titleTipIcon)
                    drawbleDefault = cn.galvizo.acg.util.ThemeUtil.getDrawble(colorsId);
                }

                if (viewModelDetail != null) {
                    // read viewModel.detail.get()
                    detail0 = viewModelDetail.get();
                }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read Util.isNotEmpty(viewModel.detail.get())
                    LabelFundExist = cn.galvizo.acg.util.Util.isNotEmpty(detail0);
                    if((dirtyFlags & 0xeL) != 0) {
                        // The branch bits are added only to the local copy. Only 0x20, 0x80,
                        // 0x200, 0x800 and 0x2000 are tested below, so amounts are read and
                        // formatted only when the detail is not empty.
                        if(LabelFundExist) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }
            }

                // currpl is read under 0xf even after a theme-only change, because colorByPoM
                // depends on both the theme and currpl.
                if (detail0 != null) {
                    // read viewModel.detail.get().currpl
                    FundAccountDetailGetCurrpl = detail0.getCurrpl();
                }
                // read ColorUtils.getColorByPoM(theme, viewModel.detail.get().currpl)
                colorByPoM = cn.galvizo.acg.util.ColorUtils.getColorByPoM(colors, FundAccountDetailGetCurrpl);
        }

        // keepbalances is needed only for the difference that is formatted further down.
        if ((dirtyFlags & 0x200L) != 0) {
            if (detail0 != null) {
                // read viewModel.detail.keepbalances
                FundAccountDetailGetKeepbalances = detail0.getKeepbalances();
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            if (detail0 != null) {
                // read viewModel.detail.totalcpt
                FundAccountDetailGetTotalcpt = detail0.getTotalcpt();
            }
            // read SimulateUtil.formatPrice(viewModel.detail.totalcpt)
            totalcptFormatPrice = cn.galvizo.acg.data.protocol.simulate.SimulateUtil.formatPrice(FundAccountDetailGetTotalcpt);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            if (detail0 != null) {
                // read viewModel.detail.totalmkt
                FundAccountDetailGetTotalmkt = detail0.getTotalmkt();
            }
            // read SimulateUtil.formatAmount(viewModel.detail.totalmkt)
            totalmktFormatAmount = cn.galvizo.acg.data.protocol.simulate.SimulateUtil.formatAmount(FundAccountDetailGetTotalmkt);
        }
        // usablebalances is needed both for its own text (0x2000) and as the minuend of the
        // difference (0x200).
        if ((dirtyFlags & 0x2200L) != 0) {
            if (detail0 != null) {
                // read viewModel.detail.usablebalances
                FundAccountDetailGetUsablebalances = detail0.getUsablebalances();
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                // read SimulateUtil.formatPrice(viewModel.detail.usablebalances)
                usablebalancesFormatPrice = cn.galvizo.acg.data.protocol.simulate.SimulateUtil.formatPrice(FundAccountDetailGetUsablebalances);
            }
            // For example, usablebalances 10000 and keepbalances 2500 pass 7500 to formatPrice.
            if ((dirtyFlags & 0x200L) != 0) {
                // read SimulateUtil.formatPrice(viewModel.detail.usablebalances - viewModel.detail.keepbalances)
                keepbalancesFormatPrice = cn.galvizo.acg.data.protocol.simulate.SimulateUtil.formatPrice(FundAccountDetailGetUsablebalances - FundAccountDetailGetKeepbalances);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // read SimulateUtil.formatAmount(viewModel.detail.currpl)
            currplFormatAmount1 = cn.galvizo.acg.data.protocol.simulate.SimulateUtil.formatAmount(FundAccountDetailGetCurrpl);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // without account details every value shows the same placeholder string
                labelCurrent = LabelFundExist ? currplFormatAmount1 : tvLabelPl.getResources().getString(R.string.common_no_data_text);
                labelOnToReal = LabelFundExist ? totalcptFormatPrice : tvValueMarket.getResources().getString(R.string.common_no_data_text);
                labelTodayRadix = LabelFundExist ? keepbalancesFormatPrice : tvLabelCash.getResources().getString(R.string.common_no_data_text);
                labelPosts = LabelFundExist ? totalmktFormatAmount : tvValueCost.getResources().getString(R.string.common_no_data_text);
                labelRationalRadix = LabelFundExist ? usablebalancesFormatPrice : tvLabelUsable.getResources().getString(R.string.common_no_data_text);
        }

        // Theme colours are applied on a theme change or a full rebind only, never on detail
        // changes.
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(colorsToneB1));
            this.tvLabelTotal.setTextColor(colorsToneT2);
            this.tvValueTotal.setTextColor(colorsToneT2);
            ViewBindingAdapter.setBackground(this.bgStripe1, Converters.convertColorToDrawable(colorsLine));
            this.tvLabelCash.setTextColor(colorsToneT3);
            this.tvValueCash.setTextColor(colorsToneT2);
            ViewBindingAdapter.setBackground(this.bgStripe2, Converters.convertColorToDrawable(colorsLine));
            this.tvLabelUsable.setTextColor(colorsToneT3);
            this.tvValueUsable.setTextColor(colorsToneT2);
            ViewBindingAdapter.setBackground(this.bgStripe3, Converters.convertColorToDrawable(colorsLine));
            ViewBindingAdapter.setBackground(this.bgStripe4, Converters.convertColorToDrawable(colorsLine));
            this.tvValueMarket.setTextColor(colorsToneT3);
            this.tvValuePl.setTextColor(colorsToneT2);
            ViewBindingAdapter.setBackground(this.bgStripe5, Converters.convertColorToDrawable(colorsLine));
            this.tvLabelMarket.setTextColor(colorsToneT2);
            ViewBindingAdapter.setBackground(this.bgStripe6, Converters.convertColorToDrawable(colorsLine));
            this.tvValueCost.setTextColor(colorsToneT3);
            // tagBg is used as a background resource id here, not as a colour value.
            this.titleView.setBackgroundResource(colorsTagBg);
            TextViewBindingAdapter.setDrawableLeft(this.titleView, drawbleDefault);
            this.titleView.setTextColor(colorsToneT0);
        }
        // The five texts map as: difference to tvLabelCash, usable to tvLabelUsable, totalcpt to
        // tvValueMarket, currpl to tvLabelPl, totalmkt to tvValueCost.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelCash, labelTodayRadix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelUsable, labelRationalRadix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueMarket, labelOnToReal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelPl, labelCurrent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueCost, labelPosts);
        }
        // Applied under 0xf because the colour depends on both the theme and currpl.
        if ((dirtyFlags & 0xfL) != 0) {

            this.tvLabelPl.setTextColor(colorByPoM);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
