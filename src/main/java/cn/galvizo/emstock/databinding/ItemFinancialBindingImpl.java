/*
 * Binds a financial list item: a yield text built from the goods' yield and the label, the yield
 * description and fund abbreviation, theme colors with a list-item background, and a click on
 * goodsLayout. Three setters and the theme observable each set a dirty bit, and executeBindings
 * takes the bits and rewrites only the matching views. Clicks go through one listener built in the
 * constructor and end in onItemClick, which forwards the view and the current goods to the click
 * handler. The handler therefore needs no rebind of its own.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.financial.FinancialPage;
import cn.galvizo.acg.act.market.financial.FinancialUtils;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

public class ItemFinancialBindingImpl extends ItemFinancialBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout goodsLayout;
    @NonNull
    private final TextView yieldView;
    @NonNull
    private final TextView yieldUnitView;
    @NonNull
    private final TextView yieldDesView;
    @NonNull
    private final TextView fundAbbrView;
    /**
     * Built once in the constructor and attached to goodsLayout only on full passes.
     */
    @Nullable
    private final View.OnClickListener mCallback0;

    /**
     * mapBindings returns the 6 views of this layout by index, and the private constructor keeps
     * them in final fields.
     */
    public ItemFinancialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the single observable slot, used for the theme holder. The listener
     * is created before invalidateAll so that the first full pass can attach it.
     */
    private ItemFinancialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsLayout = (LinearLayout) bindings[1];
        this.goodsLayout.setTag(null);
        this.yieldView = (TextView) bindings[2];
        this.yieldView.setTag(null);
        this.yieldUnitView = (TextView) bindings[3];
        this.yieldUnitView.setTag(null);
        this.yieldDesView = (TextView) bindings[4];
        this.yieldDesView.setTag(null);
        this.fundAbbrView = (TextView) bindings[5];
        this.fundAbbrView.setTag(null);
        setRootTag(root);
        // This binding is passed in as the listener's callback, together with 1.
        mCallback0 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x10 is in every mask of executeBindings, so the next pass rewrites every view and
     * reattaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the click-handler bit, which no mask in executeBindings
     * tests.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 185, 44 and 76 select goods, label and click handler, and a value of the wrong type
     * makes the cast throw. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (185 == variableId) {
            setGoods((FinancialListGoods) variable);
        }
        else if (44 == variableId) {
            setLabel((String) variable);
        }
        else if (76 == variableId) {
            setClickHandler((FinancialPage.FinancialClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 redoes the yield text, description, abbreviation and the item's visibility.
     */
    @Override
    public void setGoods(@Nullable FinancialListGoods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    /**
     * Bit 0x4 redoes only the yield text, since the label is an input of formatWithPattern.
     */
    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Bit 0x8 changes no view, because onItemClick reads mClickHandler when the click happens.
     */
    @Override
    public void setClickHandler(@Nullable FinancialPage.FinancialClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change of the theme holder sets bit 0x1.
     */
    private boolean onChangeThemeHolder(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Worked case: setLabel alone gives 0x4. Mask 0x16 matches, so the yield text is rebuilt from
     * the current goods' yield and the new label. Masks 0x12 and 0x11 do not match, so visibility,
     * the other texts and the colors are not touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock lets setters called during this pass queue a further
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FinancialListGoods goods = mGoods;
        String label = mLabel;
        int yieldColor = 0;
        String yieldDes;
        String fundAbbr;
        int rootVisibility;
        String yieldText;

        if ((dirtyFlags & 0x16L) != 0) {
            long goodsDirty = dirtyFlags & 0x12L;
            if (goodsDirty != 0) {
                    if (goods != null) {
                        yieldDes = goods.yieldDes;
                        fundAbbr = goods.fundAbbr;
                    } else {
                        yieldDes = null;
                        fundAbbr = null;
                    }

                    // A null goods hides the whole root with GONE, and any non-null goods shows
                    // it.
                    boolean goodsNull = goods == null;
                    if (goodsDirty != 0) {
                        dirtyFlags |= goodsNull ? 0x40L : 0x20L;
                    }
                    // the whole item is hidden when there are no goods
                    rootVisibility = goodsNull ? View.GONE : View.VISIBLE;
            } else {
                    yieldDes = null;
                    rootVisibility = 0;
                    fundAbbr = null;
            }
            // A null goods formats a yield of 0.0 with the current label.
            yieldText = FinancialUtils.formatWithPattern(goods != null ? goods.yield : 0.0, label);
        } else {
            yieldText = null;
            yieldDes = null;
            rootVisibility = 0;
            fundAbbr = null;
        }

        long themeDirty = dirtyFlags & 0x11L;
        int yieldDesColor;
        int fundAbbrColor;
        Drawable goodsBackground;
        if (themeDirty != 0) {
                ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);
                ThemeColors themeHolderGet = (themeHolder != null) ? themeHolder.get() : null;

                // With no theme, selectorListItem stays 0 and is still passed to
                // ThemeUtil.getDrawble.
                int selectorListItem = 0;
                int c1Color;
                if (themeHolderGet != null) {
                        fundAbbrColor = themeHolderGet.t1Color;
                        yieldDesColor = themeHolderGet.t3Color;
                        selectorListItem = themeHolderGet.selectorListItem;
                        c1Color = themeHolderGet.c1Color;
                } else {
                        fundAbbrColor = 0;
                        c1Color = 0;
                        yieldDesColor = 0;
                }

                goodsBackground = ThemeUtil.getDrawble(selectorListItem);
                // The yield number and its unit view share the theme's c1 color.
                yieldColor = c1Color;
        } else {
                fundAbbrColor = 0;
                goodsBackground = null;
                yieldDesColor = 0;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
            TextViewBindingAdapter.setText(this.yieldDesView, yieldDes);
            TextViewBindingAdapter.setText(this.fundAbbrView, fundAbbr);
        }
        if (themeDirty != 0) {
            ViewBindingAdapter.setBackground(this.goodsLayout, goodsBackground);
            this.yieldView.setTextColor(yieldColor);
            this.yieldUnitView.setTextColor(yieldColor);
            this.yieldDesView.setTextColor(yieldDesColor);
            this.fundAbbrView.setTextColor(fundAbbrColor);
        }
        // Only the full-pass bit attaches the listener, so it is set once per invalidateAll rather
        // than on every change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.goodsLayout.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.yieldView, yieldText);
        }
    }

    /**
     * Goods and handler are read at click time, so the latest values set are used even before a
     * rebind runs. A null handler makes the click do nothing.
     */
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        FinancialListGoods goods = mGoods;
        FinancialPage.FinancialClickListener clickHandler = mClickHandler;
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onFinancialItemClick(callbackArg_0, goods);
        }
    }
    // flag 0 (0x1L): theme holder, flag 1 (0x2L): goods, flag 2 (0x4L): label,
    // flag 3 (0x8L): click handler, flag 4 (0x10L): invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
