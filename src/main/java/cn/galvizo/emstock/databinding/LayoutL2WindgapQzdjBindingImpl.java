/*
 * Binds a header layout to a view model: the view model's index goods supplies the price, change,
 * arrow and name, and the shared theme supplies the colors and the two drawn backgrounds. Three
 * observables are watched: the theme holder (slot 0), the view model's indexGoods field (slot 2),
 * and that goods object's name field (slot 1). Each change, plus setViewModel and invalidateAll,
 * raises a bit in mDirtyFlags. executeBindings consumes the bits and rebuilds only the views whose
 * mask they hit. The goods read under slot 2 is the one whose name field slot 1 then tracks.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import cn.galvizo.emstock.BR;

/**
 * Twelve views go to the base class as public fields and six are kept here privately; all come
 * from one bindings array.
 */
public class LayoutL2WindgapQzdjBindingImpl extends LayoutL2WindgapQzdjBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six ids to slots 12 to 17, which the private constructor casts to the chart, the image,
     * two LinearLayouts, the FrameLayout and the RecyclerView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297467, 12);
        sViewsWithIds.put(2131297247, 13);
        sViewsWithIds.put(2131297493, 14);
        sViewsWithIds.put(2131296602, 15);
        sViewsWithIds.put(2131297563, 16);
        sViewsWithIds.put(2131298306, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mLabelView1;
    @NonNull
    private final android.widget.TextView mLabelView2;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mPriceView;
    @NonNull
    private final android.widget.ImageView mArrowView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mChangeView;

    public LayoutL2WindgapQzdjBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the bindings array size; the private constructor reads slots 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutL2WindgapQzdjBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count and must cover observable ids 0, 1 and 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (cn.galvizo.sky.libs.chart.ChartView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each view, here and for every bound view
        // that follows.
        this.mRootLayout.setTag(null);
        this.mLabelView1 = (android.widget.TextView) bindings[10];
        this.mLabelView1.setTag(null);
        this.mLabelView2 = (android.widget.TextView) bindings[11];
        this.mLabelView2.setTag(null);
        this.mPriceView = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.mPriceView.setTag(null);
        this.mArrowView = (android.widget.ImageView) bindings[7];
        this.mArrowView.setTag(null);
        this.mChangeView = (cn.galvizo.acg.widget.DigitalTextView) bindings[8];
        this.mChangeView.setTag(null);
        this.tagText.setTag(null);
        this.descText.setTag(null);
        this.titleText.setTag(null);
        this.goodsNameText.setTag(null);
        this.valueText.setTag(null);
        this.markView.setTag(null);
        // Links this binding to its root view, then invalidateAll schedules the first full pass
        // once all fields are set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is in every mask tested in executeBindings (0x1d,
                // 0x11, 0x1f, 0x1e, 0x1c), so this bit alone runs every block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports work pending while any bit remains unconsumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 287 matches the id setViewModel announces; other ids return false without storing
        // anything.
        if (287 == variableId) {
            setViewModel((cn.galvizo.acg.act.market.l2.windgap.WindgapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.market.l2.windgap.WindgapViewModel ViewModel) {
        // Stores first, then raises 0x8. That bit is in the masks for goods-derived values but not
        // in 0x11, so a new view model does not repaint the theme-only colors.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case order does not matter; each localFieldId is the slot passed to
        // updateRegistration (0 theme, 1 goods name, 2 indexGoods).
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeGoods((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
            case 1 :
                return onChangeGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only BR._all, which ObservableField.set sends, marks the theme flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoods(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> Goods, int fieldId) {
        // A set on indexGoods raises 0x4, which is in 0x1e, 0x1c and 0x1d, so name, price, change,
        // arrow and price color are all rebuilt for the new goods object.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsName(androidx.databinding.ObservableField<java.lang.String> GoodsName, int fieldId) {
        // A set on the current goods' name field raises 0x2. Of the inner masks, only 0x1e holds
        // that bit, so only goodsNameText changes.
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
        synchronized(this) {
            // Snapshots and zeroes the flags under the lock; anything raised while views are being
            // updated triggers a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.market.l2.windgap.WindgapViewModel viewModel = this.viewModel;
        cn.galvizo.acg.helper.theme.ThemeColors myTheme = null;
        int t2ColorTheme = 0;
        int b5ColorTheme = 0;
        int t1ColorTheme = 0;
        int c5ColorTheme = 0;
        int c1ColorTheme = 0;
        int tagBackgroundColor = 0;
        android.graphics.drawable.Drawable arrowDrawable = null;
        cn.galvizo.acg.share.model.Goods ModelIndexGoods = null;
        java.lang.String GoodsNameValue = null;
        java.lang.String changeTextValue = null;
        java.lang.String priceTextValue = null;
        int priceTextColor = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> ModelIndexGoodsField = null;
        androidx.databinding.ObservableField<java.lang.String> GoodsName = null;

        // 0x1d is theme, indexGoods, view model or invalidate-all. It excludes 0x2, so a name-only
        // change does not reread the theme.
        if ((dirtyFlags & 0x1dL) != 0) {
                // read ThemeUtil.themeHolder
                Theme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Registering slot 0 on each read keeps theme changes flowing back through
                // onFieldChange case 0.
                updateRegistration(0, Theme);

                if (Theme != null) {
                    // read Theme.get()
                    myTheme = Theme.get();
                }

                // 0x11 is theme or invalidate-all only, so setViewModel (0x8) leaves these colors
                // and both backgrounds alone.
                if ((dirtyFlags & 0x11L) != 0) {
                        // With a null theme all five colors stay 0, and formatColor still runs,
                        // then with b5ColorTheme 0.
                        if (myTheme != null) {
                            b5ColorTheme = myTheme.b5Color;
                            t2ColorTheme = myTheme.t2Color;
                            t1ColorTheme = myTheme.t1Color;
                            c5ColorTheme = myTheme.c5Color;
                            c1ColorTheme = myTheme.c1Color;
                        }

                        // read ColorUtils.formatColor((30), b5ColorTheme)
                        tagBackgroundColor = cn.galvizo.acg.util.ColorUtils.formatColor((30), b5ColorTheme);
                }
        }
        // 0x1f is any flag. A null viewModel leaves the field, the goods and everything read from
        // them as null.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.indexGoods
                    ModelIndexGoodsField = viewModel.indexGoods;
                }
                // Watching the indexGoods field itself means a new goods object set into it
                // arrives as onFieldChange case 2.
                updateRegistration(2, ModelIndexGoodsField);

                if (ModelIndexGoodsField != null) {
                    // read viewModel.indexGoods.get()
                    ModelIndexGoods = ModelIndexGoodsField.get();
                }

                // 0x1e: runs on a name change, a goods or view model change, or invalidate-all.
                // Re-registering slot 1 each time moves the listener onto the name field of
                // whatever goods object is current.
                if ((dirtyFlags & 0x1eL) != 0) {
                        if (ModelIndexGoods != null) {
                            // read viewModel.indexGoods.goodsName
                            GoodsName = ModelIndexGoods.goodsName;
                        }
                        updateRegistration(1, GoodsName);

                        if (GoodsName != null) {
                            // read viewModel.indexGoods.goodsName.get()
                            GoodsNameValue = GoodsName.get();
                        }
                }
                // 0x1c leaves out the theme and name bits. For example, a theme change (0x1) keeps
                // the previous price text, change text and arrow.
                if ((dirtyFlags & 0x1cL) != 0) {
                        // read DataUtils.formatZDAndZDF(ModelIndexGoods)
                        changeTextValue = cn.galvizo.acg.util.DataUtils.formatZDAndZDF(ModelIndexGoods);
                        // read DataUtils.formatPrice(ModelIndexGoods, 6)
                        priceTextValue = cn.galvizo.acg.util.DataUtils.formatPrice(ModelIndexGoods, 6);

                        // read DataUtils.getPriceRiseFall(ModelIndexGoods)
                        boolean isFalling = cn.galvizo.acg.util.DataUtils.getPriceRiseFall(ModelIndexGoods) < 0;

                        // A negative rise/fall value sets bit 0x40 and picks the falling drawable.
                        // Zero or positive, e.g. 0, sets 0x20 and picks the other drawable.
                        if(isFalling) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }

                        arrowDrawable = AppCompatResources.getDrawable(mArrowView.getContext(), isFalling ? 2131232077 : 2131232078);
                }
                // Uses myTheme loaded under the same 0x1d mask, so the theme is always read before
                // this color.
                if ((dirtyFlags & 0x1dL) != 0) {
                        // read ColorUtils.getColorByPoM((myTheme), ModelIndexGoods, (84))
                        priceTextColor = cn.galvizo.acg.util.ColorUtils.getColorByPoM((myTheme), ModelIndexGoods, (84));
                }
        }
        // Applies theme-derived colors. The labels and descText take t2, tagText, goodsNameText
        // and valueText take t1, and titleText takes c5.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mLabelView1.setTextColor(t2ColorTheme);
            this.mLabelView2.setTextColor(t2ColorTheme);
            this.tagText.setTextColor(t1ColorTheme);
            // Sets tagText's background through the Drawables helper with tagBackgroundColor and
            // 2.5F; every other argument is zero or null.
            cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.tagText, 0, tagBackgroundColor, 0, 0.0F, 0, 0.0F, 0.0F, 2.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
            this.descText.setTextColor(t2ColorTheme);
            this.titleText.setTextColor(c5ColorTheme);
            this.goodsNameText.setTextColor(t1ColorTheme);
            this.valueText.setTextColor(t1ColorTheme);
            // markView's background gets c1ColorTheme plus a dimension read from the view's own
            // resources at bind time, so it follows that view's current configuration.
            cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.markView, 0, c1ColorTheme, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.markView.getResources().getDimension(2131166765),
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
        // Applied only under 0x1c, the same mask that computed these three values.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPriceView, priceTextValue);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mArrowView, arrowDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mChangeView, changeTextValue);
        }
        // Price and change share one color, which depends on both the theme and the goods.
        if ((dirtyFlags & 0x1dL) != 0) {
            this.mPriceView.setTextColor(priceTextColor);
            this.mChangeView.setTextColor(priceTextColor);
        }
        // For example, a name-only change (0x2) reaches this line and none of the other view
        // updates.
        if ((dirtyFlags & 0x1eL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameText, GoodsNameValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): viewModel.indexGoods.goodsName
        flag 2 (0x4L): viewModel.indexGoods
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): price not falling
        flag 6 (0x40L): price falling
    flag mapping end*/
}
