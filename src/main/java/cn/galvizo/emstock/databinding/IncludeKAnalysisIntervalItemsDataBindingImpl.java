/*
 * Fills one row of price data for a single Goods, using six price and change texts formatted
 * through DataUtils. Its text colors come either from the current theme or from ColorUtils,
 * computed against the goods. setGoods stores the goods and sets a goods bit, and a listener on
 * the shared theme holder sets a theme bit. executeBindings then recomputes only the parts those
 * bits affect. The interval-info binding gives goods to two instances of this class and runs their
 * passes from its own executeBindings.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IncludeKAnalysisIntervalItemsDataBindingImpl extends IncludeKAnalysisIntervalItemsDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views; all 13 views are mapped through mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView volumeView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView openView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView highView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView lowView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView preCloseView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView changeRateView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView changeView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView amountView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView turnoverView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView priceTopView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView priceBottomView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView rangeView;

    public IncludeKAnalysisIntervalItemsDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 entries: the root container plus twelve text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeKAnalysisIntervalItemsDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, used only for the theme holder.
        super(bindingComponent, root, 1
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.volumeView = (cn.galvizo.acg.widget.DigitalTextView) bindings[1];
        this.volumeView.setTag(null);
        // The binding indices do not follow field order: openView, highView and lowView sit at 10,
        // 11 and 12.
        this.openView = (cn.galvizo.acg.widget.DigitalTextView) bindings[10];
        this.openView.setTag(null);
        this.highView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[11];
        this.highView.setTag(null);
        this.lowView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[12];
        this.lowView.setTag(null);
        this.preCloseView = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.preCloseView.setTag(null);
        this.changeRateView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.changeRateView.setTag(null);
        this.changeView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.changeView.setTag(null);
        this.amountView = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.amountView.setTag(null);
        this.turnoverView = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.turnoverView.setTag(null);
        this.priceTopView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[7];
        this.priceTopView.setTag(null);
        this.priceBottomView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.priceBottomView.setTag(null);
        this.rangeView = (cn.galvizo.acg.widget.DigitalTextView) bindings[9];
        this.rangeView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 so that the first pass computes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is contained in all three masks (0x5, 0x6, 0x7), so it forces every color
                // and text to be recomputed.
                mDirtyFlags = 0x4L;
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
        // 71 is the goods variable id, also reported by setGoods; any other id returns false.
        if (71 == variableId) {
            setGoods((cn.galvizo.acg.share.model.Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable cn.galvizo.acg.share.model.Goods Goods) {
        // Setting goods sets only 0x2. The next pass reformats the texts and recomputes the
        // goods-based colors, but does not reapply the plain theme text colors.
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme registration made in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        switch (fieldId) {
            // A whole-value theme change sets 0x1, which reapplies the theme and goods-based
            // colors but leaves the texts as they are.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Same snapshot-and-clear as the interval-info binding, so changes made during a pass
        // schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Goods goods = mGoods;
        int colorByZD = 0;
        int colorByLastClose4 = 0;
        int colorByLastClose5 = 0;
        int themePrimaryTextColor = 0;
        int themeSecondaryTextColor = 0;
        java.lang.String formatPrice106 = null;
        java.lang.String formatZDF90 = null;
        java.lang.String formatPrice5 = null;
        java.lang.String formatZDF85 = null;
        java.lang.String formatPrice4 = null;
        java.lang.String formatPrice6 = null;

        // Any possible flag hits 0x7, so every pass re-reads and re-registers the theme. The
        // goods-based colors depend on both theme and goods, so they are recomputed on every pass.
        if ((dirtyFlags & 0x7L) != 0) {
            // read ThemeUtil.currentTheme
            ObservableField<ThemeColors> themeHolder = ThemeUtil.currentTheme;
            updateRegistration(0, themeHolder);
            ThemeColors themeColors = (themeHolder != null) ? themeHolder.get() : null;
            // The 84, 4 and 5 arguments go to ColorUtils as given. highView and lowView use the
            // two last-close colors, while changeRateView and priceBottomView share colorByZD.
            colorByZD = ColorUtils.getColorByZD(themeColors, goods, 84);
            colorByLastClose4 = ColorUtils.getColorByLastClose(themeColors, goods, 4);
            colorByLastClose5 = ColorUtils.getColorByLastClose(themeColors, goods, 5);

            // Only a theme change or a full invalidate reloads the plain text colors; with a null
            // theme they stay 0, and 0 is the color applied.
            if ((dirtyFlags & 0x5L) != 0 && themeColors != null) {
                themePrimaryTextColor = themeColors.primaryTextColor;
                themeSecondaryTextColor = themeColors.secondaryTextColor;
            }
            // Texts are formatted only on a goods change or a full invalidate, so switching the
            // theme keeps the current strings.
            if ((dirtyFlags & 0x6L) != 0) {
                formatPrice106 = DataUtils.formatPrice(goods, 106);
                formatZDF90 = DataUtils.formatZDF(goods, 90);
                formatPrice5 = DataUtils.formatPrice(goods, 5);
                formatZDF85 = DataUtils.formatZDF(goods, 85);
                formatPrice4 = DataUtils.formatPrice(goods, 4);
                formatPrice6 = DataUtils.formatPrice(goods, 6);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The secondary color goes to six views and the primary color to changeView and
            // priceTopView.
            this.volumeView.setTextColor(themeSecondaryTextColor);
            this.openView.setTextColor(themeSecondaryTextColor);
            this.preCloseView.setTextColor(themeSecondaryTextColor);
            this.changeView.setTextColor(themePrimaryTextColor);
            this.amountView.setTextColor(themeSecondaryTextColor);
            this.turnoverView.setTextColor(themeSecondaryTextColor);
            this.priceTopView.setTextColor(themePrimaryTextColor);
            this.rangeView.setTextColor(themeSecondaryTextColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applied whenever anything changed, matching the 0x7 block that computed these
            // colors.
            this.highView.setTextColor(colorByLastClose4);
            this.lowView.setTextColor(colorByLastClose5);
            this.changeRateView.setTextColor(colorByZD);
            this.priceBottomView.setTextColor(colorByZD);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Pairing: formatPrice4 to highView, 5 to lowView, 106 to priceTopView, 6 to
            // priceBottomView; formatZDF85 to changeRateView and 90 to changeView.
            TextViewBindingAdapter.setText(this.highView, formatPrice4);
            TextViewBindingAdapter.setText(this.lowView, formatPrice5);
            TextViewBindingAdapter.setText(this.changeRateView, formatZDF85);
            TextViewBindingAdapter.setText(this.changeView, formatZDF90);
            TextViewBindingAdapter.setText(this.priceTopView, formatPrice106);
            TextViewBindingAdapter.setText(this.priceBottomView, formatPrice6);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): goods
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
