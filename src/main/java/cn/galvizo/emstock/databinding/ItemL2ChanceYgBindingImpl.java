/*
 * Binds a MonsterStock and a click listener onto a seven-view list item. Setters store the value,
 * set a dirty bit and request a rebind; executeBindings later recomputes only the values those
 * bits need and writes them to the views. Theme colours come from the shared ThemeUtil.themeHolder
 * observable, registered as local field 0 so its changes re-enter through onFieldChange. Clicks on
 * the root reach onItemClick, which reads the current listener and stock when clicked, so changing
 * the listener needs no view update.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.market.l2.chance.L2ChanceViewModel;
import cn.galvizo.acg.data.protocol.webapi.l2.MonsterStock;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

public class ItemL2ChanceYgBindingImpl extends ItemL2ChanceYgBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is looked up by id: every view comes from the seven tagged binding slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView2;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView3;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ItemL2ChanceYgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array (indexes 0 to 6) from the root, and the private
        // constructor reads exactly those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemL2ChanceYgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; only the theme holder, as id 0, is ever
        // registered.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // From slot 1 on, slot indexes run one ahead of the field suffixes: slot 1 is
        // mboundView01, slot 2 is mboundView1, and so on up to slot 6 for mboundView5.
        this.mboundView01 = (android.widget.LinearLayout) bindings[1];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[6];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new cn.galvizo.emstock.listener.ClickListener(this, 1);
        // Runs after mCallback11 exists, because the first pass sees the full-rebind bit 0x8, and
        // that bit is what attaches the listener to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; 0x8 alone is enough, since every mask used in
            // executeBindings (0xb, 0xa, 0x9, 0x8) includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the listener bit 0x4, although executeBindings
            // writes nothing for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match those each setter passes to notifyPropertyChanged; any other id changes
        // nothing and returns false.
        if (155 == variableId) {
            setMonsterStock((cn.galvizo.acg.data.protocol.webapi.l2.MonsterStock) variable);
        } else if (17 == variableId) {
            setChanceItem((L2ChanceViewModel.MonsterStockClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChanceItem(@Nullable L2ChanceViewModel.MonsterStockClickListener ChanceItem) {
        this.mChanceItem = ChanceItem;
        synchronized (this) {
            // Only bit 0x4 is set, and no view depends on it, because onItemClick reads
            // mChanceItem at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setMonsterStock(@Nullable cn.galvizo.acg.data.protocol.webapi.l2.MonsterStock MonsterStock) {
        this.mMonsterStock = MonsterStock;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the theme holder registered by updateRegistration in
                // executeBindings, and the unchecked cast relies on that.
                return onThemeFieldChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeFieldChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> objTheme, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification marks the theme dirty; other ids return false, so
            // no rebind is scheduled for them.
            case BR._all: {
                synchronized (this) {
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
        // Bits are read and cleared under the lock, so a setter that runs during the bind sets
        // fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MonsterStock monsterStock = mMonsterStock;
        // theme, monsterStock or full rebind
        long themeOrStockFlags = dirtyFlags & 0xbL;
        // The gate below masks 0xb (theme 0x1, stock 0x2, full 0x8); a change to the listener
        // alone (0x4) skips all of it and leaves every local at its default.
        int dayBanAmountColor;
        String goodsZdfText;
        int goodsZdColor;
        int contentBgColor;
        int goodsNameColor;
        boolean monsterStockIsHot;
        String goodsName;
        int itemBgRes;
        boolean hasMonsterStock;
        String monsterStockDayBanAmount;
        if (themeOrStockFlags != 0) {
            ObservableField<ThemeColors> objThemeHolder = ThemeUtil.themeHolder;
            // The holder is registered again on each computing pass, so later changes to it reach
            // onFieldChange as local field 0.
            updateRegistration(0, objThemeHolder);
            ThemeColors objTheme;
            if (objThemeHolder != null) {
                objTheme = objThemeHolder.get();
            } else {
                objTheme = null;
            }
            Goods goods;
            if (monsterStock != null) {
                goods = monsterStock.goods;
            } else {
                goods = null;
            }
            // Theme colours are copied only on theme or full passes (0x9) with a non-null theme;
            // if the theme is null on such a pass, 0 is written as the background resource and as
            // each colour.
            if ((dirtyFlags & 0x9L) != 0 && objTheme != null) {
                goodsNameColor = objTheme.textColorPrimary;
                itemBgRes = objTheme.itemBackgroundRes;
                contentBgColor = objTheme.cardBackgroundColor;
                dayBanAmountColor = objTheme.textColorAccent;
            } else {
                contentBgColor = 0;
                dayBanAmountColor = 0;
                goodsNameColor = 0;
                itemBgRes = 0;
            }
            // This colour depends on both the theme and the goods, so it is computed for either
            // kind of change and applied in the last block.
            goodsZdColor = ColorUtils.getColorByZD(objTheme, goods, 84);
            // Mask 0xa means a stock change or a full rebind; a theme-only pass leaves these texts
            // null, and that does no harm, because the text block uses the same mask.
            long stockFlags = dirtyFlags & 0xaL;
            if (stockFlags != 0) {
                if (goods != null) {
                    goodsName = goods.getName();
                } else {
                    goodsName = null;
                }
                goodsZdfText = DataUtils.formatZDFWithoutPercent(goods, 85);
            } else {
                goodsName = null;
                goodsZdfText = null;
            }
            if (stockFlags != 0) {
                int monsterStockIsHotValue;
                if (monsterStock != null) {
                    monsterStockIsHotValue = monsterStock.isHot;
                    monsterStockDayBanAmount = monsterStock.dayBanAmount;
                } else {
                    monsterStockIsHotValue = 0;
                    monsterStockDayBanAmount = null;
                }
                // Only an isHot of exactly 1 shows the icon; a value of 0 or 2, or a null stock,
                // hides it.
                monsterStockIsHot = monsterStockIsHotValue == 1;
                hasMonsterStock = monsterStock != null;
            } else {
                monsterStockDayBanAmount = null;
                monsterStockIsHot = false;
                hasMonsterStock = false;
            }
        } else {
            monsterStockDayBanAmount = null;
            monsterStockIsHot = false;
            itemBgRes = 0;
            goodsNameColor = 0;
            dayBanAmountColor = 0;
            goodsZdColor = 0;
            goodsName = null;
            hasMonsterStock = false;
            goodsZdfText = null;
            contentBgColor = 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null stock hides the root through bindInvisibleUnless while its texts are set to
            // null.
            VisibilityUtils.bindInvisibleUnless(this.mboundView0, hasMonsterStock);
            TextViewBindingAdapter.setText(this.mboundView1, goodsName);
            TextViewBindingAdapter.setText(this.mboundView2, goodsZdfText);
            TextViewBindingAdapter.setText(this.mboundView4, monsterStockDayBanAmount);
            VisibilityUtils.bindGoneUnless(this.mboundView5, monsterStockIsHot);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Bit 0x8 comes only from invalidateAll; the setters never set it.
            this.mboundView0.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setBackgroundResource(itemBgRes);
            // Only contentBgColor changes between passes; every other argument is a fixed
            // constant, so this runs only on theme or full passes.
            Drawables.setViewBackground(this.mboundView01, 0, null, contentBgColor, 0.0F, 1, 0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 0);
            this.mboundView1.setTextColor(goodsNameColor);
            this.mboundView4.setTextColor(dayBanAmountColor);
        }
        // Mask 0xb again: both numeric views get the change colour whenever the theme or the stock
        // changed.
        if (themeOrStockFlags != 0) {
            this.mboundView2.setTextColor(goodsZdColor);
            this.mboundView3.setTextColor(goodsZdColor);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // Both fields are read at click time, so the latest setter values apply even before a
        // rebind has run. A null listener makes the click do nothing, while a null stock is still
        // passed to onClick. Neither position nor the view argument is used.
        L2ChanceViewModel.MonsterStockClickListener chanceItem = mChanceItem;
        MonsterStock monsterStock = mMonsterStock;

        if (chanceItem != null) {
            chanceItem.onClick(monsterStock);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): monsterStock
        flag 2 (0x4L): chanceItem
        flag 3 (0x8L): null
    flag mapping end*/
}
