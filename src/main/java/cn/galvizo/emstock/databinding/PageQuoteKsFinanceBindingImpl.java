/*
 * Binds a finance page layout to a finance view model and to a shared theme observable. Three
 * observables are watched as local fields 0 to 2 (theme, validity-flag list, detail pack). Each
 * change, or a new view model, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose inputs changed: theme colors
 * on the background and text views, visibility of twelve views from the flag list, and three year
 * labels computed from the detail pack. Every read or write of the bits locks on this instance.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class PageQuoteKsFinanceBindingImpl extends PageQuoteKsFinanceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views have ids but no binding expressions; their slots 16 and 17 in the bindings
        // array go to the superclass constructor and are not kept as fields here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.chart, 16);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.ll_label_now, 17);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout backgroundFrame;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView digitalValue1;
    @NonNull
    private final android.widget.TextView labelText11;
    @NonNull
    private final android.widget.TextView labelText12;
    @NonNull
    private final android.widget.TextView labelText13;
    @NonNull
    private final android.widget.TextView labelText14;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView digitalValue15;
    @NonNull
    private final android.widget.TextView labelText2;
    @NonNull
    private final android.widget.TextView labelText3;
    @NonNull
    private final android.widget.TextView labelText4;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView digitalValue5;
    @NonNull
    private final android.widget.TextView labelText6;
    @NonNull
    private final android.widget.TextView labelText7;
    @NonNull
    private final android.widget.TextView labelText8;
    @NonNull
    private final android.widget.TextView labelText9;

    /**
     * Bit set of pending updates: 0x1 theme, 0x2 flag list, 0x4 detail pack, 0x8 view model
     * replaced, 0x10 full rebind. It starts as all ones, and the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public PageQuoteKsFinanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array: the bound views at slots 0 to 15 plus the two
        // id-only views at 16 and 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private PageQuoteKsFinanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields this binding tracks, matching the three cases
        // in onFieldChange.
        super(bindingComponent, root, 3
                , (com.github.mikephil.charting.charts.BarChart) bindings[16]
                , (android.widget.LinearLayout) bindings[17]
        );
        this.backgroundFrame = (android.widget.FrameLayout) bindings[0];
        // Each captured view's tag is cleared once mapBindings has located it.
        this.backgroundFrame.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.digitalValue1 = (cn.galvizo.acg.widget.DigitalTextView) bindings[10];
        this.digitalValue1.setTag(null);
        this.labelText11 = (android.widget.TextView) bindings[11];
        this.labelText11.setTag(null);
        this.labelText12 = (android.widget.TextView) bindings[12];
        this.labelText12.setTag(null);
        this.labelText13 = (android.widget.TextView) bindings[13];
        this.labelText13.setTag(null);
        this.labelText14 = (android.widget.TextView) bindings[14];
        this.labelText14.setTag(null);
        this.digitalValue15 = (cn.galvizo.acg.widget.DigitalTextView) bindings[15];
        this.digitalValue15.setTag(null);
        this.labelText2 = (android.widget.TextView) bindings[2];
        this.labelText2.setTag(null);
        this.labelText3 = (android.widget.TextView) bindings[3];
        this.labelText3.setTag(null);
        this.labelText4 = (android.widget.TextView) bindings[4];
        this.labelText4.setTag(null);
        this.digitalValue5 = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.digitalValue5.setTag(null);
        this.labelText6 = (android.widget.TextView) bindings[6];
        this.labelText6.setTag(null);
        this.labelText7 = (android.widget.TextView) bindings[7];
        this.labelText7.setTag(null);
        this.labelText8 = (android.widget.TextView) bindings[8];
        this.labelText8.setTag(null);
        this.labelText9 = (android.widget.TextView) bindings[9];
        this.labelText9.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 falls inside every mask tested in executeBindings, so
            // one full pass covers any narrower bits that were pending.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 287 is the id this binding uses for the finance variable, and notifyPropertyChanged uses
        // it too. Any other id leaves the binding untouched and returns false.
        if (287 == variableId) {
            setFinance((cn.galvizo.acg.act.quote.component.klinestory.finance.QuoteKsFinanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFinance(@Nullable cn.galvizo.acg.act.quote.component.klinestory.finance.QuoteKsFinanceViewModel Finance) {
        // The field is written outside the lock, and only the dirty bit is guarded. Bit 0x8 makes
        // the next pass read both validFlags and detail again from the new model.
        this.mFinance = Finance;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. A true return
        // reports that a dirty bit was set for that observable.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeList((androidx.databinding.ObservableArrayList<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePack((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which makes the next pass read all twelve flags again and reapply visibility.
     */
    private boolean onChangeList(androidx.databinding.ObservableArrayList<java.lang.Boolean> List, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which recomputes the three year labels and leaves visibility alone.
     */
    private boolean onChangePack(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel> Pack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock. A change that arrives while the
        // views are being updated sets fresh bits, and a later pass handles it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at defaults, so a null view model, list or theme leaves them at 0,
        // false or null, and those defaults are still written to the views.
        int themeT3Color = 0;
        int themeB1Color = 0;
        java.lang.String financeGetYearLabelDetail2 = null;
        java.lang.String financeGetYearLabelDetail = null;
        java.lang.String financeGetYearLabelDetailCast = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeUtilCurrentTheme = null;
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;
        cn.galvizo.acg.act.quote.component.klinestory.finance.QuoteKsFinanceViewModel finance = mFinance;
        androidx.databinding.ObservableArrayList<java.lang.Boolean> financeValidFlags = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel> financeDetail = null;
        cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel financeDetailGet = null;
        boolean financeValidFlags0 = false;
        boolean financeValidFlags1 = false;
        boolean financeValidFlags2 = false;
        boolean financeValidFlags3 = false;
        boolean financeValidFlags4 = false;
        boolean financeValidFlags5 = false;
        boolean financeValidFlags6 = false;
        boolean financeValidFlags7 = false;
        boolean financeValidFlags8 = false;
        boolean financeValidFlags9 = false;
        boolean financeValidFlags10 = false;
        boolean financeValidFlags11 = false;

        // 0x1e covers the flag, detail, view model and full-rebind bits, so a theme-only change
        // (0x1) skips every view model read.
        if ((dirtyFlags & 0x1eL) != 0) {
            // Example: a new view model (0x8) matches both 0x1a and 0x1c, so flags and year labels
            // are both refreshed. A detail-only change (0x4) matches only 0x1c.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (finance != null) {
                    // read finance.validFlags
                    financeValidFlags = finance.validFlags;
                }
                // Registers the current list under local field 1, or null when there is no model,
                // so the list's changes arrive at onFieldChange case 1.
                updateRegistration(1, financeValidFlags);

                // missing entries unbox to false
                financeValidFlags0 = safeUnbox(getFromList(financeValidFlags, 0));
                financeValidFlags1 = safeUnbox(getFromList(financeValidFlags, 1));
                financeValidFlags2 = safeUnbox(getFromList(financeValidFlags, 2));
                financeValidFlags3 = safeUnbox(getFromList(financeValidFlags, 3));
                financeValidFlags4 = safeUnbox(getFromList(financeValidFlags, 4));
                financeValidFlags5 = safeUnbox(getFromList(financeValidFlags, 5));
                financeValidFlags6 = safeUnbox(getFromList(financeValidFlags, 6));
                financeValidFlags7 = safeUnbox(getFromList(financeValidFlags, 7));
                financeValidFlags8 = safeUnbox(getFromList(financeValidFlags, 8));
                financeValidFlags9 = safeUnbox(getFromList(financeValidFlags, 9));
                financeValidFlags10 = safeUnbox(getFromList(financeValidFlags, 10));
                financeValidFlags11 = safeUnbox(getFromList(financeValidFlags, 11));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (finance != null) {
                    // read finance.detail
                    financeDetail = finance.detail;
                }
                // Does the same for the detail observable under local field 2. financeDetailGet
                // stays null when there is no detail, and getYearLabel then receives that null.
                updateRegistration(2, financeDetail);

                if (financeDetail != null) {
                    // read finance.detail.get()
                    financeDetailGet = financeDetail.get();
                }
                // Mind the local names: financeGetYearLabelDetail holds index 2,
                // financeGetYearLabelDetail2 holds index 1, and financeGetYearLabelDetailCast
                // holds index 0.
                if (finance != null) {
                    // read finance.getYearLabel(finance.detail.get(), 2)
                    financeGetYearLabelDetail = finance.getYearLabel(financeDetailGet, 2);
                    // read finance.getYearLabel(finance.detail.get(), 1)
                    financeGetYearLabelDetail2 = finance.getYearLabel(financeDetailGet, 1);
                    // read finance.getYearLabel(finance.detail.get(), 0)
                    financeGetYearLabelDetailCast = finance.getYearLabel(financeDetailGet, 0);
                }
            }
        }

        // Reached only on a theme change or a full rebind. Replacing the view model does not read
        // the theme again, because ThemeUtil.currentTheme is a static field reached through the
        // class and not through the model.
        if ((dirtyFlags & 0x11L) != 0) {
                // read ThemeUtil.currentTheme
                themeUtilCurrentTheme = cn.galvizo.acg.util.ThemeUtil.currentTheme;
                // Registered as local field 0, so a theme switch reaches onFieldChange case 0.
                updateRegistration(0, themeUtilCurrentTheme);

                if (themeUtilCurrentTheme != null) {
                    theme = themeUtilCurrentTheme.get();
                }
                // With no theme value, both colors stay 0 and are applied as 0.
                if (theme != null) {
                    // read theme.b1Color
                    themeB1Color = theme.b1Color;
                    // read theme.t3Color
                    themeT3Color = theme.t3Color;
                }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // The background takes b1Color as a color drawable. All fifteen text views, the three
            // digital values among them, take t3Color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundFrame, androidx.databinding.adapters.Converters.convertColorToDrawable(themeB1Color));
            this.titleText.setTextColor(themeT3Color);
            this.digitalValue1.setTextColor(themeT3Color);
            this.labelText11.setTextColor(themeT3Color);
            this.labelText12.setTextColor(themeT3Color);
            this.labelText13.setTextColor(themeT3Color);
            this.labelText14.setTextColor(themeT3Color);
            this.digitalValue15.setTextColor(themeT3Color);
            this.labelText2.setTextColor(themeT3Color);
            this.labelText3.setTextColor(themeT3Color);
            this.labelText4.setTextColor(themeT3Color);
            this.digitalValue5.setTextColor(themeT3Color);
            this.labelText6.setTextColor(themeT3Color);
            this.labelText7.setTextColor(themeT3Color);
            this.labelText8.setTextColor(themeT3Color);
            this.labelText9.setTextColor(themeT3Color);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Flag index to view: 0 is titleText, 1 to 3 are labelText2 to 4, 4 to 7 are
            // labelText6 to 9, and 8 to 11 are labelText11 to 14. The three digital values are not
            // passed here. Example: validFlags of [true, false] passes true for titleText and
            // false for every other view.
            cn.galvizo.acg.share.VisibilityUtils.bindInvisibleUnless(this.titleText, financeValidFlags0);
            cn.galvizo.acg.share.VisibilityUtils.bindInvisibleUnless(this.labelText11, financeValidFlags8);
            cn.galvizo.acg.share.VisibilityUtils.bindInvisibleUnless(this.labelText12, financeValidFlags9);
            cn.galvizo.acg.share.VisibilityUtils.bindInvisibleUnless(this.labelText13, financeValidFlags10);
            cn.galvizo.acg.share.VisibilityUtils.bindInvisibleUnless(this.labelText14, financeValidFlags11);
            cn.galvizo.acg.share.VisibilityUtils.bindInvisibleUnless(this.labelText2, financeValidFlags1);
            cn.galvizo.acg.share.VisibilityUtils.bindInvisibleUnless(this.labelText3, financeValidFlags2);
            cn.galvizo.acg.share.VisibilityUtils.bindInvisibleUnless(this.labelText4, financeValidFlags3);
            cn.galvizo.acg.share.VisibilityUtils.bindInvisibleUnless(this.labelText6, financeValidFlags4);
            cn.galvizo.acg.share.VisibilityUtils.bindInvisibleUnless(this.labelText7, financeValidFlags5);
            cn.galvizo.acg.share.VisibilityUtils.bindInvisibleUnless(this.labelText8, financeValidFlags6);
            cn.galvizo.acg.share.VisibilityUtils.bindInvisibleUnless(this.labelText9, financeValidFlags7);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Following the locals above, digitalValue1 shows year index 1, digitalValue15 shows
            // index 0, and digitalValue5 shows index 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.digitalValue1, financeGetYearLabelDetail2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.digitalValue15, financeGetYearLabelDetailCast);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.digitalValue5, financeGetYearLabelDetail);
        }
    }
}
