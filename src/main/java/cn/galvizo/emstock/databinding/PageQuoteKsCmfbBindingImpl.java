/*
 * Binds an IndexPriceVm, an expanded flag and the shared ThemeUtil.theme to a comparison bar. It
 * shows the model's upRatio and downRatio as percentage texts, sets the left share of an
 * HBarPercentChartView, colors texts and bar from the theme, and switches two views' visibility
 * with the expanded flag. Setters and three observed fields set bits in mDirtyFlags (0x1 theme,
 * 0x2 upRatio, 0x4 downRatio, 0x8 model, 0x10 expanded, 0x20 full rebind). executeBindings
 * consumes those bits and updates only the affected views.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.component.klinestory.marketreview.IndexPriceVm;
import cn.galvizo.acg.act.quote.component.klinestory.marketreview.QuoteKsCmfbView;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.chart.HBarPercentChartView;
import cn.galvizo.emstock.BR;

public class PageQuoteKsCmfbBindingImpl extends PageQuoteKsCmfbBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views found by id fill slots 8 to 10, which the constructor casts to the
        // QuoteKsCmfbView and the two LinearLayouts; slots 0 to 7 hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296586, 8);
        sViewsWithIds.put(2131297511, 9);
        sViewsWithIds.put(2131297661, 10);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final DigitalTextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final DigitalTextView mboundView5;
    @NonNull
    private final HBarPercentChartView mboundView6;
    @NonNull
    private final TextView mboundView7;

    public PageQuoteKsCmfbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PageQuoteKsCmfbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the registration slots used in executeBindings: 0 theme, 1 upRatio, 2
        // downRatio.
        super(bindingComponent, root, 3
            , (QuoteKsCmfbView) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (DigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (HBarPercentChartView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit and is part of every mask executeBindings tests, so
                // all views are refreshed.
                mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // Id 116 is cast to boolean, so a null or non-Boolean value for it throws; id 287 must be
        // an IndexPriceVm; any other id returns false.
        if (116 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (287 == variableId) {
            setModel((IndexPriceVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        // Bit 0x10 appears only in the visibility mask, so changing the flag updates visibility
        // and nothing else.
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable IndexPriceVm Model) {
        // Bit 0x8 re-reads and re-registers both ratio fields so the texts and bar follow the new
        // model; a null model shows "(0.00%)" on both sides.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeThemeColors((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeModelLeftRatio((ObservableDouble) object, fieldId);
            case 2 :
                return onChangeModelRightRatio((ObservableDouble) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the two ratio handlers below share one rule: only BR._all marks the field
     * dirty and asks for a rebind.
     */
    private boolean onChangeThemeThemeColors(ObservableField<ThemeColors> ThemeThemeColors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLeftRatio(ObservableDouble ModelLeftRatio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRightRatio(ObservableDouble ModelRightRatio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IndexPriceVm model = mModel;
        boolean expanded = mExpanded;
        // 0x21 means a theme change or full rebind; only then are theme colors read and applied.
        long themeFlags = dirtyFlags & 0x21L;
        boolean collapsed = false;
        int themeLabelTextColor = 0;
        int themeBackgroundColor = 0;
        int themeRightBarColor = 0;
        int themeLeftBarColor = 0;

        if (themeFlags != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);
            ThemeColors themeThemeColors = null;
            if (theme != null) {
                themeThemeColors = theme.get();
            }
            // A null theme value leaves all four colors at 0, and those zeros are still applied
            // below.
            if (themeThemeColors != null) {
                themeLabelTextColor = themeThemeColors.labelTextColor;
                themeBackgroundColor = themeThemeColors.backgroundColor;
                themeRightBarColor = themeThemeColors.rightBarColor;
                themeLeftBarColor = themeThemeColors.leftBarColor;
            }
        }

        float modelLeftPercent;
        String modelRightRatioText;
        String modelLeftRatioText;
        if ((dirtyFlags & 0x2eL) != 0) {
            // 0x2a means an upRatio change, a new model or a full rebind. Example: upRatio 0.1234
            // gives the text "(12.34%)" and a left percent of 12.34.
            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableDouble modelLeftRatio = null;
                if (model != null) {
                    modelLeftRatio = model.upRatio;
                }
                updateRegistration(1, modelLeftRatio);
                double modelLeftRatioValue = 0.0;
                if (modelLeftRatio != null) {
                    modelLeftRatioValue = modelLeftRatio.get();
                }
                modelLeftRatioText = String.format("(%.2f%%)", modelLeftRatioValue * 100.0);
                // The ratio is narrowed to float before scaling, so the bar percent can differ
                // from the text in far decimal places.
                modelLeftPercent = (float) modelLeftRatioValue * 100.0F;
            } else {
                modelLeftPercent = 0f;
                modelLeftRatioText = null;
            }
            // 0x2c means a downRatio change, a new model or a full rebind; downRatio drives only
            // the right-hand text, not the bar.
            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableDouble modelRightRatio = null;
                if (model != null) {
                    modelRightRatio = model.downRatio;
                }
                updateRegistration(2, modelRightRatio);
                double modelRightRatioPercent = (modelRightRatio != null ? modelRightRatio.get() : 0.0) * 100.0;
                modelRightRatioText = String.format("(%.2f%%)", modelRightRatioPercent);
            } else {
                modelRightRatioText = null;
            }
        } else {
            modelRightRatioText = null;
            modelLeftPercent = 0f;
            modelLeftRatioText = null;
        }

        long expandedFlags = dirtyFlags & 0x30L;
        if (expandedFlags != 0) {
            // collapsed is the inverse of expanded, so the two visibility calls below always get
            // opposite values.
            collapsed = !expanded;
        }

        if (themeFlags != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeBackgroundColor));
            this.mboundView2.setTextColor(themeLabelTextColor);
            this.mboundView3.setTextColor(themeLeftBarColor);
            this.mboundView4.setTextColor(themeLabelTextColor);
            this.mboundView5.setTextColor(themeRightBarColor);
            this.mboundView6.setLeftColor(themeLeftBarColor);
            this.mboundView6.setRightColor(themeRightBarColor);
        }
        if (expandedFlags != 0) {
            // mboundView1 is passed collapsed and mboundView7 expanded, so the two switch against
            // each other when the flag flips.
            VisibilityUtils.bindInvisibleUnless(this.mboundView1, collapsed);
            VisibilityUtils.bindInvisibleUnless(this.mboundView7, expanded);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, modelLeftRatioText);
            // Only the left percent is given to the chart; its right side gets a color here but no
            // percent.
            this.mboundView6.setLeftPercent(modelLeftPercent);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, modelRightRatioText);
        }
    }
    /**
     * Replaced with 0x20 by invalidateAll in the constructor before any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
