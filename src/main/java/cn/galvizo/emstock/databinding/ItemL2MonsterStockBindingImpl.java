/*
 * Binds one list item built from an L2MonsterAdapter.MonsterItem, whose goods, stock and blocks
 * feed names, code, price, change figures, a rank rating, a comment and up to three tag views.
 * setItem stores the item and sets dirty bit 0x2, and theme changes set bit 0x1 through the shared
 * ThemeUtil.themeHolder, which is registered as local field 0. invalidateAll sets the full bit
 * 0x4. executeBindings takes a snapshot of the bits, computes only what they need, then writes
 * theme colours, item data and change colours in three separate blocks, all gated by masks.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.l2.chance.monster.L2MonsterAdapter;
import cn.galvizo.acg.data.protocol.webapi.l2.MonsterStock;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import java.util.List;

public class ItemL2MonsterStockBindingImpl extends ItemL2MonsterStockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 15 and 16 are found by view id rather than by tag; mapBindings is given 17 slots, so
     * indexes 0 to 16 are valid.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.blank_view, 15);
        sViewsWithIds.put(R.id.strip_view, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final cn.galvizo.acg.widget.RatingBarView mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final cn.galvizo.acg.widget.EllipsizeEndTextView mboundView12;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView2;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView3;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView4;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ItemL2MonsterStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemL2MonsterStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 15 (blank_view) becomes itemContainer, slot 16 (strip_view) becomes frameContainer,
        // and tagged slot 13 becomes rankView; the 1 counts the single observable local field,
        // which is the theme holder.
        super(bindingComponent, root, 1
              , (android.widget.LinearLayout) bindings[15]
              , (android.widget.FrameLayout) bindings[16]
              , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (cn.galvizo.acg.widget.RatingBarView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (cn.galvizo.acg.widget.EllipsizeEndTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // rankView is bound later for both colour and visibility, unlike the two id-only slots.
        this.rankView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone selects every block in executeBindings, since each mask used there (0x7,
            // 0x6, 0x5) includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This is the same id setItem passes to notifyPropertyChanged; other ids return false and
        // change nothing.
        if (155 == variableId) {
            setItem((cn.galvizo.acg.act.market.l2.chance.monster.L2MonsterAdapter.MonsterItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.galvizo.acg.act.market.l2.chance.monster.L2MonsterAdapter.MonsterItem Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x2 drives every text and visibility derived from the item, plus both change
            // colours.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeFieldChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeFieldChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> objTheme, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification from the theme holder sets bit 0x1; any other id
            // returns false and schedules no rebind.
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
        // Bits are taken and cleared under the lock, so changes made while binding schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        L2MonsterAdapter.MonsterItem item = this.item;
        // theme, item or full rebind
        long themeOrItemFlags = dirtyFlags & 0x7L;
        // The gate below masks 0x7, which covers every known bit, so any pending change runs the
        // computation.
        String priceText;
        String stockCode;
        String lianBanAmountText;
        String block0;
        boolean hasBlocks;
        boolean hasDetailUrl;
        int goodsZdColor;
        int commentRightPadding;
        boolean hasBlock2;
        int maxIncreaseColor;
        int linkTextColor;
        int primaryTextColor;
        CharSequence commentText;
        String block1;
        boolean hasBlock1;
        boolean hasBlock0;
        int dividerColor;
        String block2;
        int starFillColor;
        String stockName;
        int rank;
        int tagBackgroundRes;
        int starEmptyColor;
        int secondaryTextColor;
        String maxIncreaseText;
        if (themeOrItemFlags != 0) {
            ObservableField<ThemeColors> objThemeHolder = ThemeUtil.themeHolder;
            // The holder is registered again on each computing pass, so theme changes come back
            // through onFieldChange as local field 0.
            updateRegistration(0, objThemeHolder);
            Goods goods;
            MonsterStock stock;
            if (item != null) {
                goods = item.goods;
                stock = item.stock;
            } else {
                stock = null;
                goods = null;
            }
            ThemeColors objTheme;
            if (objThemeHolder != null) {
                objTheme = objThemeHolder.get();
            } else {
                objTheme = null;
            }
            // Mask 0x6 means an item change or a full rebind; a theme-only pass leaves these
            // values null, and that does no harm, because the item block at the end uses the same
            // mask.
            long itemFlags = dirtyFlags & 0x6L;
            if (itemFlags != 0) {
                priceText = DataUtils.formatPrice(goods, 6);
                int lianBanAmount;
                String detailUrl;
                if (stock != null) {
                    stockName = stock.stockName;
                    lianBanAmount = stock.lianBanAmount;
                    detailUrl = stock.detailUrl;
                    rank = stock.rank;
                    stockCode = stock.stockCode;
                } else {
                    stockCode = null;
                    stockName = null;
                    detailUrl = null;
                    rank = 0;
                    lianBanAmount = 0;
                }
                // String concatenation turns the int into text: a lianBanAmount of 3 gives "3",
                // and a null item or stock gives "0".
                lianBanAmountText = "" + lianBanAmount;
                // hasDetailUrl decides, through bindGoneUnless, whether rankView stays visible.
                hasDetailUrl = Util.isNotEmpty(detailUrl);
            } else {
                stockCode = null;
                lianBanAmountText = null;
                priceText = null;
                stockName = null;
                hasDetailUrl = false;
                rank = 0;
            }
            // maxIncrease is read on every computing pass, not only on item passes, because its
            // colour depends on both the theme and this value.
            int maxIncrease;
            if (stock != null) {
                maxIncrease = stock.maxIncrease;
            } else {
                maxIncrease = 0;
            }
            // Both change colours are recomputed after a theme-only or an item-only change and are
            // applied in the final block.
            goodsZdColor = ColorUtils.getColorByZD(objTheme, goods, 84);
            maxIncreaseColor = ColorUtils.getColorByZD(objTheme, maxIncrease);
            // Text is formatted only when item data changed; otherwise the null is never used,
            // since mboundView4's text is set only under 0x6.
            maxIncreaseText = itemFlags != 0 ? DataUtils.formatZDF(maxIncrease) : null;
            // Theme fields are copied only on theme or full passes (0x5) with a non-null theme; if
            // the holder or theme is null on such a pass, 0 is written as every colour and as the
            // tag background resource.
            if ((dirtyFlags & 0x5L) != 0 && objTheme != null) {
                dividerColor = objTheme.dividerColor;
                starEmptyColor = objTheme.starEmptyColor;
                primaryTextColor = objTheme.textColorPrimary;
                secondaryTextColor = objTheme.textColorSecondary;
                tagBackgroundRes = objTheme.tagBackgroundRes;
                starFillColor = objTheme.starFillColor;
                linkTextColor = objTheme.linkTextColor;
            } else {
                starEmptyColor = 0;
                starFillColor = 0;
                dividerColor = 0;
                linkTextColor = 0;
                primaryTextColor = 0;
                secondaryTextColor = 0;
                tagBackgroundRes = 0;
            }
            if (itemFlags != 0) {
                List<String> blocks;
                if (item != null) {
                    blocks = item.blocks;
                    // The item's getDetailHeight becomes the comment view's last-line right
                    // padding.
                    commentRightPadding = item.getDetailHeight();
                    commentText = item.getCommentText();
                } else {
                    commentText = null;
                    blocks = null;
                    commentRightPadding = 0;
                }
                if (blocks != null) {
                    // ViewDataBinding.getFromList returns null for an index past the end; for
                    // example, a two-element list fills block0 and block1 and leaves block2 null,
                    // which hides mboundView9.
                    block2 = getFromList(blocks, 2);
                    block1 = getFromList(blocks, 1);
                    block0 = getFromList(blocks, 0);
                } else {
                    block0 = null;
                    block2 = null;
                    block1 = null;
                }
                // The row mboundView6 is gone unless blocks is non-empty, and each tag view is
                // gone unless its own string is non-empty.
                hasBlocks = Util.isNotEmpty(blocks);
                hasBlock2 = Util.isNotEmpty(block2);
                hasBlock1 = Util.isNotEmpty(block1);
                hasBlock0 = Util.isNotEmpty(block0);
            } else {
                commentText = null;
                commentRightPadding = 0;
                block2 = null;
                block1 = null;
                block0 = null;
                hasBlocks = false;
                hasBlock0 = false;
                hasBlock1 = false;
                hasBlock2 = false;
            }
        } else {
            commentText = null;
            commentRightPadding = 0;
            maxIncreaseText = null;
            starEmptyColor = 0;
            secondaryTextColor = 0;
            priceText = null;
            rank = 0;
            linkTextColor = 0;
            tagBackgroundRes = 0;
            stockName = null;
            primaryTextColor = 0;
            starFillColor = 0;
            stockCode = null;
            dividerColor = 0;
            block2 = null;
            block1 = null;
            block0 = null;
            lianBanAmountText = null;
            hasBlocks = false;
            hasBlock0 = false;
            hasBlock1 = false;
            hasBlock2 = false;
            hasDetailUrl = false;
            goodsZdColor = 0;
            maxIncreaseColor = 0;
        }
        // Theme block: text colours, star colours, solid-colour backgrounds for the two plain
        // views, and the shared tag background for all three tag views.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setTextColor(primaryTextColor);
            this.mboundView10.setStarFill(starFillColor);
            this.mboundView10.setStarEmpty(starEmptyColor);
            ViewBindingAdapter.setBackground(this.mboundView11, Converters.convertColorToDrawable(secondaryTextColor));
            this.mboundView12.setTextColor(secondaryTextColor);
            ViewBindingAdapter.setBackground(this.mboundView14, Converters.convertColorToDrawable(dividerColor));
            this.mboundView2.setTextColor(secondaryTextColor);
            this.mboundView5.setTextColor(primaryTextColor);
            this.mboundView7.setBackgroundResource(tagBackgroundRes);
            this.mboundView7.setTextColor(secondaryTextColor);
            this.mboundView8.setBackgroundResource(tagBackgroundRes);
            this.mboundView8.setTextColor(secondaryTextColor);
            this.mboundView9.setBackgroundResource(tagBackgroundRes);
            this.mboundView9.setTextColor(secondaryTextColor);
            this.rankView.setTextColor(linkTextColor);
        }
        // Item block: texts, rating, comment padding, and the visibility of the tag row, of each
        // tag and of rankView.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, stockName);
            this.mboundView10.setRating(rank);
            TextViewBindingAdapter.setText(this.mboundView12, commentText);
            this.mboundView12.setLastLineRightPadding(commentRightPadding);
            TextViewBindingAdapter.setText(this.mboundView2, stockCode);
            TextViewBindingAdapter.setText(this.mboundView3, priceText);
            TextViewBindingAdapter.setText(this.mboundView4, maxIncreaseText);
            TextViewBindingAdapter.setText(this.mboundView5, lianBanAmountText);
            VisibilityUtils.bindGoneUnless(this.mboundView6, hasBlocks);
            TextViewBindingAdapter.setText(this.mboundView7, block0);
            VisibilityUtils.bindGoneUnless(this.mboundView7, hasBlock0);
            TextViewBindingAdapter.setText(this.mboundView8, block1);
            VisibilityUtils.bindGoneUnless(this.mboundView8, hasBlock1);
            TextViewBindingAdapter.setText(this.mboundView9, block2);
            VisibilityUtils.bindGoneUnless(this.mboundView9, hasBlock2);
            VisibilityUtils.bindGoneUnless(this.rankView, hasDetailUrl);
        }
        // Mask 0x7: the price and max-increase views get their change colours on any pass, because
        // these colours depend on both theme and data.
        if (themeOrItemFlags != 0) {
            this.mboundView3.setTextColor(goodsZdColor);
            this.mboundView4.setTextColor(maxIncreaseColor);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
