/*
 * Binds one row of a fund theme list: the subject's formatted name, its stock code, and the change
 * and amount of the linked goods. The goods are looked up by the subject's linkGoodsId in a
 * SparseArray passed in as goodsMap. Colours come from the current theme, and the change text is
 * coloured by ColorUtils from the theme and the goods. Setters and the theme listener set dirty
 * bits and request a rebind. executeBindings recomputes each output only when one of its inputs is
 * dirty. The subject's stock being present or absent is recorded in two local flag bits, which
 * decide what the code view shows.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSubject;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemFundThemeListSubBindingImpl extends ItemFundThemeListSubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemFundThemeListSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bound slots: root at 0, then the name, code, change and amount views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFundThemeListSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.codeView.setTag(null);
        this.changeView.setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches every mask tested later (0xf, 0x9, 0xe, 0xa), so the first
                // pass writes all four views.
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
        // Any other id returns false, so the caller learns the variable was not applied.
        if (255 == variableId) {
            setSubject((cn.galvizo.acg.data.protocol.webapi.fund.FundSubject) variable);
        }
        else if (72 == variableId) {
            setGoodsMap((android.util.SparseArray<cn.galvizo.acg.share.model.Goods>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsMap(@Nullable android.util.SparseArray<cn.galvizo.acg.share.model.Goods> GoodsMap) {
        this.mGoodsMap = GoodsMap;
        // goodsMap uses bit 0x4, which triggers the goods-based outputs: change, amount and change
        // colour.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setSubject(@Nullable cn.galvizo.acg.data.protocol.webapi.fund.FundSubject Subject) {
        this.mSubject = Subject;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-object theme change sets 0x1. Other field ids return false and do not
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by setters during binding lead to a
        // further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundSubject subject = mSubject;
        SparseArray<Goods> goodsMap = mGoodsMap;
        int themeT1Color = 0;
        int themeT3Color = 0;
        int themeSelectorListItem = 0;
        int colorByZD = 0;
        String formattedSubjectName = null;
        String goodsZDF = null;
        String goodsAmount = null;
        StockInfo subjectStock = null;
        boolean subjectStockNull = false;
        String subjectStockCode = null;

        // 0xf is any of theme, subject, goodsMap or invalidate all, because the change colour
        // depends on all of them.
        if ((dirtyFlags & 0xfL) != 0) {
                ObservableField<ThemeColors> theme = ThemeUtil.currentTheme;
                // Re-registering on each pass keeps slot 0 attached to the field currentTheme
                // currently holds.
                updateRegistration(0, theme);
                ThemeColors themeColors = null;
                int subjectLinkGoodsId = 0;
                Goods goods = null;

                if (theme != null) {
                    // read theme.get()
                    themeColors = theme.get();
                }
                // With no subject, linkGoodsId stays 0 and the lookup below uses key 0.
                if (subject != null) {
                    // read subject.linkGoodsId
                    subjectLinkGoodsId = subject.linkGoodsId;
                }
                // Colours are read only when the theme changed or everything was invalidated. This
                // matches the guard on their writes further down.
                if ((dirtyFlags & 0x9L) != 0 && themeColors != null) {
                    themeT1Color = themeColors.t1Color;
                    themeT3Color = themeColors.t3Color;
                    themeSelectorListItem = themeColors.selectorListItem;
                }
                // SparseArray.get returns null for a missing key, so a subject with no matching
                // goods yields null goods.
                if (goodsMap != null) {
                    // read goodsMap.get(subject.linkGoodsId)
                    goods = goodsMap.get(subjectLinkGoodsId);
                }
                // Recomputed on every pass that reaches here, since a change in the theme, the
                // subject or the map can each alter the colour.
                colorByZD = ColorUtils.getColorByZD(themeColors, goods, 84);
                // 0xe is subject, goodsMap or invalidate all. A theme-only pass (0x1) skips the
                // text formatting because the texts do not depend on the theme.
                if ((dirtyFlags & 0xeL) != 0) {
                    goodsAmount = DataUtils.formatAmount(goods, 8);
                    goodsZDF = DataUtils.formatZDF(goods, 85);
                }
                // 0xa is subject or invalidate all, which are the only triggers that re-read the
                // subject name and stock.
                if ((dirtyFlags & 0xaL) != 0) {
                    String subjectSubjectName = null;

                    if (subject != null) {
                        // read subject.subjectName
                        subjectSubjectName = subject.subjectName;
                        // read subject.stock
                        subjectStock = subject.stock;
                    }

                    // read DataUtils.formatValue(subject.subjectName)
                    formattedSubjectName = DataUtils.formatValue(subjectSubjectName);

                    // read subject.stock == null
                    subjectStockNull = (subjectStock) == (null);
                    // Records on the local copy whether a stock exists: 0x10 when it does, 0x20
                    // when it does not. These bits are never written back to mDirtyFlags.
                    if((dirtyFlags & 0xaL) != 0) {
                        if(subjectStockNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                }
        }
        // 0x10 is set only when subject.stock was non-null above, so the code is read only from a
        // present stock.
        if ((dirtyFlags & 0x10L) != 0 && subjectStock != null) {
                // read subject.stock.code
                subjectStockCode = subjectStock.code;
        }
        // Decides the code text after the read. For a subject without a stock the result is an
        // empty string; with a stock it keeps the code read above.
        if ((dirtyFlags & 0xaL) != 0) {
                if(subjectStockNull) {
                        subjectStockCode = "";
                }
        }
        else {
                // When the subject was not dirty the code stays unset. The codeView write below is
                // skipped under the same mask, so this value is never shown.
                subjectStockCode = null;
        }
        // Theme-dependent colours are written only on a theme or invalidate-all pass, so the zero
        // defaults never reach the views.
        if ((dirtyFlags & 0x9L) != 0) {
            this.rootLayout.setBackgroundResource(themeSelectorListItem);
            this.nameView.setTextColor(themeT1Color);
            this.codeView.setTextColor(themeT3Color);
            this.amountView.setTextColor(themeT1Color);
        }
        // Same 0xa mask as where the name and code were computed.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, formattedSubjectName);
            TextViewBindingAdapter.setText(this.codeView, subjectStockCode);
        }
        // Same 0xe mask as where the change and amount were formatted.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.changeView, goodsZDF);
            TextViewBindingAdapter.setText(this.amountView, goodsAmount);
        }
        // Uses the broad 0xf mask because colorByZD was recomputed on any pass that reached the
        // theme, subject or goods branch.
        if ((dirtyFlags & 0xfL) != 0) {
            this.changeView.setTextColor(colorByZD);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): subject
        flag 2 (0x4L): goodsMap
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): subject.stock != null
        flag 5 (0x20L): subject.stock == null
    flag mapping end*/
}
