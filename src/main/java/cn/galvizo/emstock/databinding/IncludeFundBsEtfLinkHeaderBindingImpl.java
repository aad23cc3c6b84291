/*
 * Binds an ETF link header made of a chart, three formatted values with their colors, labels, a
 * bordered frame and an arrow. All of it is driven by the view model's goods field and by
 * ThemeUtil.currentTheme. Setting the view model, a goods change or a theme change ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings reads theme and goods together, then updates
 * three view groups by mask: theme visuals (0x9), goods content (0xe) and value colors (0xf), the
 * last needing both inputs.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.acg.helper.theme.ThemeColors;

public class IncludeFundBsEtfLinkHeaderBindingImpl extends IncludeFundBsEtfLinkHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the two ids to slots 10 and 11, which the constructor passes to the base class.
        sViewsWithIds.put(R.id.headerMain, 10);
        sViewsWithIds.put(R.id.headerRight, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.TextView firstText;
    @NonNull
    private final android.widget.TextView secondText;
    @NonNull
    private final android.widget.TextView thirdText;

    public IncludeFundBsEtfLinkHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover view indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncludeFundBsEtfLinkHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the theme, 1 for the goods field.
        super(bindingComponent, root, 2
            , (cn.galvizo.acg.widget.FsChartView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[10]
            );
        this.chartView.setTag(null);
        this.rootLayout.setTag(null);
        this.arrowImage.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.firstText = (android.widget.TextView) bindings[3];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[5];
        this.secondText.setTag(null);
        this.thirdText = (android.widget.TextView) bindings[7];
        this.thirdText.setTag(null);
        this.firstValueText.setTag(null);
        this.thirdValueText.setTag(null);
        this.secondValueText.setTag(null);
        setRootTag(root);
        // First full bind, so every group is filled before any variable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value. Bit 0x8 alone matches all three masks
                // (0x9, 0xe, 0xf), so a full invalidate refreshes every group.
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
        boolean variableSet = true;
        // Only id 300 is accepted; anything else returns false.
        if (300 == variableId) {
            setViewModel((cn.galvizo.acg.act.fund.bs.FundBsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.bs.FundBsViewModel ViewModel) {
        // Nothing is registered here; the new view model's goods field is registered in
        // executeBindings. Bit 0x4 matches 0xe and 0xf but not 0x9, so theme visuals are not
        // redrawn.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeGoods((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<ThemeColors> Theme, int fieldId) {
        // Only whole-object changes (BR._all) set bit 0x1 and schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoods(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> Goods, int fieldId) {
        // Same for the goods field, setting bit 0x2.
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
        // Snapshot-and-clear under the lock keeps changes that arrive during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.fund.bs.FundBsViewModel viewModel = this.viewModel;

        java.lang.String constantFormatFundBs1 = null;
        int constantGetColorByPoM = 0;
        int themeLabelTextColor = 0;
        int themeBorderColor = 0;
        cn.galvizo.acg.share.model.Goods goodsGet = null;
        java.lang.String constantFormatFundBs0 = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> viewModelGoods = null;
        int themeHeaderBackgroundColor = 0;
        int constantGetColorByPoM1 = 0;
        int themeArrowIconRes = 0;
        int constantGetColorByPoM2 = 0;
        java.lang.String constantFormatFundBs = null;
        androidx.databinding.ObservableField<ThemeColors> currentTheme = null;
        ThemeColors currentThemeGet = null;

        // 0xf covers every flag, so theme and goods are both read whenever any bit is set; the
        // value colors below need both.
        if ((dirtyFlags & 0xfL) != 0) {


            // read ThemeUtil.currentTheme
            currentTheme = ThemeUtil.currentTheme;
        updateRegistration(0, currentTheme);

            if (currentTheme != null) {
                // read ThemeUtil.currentTheme.get()
                currentThemeGet = currentTheme.get();
            }

            if (viewModel != null) {
                // read viewModel.goods
                viewModelGoods = viewModel.goods;
            }
        // Points slot 1 at the current view model's goods field, or drops it when there is no view
        // model, so a replaced view model's field stops driving rebinds.
        updateRegistration(1, viewModelGoods);

            if ((dirtyFlags & 0x9L) != 0) {

                    // With no theme, the four theme values stay 0 and are still applied under 0x9.
                    if (currentThemeGet != null) {
                        // read ThemeUtil.currentTheme.get().headerBackgroundColor
                        themeHeaderBackgroundColor = currentThemeGet.headerBackgroundColor;
                        // read ThemeUtil.currentTheme.get().labelTextColor
                        themeLabelTextColor = currentThemeGet.labelTextColor;
                        // read ThemeUtil.currentTheme.get().borderColor
                        themeBorderColor = currentThemeGet.borderColor;
                        // read ThemeUtil.currentTheme.get().arrowIconRes
                        themeArrowIconRes = currentThemeGet.arrowIconRes;
                    }
            }

            if (viewModelGoods != null) {
                // read viewModel.goods.get()
                goodsGet = viewModelGoods.get();
            }
            // Example: a goods change sets 0x2. Since 0x2 & 0xe is nonzero, the three texts are
            // reformatted. Since 0x2 & 0x9 is zero, the theme visuals are skipped.
            if ((dirtyFlags & 0xeL) != 0) {
                // The results go to thirdValueText, firstValueText and secondValueText in that
                // order. goodsGet may be null here and is passed as is.
                constantFormatFundBs1 = cn.galvizo.acg.util.DataUtils.formatFundBs(goodsGet, -50053);
                constantFormatFundBs = cn.galvizo.acg.util.DataUtils.formatFundBs(goodsGet, -50051);
                constantFormatFundBs0 = cn.galvizo.acg.util.DataUtils.formatFundBs(goodsGet, -50052);
            }

            // Recomputed on any flag because each color depends on both theme and goods. For
            // example, a theme change alone (0x1) skips the texts but still recolors the values.
            constantGetColorByPoM = cn.galvizo.acg.util.ColorUtils.getColorByPoM(currentThemeGet, goodsGet, -50051);
            constantGetColorByPoM2 = cn.galvizo.acg.util.ColorUtils.getColorByPoM(currentThemeGet, goodsGet, -50053);
            constantGetColorByPoM1 = cn.galvizo.acg.util.ColorUtils.getColorByPoM(currentThemeGet, goodsGet, -50052);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Background, arrow icon, frame border and label colors all come from the theme and
            // update together under 0x9.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHeaderBackgroundColor));
            BindingAdapters.setImageResource(this.arrowImage, themeArrowIconRes);
            android.widget.FrameLayout frameLayout = this.frameLayout;
            android.content.res.Resources frameLayoutResources = frameLayout.getResources();
            // Reads the dimension from the frame's own resources and passes it to
            // Drawables.applyBackground together with the theme border color.
            float frameLayoutResourcesGetDimension = frameLayoutResources.getDimension(2131166988);

            Drawables.applyBackground(frameLayout, 0, null, themeBorderColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, frameLayoutResourcesGetDimension, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
            this.firstText.setTextColor(themeLabelTextColor);
            this.secondText.setTextColor(themeLabelTextColor);
            this.thirdText.setTextColor(themeLabelTextColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The chart gets the same goods object whose values fill the three texts.
            this.chartView.setGoods(goodsGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstValueText, constantFormatFundBs);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdValueText, constantFormatFundBs1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondValueText, constantFormatFundBs0);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Each value view uses one constant for both text and color: first -50051, second
            // -50052, third -50053. Keep the pairs matched when editing either block.
            this.firstValueText.setTextColor(constantGetColorByPoM);
            this.thirdValueText.setTextColor(constantGetColorByPoM2);
            this.secondValueText.setTextColor(constantGetColorByPoM1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): goods
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
