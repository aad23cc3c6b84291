/*
 * Turns a FundPickItem into the state of one fund row: its name, a count or unlock text, a closed
 * marker, theme colors, and three nested stock rows that each get a goods entry and a tag. Setters
 * and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and updates only what they cover. Bits 0x1 to 0x8 mark row or theme
 * changes, 0x10 a new fund and 0x20 a full invalidation. Higher bits are set during the pass to
 * record which side of each condition was taken.
 */
package cn.galvizo.emstock.databinding;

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

import cn.galvizo.acg.act.market.l2.stockselection.FundPickItem;
import cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel;
import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.StockTagEntity;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import java.util.List;

public class ItemL2StockselFundBindingImpl extends ItemL2StockselFundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots in all. The root at slot 0 includes three copies of the stock row
        // layout at slots 9, 10 and 11, and the constructor receives these as ready bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"item_l2_stocksel_fund_stock", "item_l2_stocksel_fund_stock", "item_l2_stocksel_fund_stock"},
            new int[] {9, 10, 11},
            new int[] {R.layout.item_l2_stocksel_fund_stock,
                R.layout.item_l2_stocksel_fund_stock,
                R.layout.item_l2_stocksel_fund_stock});
        sViewsWithIds = new SparseIntArray();
        // The view with id tvFundReal lands in slot 12, and the constructor hands that slot to the
        // divider field.
        sViewsWithIds.put(R.id.tvFundReal, 12);
    }
    /**
     * These views have no public field: mboundView3 shows the count or unlock text, mboundView4
     * shows the theme's indicator image, and mboundView8 gets a divider-colored background.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final View mboundView8;

    public ItemL2StockselFundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-element array indexed by slot, and the private constructor casts
        // each slot to the type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemL2StockselFundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching cases 0 to 3 in onFieldChange. Slot 1 is registered to
        // the theme inside executeBindings.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (ItemL2StockselFundStockBinding) bindings[9]
            , (ItemL2StockselFundStockBinding) bindings[10]
            , (ItemL2StockselFundStockBinding) bindings[11]
            , (TextView) bindings[2]
            , (View) bindings[12]
            );
        // Each bound view's layout tag is cleared once mapBindings has located it.
        this.backgroundImage.setTag(null);
        this.leftImage.setTag(null);
        this.topView.setTag(null);
        this.bottomView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        // The three row bindings are registered as contained in this one before the first rebind
        // is requested.
        setContainedBinding(this.firstStock);
        setContainedBinding(this.secondStock);
        setContainedBinding(this.thirdStock);
        this.nameText.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x20 alone is enough for a full pass. Every section of executeBindings tests
        // either 0x30 or 0x22, and both masks include 0x20.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The rows are invalidated as well, so their own bindings are redone when
        // executeBindingsOn runs them.
        firstStock.invalidateAll();
        secondStock.invalidateAll();
        thirdStock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit is set here or any of the three rows still has work, checked in
        // that order.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstStock.hasPendingBindings()) {
            return true;
        }
        if (secondStock.hasPendingBindings()) {
            return true;
        }
        if (thirdStock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 185, the same id setFund notifies with, is accepted. Any other id returns false
        // and changes nothing.
        if (185 == variableId) {
            setFund((FundPickItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFund(@Nullable FundPickItem Fund) {
        // The field is written before bit 0x10 is set, so the pass triggered by the request reads
        // the new fund. A null fund is handled like one without pickStock: no name, not closed,
        // total count 0.
        this.fund = Fund;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // All three rows receive the same lifecycle owner as this row.
        firstStock.setLifecycleOwner(lifecycleOwner);
        secondStock.setLifecycleOwner(lifecycleOwner);
        thirdStock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each observed slot to its handler. Each handler sets its bit only for a BR._all
        // change and returns false for any other field id. An unknown slot also returns false.
        switch (localFieldId) {
            case 0 :
                return onFirstStockChanged((ItemL2StockselFundStockBinding) object, fieldId);
            case 1 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 2 :
                return onSecondStockChanged((ItemL2StockselFundStockBinding) object, fieldId);
            case 3 :
                return onThirdStockChanged((ItemL2StockselFundStockBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which keeps hasPendingBindings true. The row's own views are updated through
     * executeBindingsOn.
     */
    private boolean onFirstStockChanged(ItemL2StockselFundStockBinding FirstStock, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x2 pairs with 0x20 in the theme test, so a theme change recolors the row. Because 0x30
     * stays clear, the fund data is not rebound.
     */
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onSecondStockChanged(ItemL2StockselFundStockBinding SecondStock, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onThirdStockChanged(ItemL2StockselFundStockBinding ThirdStock, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock. A setter that runs during this pass sets
        // fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FundPickItem fund = this.fund;
        // Nonzero when the fund was replaced (0x10) or everything was invalidated (0x20). The
        // fund-derived values below are computed only then.
        long fundDirty = dirtyFlags & 0x30L;
        int invisible = View.INVISIBLE;
        StockTagEntity noTag = null;
        PickStockModel pickStock;
        List<Goods> goodsList;
        List<StockTagEntity> tags;
        boolean goodsEmpty;
        boolean goodsNotEmpty;
        boolean tagsNotEmpty;
        int closedMarkVisibility;
        String name;
        boolean isClose;
        if (fundDirty != 0L) {
            if (fund != null) {
                pickStock = fund.pickStock;
            } else {
                pickStock = null;
            }
            if (pickStock != null) {
                name = pickStock.name;
                goodsList = pickStock.goodsList;
                tags = pickStock.tags;
                isClose = pickStock.isClose;
            } else {
                tags = null;
                goodsList = null;
                name = null;
                isClose = false;
            }
            if (fundDirty != 0L) {
                // Records the closed branch. The open bit 0x4000000000 later gates the total-count
                // text, so a closed fund skips formatting it.
                if (isClose) {
                    dirtyFlags |= 0x80000L | 0x8000000000L;
                } else {
                    dirtyFlags |= 0x40000L | 0x4000000000L;
                }
            }
            goodsEmpty = Util.isEmpty(goodsList);
            goodsNotEmpty = Util.isNotEmpty(goodsList);
            tagsNotEmpty = Util.isNotEmpty(tags);
            closedMarkVisibility = isClose ? View.VISIBLE : View.INVISIBLE;
            // These three tests record the goods and tags branches. The size checks further down
            // run only when a "not empty" branch set one of their bits, so with no goods or tags
            // the list sizes are never read.
            if ((dirtyFlags & 0x30L) != 0L) {
                if (goodsEmpty) {
                    dirtyFlags |= 0x2000L | 0x800000L | 0x200000000000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x400000L | 0x100000000000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                if (goodsNotEmpty) {
                    dirtyFlags |= 0x8000L | 0x8000000L | 0x800000000L;
                } else {
                    dirtyFlags |= 0x4000L | 0x4000000L | 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                if (tagsNotEmpty) {
                    dirtyFlags |= 0x200L | 0x80000000L | 0x80000000000L;
                } else {
                    dirtyFlags |= 0x100L | 0x40000000L | 0x40000000000L;
                }
            }
        } else {
            // These defaults never reach a view. Every write that uses them also requires 0x30,
            // which is clear on this path.
            pickStock = null;
            tags = null;
            goodsList = null;
            name = null;
            goodsEmpty = false;
            goodsNotEmpty = false;
            isClose = false;
            tagsNotEmpty = false;
            closedMarkVisibility = 0;
        }
        int itemBackgroundRes = 0;
        // These stay 0 when no theme value exists. That makes setBackgroundResource clear the
        // background and the ColorDrawables fully transparent.
        int dividerColor = 0;
        int secondaryTextColor = 0;
        int indicatorImageRes = 0;
        int primaryTextColor = 0;
        if ((dirtyFlags & 0x22L) != 0L) {
            ObservableField<ThemeColors> theme = ThemeUtil.currentTheme;
            // Registering the current theme field in slot 1 makes a later change to it call
            // onThemeChanged. Registering again on each pass follows ThemeUtil.currentTheme if
            // that field is replaced.
            updateRegistration(1, theme);
            ThemeColors themeColors;
            if (theme != null) {
                themeColors = theme.get();
            } else {
                themeColors = null;
            }
            if (themeColors != null) {
                itemBackgroundRes = themeColors.itemBackgroundRes;
                dividerColor = themeColors.dividerColor;
                secondaryTextColor = themeColors.secondaryTextColor;
                indicatorImageRes = themeColors.indicatorImageRes;
                primaryTextColor = themeColors.primaryTextColor;
            }
        }
        boolean hasFirstGoods;
        boolean hasSecondGoods;
        boolean hasThirdGoods;
        // Each flag says whether the list is long enough for that row. With three goods all three
        // are true. With two goods, hasThirdGoods is false because 2 > 2 fails.
        if ((dirtyFlags & 0x100808409000L) != 0L) {
            int goodsSize;
            if (goodsList != null) {
                goodsSize = goodsList.size();
            } else {
                goodsSize = 0;
            }
            hasSecondGoods = (dirtyFlags & 0x8001000L) != 0L && goodsSize > 1;
            hasThirdGoods = (dirtyFlags & 0x408000L) != 0L && goodsSize > 2;
            hasFirstGoods = (dirtyFlags & 0x100800000000L) != 0L && goodsSize > 0;
        } else {
            hasFirstGoods = false;
            hasThirdGoods = false;
            hasSecondGoods = false;
        }
        String countText;
        // For example, an open fund with totalSize 12 formats stock_sel_fund_total with 12. A
        // closed fund skips this and gets the unlock text instead.
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            int totalSize;
            if (pickStock != null) {
                totalSize = pickStock.totalSize;
            } else {
                totalSize = 0;
            }
            countText = mboundView3.getResources().getString(R.string.stock_sel_fund_total, Integer.valueOf(totalSize));
        } else {
            countText = null;
        }
        boolean hasFirstTag;
        boolean hasSecondTag;
        boolean hasThirdTag;
        // Same length test as for goods: tags of size 1 give only hasFirstTag true.
        if ((dirtyFlags & 0x80080000200L) != 0L) {
            int tagsSize;
            if (tags != null) {
                tagsSize = tags.size();
            } else {
                tagsSize = 0;
            }
            hasFirstTag = (dirtyFlags & 0x200L) != 0L && tagsSize > 0;
            hasSecondTag = (dirtyFlags & 0x80000000000L) != 0L && tagsSize > 1;
            hasThirdTag = (dirtyFlags & 0x80000000L) != 0L && tagsSize > 2;
        } else {
            hasThirdTag = false;
            hasSecondTag = false;
            hasFirstTag = false;
        }
        long visibilityDirty = dirtyFlags & 0x30L;
        boolean showFirstTag;
        boolean showSecondTag;
        boolean showThirdTag;
        boolean showFirstGoods;
        boolean showSecondGoods;
        boolean showThirdGoods;
        int firstStockVisibility;
        int secondRowVisibility;
        int thirdRowVisibility;
        if (visibilityDirty != 0L) {
            // A row shows goods only when the list is non-empty and long enough, and tags follow
            // the same rule. With two goods and one tag, the first and second goods are shown, the
            // third row is INVISIBLE with null goods, and only the first tag is shown.
            showFirstTag = tagsNotEmpty && hasFirstTag;
            // With no goods the rows keep their space so the empty layout stays stable
            boolean secondRowShown = goodsEmpty || hasSecondGoods;
            showThirdGoods = goodsNotEmpty && hasThirdGoods;
            boolean thirdRowShown = goodsEmpty || hasThirdGoods;
            showSecondGoods = goodsNotEmpty && hasSecondGoods;
            showThirdTag = tagsNotEmpty && hasThirdTag;
            showFirstGoods = goodsNotEmpty && hasFirstGoods;
            // A closed fund replaces the count text with the unlock string, whatever its
            // totalSize.
            if (isClose) {
                countText = mboundView3.getResources().getString(R.string.stock_sel_share_unlock);
            }
            showSecondTag = tagsNotEmpty && hasSecondTag;
            boolean firstRowShown = goodsEmpty || hasFirstGoods;
            if (visibilityDirty != 0L) {
                // These bits record what is shown. The list reads below are gated on them, so each
                // get(i) runs only after the size check for index i has passed.
                dirtyFlags |= showFirstTag ? 0x20000000L : 0x10000000L;
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags |= secondRowShown ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags |= showThirdGoods ? 0x2000000000L : 0x1000000000L;
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags |= thirdRowShown ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags |= showSecondGoods ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags |= showThirdTag ? 0x20000000000L : 0x10000000000L;
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags |= showFirstGoods ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags |= showSecondTag ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags |= firstRowShown ? 0x200000000L : 0x100000000L;
            }
            thirdRowVisibility = thirdRowShown ? View.VISIBLE : View.INVISIBLE;
            firstStockVisibility = firstRowShown ? View.VISIBLE : invisible;
            secondRowVisibility = secondRowShown ? View.VISIBLE : View.INVISIBLE;
        } else {
            countText = null;
            showFirstTag = false;
            showThirdTag = false;
            secondRowVisibility = 0;
            showFirstGoods = false;
            thirdRowVisibility = 0;
            showSecondGoods = false;
            firstStockVisibility = 0;
            showThirdGoods = false;
            showSecondTag = false;
        }
        Goods secondGoods;
        // Index 1 is read only when bit 0x800 says the second goods is shown, which needed at
        // least two entries.
        if ((dirtyFlags & 0x800L) != 0L && goodsList != null) {
            secondGoods = goodsList.get(1);
        } else {
            secondGoods = null;
        }
        StockTagEntity thirdTag = (dirtyFlags & 0x20000000000L) != 0L && tags != null ? tags.get(2) : null;
        Goods firstGoods = (dirtyFlags & 0x20000L) != 0L && goodsList != null ? goodsList.get(0) : null;
        StockTagEntity firstTag;
        if ((dirtyFlags & 0x20000000L) != 0L && tags != null) {
            firstTag = tags.get(0);
        } else {
            firstTag = null;
        }
        StockTagEntity secondTag;
        if ((dirtyFlags & 0x200000L) != 0L && tags != null) {
            secondTag = tags.get(1);
        } else {
            secondTag = null;
        }
        Goods thirdGoods = (dirtyFlags & 0x2000000000L) != 0L && goodsList != null ? goodsList.get(2) : null;
        long bindDirty = dirtyFlags & 0x30L;
        StockTagEntity thirdStockTag;
        // Values for rows that are not shown are forced to null, so each hidden slot is handed
        // null goods and a null tag.
        if (bindDirty != 0L) {
            if (!showSecondGoods) {
                secondGoods = null;
            }
            if (!showFirstGoods) {
                firstGoods = null;
            }
            if (!showSecondTag) {
                secondTag = null;
            }
            if (!showFirstTag) {
                firstTag = null;
            }
            if (!showThirdGoods) {
                thirdGoods = null;
            }
            thirdStockTag = showThirdTag ? thirdTag : noTag;
        } else {
            firstGoods = null;
            firstTag = null;
            secondGoods = null;
            secondTag = null;
            thirdGoods = null;
            thirdStockTag = null;
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            // Theme colors are applied only on a theme change or a full invalidation. topView,
            // bottomView and mboundView8 all take the divider color.
            this.backgroundImage.setBackgroundResource(itemBackgroundRes);
            ViewBindingAdapter.setBackground(this.topView, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.bottomView, Converters.convertColorToDrawable(dividerColor));
            this.mboundView3.setTextColor(secondaryTextColor);
            BindingAdapters.setImageResource(this.mboundView4, indicatorImageRes);
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(dividerColor));
            this.nameText.setTextColor(primaryTextColor);
        }
        if (bindDirty != 0L) {
            // The closed marker is VISIBLE only for a closed fund. topView shares the second row's
            // visibility and bottomView the third's.
            this.leftImage.setVisibility(closedMarkVisibility);
            this.topView.setVisibility(secondRowVisibility);
            this.bottomView.setVisibility(thirdRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, countText);
            // Each stock row gets its visibility, its goods or null, the fund's closed flag and
            // its tag. When goodsEmpty holds, all three rows stay visible with null goods.
            this.firstStock.getRoot().setVisibility(firstStockVisibility);
            this.firstStock.setGoods(firstGoods);
            this.firstStock.setClose(isClose);
            this.firstStock.setTagEntity(firstTag);
            this.secondStock.getRoot().setVisibility(secondRowVisibility);
            this.secondStock.setGoods(secondGoods);
            this.secondStock.setClose(isClose);
            this.secondStock.setTagEntity(secondTag);
            this.thirdStock.getRoot().setVisibility(thirdRowVisibility);
            this.thirdStock.setGoods(thirdGoods);
            this.thirdStock.setClose(isClose);
            this.thirdStock.setTagEntity(thirdStockTag);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        // The rows run their pending bindings now, so the values set above reach their views in
        // this same pass.
        executeBindingsOn(firstStock);
        executeBindingsOn(secondStock);
        executeBindingsOn(thirdStock);
    }
    /**
     * This initializer runs right after the superclass constructor returns. The constructor's
     * invalidateAll then replaces it with 0x20 before any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
