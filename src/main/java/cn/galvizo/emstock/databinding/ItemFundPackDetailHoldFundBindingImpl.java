/*
 * Binds one held-fund row: fund abbreviation, code, one-day yield, position share and a coloured
 * fund-type tag, with text colours taken from the global theme. Changes arrive two ways:
 * setHoldModel for the data, and an observer on ThemeUtil.currentTheme registered as local field
 * 0. Each of these only ORs a bit into dirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the lock, derives only the values the set bits need, and
 * writes only the matching views. So a theme change recolours text without resetting it, and a new
 * model rewrites content without reapplying the theme-only colours.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.fund.FundTypeHelper;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioHoldModel;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;

public class ItemFundPackDetailHoldFundBindingImpl extends ItemFundPackDetailHoldFundBinding {

    /**
     * Both stay null because the layout has no included layouts and no id-only views, so
     * mapBindings collects views from their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView fundAbbrText;
    @NonNull
    private final DigitalTextView fundCodeText;
    @NonNull
    private final DigitalTextView dayYieldText;
    @NonNull
    private final DigitalTextView positionText;
    // 0x1: theme changed, 0x2: hold model changed, 0x4: full rebind
    private long dirtyFlags;

    /**
     * mapBindings scans root for six tagged views into an array. Index 3 goes to the base class as
     * typeText, and the private constructor reads the other indices into the fields above.
     */
    public ItemFundPackDetailHoldFundBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemFundPackDetailHoldFundBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the theme observable that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
        );
        // This start value does not last: invalidateAll at the end of the constructor replaces it
        // with 0x4, so the first pass binds everything.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags held binding markers for mapBindings and are cleared once the views are
        // captured. setRootTag then stores this binding on root so it can be found from the view.
        this.rootLayout.setTag(null);
        this.fundAbbrText = (TextView) bindings[1];
        this.fundAbbrText.setTag(null);
        this.fundCodeText = (DigitalTextView) bindings[2];
        this.fundCodeText.setTag(null);
        this.dayYieldText = (DigitalTextView) bindings[4];
        this.dayYieldText.setTag(null);
        this.positionText = (DigitalTextView) bindings[5];
        this.positionText.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x4 alone passes every mask in executeBindings (0x7, 0x6 and 0x5
     * all contain it), so every view is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any bit still set, including a theme change not yet bound, means the views are behind their
     * data.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 162 is the only BR id this binding takes. Any other id returns false so the caller knows the
     * variable is not for this layout. A non-model object passed for 162 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (162 == variableId) {
            setHoldModel((FundPortfolioHoldModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assigns the model first, then raises bit 0x2 under the lock. notifyPropertyChanged informs
     * outside listeners of id 162, and requestRebind schedules executeBindings.
     */
    @Override
    public void setHoldModel(@Nullable FundPortfolioHoldModel HoldModel) {
        this.holdModel = HoldModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    /**
     * The base class calls this when a registered observable fires. Only local field 0, the theme,
     * is registered; any other id returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all, which ObservableField.set sends) marks the theme dirty.
     * Returning true makes the base class schedule a rebind, while property-specific ids are
     * ignored.
     */
    private boolean onThemeChanged(ObservableField<ThemeColors> holdModelTheme, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a bit a setter raises after this point survives
        // into the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if setHoldModel runs
        // meanwhile.
        FundPortfolioHoldModel holdModel = this.holdModel;
        String holdModelFundInfoFundAbbr = null;
        String holdModelFundInfoFundCode = null;
        String yieldDay1Text = null;
        String positionValueText = null;
        String fundTypeName = null;
        int fundTypeColor = 0;
        int yieldDay1Color = 0;
        int primaryTextColor = 0;
        int secondaryTextColor = 0;
        // These defaults are what the views get when data is missing: null text, colour 0, and the
        // row hidden when the model is null.
        boolean holdModelNotNull = false;

        // Registration is refreshed on every pass, so if currentTheme now holds a different
        // object, the observer moves to it.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<ThemeColors> currentTheme = ThemeUtil.currentTheme;
            updateRegistration(0, currentTheme);
            ThemeColors themeColors = null;
            if (currentTheme != null) {
                themeColors = currentTheme.get();
            }
            Double holdModelYieldDay1 = null;
            if (holdModel != null) {
                holdModelYieldDay1 = holdModel.yieldDay1;
            }
            // Theme colours are read only on theme or full passes. On a model-only pass they stay
            // 0, but the 0x5 block below is then skipped, so they are not applied.
            if ((dirtyFlags & 0x5L) != 0 && themeColors != null) {
                primaryTextColor = themeColors.primaryTextColor;
                secondaryTextColor = themeColors.secondaryTextColor;
            }
            // Recomputed on every pass because the yield colour depends on both the theme and
            // yieldDay1, and either may be null.
            yieldDay1Color = ColorUtils.getColorByZD(themeColors, holdModelYieldDay1);
            if ((dirtyFlags & 0x6L) != 0) {
                yieldDay1Text = DataUtils.formatFundRatio(holdModelYieldDay1);
                FundItemSimple holdModelFundInfo = null;
                Double holdModelPosition = null;
                if (holdModel != null) {
                    holdModelFundInfo = holdModel.fundInfo;
                    holdModelPosition = holdModel.position;
                }
                holdModelNotNull = holdModel != null;
                int holdModelFundInfoFundType = 0;
                if (holdModelFundInfo != null) {
                    holdModelFundInfoFundAbbr = holdModelFundInfo.fundAbbr;
                    holdModelFundInfoFundType = holdModelFundInfo.fundType;
                    holdModelFundInfoFundCode = holdModelFundInfo.fundCode;
                }
                // safeUnbox turns a null position into 0.0, so a model without a position still
                // shows a value. For example, 0.25 reaches the formatter as 25.0, with pattern
                // "0.00" and suffix "%".
                double position = ViewDataBinding.safeUnbox(holdModelPosition);
                // fundType stays 0 when fundInfo is null, and 0 is still passed to FundTypeHelper
                // for the tag's colour and name.
                fundTypeColor = FundTypeHelper.getTypeColor(holdModelFundInfoFundType);
                fundTypeName = FundTypeHelper.getTypeName(holdModelFundInfoFundType);
                positionValueText = DataUtils.formatValueDecimal(Double.valueOf(position * 100.0), "0.00", "%");
            }
        }

        // Content block for model or full passes. It hides the row for a null model and rewrites
        // every text, with null values clearing them.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisible(this.rootLayout, holdModelNotNull);
            TextViewBindingAdapter.setText(this.fundAbbrText, holdModelFundInfoFundAbbr);
            TextViewBindingAdapter.setText(this.fundCodeText, holdModelFundInfoFundCode);
            TextViewBindingAdapter.setText(this.dayYieldText, yieldDay1Text);
            TextViewBindingAdapter.setText(this.positionText, positionValueText);
            // One colour serves as both the tag's text colour and an argument of its drawn
            // background, together with a dimension read from the view's resources. The tag is
            // redrawn only on content passes.
            this.typeText.setTextColor(fundTypeColor);
            TextViewBindingAdapter.setText(this.typeText, fundTypeName);
            Drawables.setViewBackground(this.typeText, 0, null, fundTypeColor, 0f, 1, 0f, 0f, 0f,
                    this.typeText.getResources().getDimension(2131166988),
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, 0);
        }
        // Theme block. The day-yield text is left out here because its colour also depends on the
        // model; the next block sets it.
        if ((dirtyFlags & 0x5L) != 0) {
            this.fundAbbrText.setTextColor(primaryTextColor);
            this.fundCodeText.setTextColor(secondaryTextColor);
            this.positionText.setTextColor(primaryTextColor);
        }
        // Runs on every pass, matching yieldDay1Color, which is computed whenever the outer block
        // runs.
        if ((dirtyFlags & 0x7L) != 0) {
            this.dayYieldText.setTextColor(yieldDay1Color);
        }
    }
}
