/*
 * Binds one stock card in the strategy chosen list from five variables and two observable fields.
 * The variables are a stock item, highlighted, listener, showChart and expanded; the fields are
 * the stock's goods and the global theme. Every setter and field callback sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then reads and clears those bits and updates
 * only the views whose inputs changed. The item's strategy list fills three pool name cells and
 * two included row bindings, and the highlighted flag chooses between the real name and code and
 * masked ones. Both included rows are invalidated, given the lifecycle owner and listener, and
 * executed together with this binding.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.value.chosen.StrategyChosenAdapter;
import cn.galvizo.acg.act.value.chosen.StrategyChosenViewModel;
import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockItem;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockStrategyItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.FsChartView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import java.util.List;

public class ItemStrategyChosenCardBindingImpl extends ItemStrategyChosenCardBinding {

    /**
     * Describes the include layouts: slot 20 holds two include_row_strategy_chosen_card layouts,
     * and their bindings land in slots 25 and 26 of the 28-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to their slots, so mapBindings can still
     * place them in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 28 must match the slot count passed to mapBindings in the public constructor,
        // because the includes and ids above index into that array.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(20, 
            new String[] {"include_row_strategy_chosen_card", "include_row_strategy_chosen_card"},
            new int[] {25, 26},
            new int[] {R.layout.include_row_strategy_chosen_card, R.layout.include_row_strategy_chosen_card});
        // Only R.id.divider is listed, at slot 27, and the private constructor hands that slot to
        // the superclass as its RelativeLayout argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    /**
     * Included row bindings for strategies taken from the item by getStrategyItem(0, 2) and
     * getStrategyItem(3, 5); every invalidate, lifecycle, listener and execute call is forwarded
     * to both.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeRowStrategyChosenCardBinding mboundView25;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeRowStrategyChosenCardBinding mboundView26;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView secondPoolNameView;
    @NonNull
    private final android.widget.LinearLayout thirdPoolLayout;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * Walks the root view once with mapBindings to fill the 28-slot array, then hands that array
     * to the private constructor, which casts each slot to its view type.
     */
    public ItemStrategyChosenCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indexes used here must stay in line with sIncludes, sViewsWithIds and the layout's
     * binding tags, or a cast fails or the wrong view gets bound.
     */
    private ItemStrategyChosenCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding watches, local ids 0 for goods and
        // 1 for theme, and it must agree with the ids used in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[18]
            , (cn.galvizo.acg.widget.FsChartView) bindings[13]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[16]
            );
        // The binding tags are cleared once mapBindings has used them to find the views, so the
        // views no longer carry them.
        this.contentLayout.setTag(null);
        this.chartView.setTag(null);
        this.iconView.setTag(null);
        this.priceLayout.setTag(null);
        this.footerLayout.setTag(null);
        // Some fields take a slot other than their suffix, for example mboundView3 is slot 21 and
        // mboundView5 is slot 3, so go by the array index and not by the field name.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView17 = (cn.galvizo.acg.widget.DigitalTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView25 = (cn.galvizo.emstock.databinding.IncludeRowStrategyChosenCardBinding) bindings[25];
        // Registering each include as contained links it to this binding, so a change inside a row
        // can lead to a rebind of the card.
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (cn.galvizo.emstock.databinding.IncludeRowStrategyChosenCardBinding) bindings[26];
        setContainedBinding(this.mboundView26);
        this.mboundView3 = (android.view.View) bindings[21];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[23];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[3];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[4];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[5];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[6];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[7];
        this.mboundView9.setTag(null);
        this.secondPoolNameView = (android.widget.TextView) bindings[8];
        this.secondPoolNameView.setTag(null);
        this.thirdPoolLayout = (android.widget.LinearLayout) bindings[9];
        this.thirdPoolLayout.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.changeView.setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        // Sets every dirty bit to pending so the first executeBindings writes every view once.
        invalidateAll();
    }

    /**
     * Goods change callback for local field 0; only a BR._all notification marks bit 0x1, and any
     * other property id is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeGoods(ObservableField<Goods> goodsField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Theme change callback for local field 1, marking bit 0x2 under the same rule as
     * onChangeGoods.
     */
    private boolean onChangeTheme(ObservableField<ThemeColors> themeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Forces a full rebind of this card and of both included rows.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 instead of OR-ing drops the other pending bits, but that loses
                // nothing because every mask tested in executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        // The rows are invalidated before requestRebind so that executeBindingsOn at the end of
        // executeBindings finds them dirty.
        mboundView25.invalidateAll();
        mboundView26.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this card or either included row still has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (mboundView26.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id to the matching setter and returns false for any other id; the
     * boolean ids need a non-null Boolean, because the cast unboxes it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setStockItem((cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockItem) variable);
        }
        else if (79 == variableId) {
            setHighlighted((boolean) variable);
        }
        else if (215 == variableId) {
            setListener((cn.galvizo.acg.act.value.chosen.StrategyChosenAdapter.StrategyItemListener) variable);
        }
        else if (59 == variableId) {
            setShowChart((boolean) variable);
        }
        else if (107 == variableId) {
            setExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter owns one dirty bit: stockItem 0x4, highlighted 0x8, listener 0x10, showChart
     * 0x20 and expanded 0x40. The stock item is also the source for the goods field registered at
     * local id 0.
     */
    @Override
    public void setStockItem(@Nullable cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockItem StockItem) {
        this.stockItem = StockItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding about the property id before the rebind request, so
        // listeners see the new value even though the views are updated later.
        notifyPropertyChanged(155);
        // requestRebind schedules one pass, so calling several setters in a row leads to a single
        // executeBindings with all their bits set.
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable cn.galvizo.acg.act.value.chosen.StrategyChosenAdapter.StrategyItemListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Override
    public void setShowChart(boolean ShowChart) {
        this.showChart = ShowChart;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    /**
     * Routes an observable callback by local field id: 0 goes to the goods handler, 1 to the theme
     * handler, and any other id is ignored.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return onChangeGoods((ObservableField<Goods>) object, fieldId);
    }

    /**
     * Forwards the lifecycle owner to both included rows so they observe with the same owner as
     * the card.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
        mboundView26.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Applies the pending changes by testing masks built from the dirty bits. Bits 0x100 to
     * 0x80000 are added during the pass to record which branch of highlighted, expanded, strategy
     * count, fourth strategy and showChart was taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so that the whole pass uses one consistent
        // snapshot.
        ChosenStockItem StockItem = stockItem;
        boolean Highlighted = highlighted;
        StrategyChosenAdapter.StrategyItemListener Listener = listener;
        boolean ShowChart = showChart;
        boolean Expanded = expanded;
        String poolName2;
        int backgroundColor;
        boolean hasItem2;
        int row1Visibility;
        int hintTextColor;
        int lineColor;
        String poolName1;
        boolean hasItem1;
        String poolName0;
        boolean hasItem6;
        String priceText;
        int codeTextColor;
        String zdfText;
        List<ChosenStockStrategyItem> row1Items;
        boolean noItem6;
        List<ChosenStockStrategyItem> row2Items;
        StockInfo itemStock;
        ObservableField<Goods> goodsField;
        int row2Visibility;
        Goods goods;
        int labelTextColor;
        int mainTextColor;
        int cellBackgroundRes;
        int zdColor;
        // 0x87 covers goods, theme, stock item and full invalidation, which are the inputs of
        // everything computed from the item, the goods and the theme.
        if ((dirtyFlags & 0x87L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            // Registers the global theme field at local id 1 on every such pass, so theme changes
            // call onChangeTheme.
            updateRegistration(1, themeField);
            // Strategy-derived values are rebuilt only when the stock item changed or on full
            // invalidation; a goods-only or theme-only pass skips them.
            long stockItemDirty = dirtyFlags & 0x84L;
            if (stockItemDirty != 0) {
                List<ChosenStockStrategyItem> strategyList;
                if (StockItem != null) {
                    // Splits the item's strategies between the two included rows by the index
                    // arguments shown; a null item gives both rows null lists.
                    row1Items = StockItem.getStrategyItem(0, 2);
                    strategyList = StockItem.strategyList;
                    row2Items = StockItem.getStrategyItem(3, 5);
                } else {
                    strategyList = null;
                    row2Items = null;
                    row1Items = null;
                }
                ChosenStockStrategyItem item0;
                ChosenStockStrategyItem item1;
                ChosenStockStrategyItem item2;
                ChosenStockStrategyItem item3;
                ChosenStockStrategyItem item6;
                // getFromList returns null for an index past the end, so a list of three
                // strategies gives items 0 to 2, with items 3 and 6 null.
                if (strategyList != null) {
                    item1 = getFromList(strategyList, 1);
                    item6 = getFromList(strategyList, 6);
                    item2 = getFromList(strategyList, 2);
                    item3 = getFromList(strategyList, 3);
                    item0 = getFromList(strategyList, 0);
                } else {
                    item1 = null;
                    item0 = null;
                    item3 = null;
                    item2 = null;
                    item6 = null;
                }
                // Worked example with three strategies: hasStrategies is true and row1 is VISIBLE,
                // hasItem3 is false and row2 is GONE, hasItem6 is false, and noItem6 is true.
                boolean hasStrategies = Util.isNotEmpty(strategyList);
                if (stockItemDirty != 0) {
                    dirtyFlags |= hasStrategies ? 0x2000L : 0x1000L;
                }
                // item6 alone drives both the iconView flag and the inverse flag for mboundView4.
                hasItem1 = item1 != null;
                hasItem6 = item6 != null;
                noItem6 = item6 == null;
                hasItem2 = item2 != null;
                boolean hasItem3 = item3 != null;
                row1Visibility = hasStrategies ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x84L) != 0) {
                    dirtyFlags |= hasItem3 ? 0x8000L : 0x4000L;
                }
                poolName1 = item1 != null ? item1.stockPoolName : null;
                poolName2 = item2 != null ? item2.stockPoolName : null;
                poolName0 = item0 != null ? item0.stockPoolName : null;
                // the second row is only shown when a fourth strategy exists
                row2Visibility = hasItem3 ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never written to views, because every view update that reads
                // them is guarded by the same 0x84 mask.
                row2Items = null;
                poolName1 = null;
                poolName0 = null;
                poolName2 = null;
                row1Items = null;
                row1Visibility = 0;
                row2Visibility = 0;
                hasItem1 = false;
                hasItem6 = false;
                noItem6 = false;
                hasItem2 = false;
            }
            // The item's stock supplies the goods observable, and goods drives the price, change
            // text, chart and color.
            itemStock = StockItem != null ? StockItem.stock : null;
            ThemeColors theme = themeField != null ? themeField.get() : null;
            goodsField = itemStock != null ? itemStock.goodsOb : null;
            // Re-registering local id 0 on each pass moves the listener to the current stock's
            // goods field, and a null field drops the old registration.
            updateRegistration(0, goodsField);
            goods = goodsField != null ? goodsField.get() : null;
            // Price and change texts are formatted only when goods, the stock item or full
            // invalidation is dirty, and DataUtils receives the goods, which may be null.
            if ((dirtyFlags & 0x85L) != 0) {
                zdfText = DataUtils.formatZDF(goods, 85);
                priceText = DataUtils.formatPrice(goods, 6);
            } else {
                priceText = null;
                zdfText = null;
            }
            // Computed on every 0x87 pass from the theme and goods, since the text color for both
            // price fields depends on both inputs.
            zdColor = ColorUtils.getColorByZD(theme, goods, 84);
            // If the theme is dirty but ThemeUtil.theme holds null, every color and the cell
            // background resource become 0 and are still written to the views below.
            if ((dirtyFlags & 0x82L) != 0 && theme != null) {
                backgroundColor = theme.backgroundColor;
                lineColor = theme.lineColor;
                mainTextColor = theme.mainTextColor;
                codeTextColor = theme.codeTextColor;
                hintTextColor = theme.hintTextColor;
                cellBackgroundRes = theme.strategyCardCellBgRes;
                labelTextColor = theme.labelTextColor;
            } else {
                codeTextColor = 0;
                cellBackgroundRes = 0;
                backgroundColor = 0;
                hintTextColor = 0;
                mainTextColor = 0;
                labelTextColor = 0;
                lineColor = 0;
            }
        } else {
            zdfText = null;
            row1Items = null;
            priceText = null;
            row2Items = null;
            poolName2 = null;
            goodsField = null;
            goods = null;
            itemStock = null;
            poolName1 = null;
            poolName0 = null;
            zdColor = 0;
            hasItem2 = false;
            row2Visibility = 0;
            row1Visibility = 0;
            hasItem6 = false;
            noItem6 = false;
            codeTextColor = 0;
            cellBackgroundRes = 0;
            hintTextColor = 0;
            mainTextColor = 0;
            labelTextColor = 0;
            lineColor = 0;
            hasItem1 = false;
            backgroundColor = 0;
        }
        boolean hideDetail;
        // 0x8d covers highlighted, stock item, goods and invalidation, which are the inputs of the
        // masked or plain name and code.
        if ((dirtyFlags & 0x8dL) != 0) {
            if ((dirtyFlags & 0x8cL) != 0) {
                // 0x200 or 0x100 records the highlighted branch for the name, and 0x80000 or
                // 0x40000 records it for the code; the second pair is also set on a goods-only
                // change.
                dirtyFlags |= Highlighted ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x8dL) != 0) {
                dirtyFlags |= Highlighted ? 0x80000L : 0x40000L;
            }
            // hideDetail is the inverse of Highlighted, so contentLayout and mboundView2 always
            // receive the opposite flag to mboundView20 and nameView.
            hideDetail = (dirtyFlags & 0x88L) != 0 ? !Highlighted : false;
        } else {
            hideDetail = false;
        }
        // showChart or full invalidation refreshes the arrow rotation and the footer.
        long showChartDirty = dirtyFlags & 0xa0L;
        int arrowRotation;
        if (showChartDirty != 0) {
            if (showChartDirty != 0) {
                dirtyFlags |= ShowChart ? 0x20000L : 0x10000L;
            }
            // The arrow icon is turned 180 degrees while the chart is shown and left at 0
            // otherwise.
            arrowRotation = ShowChart ? 180 : 0;
        } else {
            arrowRotation = 0;
        }
        // expanded or full invalidation refreshes the chosen label, whose leading sign is minus
        // when expanded and plus when collapsed.
        long expandedDirty = dirtyFlags & 0xc0L;
        String chosenText;
        if (expandedDirty != 0) {
            if (expandedDirty != 0) {
                dirtyFlags |= Expanded ? 0x800L : 0x400L;
            }
            chosenText = Expanded ? "-  自选" : "+  自选";
        } else {
            chosenText = null;
        }
        String code;
        String maskedCode;
        String name;
        // Runs when either highlighted branch needs data: 0x200 for the real name, and 0x40000 or
        // 0x80000 for the code.
        if ((dirtyFlags & 0xc0200L) != 0) {
            // Stock and goods are fetched again because the 0x87 block may have been skipped. For
            // example, setHighlighted(true) alone leaves itemStock and goods null before this
            // point, and this fetch supplies them.
            if (StockItem != null) {
                itemStock = StockItem.stock;
            }
            if ((dirtyFlags & 0xc0000L) != 0) {
                if (itemStock != null) {
                    goodsField = itemStock.goodsOb;
                }
                // The goods field is registered again at local id 0, so a pass driven only by
                // highlighted still keeps the current goods observed.
                updateRegistration(0, goodsField);
                if (goodsField != null) {
                    goods = goodsField.get();
                }
                code = goods != null ? goods.getCode() : null;
                // maskCode is called only on the not-highlighted branch; a highlighted card shows
                // the raw code.
                maskedCode = (dirtyFlags & 0x40000L) != 0 ? StrategyChosenViewModel.maskCode(code) : null;
            } else {
                code = null;
                maskedCode = null;
            }
            // The real stock name is read only when the highlighted branch bit 0x200 was set.
            if ((dirtyFlags & 0x200L) != 0 && itemStock != null) {
                name = itemStock.name;
            } else {
                name = null;
            }
        } else {
            name = null;
            code = null;
            maskedCode = null;
        }
        // name and code are masked unless details are shown
        long nameDirty = dirtyFlags & 0x8cL;
        // When highlighted is true, name keeps the stock name from above, which may be null if the
        // item or its stock is null. When it is false, name becomes the fixed mask.
        if (nameDirty != 0) {
            if (!Highlighted) {
                name = "****";
            }
        } else {
            // With no change to stock or highlight state, name stays null, and the changeView text
            // is left untouched because it is set only under nameDirty.
            name = null;
        }
        long codeDirty = dirtyFlags & 0x8dL;
        // Worked example: a goods-only change sets 0x1, so 0x8d matches and priceView is refreshed
        // with the raw or masked code for the new goods.
        String codeText = codeDirty != 0 ? (Highlighted ? code : maskedCode) : null;
        // Visibility is refreshed only when highlighted changes or on full invalidation.
        if ((dirtyFlags & 0x88L) != 0) {
            VisibilityUtils.visibleOrGone(this.contentLayout, hideDetail);
            VisibilityUtils.visibleOrGone(mboundView2, hideDetail);
            VisibilityUtils.visibleOrGone(this.mboundView20, Highlighted);
            VisibilityUtils.visibleOrGone(nameView, Highlighted);
        }
        // Runs only on full invalidation, because the card's background color and dimension come
        // from resources and do not depend on any variable.
        if ((dirtyFlags & 0x80L) != 0) {
            Integer cardColor = getColorFromResource(this.contentLayout, 2131100480);
            Drawables.setBackground(this.contentLayout, 0, cardColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.contentLayout.getResources().getDimension(2131166555),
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
        // The chart, change and price texts follow the goods, and a null goods is passed through
        // to the chart and the text adapters.
        if ((dirtyFlags & 0x85L) != 0) {
            chartView.setGoods(goods);
            TextViewBindingAdapter.setText(mboundView17, zdfText);
            TextViewBindingAdapter.setText(amountView, priceText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // setRotation is guarded by the build SDK level check.
            if (getBuildSdkInt() >= 11) {
                iconView.setRotation(arrowRotation);
            }
            VisibilityUtils.visibleOrGone(footerLayout, ShowChart);
        }
        // Everything derived from the strategy list is written together, so the pool names, cells
        // and row lists always describe the same item.
        if ((dirtyFlags & 0x84L) != 0) {
            VisibilityUtils.visibleOrGone(iconView, hasItem6);
            TextViewBindingAdapter.setText(this.mboundView11, poolName2);
            // Row visibility is set on each include's root view, and the items are then handed to
            // the row binding, which applies them in its own executeBindings.
            mboundView25.getRoot().setVisibility(row1Visibility);
            mboundView25.setItems(row1Items);
            this.mboundView26.getRoot().setVisibility(row2Visibility);
            this.mboundView26.setItems(row2Items);
            VisibilityUtils.visibleOrGone(mboundView4, noItem6);
            TextViewBindingAdapter.setText(mboundView7, poolName0);
            // The second and third pool cells use visibleOrInvisible rather than visibleOrGone,
            // and each receives the flag for whether its strategy exists.
            VisibilityUtils.visibleOrInvisible(mboundView8, hasItem1);
            TextViewBindingAdapter.setText(secondPoolNameView, poolName1);
            VisibilityUtils.visibleOrInvisible(thirdPoolLayout, hasItem2);
        }
        // The theme colors are applied together: the priceLayout background with an outline and a
        // dimension from resources, then text colors, line and cell backgrounds.
        if ((0x82L & dirtyFlags) != 0) {
            Drawables.setBackground(priceLayout, 0, backgroundColor, lineColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, priceLayout.getResources().getDimension(2131167209), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            // Labels use labelTextColor, pool names use mainTextColor and cells use
            // cellBackgroundRes, so the cells repaint on a theme change.
            this.mboundView10.setTextColor(labelTextColor);
            this.mboundView11.setTextColor(mainTextColor);
            this.mboundView19.setTextColor(hintTextColor);
            ViewBindingAdapter.setBackground(mboundView3, Converters.convertColorToDrawable(lineColor));
            mboundView5.setBackgroundResource(cellBackgroundRes);
            mboundView6.setTextColor(labelTextColor);
            mboundView7.setTextColor(mainTextColor);
            mboundView8.setBackgroundResource(cellBackgroundRes);
            mboundView9.setTextColor(labelTextColor);
            secondPoolNameView.setTextColor(mainTextColor);
            thirdPoolLayout.setBackgroundResource(cellBackgroundRes);
            this.priceView.setTextColor(codeTextColor);
            this.changeView.setTextColor(mainTextColor);
        }
        // The change and price text colors follow zdColor, which depends on both the theme and the
        // goods, hence the wider 0x87 mask.
        if ((0x87L & dirtyFlags) != 0) {
            mboundView17.setTextColor(zdColor);
            amountView.setTextColor(zdColor);
        }
        // The same listener object is given to both included rows whenever it changes or on full
        // invalidation.
        if ((0x90L & dirtyFlags) != 0) {
            mboundView25.setListener(Listener);
            this.mboundView26.setListener(Listener);
        }
        // chosenText is null only when 0xc0 is clear, and this guard then skips the write.
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(nameView, chosenText);
        }
        // priceView shows the code, either raw or masked, with codeText as computed above.
        if (codeDirty != 0) {
            TextViewBindingAdapter.setText(this.priceView, codeText);
        }
        // changeView shows the stock name or the mask as set above, and it is written only when
        // 0x8c matched.
        if (nameDirty != 0) {
            TextViewBindingAdapter.setText(this.changeView, name);
        }
        // The included rows run their own pending bindings here, so their items, visibility and
        // listener land in the same pass as the card.
        executeBindingsOn(mboundView25);
        executeBindingsOn(this.mboundView26);
    }
}
