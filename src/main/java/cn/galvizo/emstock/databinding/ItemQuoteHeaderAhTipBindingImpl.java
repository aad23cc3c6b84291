/*
 * Fills a header tip row for a Goods. Four DigitalTextViews show a formatted price, two ZDF texts
 * and a label chosen by DataUtils.isHK. Colors come from the theme (T2Color and the
 * SelectorStockItem background) and from ColorUtils helpers that take both the theme and the
 * goods. Slot 0 observes ThemeUtil.themeHolder, and setGoods raises bit 0x2. executeBindings takes
 * one snapshot of the bits and rewrites only the groups they cover.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemQuoteHeaderAhTipBindingImpl extends ItemQuoteHeaderAhTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The view with id tipTitle is stored at index 6 of the bindings array, and the
        // constructor passes it up as tipLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tipTitle, 6);
    }
    // views
    @NonNull
    private final DigitalTextView mboundView1;
    @NonNull
    private final DigitalTextView mboundView2;
    @NonNull
    private final DigitalTextView mboundView3;
    @NonNull
    private final DigitalTextView mboundView4;
    @NonNull
    private final DigitalTextView mboundView5;

    public ItemQuoteHeaderAhTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 entries: index 0 is the root, indices 1 to 5 are the text views and index 6 is the
        // view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemQuoteHeaderAhTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        , (RelativeLayout) bindings[0]
        , (LinearLayout) bindings[6]
        );
        // Index 0 of the bindings array becomes rootLayout.
        this.rootLayout.setTag(null);
        this.mboundView1 = (DigitalTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (DigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Bit 0x4 is part of the masks 0x7, 0x5 and 0x6, so the first pass writes every color,
        // background and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 71 is accepted. Every other id returns false.
        if (71 == variableId) {
            setGoods((Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            // Bit 0x2 is in masks 0x7 and 0x6 but not in 0x5. A new goods therefore leaves the
            // background and the T2Color views as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Goods goods = this.mGoods;
        java.lang.String zdfText85;
        java.lang.String priceText;
        java.lang.String quoteLabel;
        int textColor;
        int backgroundRes;
        int pomColor;
        java.lang.String zdfText124;
        int zdColor;

        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            ThemeColors themeColors;
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            } else {
                themeColors = null;
            }
            // pomColor and zdColor depend on both the theme and the goods, so they are recomputed
            // whenever either bit is set. The numbers 124 and 84 are passed unchanged to
            // ColorUtils.
            pomColor = ColorUtils.getColorByPoM(themeColors, goods, 124);
            zdColor = ColorUtils.getColorByZD(themeColors, goods, 84);
            // When theme bits are set but no theme is loaded, backgroundRes 0 is applied, and
            // setBackgroundResource(0) removes the background.
            if ((dirtyFlags & 0x5L) != 0 && themeColors != null) {
                // read ThemeUtil.themeHolder.T2Color
                textColor = themeColors.T2Color;
                // read ThemeUtil.themeHolder.SelectorStockItem
                backgroundRes = themeColors.SelectorStockItem;
            } else {
                backgroundRes = 0;
                textColor = 0;
            }
            long goodsFlags = dirtyFlags & 0x6L;
            if (goodsFlags != 0) {
                int exchange;
                long category;
                // With a null goods, exchange and category fall back to 0 for isHK. The format
                // calls still receive the null goods itself.
                if (goods != null) {
                    exchange = goods.getExchange();
                    category = goods.getCategory();
                } else {
                    category = 0L;
                    exchange = 0;
                }
                zdfText85 = DataUtils.formatZDF(goods, 85);
                zdfText124 = DataUtils.formatZDF(goods, 124);
                priceText = DataUtils.formatPrice(goods, 6);
                boolean isHK = DataUtils.isHK(exchange, category);
                if (goodsFlags != 0) {
                    // Bits 0x10 and 0x8 only record which isHK branch was taken. None of the
                    // writes below tests them.
                    dirtyFlags |= isHK ? 0x10L : 0x8L;
                }
                // quoteLabel is one of two fixed strings, picked by isHK.
                quoteLabel = isHK ? "H\u80a1\u62a5\u4ef7" : "A\u80a1\u62a5\u4ef7";
            } else {
                priceText = null;
                quoteLabel = null;
                zdfText85 = null;
                zdfText124 = null;
            }
        } else {
            priceText = null;
            quoteLabel = null;
            textColor = 0;
            pomColor = 0;
            zdColor = 0;
            zdfText85 = null;
            zdfText124 = null;
            backgroundRes = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setBackgroundResource(backgroundRes);
            this.mboundView1.setTextColor(textColor);
            this.mboundView3.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setTextColor(pomColor);
            this.mboundView4.setTextColor(zdColor);
            this.mboundView5.setTextColor(zdColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // mboundView2 shows the ZDF text formatted with 124, and mboundView5 shows the one
            // formatted with 85, next to the price.
            TextViewBindingAdapter.setText(this.mboundView2, zdfText124);
            TextViewBindingAdapter.setText(this.mboundView3, quoteLabel);
            TextViewBindingAdapter.setText(this.mboundView4, priceText);
            TextViewBindingAdapter.setText(this.mboundView5, zdfText85);
        }
    }
    private boolean observeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable registered. Changes on any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return observeTheme((ObservableField<ThemeColors>) object, fieldId);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): goods
        flag 2 (0x4L): null
        flag 3 (0x8L): DataUtils.isHK(...) ? H : A
        flag 4 (0x10L): DataUtils.isHK(...) ? H : A
    flag mapping end*/
}
