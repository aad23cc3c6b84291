/*
 * Keeps a row of four text views and its root layout in step with a bound goods object and the
 * shared theme holder. setGoods and the observable-field callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes only the views whose inputs changed. The goods code and goods name are observable
 * fields inside the goods object, and the theme is a static observable holder, so each is
 * registered under a local slot (0, 1, 2) that onFieldChange maps back to a dirty bit. Row
 * visibility, price text and change-percent text follow the goods object itself.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class IncludeHaoguGoodsInfoBindingImpl extends IncludeHaoguGoodsInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final DigitalTextView tvGoodsName;
    @NonNull
    private final DigitalTextView tvPrice;
    @NonNull
    private final DigitalTextView tvGoodsCode;
    @NonNull
    private final DigitalTextView tvZdf;

    public IncludeHaoguGoodsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the number of views mapBindings collects from the root: the layout and
        // the four text views, which the private constructor reads back by index 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeHaoguGoodsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the base class how many observable local slots this binding can register:
        // goods code, theme and goods name, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvGoodsName = (DigitalTextView) bindings[1];
        this.tvGoodsName.setTag(null);
        this.tvPrice = (DigitalTextView) bindings[2];
        this.tvPrice.setTag(null);
        this.tvGoodsCode = (DigitalTextView) bindings[3];
        this.tvGoodsCode.setTag(null);
        this.tvZdf = (DigitalTextView) bindings[4];
        this.tvZdf.setTag(null);
        setRootTag(root);
        // Invalidating at the end of construction makes the first executeBindings fill every view,
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is the invalidate-all bit, and every mask tested
                // in executeBindings (0x1a, 0x1f, 0x19, 0x18, 0x1c, 0x12) contains it, so this one
                // bit is enough to recompute everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending rebind, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns this layout has no such variable; a
        // value that is not a Goods fails the cast.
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
        this.mGoods = Goods;
        synchronized(this) {
            // Bit 0x8 is included in masks 0x19, 0x18, 0x1c and 0x1a. A new goods object therefore
            // refreshes code, visibility, price, change-percent, name and the price colors, but
            // not the t1Color text colors under mask 0x12.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: slot 0 is the
        // goods code, 1 the theme, 2 the goods name.
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoodsCode(androidx.databinding.ObservableField<java.lang.String> GoodsCode, int fieldId) {
        // Only a whole-value change marks the bit; ObservableField.set reports its changes with
        // BR._all.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsName(androidx.databinding.ObservableField<java.lang.String> GoodsName, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter running during this
            // pass marks its work for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsCodeGoodsCode = null;
        int colorThemeGetColorByPoMGoods85 = 0;
        java.lang.String formatZDFGoods85 = null;
        java.lang.String formatPriceGoods6 = null;
        java.lang.String goodsNameGoodsName = null;
        cn.galvizo.acg.share.model.Goods goods = this.mGoods;
        int themeColorsT1Color = 0;
        int goodsNullVI = 0;
        androidx.databinding.ObservableField<java.lang.String> goodsCode = null;
        androidx.databinding.ObservableField<java.lang.String> goodsName = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;

        // Theme colors are read when the theme (0x2) or goods (0x8) changed, or on invalidate-all.
        // Goods is in the mask because the price color further down needs themeColors.
        if ((dirtyFlags & 0x1aL) != 0) {


                // read theme
                theme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Registering slot 1 makes a later set on the shared holder reach onChangeTheme.
                updateRegistration(1, theme);


                if (theme != null) {
                    // read theme.get()
                    themeColors = theme.get();
                }

            // The plain text color needs only a theme change or invalidate-all; if the holder or
            // its value is null the color stays 0.
            if ((dirtyFlags & 0x12L) != 0 && themeColors != null) {
                // read themeColors.t1Color
                themeColorsT1Color = themeColors.t1Color;
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 covers a new goods object (0x8), a new code value (0x1), or
            // invalidate-all.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (goods != null) {
                        // read goods.goodsCode
                        goodsCode = goods.goodsCode;
                    }
                    // Registering with a null field drops the earlier registration in slot 0, so
                    // an old goods object's code no longer triggers rebinds.
                    updateRegistration(0, goodsCode);


                    if (goodsCode != null) {
                        // read goods.goodsCode.get()
                        goodsCodeGoodsCode = goodsCode.get();
                    }
            }
            // Runs only when goods itself changed or on invalidate-all; both formatters receive
            // goods even when it is null.
            if ((dirtyFlags & 0x18L) != 0) {

                    // read goods == null
                    boolean goodsNull = (goods) == (null);



                // read cn.galvizo.acg.util.DataUtils.formatZDF(goods, 85)
                formatZDFGoods85 = cn.galvizo.acg.util.DataUtils.formatZDF(goods, 85);
                // read cn.galvizo.acg.util.DataUtils.formatPrice(goods, 6)
                formatPriceGoods6 = cn.galvizo.acg.util.DataUtils.formatPrice(goods, 6);
            if((dirtyFlags & 0x18L) != 0) {
                if(goodsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read goods == null ? View.INVISIBLE : View.VISIBLE
                goodsNullVI = goodsNull ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (goods != null) {
                        // read goods.goodsName
                        goodsName = goods.goodsName;
                    }
                    updateRegistration(2, goodsName);


                    if (goodsName != null) {
                        // read goods.goodsName.get()
                        goodsNameGoodsName = goodsName.get();
                    }
            }
            // The price color depends on both themeColors and goods, so it reruns on either
            // change; when themeColors is null the call still runs and receives null.
            if ((dirtyFlags & 0x1aL) != 0) {

                // read cn.galvizo.acg.util.ColorUtils.getColorByPoM(theme.get(),goods, 85)
                colorThemeGetColorByPoMGoods85 = cn.galvizo.acg.util.ColorUtils.getColorByPoM(themeColors, goods, 85);
            }
        }
        // Each write uses the same mask that guarded its computation, so a view is only touched
        // when its value was recomputed in this pass.
        if ((dirtyFlags & 0x18L) != 0) {

            this.layoutRoot.setVisibility(goodsNullVI);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, formatPriceGoods6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvZdf, formatZDFGoods85);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Name and code share t1Color, while their text is set under separate masks below.
            this.tvGoodsName.setTextColor(themeColorsT1Color);
            this.tvGoodsCode.setTextColor(themeColorsT1Color);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, goodsNameGoodsName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Price and change-percent share one color, computed from the same goods and the same
            // 85 argument that formatZDF receives.
            this.tvPrice.setTextColor(colorThemeGetColorByPoMGoods85);
            this.tvZdf.setTextColor(colorThemeGetColorByPoMGoods85);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsCode, goodsCodeGoodsCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods.goodsCode
        flag 1 (0x2L): theme
        flag 2 (0x4L): goods.goodsName
        flag 3 (0x8L): goods
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): goods != null
        flag 6 (0x40L): goods == null
    flag mapping end*/
}
