/*
 * Fills a strategy card row from a StockPoolInfo: the first stock's name and formatted change, the
 * pool name, and colors from ThemeUtil.themeHolder. setStockPoolInfo and theme-holder changes set
 * dirty bits and request a rebind. executeBindings takes the bits, derives the texts and colors
 * whose inputs changed, and applies them. Bit 0x1 is the theme, 0x2 the info and 0x4 a full
 * refresh.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.StockPoolInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

import java.util.List;

public class IncludeItemStrategyCardStockBindingImpl extends IncludeItemStrategyCardStockBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id-only views; mapBindings finds all four views
        // itself.
        sViewsWithIds = null;
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeItemStrategyCardStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeItemStrategyCardStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, the theme holder. Bindings 1, 3 and 2 are the name, pool
        // name and change views, and 0 is the ConstraintLayout root.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.poolNameView.setTag(null);
        this.changeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both the 5 and 6 masks, so a full refresh recomputes both the theme
                // values and the info values.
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
        // Id 155 matches the id the setter passes to notifyPropertyChanged; any other id returns
        // false.
        if (155 == variableId) {
            setStockPoolInfo((cn.galvizo.acg.data.protocol.webapi.strategy.StockPoolInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStockPoolInfo(@Nullable cn.galvizo.acg.data.protocol.webapi.strategy.StockPoolInfo StockPoolInfo) {
        this.mStockPoolInfo = StockPoolInfo;
        synchronized(this) {
            // 0x2 triggers the text and visibility updates (mask 6) and the change color (mask 7),
            // but not the theme-only colors (mask 5).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Only BR._all notifications set 0x1. The holder is static and shared, so any theme switch
        // refreshes the colors here.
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
        long dirtyFlags;
        synchronized(this) {
            // Takes the bits and clears them under the lock, so updates arriving during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StockPoolInfo stockPoolInfo = mStockPoolInfo;
        // Mask 7 matches any change. Example: a theme-only change leaves dirty at 0x1, so mask 5
        // matches and mask 6 does not. The colors are reapplied while the texts stay as they are.
        long themeOrInfoDirty = 7L & dirtyFlags;
        int poolNameColor;
        String changeText;
        String stockPoolName;
        int changeColor;
        int nameColor;
        String name;
        int rippleForeground;
        boolean hasStockPoolInfo;
        if (themeOrInfoDirty != 0L) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            ThemeColors themeColors;
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            } else {
                themeColors = null;
            }
            List<StockInfo> stockList;
            if (stockPoolInfo != null) {
                stockList = stockPoolInfo.stockList;
            } else {
                stockList = null;
            }
            if ((dirtyFlags & 5L) != 0L && themeColors != null) {
                nameColor = themeColors.t1Color;
                rippleForeground = themeColors.rippleForegroundClick;
                poolNameColor = themeColors.t3Color;
            } else {
                rippleForeground = 0;
                poolNameColor = 0;
                nameColor = 0;
            }
            StockInfo firstStock;
            if (stockList != null) {
                // getFromList yields null for a missing element, so an empty or absent stockList
                // leaves the name, goods and change text null.
                firstStock = ViewDataBinding.getFromList(stockList, 0);
            } else {
                firstStock = null;
            }
            Goods localGoods;
            if (firstStock != null) {
                localGoods = firstStock.localGoods;
            } else {
                localGoods = null;
            }
            // The change color depends on both the theme and the first stock's goods, so it is
            // computed on every dirty pass.
            changeColor = ColorUtils.getColorByZD(themeColors, localGoods, 84);
            long infoDirty = dirtyFlags & 6L;
            changeText = infoDirty != 0L ? DataUtils.formatZDF(localGoods, 85) : null;
            if (infoDirty != 0L && firstStock != null) {
                name = firstStock.name;
            } else {
                name = null;
            }
            if (infoDirty != 0L) {
                // The root's visibility follows whether any info object is set.
                hasStockPoolInfo = stockPoolInfo != null;
                if (stockPoolInfo != null) {
                    stockPoolName = stockPoolInfo.stockPoolName;
                } else {
                    stockPoolName = null;
                }
            } else {
                stockPoolName = null;
                hasStockPoolInfo = false;
            }
        } else {
            stockPoolName = null;
            nameColor = 0;
            changeText = null;
            hasStockPoolInfo = false;
            poolNameColor = 0;
            name = null;
            rippleForeground = 0;
            changeColor = 0;
        }
        if ((5L & dirtyFlags) != 0L) {
            // Theme-only values: the ripple foreground on the root, t1Color for the name and
            // t3Color for the pool name.
            VisibilityUtils.setForegroundRes(mboundView0, rippleForeground);
            nameView.setTextColor(nameColor);
            poolNameView.setTextColor(poolNameColor);
        }
        if ((dirtyFlags & 6L) != 0L) {
            VisibilityUtils.setVisible(mboundView0, hasStockPoolInfo);
            TextViewBindingAdapter.setText(nameView, name);
            TextViewBindingAdapter.setText(poolNameView, stockPoolName);
            TextViewBindingAdapter.setText(changeView, changeText);
        }
        if (themeOrInfoDirty != 0L) {
            // Applied under mask 7 because the color needs both the theme and the first stock's
            // goods.
            changeView.setTextColor(changeColor);
        }
    }
}
