/*
 * Keeps a row of index quote views in step with one Goods object and with the app theme held in
 * ThemeUtil.themeHolder. setGoods, or a change in the theme holder or in the goods name field,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits, then recomputes and applies only the values whose mask overlaps them. The constructor
 * resolves every view from the mapped bindings array before invalidateAll starts the first full
 * pass. The two observables are watched under local field ids 0 and 1, which onFieldChange turns
 * back into flags.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import cn.galvizo.emstock.BR;

/**
 * The views handed to super are stored by the base class and reached here as titleText and
 * valueText. The other seven bound views are kept as private finals.
 */
public class LayoutL2WindgapIndexBindingImpl extends LayoutL2WindgapIndexBinding  {

    /**
     * No included layouts, so mapBindings gets null for the includes table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two ids to bindings slots 9 and 10, which the private constructor casts to the
     * RelativeLayout and the ChartView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298270, 9);
        sViewsWithIds.put(2131296601, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mContainer;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mPriceView;
    @NonNull
    private final android.widget.ImageView mArrowView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mChangeView;
    @NonNull
    private final android.widget.TextView mLabelView1;
    @NonNull
    private final android.widget.TextView mLabelView2;
    @NonNull
    private final android.widget.TextView mLabelView3;

    public LayoutL2WindgapIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, and the private constructor reads every slot from
        // 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutL2WindgapIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count and must cover the observable ids 0 (theme) and 1 (goods
        // name) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (cn.galvizo.sky.libs.chart.ChartView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; the same is done for each bound
        // view below.
        this.mContainer.setTag(null);
        this.mPriceView = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.mPriceView.setTag(null);
        this.mArrowView = (android.widget.ImageView) bindings[3];
        this.mArrowView.setTag(null);
        this.mChangeView = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.mChangeView.setTag(null);
        this.mLabelView1 = (android.widget.TextView) bindings[6];
        this.mLabelView1.setTag(null);
        this.mLabelView2 = (android.widget.TextView) bindings[7];
        this.mLabelView2.setTag(null);
        this.mLabelView3 = (android.widget.TextView) bindings[8];
        this.mLabelView3.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Runs last, once every view field is assigned, so that the first executeBindings pass
        // fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the 0x8 bit is in every mask that executeBindings tests
                // (0xd, 0x9, 0xf, 0xc, 0xe), so this one bit forces every block to run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag set by invalidateAll, setGoods or onFieldChange has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71 is the same id that setGoods passes to notifyPropertyChanged. Any other id is refused
        // with false, and nothing is stored.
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
        // The field is stored before the flag is raised, so a pass triggered by the flag reads the
        // new object.
        this.goods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the theme holder and 1 for
        // the goods name. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // ObservableField.set notifies with BR._all, so any set on the theme holder marks flag
        // 0x1; notifications for other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsName(androidx.databinding.ObservableField<java.lang.String> GoodsName, int fieldId) {
        // Same rule as onChangeTheme, but a set on the goods name field marks 0x2, which only
        // reaches the title text.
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
            // Copies and clears the flags under the lock, so a change that arrives while views are
            // being set raises fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.share.model.Goods goods = this.goods;
        java.lang.String priceTextValue = null;
        int labelTextColor = 0;
        int titleTextColor = 0;
        int valueTextColor = 0;
        int priceTextColor = 0;
        java.lang.String GoodsNameTitleText = null;
        cn.galvizo.acg.helper.theme.ThemeColors myTheme = null;
        android.graphics.drawable.Drawable arrowDrawable = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme = null;
        java.lang.String changeTextValue = null;
        androidx.databinding.ObservableField<java.lang.String> GoodsName = null;

        // 0xd is theme, goods or invalidate-all. For example, setGoods alone gives 0x4, and 0x4 &
        // 0xd is nonzero, so the theme is read here. A goods name change alone (0x2) skips it.
        if ((dirtyFlags & 0xdL) != 0) {
                // read ThemeUtil.themeHolder
                Theme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Re-registers slot 0 on the holder each time it is read, so a later set on it
                // comes back through onFieldChange case 0.
                updateRegistration(0, Theme);

                if (Theme != null) {
                    // read Theme.get()
                    myTheme = Theme.get();
                }

                // 0x9 is theme or invalidate-all only, so setGoods alone (0x4) leaves the label
                // colors untouched. If the holder or its value is null, the three colors stay 0
                // and are applied as 0.
                if ((dirtyFlags & 0x9L) != 0 && myTheme != null) {
                    labelTextColor = myTheme.t2Color;
                    titleTextColor = myTheme.t1Color;
                    valueTextColor = myTheme.lUnderscore6Color;
                }
        }
        // 0xf means any flag at all; each inner block then narrows it down to the values that
        // really changed.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xcL) != 0) {
                    // 0xc is goods or invalidate-all: price text, change text and arrow depend
                    // only on goods, so a theme change alone (0x1) does not recompute them.
                    int priceRiseFall = cn.galvizo.acg.util.DataUtils.getPriceRiseFall(goods);
                    // read DataUtils.formatZDAndZDF(goods)
                    changeTextValue = cn.galvizo.acg.util.DataUtils.formatZDAndZDF(goods);
                    // read DataUtils.formatPrice(goods, 6)
                    priceTextValue = cn.galvizo.acg.util.DataUtils.formatPrice(goods, 6);
                    // A negative rise/fall value picks the falling arrow drawable. Zero or any
                    // positive value, e.g. 0 or 3, picks the other one.
                    boolean isFalling = priceRiseFall < 0;
                    dirtyFlags |= isFalling ? 0x20L : 0x10L;
                    arrowDrawable = AppCompatResources.getDrawable(mArrowView.getContext(), isFalling ? 2131232077 : 2131232078);
                }
                // 0xe adds the goods name flag to 0xc. The name field is read from the current
                // goods, so after setGoods slot 1 is registered on the new object's field.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (goods != null) {
                        // read goods.goodsName
                        GoodsName = goods.goodsName;
                    }
                    updateRegistration(1, GoodsName);

                    if (GoodsName != null) {
                        // read goods.goodsName.get()
                        GoodsNameTitleText = GoodsName.get();
                    }
                }
                // priceTextColor uses myTheme, which the same 0xd mask loaded above, so the theme
                // is read whenever this color is computed.
                if ((dirtyFlags & 0xdL) != 0) {
                    // read ColorUtils.getColorByPoM((myTheme), goods, (84))
                    priceTextColor = cn.galvizo.acg.util.ColorUtils.getColorByPoM((myTheme), goods, (84));
                }
        }
        // Applies the three goods values under the same 0xc mask that computed them, so the locals
        // are never applied while still at their defaults from a skipped block.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPriceView, priceTextValue);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mArrowView, arrowDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mChangeView, changeTextValue);
        }
        // Price and change share one color, which follows both the theme and the goods.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mPriceView.setTextColor(priceTextColor);
            this.mChangeView.setTextColor(priceTextColor);
        }
        // Theme-only colors: three labels take t2Color, titleText takes t1Color, and valueText
        // takes lUnderscore6Color.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mLabelView1.setTextColor(labelTextColor);
            this.mLabelView2.setTextColor(labelTextColor);
            this.mLabelView3.setTextColor(labelTextColor);
            this.titleText.setTextColor(titleTextColor);
            this.valueText.setTextColor(valueTextColor);
        }
        // Reached, for example, when only the name field changes (0x2 & 0xe nonzero); no other
        // view is touched in that case.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, GoodsNameTitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): goods.goodsName
        flag 2 (0x4L): goods
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): price not falling
        flag 5 (0x20L): price falling
    flag mapping end*/
}
