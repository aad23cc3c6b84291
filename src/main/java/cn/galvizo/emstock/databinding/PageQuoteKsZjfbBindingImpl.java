/*
 * Pushes a fund-flow view model's values and the current theme colors into a fixed set of views:
 * eight percentage texts, three amount texts and their colors, labels, dividers and the root
 * background. Setting the view model, calling invalidateAll, or a change in any of six registered
 * observables ORs a bit into mDirtyFlags. executeBindings then takes and clears those bits under
 * the lock and refreshes only the views whose masks overlap them. Each observable is registered
 * again in its slot on every matching pass, so the fields of a newly set model replace the old
 * ones as change sources. The invalidateAll bit 0x80 is part of every mask, so it forces a full
 * refresh.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.component.klinestory.fundflow.NetInflowViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import com.github.mikephil.charting.charts.PieChart;

public class PageQuoteKsZjfbBindingImpl extends PageQuoteKsZjfbBinding  {

    /**
     * No included layouts are mapped, so mapBindings only collects the tagged views and the two
     * ids registered below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are located by id: the chart lands in slot 27 and the percent row in
        // slot 28 of the bindings array. The constructor hands both to the superclass, and
        // executeBindings binds nothing to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.percentChart, 27);
        sViewsWithIds.put(R.id.rlPercent, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * The odd-numbered value views from 1 to 15 only take the theme text color. The even-numbered
     * ones from 2 to 16 also receive the eight percentage strings.
     */
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue1;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue10;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue11;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue12;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue13;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue14;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue15;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue16;
    /**
     * The three labels 17, 20 and 23 only ever receive the t1 text color.
     */
    @NonNull
    private final android.widget.TextView labelText17;
    /**
     * Shows buyAmountText in the c1 color.
     */
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue18;
    /**
     * Both divider views here, plus the two passed to the superclass, get the l2 color as their
     * background.
     */
    @NonNull
    private final android.view.View dividerView19;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue2;
    @NonNull
    private final android.widget.TextView labelText20;
    /**
     * Shows sellAmountText in the c3 color.
     */
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue21;
    @NonNull
    private final android.view.View dividerView22;
    @NonNull
    private final android.widget.TextView labelText23;
    /**
     * Shows netAmountText, in a color computed from netAmount and the theme.
     */
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue24;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue3;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue4;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue5;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue6;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue7;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue8;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue9;

    /**
     * mapBindings walks the inflated tree into an array of 29 slots. Slots 0 to 26 are filled from
     * tagged views, and slots 27 and 28 from sViewsWithIds.
     */
    public PageQuoteKsZjfbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private PageQuoteKsZjfbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 6 matches the observable slots 0 to 5 that executeBindings passes to
        // updateRegistration and that onFieldChange dispatches on.
        super(bindingComponent, root, 6
            , (PieChart) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            );
        // Each mapped view's tag is cleared once its slot is captured; the tags were needed only
        // to locate views during mapBindings.
        this.secondDivider.setTag(null);
        this.firstDivider.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textValue1 = (cn.galvizo.acg.widget.DigitalTextView) bindings[1];
        this.textValue1.setTag(null);
        this.textValue10 = (cn.galvizo.acg.widget.DigitalTextView) bindings[10];
        this.textValue10.setTag(null);
        this.textValue11 = (cn.galvizo.acg.widget.DigitalTextView) bindings[11];
        this.textValue11.setTag(null);
        this.textValue12 = (cn.galvizo.acg.widget.DigitalTextView) bindings[12];
        this.textValue12.setTag(null);
        this.textValue13 = (cn.galvizo.acg.widget.DigitalTextView) bindings[13];
        this.textValue13.setTag(null);
        this.textValue14 = (cn.galvizo.acg.widget.DigitalTextView) bindings[14];
        this.textValue14.setTag(null);
        this.textValue15 = (cn.galvizo.acg.widget.DigitalTextView) bindings[15];
        this.textValue15.setTag(null);
        this.textValue16 = (cn.galvizo.acg.widget.DigitalTextView) bindings[16];
        this.textValue16.setTag(null);
        this.labelText17 = (android.widget.TextView) bindings[17];
        this.labelText17.setTag(null);
        this.textValue18 = (cn.galvizo.acg.widget.DigitalTextView) bindings[18];
        this.textValue18.setTag(null);
        this.dividerView19 = (android.view.View) bindings[19];
        this.dividerView19.setTag(null);
        this.textValue2 = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.textValue2.setTag(null);
        this.labelText20 = (android.widget.TextView) bindings[20];
        this.labelText20.setTag(null);
        this.textValue21 = (cn.galvizo.acg.widget.DigitalTextView) bindings[21];
        this.textValue21.setTag(null);
        this.dividerView22 = (android.view.View) bindings[22];
        this.dividerView22.setTag(null);
        this.labelText23 = (android.widget.TextView) bindings[23];
        this.labelText23.setTag(null);
        this.textValue24 = (cn.galvizo.acg.widget.DigitalTextView) bindings[24];
        this.textValue24.setTag(null);
        this.textValue3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.textValue3.setTag(null);
        this.textValue4 = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.textValue4.setTag(null);
        this.textValue5 = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.textValue5.setTag(null);
        this.textValue6 = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.textValue6.setTag(null);
        this.textValue7 = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.textValue7.setTag(null);
        this.textValue8 = (cn.galvizo.acg.widget.DigitalTextView) bindings[8];
        this.textValue8.setTag(null);
        this.textValue9 = (cn.galvizo.acg.widget.DigitalTextView) bindings[9];
        this.textValue9.setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x80 and schedules the first
        // full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here: 0x80 is contained in every mask
                // executeBindings tests, so it covers any per-field bits that were pending.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use. Any nonzero bit counts as pending,
        // including one set by a field change that has not yet been rebound.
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
        // 287 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false and leaves the binding untouched.
        if (287 == variableId) {
            setViewModel((cn.galvizo.acg.act.quote.component.klinestory.fundflow.NetInflowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.quote.component.klinestory.fundflow.NetInflowViewModel ViewModel) {
        // The reference is stored before the 0x40 bit is set, so the rebind that follows reads the
        // new model. If it is null, executeBindings unregisters slots 0 to 3 and 5 and binds null
        // amount texts and a net-amount color computed from 0.
        this.mFundFlowViewModel = ViewModel;
        synchronized(this) {
            // 0x40 lies in the masks 0xc1, 0xc2, 0xc8, 0xd4 and 0xe0, so every model-derived view
            // is refreshed. The theme-only color block, mask 0x90, is not.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 sellAmountText, 1 netAmountText,
        // 2 netAmount, 3 buyAmountText, 4 the static theme holder, 5 percentTexts. Any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onPrimaryTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondaryTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onRateChanged((androidx.databinding.ObservableLong) object, fieldId);
            case 3 :
                return onTertiaryTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 5 :
                return onListChanged((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onPrimaryTextChanged(androidx.databinding.ObservableField<java.lang.String> FundFlowViewModelprimaryText, int fieldId) {
        // Only whole-object notifications (BR._all) mark a bit; a notification for a specific
        // property id returns false and triggers nothing. Returning true lets the base class
        // schedule a rebind. Bit 0x1 refreshes only textValue21's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryTextChanged(androidx.databinding.ObservableField<java.lang.String> FundFlowViewModelsecondaryText, int fieldId) {
        // Same rule; bit 0x2 refreshes only textValue24's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onRateChanged(androidx.databinding.ObservableLong FundFlowViewModelrate, int fieldId) {
        // Bit 0x4 feeds only mask 0xd4, which recomputes textValue24's color from the new
        // netAmount and leaves its text alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTertiaryTextChanged(androidx.databinding.ObservableField<java.lang.String> FundFlowViewModeltertiaryText, int fieldId) {
        // Same rule; bit 0x8 refreshes only textValue18's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        // ThemeUtil.themeHolder is a static field, so every binding that reads it sees the same
        // value. Bit 0x10 enters mask 0x90 for all theme colors and mask 0xd4 for the net-amount
        // color.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChanged(androidx.databinding.ObservableArrayList<java.lang.String> FundFlowViewModelpercentTexts, int fieldId) {
        // Bit 0x20 rebuilds all eight percentage texts together, because a single mask, 0xe0,
        // covers them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits inside the lock means a change that arrives while views
            // are being updated sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors ThemeUtilthemeHolderGet = null;
        NetInflowViewModel fundFlowViewModel = this.mFundFlowViewModel;
        String fundFlowViewModelprimaryTextGet = null;
        String fundFlowViewModelsecondaryTextGet = null;
        String fundFlowViewModeltertiaryTextGet = null;
        long fundFlowViewModelrateGet = 0;
        int ColorUtilByZD = 0;
        int themeB1Color = 0;
        int themeL2Color = 0;
        int themeT1Color = 0;
        int themeC3Color = 0;
        int themeC1Color = 0;
        String percentText0 = null;
        String percentText1 = null;
        String percentText2 = null;
        String percentText3 = null;
        String percentText4 = null;
        String percentText5 = null;
        String percentText6 = null;
        String percentText7 = null;
        ObservableArrayList<String> fundFlowViewModelpercentTextsGet = null;
        boolean UtilisEmpty = false;

        // 0xff covers bits 0 to 7. The bits from 0x100 upward are only ever set in this local copy
        // below, never in mDirtyFlags.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    // read fundFlowViewModel.primaryText
                    ObservableField<String> fundFlowViewModelprimaryText = null;
                // With a null model the field stays null; updateRegistration with null drops any
                // earlier listener in slot 0, and the text binds as null.
                if (fundFlowViewModel != null) {
                    // Slot 0 is sellAmountText; its value goes to textValue21.
                    fundFlowViewModelprimaryText = fundFlowViewModel.sellAmountText;
                }
                updateRegistration(0, fundFlowViewModelprimaryText);
                if (fundFlowViewModelprimaryText != null) {
                    // read fundFlowViewModel.primaryText.get()
                    fundFlowViewModelprimaryTextGet = fundFlowViewModelprimaryText.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read fundFlowViewModel.secondaryText
                    ObservableField<String> fundFlowViewModelsecondaryText = null;
                if (fundFlowViewModel != null) {
                    // Slot 1 is netAmountText, which becomes textValue24's text.
                    fundFlowViewModelsecondaryText = fundFlowViewModel.netAmountText;
                }
                updateRegistration(1, fundFlowViewModelsecondaryText);
                if (fundFlowViewModelsecondaryText != null) {
                    // read fundFlowViewModel.secondaryText.get()
                    fundFlowViewModelsecondaryTextGet = fundFlowViewModelsecondaryText.get();
                }
            }
            // The mask includes the theme bit 0x10 as well as 0x4, so a theme change alone still
            // reads the current netAmount for getColorByZD below. Without it, the color would be
            // computed from 0.
            if ((dirtyFlags & 0xd4L) != 0) {
                    // read fundFlowViewModel.rate
                    ObservableLong fundFlowViewModelrate = null;
                if (fundFlowViewModel != null) {
                    // Slot 2 is netAmount; if the model or the field is null, the color is
                    // computed from 0.
                    fundFlowViewModelrate = fundFlowViewModel.netAmount;
                }
                updateRegistration(2, fundFlowViewModelrate);
                if (fundFlowViewModelrate != null) {
                    // read fundFlowViewModel.rate.get()
                    fundFlowViewModelrateGet = fundFlowViewModelrate.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read fundFlowViewModel.tertiaryText
                    ObservableField<String> fundFlowViewModeltertiaryText = null;
                if (fundFlowViewModel != null) {
                    // Slot 3 is buyAmountText, which becomes textValue18's text.
                    fundFlowViewModeltertiaryText = fundFlowViewModel.buyAmountText;
                }
                updateRegistration(3, fundFlowViewModeltertiaryText);
                if (fundFlowViewModeltertiaryText != null) {
                    // read fundFlowViewModel.tertiaryText.get()
                    fundFlowViewModeltertiaryTextGet = fundFlowViewModeltertiaryText.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // The list object itself is registered in slot 5, so changes to its contents set
                // bit 0x20 through onListChanged.
                if (fundFlowViewModel != null) {
                    // read fundFlowViewModel.percentTexts
                    fundFlowViewModelpercentTextsGet = fundFlowViewModel.percentTexts;
                }
                updateRegistration(5, fundFlowViewModelpercentTextsGet);


                // read Util.isEmpty(fundFlowViewModel.percentTexts)
                UtilisEmpty = Util.isEmpty(fundFlowViewModelpercentTextsGet);
                // The outcome is recorded as local bits above 0xff. Empty sets the odd bits, which
                // nothing tests later. Non-empty sets one bit per index to fetch: 0x10000 index 0,
                // 0x1000 index 1, 0x400000 index 2, 0x400 index 3, 0x100 index 4, 0x100000 index
                // 5, 0x4000 index 6, 0x40000 index 7.
                if((dirtyFlags & 0xe0L) != 0) {
                    if(UtilisEmpty) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
        }
        // The theme is read under 0xd4, so changes to the model or netAmount also fetch the
        // current theme for the color computation.
        if ((dirtyFlags & 0xd4L) != 0) {
                // read ThemeUtil.themeHolder
                ObservableField<ThemeColors> ThemeUtilthemeHolder = ThemeUtil.themeHolder;
                updateRegistration(4, ThemeUtilthemeHolder);
                if (ThemeUtilthemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    ThemeUtilthemeHolderGet = ThemeUtilthemeHolder.get();
                }

            // The individual colors are taken only when the theme changed or after invalidateAll.
            // If the holder or its value is null, they stay 0, and the block at the end applies 0
            // as every text and background color.
            if ((dirtyFlags & 0x90L) != 0 && ThemeUtilthemeHolderGet != null) {
                    themeB1Color = ThemeUtilthemeHolderGet.b1Color;
                    themeL2Color = ThemeUtilthemeHolderGet.l2Color;
                    themeT1Color = ThemeUtilthemeHolderGet.t1Color;
                    themeC3Color = ThemeUtilthemeHolderGet.c3Color;
                    themeC1Color = ThemeUtilthemeHolderGet.c1Color;
            }

                // getColorByZD picks textValue24's color from the theme and netAmount. It is
                // called even when the theme value is null.
                ColorUtilByZD = ColorUtils.getColorByZD(ThemeUtilthemeHolderGet, fundFlowViewModelrateGet);
        }
        // An index is fetched only when the non-empty branch set its bit. getFromList returns null
        // for an index past the list's end. For example, a list of 3 entries fills textValue2, 4
        // and 6, and leaves textValue8 through textValue16 (indices 3 to 7) with null text.
        if ((dirtyFlags & 0x10000L) != 0 && fundFlowViewModelpercentTextsGet != null) {
                // read fundFlowViewModel.percentTexts.get(0)
                percentText0 = ViewDataBinding.getFromList(fundFlowViewModelpercentTextsGet, 0);
        }
        if ((dirtyFlags & 0x1000L) != 0 && fundFlowViewModelpercentTextsGet != null) {
                // read fundFlowViewModel.percentTexts.get(1)
                percentText1 = ViewDataBinding.getFromList(fundFlowViewModelpercentTextsGet, 1);
        }
        if ((dirtyFlags & 0x400000L) != 0 && fundFlowViewModelpercentTextsGet != null) {
                // read fundFlowViewModel.percentTexts.get(2)
                percentText2 = ViewDataBinding.getFromList(fundFlowViewModelpercentTextsGet, 2);
        }
        if ((dirtyFlags & 0x400L) != 0 && fundFlowViewModelpercentTextsGet != null) {
                // read fundFlowViewModel.percentTexts.get(3)
                percentText3 = ViewDataBinding.getFromList(fundFlowViewModelpercentTextsGet, 3);
        }
        if ((dirtyFlags & 0x100L) != 0 && fundFlowViewModelpercentTextsGet != null) {
                // read fundFlowViewModel.percentTexts.get(4)
                percentText4 = ViewDataBinding.getFromList(fundFlowViewModelpercentTextsGet, 4);
        }
        if ((dirtyFlags & 0x100000L) != 0 && fundFlowViewModelpercentTextsGet != null) {
                // read fundFlowViewModel.percentTexts.get(5)
                percentText5 = ViewDataBinding.getFromList(fundFlowViewModelpercentTextsGet, 5);
        }
        if ((dirtyFlags & 0x4000L) != 0 && fundFlowViewModelpercentTextsGet != null) {
                // read fundFlowViewModel.percentTexts.get(6)
                percentText6 = ViewDataBinding.getFromList(fundFlowViewModelpercentTextsGet, 6);
        }
        if ((dirtyFlags & 0x40000L) != 0 && fundFlowViewModelpercentTextsGet != null) {
                // read fundFlowViewModel.percentTexts.get(7)
                percentText7 = ViewDataBinding.getFromList(fundFlowViewModelpercentTextsGet, 7);
        }
        // When Util.isEmpty judged the list empty, every slot is overwritten with "--". Otherwise
        // the fetched strings, possibly null, stand.
        if ((dirtyFlags & 0xe0L) != 0) {

                if(UtilisEmpty) {
                    percentText0 = "--";
                    percentText1 = "--";
                    percentText2 = "--";
                    percentText3 = "--";
                    percentText4 = "--";
                    percentText5 = "--";
                    percentText6 = "--";
                    percentText7 = "--";
                }
        }
        // Applies the theme: root uses b1, the four dividers l2, textValue18 c1, textValue21 c3,
        // and all other texts and labels t1. Converters.convertColorToDrawable wraps each int as a
        // ColorDrawable.
        if ((dirtyFlags & 0x90L) != 0) {
            ViewBindingAdapter.setBackground(this.secondDivider, Converters.convertColorToDrawable(themeL2Color));
            ViewBindingAdapter.setBackground(this.firstDivider, Converters.convertColorToDrawable(themeL2Color));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(themeB1Color));
            this.textValue1.setTextColor(themeT1Color);
            this.textValue10.setTextColor(themeT1Color);
            this.textValue11.setTextColor(themeT1Color);
            this.textValue12.setTextColor(themeT1Color);
            this.textValue13.setTextColor(themeT1Color);
            this.textValue14.setTextColor(themeT1Color);
            this.textValue15.setTextColor(themeT1Color);
            this.textValue16.setTextColor(themeT1Color);
            this.labelText17.setTextColor(themeT1Color);
            this.textValue18.setTextColor(themeC1Color);
            ViewBindingAdapter.setBackground(this.dividerView19, Converters.convertColorToDrawable(themeL2Color));
            this.textValue2.setTextColor(themeT1Color);
            this.labelText20.setTextColor(themeT1Color);
            this.textValue21.setTextColor(themeC3Color);
            ViewBindingAdapter.setBackground(this.dividerView22, Converters.convertColorToDrawable(themeL2Color));
            this.labelText23.setTextColor(themeT1Color);
            this.textValue3.setTextColor(themeT1Color);
            this.textValue4.setTextColor(themeT1Color);
            this.textValue5.setTextColor(themeT1Color);
            this.textValue6.setTextColor(themeT1Color);
            this.textValue7.setTextColor(themeT1Color);
            this.textValue8.setTextColor(themeT1Color);
            this.textValue9.setTextColor(themeT1Color);
        }
        // Index i goes to textValue(2i+2): index 0 goes to textValue2, index 3 to textValue8, and
        // index 7 to textValue16.
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.textValue10, percentText4);
            TextViewBindingAdapter.setText(this.textValue12, percentText5);
            TextViewBindingAdapter.setText(this.textValue14, percentText6);
            TextViewBindingAdapter.setText(this.textValue16, percentText7);
            TextViewBindingAdapter.setText(this.textValue2, percentText0);
            TextViewBindingAdapter.setText(this.textValue4, percentText1);
            TextViewBindingAdapter.setText(this.textValue6, percentText2);
            TextViewBindingAdapter.setText(this.textValue8, percentText3);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.textValue18, fundFlowViewModeltertiaryTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.textValue21, fundFlowViewModelprimaryTextGet);
        }
        // textValue24's color and text are set under different masks. A netAmount change (0x4)
        // recolors it without new text, and a netAmountText change (0x2) sets new text without
        // recoloring.
        if ((dirtyFlags & 0xd4L) != 0) {
            this.textValue24.setTextColor(ColorUtilByZD);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.textValue24, fundFlowViewModelsecondaryTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fundFlowViewModel.primaryText
        flag 1 (0x2L): fundFlowViewModel.secondaryText
        flag 2 (0x4L): fundFlowViewModel.rate
        flag 3 (0x8L): fundFlowViewModel.tertiaryText
        flag 4 (0x10L): ThemeUtil.themeHolder
        flag 5 (0x20L): fundFlowViewModel.percentTexts
        flag 6 (0x40L): fundFlowViewModel
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): fundFlowViewModel.percentTexts.get(4)
        flag 9 (0x200L): Util.isEmpty(fundFlowViewModel.percentTexts)
        flag 10 (0x400L): fundFlowViewModel.percentTexts.get(3)
        flag 11 (0x800L): Util.isEmpty(fundFlowViewModel.percentTexts)
        flag 12 (0x1000L): fundFlowViewModel.percentTexts.get(1)
        flag 13 (0x2000L): Util.isEmpty(fundFlowViewModel.percentTexts)
        flag 14 (0x4000L): fundFlowViewModel.percentTexts.get(6)
        flag 15 (0x8000L): Util.isEmpty(fundFlowViewModel.percentTexts)
        flag 16 (0x10000L): fundFlowViewModel.percentTexts.get(0)
        flag 17 (0x20000L): Util.isEmpty(fundFlowViewModel.percentTexts)
        flag 18 (0x40000L): fundFlowViewModel.percentTexts.get(7)
        flag 19 (0x80000L): Util.isEmpty(fundFlowViewModel.percentTexts)
        flag 20 (0x100000L): fundFlowViewModel.percentTexts.get(5)
        flag 21 (0x200000L): Util.isEmpty(fundFlowViewModel.percentTexts)
        flag 22 (0x400000L): fundFlowViewModel.percentTexts.get(2)
        flag 23 (0x800000L): Util.isEmpty(fundFlowViewModel.percentTexts)
    flag mapping end*/
}
