/*
 * Binds one quick-attack card from a QuickAttackItem view model and the global theme holder. It
 * fills a header, type label, profit value, summary, tag, empty and more texts, a footer and up to
 * three nested stock-row bindings. The setter and the callbacks for the theme and the three child
 * bindings set bits in mDirtyFlags and request a rebind. executeBindings reads the view model's
 * quickAttack data and derives visibility from the stock list size and the hasMore flag. It then
 * passes each visible stock's Goods, plus the shared time, to its child binding and finally runs
 * the children's own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * forward to the three children so that they stay in step with this binding.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.BR;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import cn.galvizo.acg.act.market.l2.stockselection.QuickAttackItem;
import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.l2.QuickAttackViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.DigitalTextView;

import java.util.List;

/**
 * Extends the base binding that holds viewModel and the public view fields (stockItemOne to
 * stockItemThree, emptyText, moreText, summaryText, tagText, headerText, footerView).
 */
public class ItemL2StockselJzBindingImpl extends ItemL2StockselJzBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViewIds;
    static {
        // The 16 matches the slot count passed to mapBindings. The includes sit inside the view at
        // slot 1 and place three copies of the same stock-row layout into slots 11, 12 and 13.
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(1,
            new String[] {"item_l2_stocksel_jz_stock", "item_l2_stocksel_jz_stock", "item_l2_stocksel_jz_stock"},
            new int[] {11, 12, 13},
            new int[] {cn.galvizo.emstock.R.layout.item_l2_stocksel_jz_stock,
                cn.galvizo.emstock.R.layout.item_l2_stocksel_jz_stock,
                cn.galvizo.emstock.R.layout.item_l2_stocksel_jz_stock});
        // These map view ids to slots 14 and 15, for views that have no binding expressions and
        // are found by id instead of by tag.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(2131299431, 14);
        sparseViewIds.put(2131297307, 15);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final View backgroundView;
    @NonNull
    private final DigitalTextView profitText;
    @NonNull
    private final TextView titleText;

    public ItemL2StockselJzBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, sparseViewIds));
    }
    private ItemL2StockselJzBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots: 0 is the first child, 1 is the theme holder, 2
        // is the second child and 3 is the third child. The array indices passed here pick the
        // views the base binding exposes.
        super(bindingComponent, root, 4
            , (ImageView) bindings[15],
            (ItemL2StockselJzStockBinding) bindings[11], (ItemL2StockselJzStockBinding) bindings[12],
            (ItemL2StockselJzStockBinding) bindings[13], (TextView) bindings[9], (TextView) bindings[8],
            (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2],
            (View) bindings[14],
            (View) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.backgroundView = (View) bindings[10];
        this.backgroundView.setTag(null);
        this.profitText = (DigitalTextView) bindings[3];
        this.profitText.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        // Links each child to this binding, so child changes are reported through onFieldChange
        // and the child's rebinds are run by this binding's pass.
        setContainedBinding(this.stockItemOne);
        setContainedBinding(this.stockItemTwo);
        setContainedBinding(this.stockItemThree);
        this.emptyText.setTag(null);
        this.moreText.setTag(null);
        this.summaryText.setTag(null);
        this.tagText.setTag(null);
        this.headerText.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x22, 0x30, 0x32), so this
                // alone recomputes the whole card. The children are invalidated as well so their
                // rows are redrawn too.
                mDirtyFlags = 0x20L;
        }
        stockItemOne.invalidateAll();
        stockItemTwo.invalidateAll();
        stockItemThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending while any child row still has unapplied changes, even if its
        // own flags are clear.
        if (stockItemOne.hasPendingBindings()) {
            return true;
        }
        if (stockItemTwo.hasPendingBindings()) {
            return true;
        }
        if (stockItemThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id matches the one setViewModel reports. Any other variable id is rejected with
        // false.
        if (185 == variableId) {
            setViewModel((QuickAttackItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable QuickAttackItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 marks the view model, which feeds every data mask (0x30) and the profit
            // color (0x32).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner so that their LiveData-based bindings follow the same
        // lifecycle.
        stockItemOne.setLifecycleOwner(lifecycleOwner);
        stockItemTwo.setLifecycleOwner(lifecycleOwner);
        stockItemThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps an observable slot to its callback. The slot numbers must stay in line
        // with the updateRegistration calls and the super constructor's count.
        switch (localFieldId) {
            case 0 :
                return onStockItemOneChanged((ItemL2StockselJzStockBinding) object, fieldId);
            case 1 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 2 :
                return onStockItemTwoChanged((ItemL2StockselJzStockBinding) object, fieldId);
            case 3 :
                return onStockItemThreeChanged((ItemL2StockselJzStockBinding) object, fieldId);
        }
        return false;
    }
    private boolean onStockItemOneChanged(ItemL2StockselJzStockBinding StockItemOne, int fieldId) {
        switch (fieldId) {
            // This bit only marks the card as pending. executeBindings always runs every child's
            // bindings at its end, whatever these bits are.
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStockItemTwoChanged(ItemL2StockselJzStockBinding StockItemTwo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStockItemThreeChanged(ItemL2StockselJzStockBinding StockItemThree, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so changes made during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickAttackItem viewModel = this.viewModel;
        int gone = 8;
        boolean hasStocks;
        int profitColor;
        boolean noStocks;
        int tagColor;
        int subTextColor;
        int backgroundColor;
        String typeText;
        String profitValue;
        int titleColor;
        long time;
        List<StockInfo> stockList;
        boolean hasMore;
        int emptyVisibility;
        String title;
        String summary;
        SpannableString tagSpannableString;
        int moreVisibility;
        // Mask 0x32 is theme, view model or full invalidate, and it covers every input of the
        // profit color, which depends on both the theme and the data.
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(1, themeHolder);
            QuickAttackViewModel data;
            if (viewModel != null) {
                data = viewModel.quickAttack;
            } else {
                data = null;
            }
            ThemeColors themeColors;
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            } else {
                themeColors = null;
            }
            // Data fields are copied only when the view model changed or everything is invalidated
            // (0x30). A null view model or null data leaves an empty list, no more items and a
            // zero time.
            long dataFlags = dirtyFlags & 0x30L;
            if (dataFlags != 0) {
                boolean isL2;
                if (data != null) {
                    stockList = data.stockList;
                    isL2 = data.isL2;
                    title = data.title;
                    hasMore = data.hasMore;
                    summary = data.summary;
                    tagSpannableString = data.tagSpannableString;
                    time = data.time;
                } else {
                    time = 0L;
                    title = null;
                    isL2 = false;
                    stockList = null;
                    hasMore = false;
                    summary = null;
                    tagSpannableString = null;
                }
                if (dataFlags != 0) {
                    dirtyFlags |= isL2 ? 134217728L : 67108864L;
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if (hasMore) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                // noStocks and hasStocks come from separate Util calls on the same list. A null
                // list gives noStocks true and hasStocks false, so the empty text shows.
                noStocks = Util.isEmpty(stockList);
                hasStocks = Util.isNotEmpty(stockList);
                // The type label depends only on isL2: the 5-day profit string when it is true,
                // otherwise the near-profit string.
                if (isL2) {
                    typeText = this.titleText.getResources().getString(R.string.stock_sel_5d_profit);
                } else {
                    typeText = this.titleText.getResources().getString(R.string.stock_sel_near_profit);
                }
                if (hasMore) {
                    moreVisibility = View.VISIBLE;
                } else {
                    moreVisibility = View.GONE;
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    dirtyFlags |= noStocks ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    // These three bits are set only when the list has items, and the 0x202080000
                    // mask below tests exactly these bits.
                    if (hasStocks) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if (noStocks) {
                    emptyVisibility = View.VISIBLE;
                } else {
                    emptyVisibility = View.GONE;
                }
            } else {
                typeText = null;
                moreVisibility = 0;
                title = null;
                emptyVisibility = 0;
                stockList = null;
                hasMore = false;
                summary = null;
                time = 0L;
                tagSpannableString = null;
                noStocks = false;
                hasStocks = false;
            }
            // sevenDayProfit is read whenever theme or data changed because the color needs it.
            // The formatted text is rebuilt only when the data changed.
            int sevenDayProfit;
            if (data != null) {
                sevenDayProfit = data.sevenDayProfit;
            } else {
                sevenDayProfit = 0;
            }
            profitColor = ColorUtils.getColorByPoM(themeColors, sevenDayProfit);
            if ((dirtyFlags & 0x30L) != 0) {
                profitValue = DataUtils.formatZDF(sevenDayProfit);
            } else {
                profitValue = null;
            }
            // The four theme colors are taken only when the theme changed or everything is
            // invalidated. Otherwise they stay 0 and their writes below are skipped by the same
            // 0x22 mask.
            if ((dirtyFlags & 0x22L) != 0 && themeColors != null) {
                backgroundColor = themeColors.backgroundColor;
                titleColor = themeColors.titleColor;
                subTextColor = themeColors.subTextColor;
                tagColor = themeColors.tagColor;
            } else {
                backgroundColor = 0;
                tagColor = 0;
                subTextColor = 0;
                titleColor = 0;
            }
        } else {
            backgroundColor = 0;
            titleColor = 0;
            profitValue = null;
            subTextColor = 0;
            typeText = null;
            moreVisibility = 0;
            title = null;
            emptyVisibility = 0;
            tagColor = 0;
            stockList = null;
            hasMore = false;
            summary = null;
            tagSpannableString = null;
            hasStocks = false;
            noStocks = false;
            time = 0L;
            profitColor = 0;
        }
        long footerFlags = dirtyFlags & 0x30L;
        int footerVisibility;
        // For example, five stocks with hasMore true force noStocks to true and show the footer.
        // Two stocks with hasMore false hide it. An empty list shows it through noStocks.
        if (footerFlags != 0) {
            // the footer is shown when the list is empty or more items exist
            if (hasMore) {
                noStocks = true;
            }
            if (footerFlags != 0) {
                dirtyFlags |= noStocks ? 2147483648L : 1073741824L;
            }
            if (!noStocks) {
                footerVisibility = View.GONE;
            } else {
                footerVisibility = View.VISIBLE;
            }
        } else {
            footerVisibility = 0;
        }
        boolean showFirst;
        boolean showThird;
        boolean showSecond;
        // Only the first three stocks get rows. For example, a list of 2 gives showFirst and
        // showSecond true and showThird false, so the third row is hidden.
        if ((dirtyFlags & 0x202080000L) != 0) {
            int size;
            if (stockList != null) {
                size = stockList.size();
            } else {
                size = 0;
            }
            showFirst = (dirtyFlags & 0x80000L) != 0 && size > 0;
            showThird = (dirtyFlags & 0x200000000L) != 0 && size > 2;
            showSecond = (dirtyFlags & 0x2000000L) != 0 && size > 1;
        } else {
            showSecond = false;
            showFirst = false;
            showThird = false;
        }
        long stockFlags = dirtyFlags & 0x30L;
        int firstVisibility;
        int secondVisibility;
        int thirdVisibility;
        if (stockFlags != 0) {
            // With an empty or null list the size tests above were skipped, so all three rows are
            // forced hidden here.
            if (!hasStocks) {
                showFirst = false;
            }
            if (!hasStocks) {
                showSecond = false;
            }
            if (!hasStocks) {
                showThird = false;
            }
            if (stockFlags != 0) {
                // Each pair of bits records one row's branch. 0x80, 0x20000000 and 0x200000 are
                // set only for visible rows and guard the list reads below.
                if (showFirst) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 8388608L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 4194304L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (showSecond) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (showThird) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x100000L;
                }
            }
            firstVisibility = showFirst ? View.VISIBLE : View.GONE;
            secondVisibility = showSecond ? View.VISIBLE : View.GONE;
            // gone holds 8, the value of View.GONE, so the third row hides exactly as the other
            // two do.
            thirdVisibility = showThird ? View.VISIBLE : gone;
        } else {
            showSecond = false;
            firstVisibility = 0;
            secondVisibility = 0;
            thirdVisibility = 0;
            showFirst = false;
            showThird = false;
        }
        Goods stockInfoOneLocalGoods;
        // 0x80 is set only when showFirst is true, which requires size > 0, so get(0) stays in
        // range. The reads of index 2 and index 1 below are guarded the same way by showThird
        // (size > 2) and showSecond (size > 1).
        if ((dirtyFlags & 0x80L) != 0) {
            StockInfo stockInfoOne;
            if (stockList != null) {
                stockInfoOne = stockList.get(0);
            } else {
                stockInfoOne = null;
            }
            if (stockInfoOne != null) {
                stockInfoOneLocalGoods = stockInfoOne.localGoods;
            } else {
                stockInfoOneLocalGoods = null;
            }
        } else {
            stockInfoOneLocalGoods = null;
        }
        Goods stockInfoThreeLocalGoods;
        if ((dirtyFlags & 0x200000L) != 0) {
            StockInfo stockInfoThree;
            if (stockList != null) {
                stockInfoThree = stockList.get(2);
            } else {
                stockInfoThree = null;
            }
            if (stockInfoThree != null) {
                stockInfoThreeLocalGoods = stockInfoThree.localGoods;
            } else {
                stockInfoThreeLocalGoods = null;
            }
        } else {
            stockInfoThreeLocalGoods = null;
        }
        Goods stockInfoTwoLocalGoods;
        if ((dirtyFlags & 0x20000000L) != 0) {
            StockInfo stockInfoTwo;
            if (stockList != null) {
                stockInfoTwo = stockList.get(1);
            } else {
                stockInfoTwo = null;
            }
            if (stockInfoTwo != null) {
                stockInfoTwoLocalGoods = stockInfoTwo.localGoods;
            } else {
                stockInfoTwoLocalGoods = null;
            }
        } else {
            stockInfoTwoLocalGoods = null;
        }
        long bindFlags = dirtyFlags & 0x30L;
        Goods secondGoods;
        Goods firstGoods;
        Goods thirdGoods;
        // Hidden rows get a null Goods so a row does not keep a stock from an earlier, longer
        // list.
        if (bindFlags != 0) {
            secondGoods = showSecond ? stockInfoTwoLocalGoods : null;
            firstGoods = !showFirst ? null : stockInfoOneLocalGoods;
            thirdGoods = !showThird ? null : stockInfoThreeLocalGoods;
        } else {
            firstGoods = null;
            secondGoods = null;
            thirdGoods = null;
        }
        // The type label, empty, more and summary texts share subTextColor, the header uses
        // titleColor, and the background and footer get the theme background as a drawable.
        if ((dirtyFlags & 0x22L) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(backgroundColor));
            this.titleText.setTextColor(subTextColor);
            this.emptyText.setTextColor(subTextColor);
            this.moreText.setTextColor(subTextColor);
            this.summaryText.setTextColor(subTextColor);
            this.tagText.setTextColor(tagColor);
            this.headerText.setTextColor(titleColor);
            ViewBindingAdapter.setBackground(this.footerView, Converters.convertColorToDrawable(backgroundColor));
        }
        // Each child row gets its visibility, its Goods and the same data time through setDate,
        // which the child applies during its own pass.
        if (bindFlags != 0) {
            TextViewBindingAdapter.setText(this.profitText, profitValue);
            TextViewBindingAdapter.setText(this.titleText, typeText);
            stockItemOne.getRoot().setVisibility(firstVisibility);
            this.stockItemOne.setGoods(firstGoods);
            this.stockItemOne.setDate(time);
            stockItemTwo.getRoot().setVisibility(secondVisibility);
            this.stockItemTwo.setGoods(secondGoods);
            this.stockItemTwo.setDate(time);
            stockItemThree.getRoot().setVisibility(thirdVisibility);
            this.stockItemThree.setGoods(thirdGoods);
            this.stockItemThree.setDate(time);
            this.emptyText.setVisibility(emptyVisibility);
            this.moreText.setVisibility(moreVisibility);
            TextViewBindingAdapter.setText(this.summaryText, summary);
            TextViewBindingAdapter.setText(this.tagText, tagSpannableString);
            TextViewBindingAdapter.setText(this.headerText, title);
            footerView.setVisibility(footerVisibility);
        }
        // The profit color is rewritten on theme or data changes, since ColorUtils derives it from
        // both.
        if ((dirtyFlags & 0x32L) != 0) {
            this.profitText.setTextColor(profitColor);
        }
        // The children run last so the Goods, time and visibility set above show up in this same
        // frame.
        executeBindingsOn(stockItemOne);
        executeBindingsOn(stockItemTwo);
        executeBindingsOn(stockItemThree);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
