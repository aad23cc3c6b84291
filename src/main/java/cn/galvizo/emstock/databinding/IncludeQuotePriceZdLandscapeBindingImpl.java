/*
 * Binds a landscape price row of three digit text views to a Goods value and the shared theme
 * colours. setGoods stores the goods and sets a dirty bit, and the theme's ObservableField is
 * watched as local slot 0, so replacing its value sets another bit. executeBindings picks one text
 * colour from theme and goods for all three views, then formats two prices and a formatZDF figure
 * from the goods. The goods itself is not observed, so only another setGoods call refreshes the
 * text.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class IncludeQuotePriceZdLandscapeBindingImpl extends IncludeQuotePriceZdLandscapeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no views looked up by id; mapBindings finds all four
        // views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit 0: theme, bit 1: goods, bit 2: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final DigitalTextView mboundView1;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView2;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView3;

    public IncludeQuotePriceZdLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root row, 1 the DigitalTextView, and 2 and 3 the
        // AutoShrinkDigitalTextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeQuotePriceZdLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the theme field; the goods has none.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.galvizo.acg.widget.DigitalTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks 0x7 and 0x6, so one full pass recomputes colour and
                // text.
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
        // 71 is the only variable id accepted; the value must be a Goods or the cast throws.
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
        this.goods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme; only a BR._all change, which ObservableField.set sends, marks bit
        // 0x1, and other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> TargetField, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped out under the lock, so changes during binding set fresh bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidColorColor = 0;
        java.lang.String goodsValueJavaLangString = null;
        java.lang.String goodsValueString = null;
        java.lang.String goodsValueJavaLangString1 = null;
        cn.galvizo.acg.share.model.Goods goods = this.goods;
        ThemeColors largeObservableThemeColors = null;

        // 0x7 covers theme, goods and full rebind because the colour depends on both theme and
        // goods; for example, a setGoods call alone (0x2) still recolours.
        if ((dirtyFlags & 0x7L) != 0) {

                ObservableField<ThemeColors> themeField = ThemeUtil.themeColors;
                updateRegistration(0, themeField);
                if (themeField != null) {
                    largeObservableThemeColors = themeField.get();
                }
                // Called even when the theme or goods is null, and the result is applied as-is to
                // all three views.
                androidColorColor = ColorUtils.getColorByPoM(largeObservableThemeColors, goods, 84);
        }
        // 0x6 leaves out the theme bit, so a theme change recolours the text without reformatting
        // it.
        if ((dirtyFlags & 0x6L) != 0) {

            goodsValueJavaLangString = DataUtils.formatZDF(goods, 85);
            goodsValueString = DataUtils.formatPrice(goods, 84);
            goodsValueJavaLangString1 = DataUtils.formatPrice(goods, 6);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setTextColor(androidColorColor);
            this.mboundView2.setTextColor(androidColorColor);
            this.mboundView3.setTextColor(androidColorColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // View 1 gets formatPrice for code 6, view 2 formatPrice for code 84 (the same code
            // the colour uses), and view 3 formatZDF for code 85.
            TextViewBindingAdapter.setText(this.mboundView1, goodsValueJavaLangString1);
            TextViewBindingAdapter.setText(this.mboundView2, goodsValueString);
            TextViewBindingAdapter.setText(this.mboundView3, goodsValueJavaLangString);
        }
    }
}
