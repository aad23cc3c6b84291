/*
 * Binds one list row for a PzChance: a time label, a title and subtitle, an index icon, a plain
 * view (mboundView5) and four included stock rows, each an ItemL2ChancePzStockBinding given a
 * Goods and a rank label. Setters and observed changes set bits in mDirtyFlags and request a
 * rebind. executeBindings then snapshots those bits and updates only the views whose inputs
 * changed. Theme colors come from the shared ThemeUtil.theme field, observed as local field 0, and
 * the four included bindings are invalidated, given lifecycle owners and executed together with
 * this one.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.market.l2.chance.L2ChancePzAdapter;
import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.l2.PzChance;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;

import java.util.List;

public class ItemL2ChancePzBindingImpl extends ItemL2ChancePzBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: the root at 0, views at 1–5 and the four includes at 6–9. All four
        // includes sit inside the root (slot 0) and inflate the same stock layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"item_l2_chance_pz_stock", "item_l2_chance_pz_stock", "item_l2_chance_pz_stock", "item_l2_chance_pz_stock"},
            new int[] {6, 7, 8, 9},
            new int[] {R.layout.item_l2_chance_pz_stock, R.layout.item_l2_chance_pz_stock,
                R.layout.item_l2_chance_pz_stock, R.layout.item_l2_chance_pz_stock});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final DigitalTextView mboundView3;
    @NonNull
    private final View mboundView5;

    public ItemL2ChancePzBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a ten-entry array by slot; the private
        // constructor then casts each slot to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemL2ChancePzBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable local fields: id 0 for the theme and ids 1–4 for the
        // four stock bindings, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (ImageView) bindings[1]
            , (ItemL2ChancePzStockBinding) bindings[6]
            , (ItemL2ChancePzStockBinding) bindings[7]
            , (ItemL2ChancePzStockBinding) bindings[8]
            , (ItemL2ChancePzStockBinding) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Tags that mapBindings used to find views are cleared once each view is held in a field,
        // and setContainedBinding makes each included binding a child of this one.
        this.icon.setTag(null);
        setContainedBinding(this.stockFirst);
        setContainedBinding(this.stockSecond);
        setContainedBinding(this.stockThird);
        setContainedBinding(this.stockFourth);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment, not OR: 0x100 replaces any pending bits, and every mask in executeBindings
        // includes 0x100, so the next pass rebinds all views. The included bindings are
        // invalidated too, so they redraw with it.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        stockFirst.invalidateAll();
        stockSecond.invalidateAll();
        stockThird.invalidateAll();
        stockFourth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or any of the four included bindings still has
        // work; the children are checked after the lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stockFirst.hasPendingBindings()) {
            return true;
        }
        if (stockSecond.hasPendingBindings()) {
            return true;
        }
        if (stockThird.hasPendingBindings()) {
            return true;
        }
        if (stockFourth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down keeps the included rows under the same lifecycle as this row.
        super.setLifecycleOwner(lifecycleOwner);
        stockFirst.setLifecycleOwner(lifecycleOwner);
        stockSecond.setLifecycleOwner(lifecycleOwner);
        stockThird.setLifecycleOwner(lifecycleOwner);
        stockFourth.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps the ids that the setters pass to notifyPropertyChanged back to those setters; an
        // unknown id returns false. The casts unbox, so a null Integer or Boolean for index or
        // showSelected throws NullPointerException.
        boolean variableSet = true;
        if (91 == variableId) {
            setIndex((Integer) variable);
        }
        else if (155 == variableId) {
            setChance((PzChance) variable);
        }
        else if (126 == variableId) {
            setShowSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndex(int Index) {
        // Every setter follows the same order: store the value, set its dirty bit under the lock,
        // notify observers, then request a rebind. For example, after setIndex(2) only 0x20 is
        // set, so of the masks in executeBindings only 0x120 matches and only the icon is updated.
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setShowSelected(boolean ShowSelected) {
        this.mShowSelected = ShowSelected;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setChance(@Nullable PzChance Chance) {
        this.mChance = Chance;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id selects which dirty bit to set; a true return makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeStock1((ItemL2ChancePzStockBinding) object, fieldId);
            case 2 :
                return onChangeStock2((ItemL2ChancePzStockBinding) object, fieldId);
            case 3 :
                return onChangeStock3((ItemL2ChancePzStockBinding) object, fieldId);
            case 4 :
                return onChangeStock4((ItemL2ChancePzStockBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a change reported as BR._all marks the theme dirty; a change to a single property
        // id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as the theme handler, with one bit for each included stock binding: 0x2, 0x4,
     * 0x8 and 0x10.
     */
    private boolean onChangeStock1(ItemL2ChancePzStockBinding Stock1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeStock2(ItemL2ChancePzStockBinding Stock2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeStock3(ItemL2ChancePzStockBinding Stock3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeStock4(ItemL2ChancePzStockBinding Stock4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one synchronized step, so a setter that runs during
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int index = mIndex;
        PzChance chance = mChance;
        boolean showSelected = mShowSelected;
        int colorT1Color = 0;
        int colorT3Color = 0;
        int colorL2Color = 0;
        int selectorListItem = 0;
        Goods firstGoods = null;
        Goods secondGoods = null;
        Goods thirdGoods = null;
        Goods fourthGoods = null;
        String firstRankLabel = null;
        String secondRankLabel = null;
        String thirdRankLabel = null;
        String fourthRankLabel = null;
        String chanceTime = null;
        String chanceTitle = null;
        String chanceBlockName = null;

        // Runs on a theme change or full invalidation. updateRegistration keeps this binding
        // listening to ThemeUtil.theme so later changes reach onChangeTheme. If the field or its
        // value is null, all four colors stay 0.
        if ((dirtyFlags & 0x101L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);
            ThemeColors value = null;
            if (theme != null) {
                // read theme.get()
                value = theme.get();
            }
            if (value != null) {
                colorT1Color = value.t1Color;
                colorT3Color = value.t3Color;
                colorL2Color = value.l2Color;
                selectorListItem = value.selectorListItem;
            }
        }
        // Runs when chance changed or on full invalidation. With a null chance, formatTime
        // receives 0 and the list, title and block stay null, so every Goods and rank label is
        // computed from nulls.
        if ((dirtyFlags & 0x140L) != 0) {
            List<StockInfo> stockInfoList = null;
            long time = 0L;
            StockInfo chanceBlock = null;
            if (chance != null) {
                time = chance.time;
                stockInfoList = chance.stockList;
                chanceTitle = chance.title;
                chanceBlock = chance.block;
            }
            chanceTime = L2ChancePzAdapter.formatTime(time);
            StockInfo stockInfo0 = null;
            StockInfo stockInfo1 = null;
            StockInfo stockInfo2 = null;
            StockInfo stockInfo3 = null;
            // getFromList returns null for an index outside the list, so a two-entry list fills
            // only the first two slots and the third and fourth stock rows get null Goods.
            if (stockInfoList != null) {
                stockInfo3 = getFromList(stockInfoList, 3);
                stockInfo1 = getFromList(stockInfoList, 1);
                stockInfo0 = getFromList(stockInfoList, 0);
                stockInfo2 = getFromList(stockInfoList, 2);
            }
            if (chanceBlock != null) {
                chanceBlockName = chanceBlock.name;
            }
            if (stockInfo3 != null) {
                fourthGoods = stockInfo3.localGoods;
            }
            if (stockInfo1 != null) {
                secondGoods = stockInfo1.localGoods;
            }
            if (stockInfo0 != null) {
                firstGoods = stockInfo0.localGoods;
            }
            if (stockInfo2 != null) {
                thirdGoods = stockInfo2.localGoods;
            }
            // Each rank label is computed from the whole chance plus that slot's Goods; a null
            // Goods is passed on as it is.
            fourthRankLabel = L2ChancePzAdapter.getRankLabel(chance, fourthGoods);
            secondRankLabel = L2ChancePzAdapter.getRankLabel(chance, secondGoods);
            firstRankLabel = L2ChancePzAdapter.getRankLabel(chance, firstGoods);
            thirdRankLabel = L2ChancePzAdapter.getRankLabel(chance, thirdGoods);
        }
        // read !showSelected
        boolean hideSelected = (dirtyFlags & 0x180L) != 0 ? !showSelected : false;

        if ((dirtyFlags & 0x120L) != 0) {
            VisibilityUtils.setIndexIcon(this.icon, index);
        }
        // Each included binding gets its Goods and label through its own setters, which mark that
        // child dirty; the executeBindingsOn calls at the end redraw it.
        if ((dirtyFlags & 0x140L) != 0) {
            this.stockFirst.setGoods(firstGoods);
            this.stockFirst.setText(firstRankLabel);
            this.stockSecond.setGoods(secondGoods);
            this.stockSecond.setText(secondRankLabel);
            this.stockThird.setGoods(thirdGoods);
            this.stockThird.setText(thirdRankLabel);
            this.stockFourth.setGoods(fourthGoods);
            this.stockFourth.setText(fourthRankLabel);
            TextViewBindingAdapter.setText(this.mboundView3, chanceTime);
            TextViewBindingAdapter.setText(this.titleText, chanceBlockName);
            TextViewBindingAdapter.setText(this.subtitleText, chanceTitle);
        }
        // The time label and the subtitle share the T3 color; the root gets the list-item selector
        // resource and mboundView5 gets the L2 color converted to a drawable.
        if ((dirtyFlags & 0x101L) != 0) {
            this.mboundView0.setBackgroundResource(selectorListItem);
            this.mboundView3.setTextColor(colorT3Color);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(colorL2Color));
            this.titleText.setTextColor(colorT1Color);
            this.subtitleText.setTextColor(colorT3Color);
        }
        // hideSelected is the negation of showSelected, computed only when 0x80 or 0x100 is set:
        // showSelected true gives false, and that value goes to invisibleUnless for mboundView5.
        if ((dirtyFlags & 0x180L) != 0) {
            VisibilityUtils.invisibleUnless(this.mboundView5, hideSelected);
        }
        // Runs the children's pending bindings now, after their variables were set above, so the
        // four stock rows update in the same pass as this row.
        executeBindingsOn(stockFirst);
        executeBindingsOn(stockSecond);
        executeBindingsOn(stockThird);
        executeBindingsOn(stockFourth);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): stock1
        flag 2 (0x4L): stock2
        flag 3 (0x8L): stock3
        flag 4 (0x10L): stock4
        flag 5 (0x20L): index
        flag 6 (0x40L): chance
        flag 7 (0x80L): showSelected
        flag 8 (0x100L): null
    flag mapping end*/
}
