/*
 * Binds an item layout to a PoolStockItem, a highlight flag and a comment listener, and keeps the
 * views in step with the item's observable goods, goods code, goods name and expanded flag and
 * with the shared theme holder. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, then refreshes only the
 * views whose masks they hit. Clicks on the title, sub label and unit texts all reach onItemClick.
 * onItemClick reads the current listener and item at click time, not at bind time.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fivestarband.home.FiveStarBandHomeModel;
import cn.galvizo.acg.act.fivestarband.home.PoolStockItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.listener.ClickListener;

public class IncludeFivestarBandYdtsItemBindingImpl extends IncludeFivestarBandYdtsItemBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views have an id but no bound expression. priceRateLayout is placed in slot 12 of
        // the bindings array so it can be handed to the base class constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.priceRateLayout, 12);
    }


    @NonNull
    private final LinearLayout container;

    @NonNull
    private final android.view.View divider;

    @NonNull
    private final FrameLayout frame;

    @NonNull
    private final DigitalTextView priceText6;

    @NonNull
    private final TextView changeText;

    /**
     * Each listener is built once in the constructor with a source id of 1, 2 or 3, the id that
     * onItemClick checks. They are attached only on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener callback2;

    @Nullable
    private final android.view.View.OnClickListener callback3;

    @Nullable
    private final android.view.View.OnClickListener callback1;

    /**
     * Pending-change bits: 0x1 goods holder, 0x2 expanded, 0x4 theme, 0x8 goods code and 0x10
     * goods name (the five observed slots), 0x20 item, 0x40 highlighted, 0x80 summary, 0x100 full
     * invalidation. The field starts at -1, so every bit reads as pending until the constructor's
     * invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;

    public IncludeFivestarBandYdtsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots. Indexes 0 to 11 are the bound views and 12 is priceRateLayout
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private IncludeFivestarBandYdtsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the five cases in onFieldChange. The casts
        // must follow the base class constructor's parameter order.
        super(bindingComponent, root, 5
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
        );
        this.container = (LinearLayout) bindings[0];
        // The tags used to locate bound views are cleared once each view has been captured.
        this.container.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.frame = (FrameLayout) bindings[10];
        this.frame.setTag(null);
        this.priceText6 = (DigitalTextView) bindings[6];
        this.priceText6.setTag(null);
        this.changeText = (TextView) bindings[7];
        this.changeText.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.subLabelText.setTag(null);
        this.unitText.setTag(null);
        this.tailText.setTag(null);
        setRootTag(root);
        this.callback2 = new ClickListener(this, 2);
        this.callback3 = new ClickListener(this, 3);
        this.callback1 = new ClickListener(this, 1);
        // This sets only 0x100, and every mask in executeBindings includes 0x100. The first pass
        // therefore fills every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, because 0x100 alone already selects every
            // binding step.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts, including 0x80 from setSummary, although no view depends on
            // that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false. Id 85 needs a non-null Boolean, because the cast
        // unboxes it.
        if (155 == variableId) {
            setItem((cn.galvizo.acg.act.fivestarband.home.PoolStockItem) variable);
        } else if (85 == variableId) {
            setHighlighted((boolean) variable);
        } else if (60 == variableId) {
            setSummary((cn.galvizo.acg.act.fivestarband.home.FiveStarBandHomeModel.CommentExpandListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSummary(@Nullable cn.galvizo.acg.act.fivestarband.home.FiveStarBandHomeModel.CommentExpandListener Summary) {
        this.mSummary = Summary;
        synchronized (this) {
            // Bit 0x80 appears in no mask in executeBindings, so a new listener changes no view.
            // onItemClick reads mSummary when a click arrives.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized (this) {
            // 0x40 reaches only the divider step, which uses mask 0x140.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable cn.galvizo.acg.act.fivestarband.home.PoolStockItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // 0x20 is part of every item-dependent mask (0x13d, 0x120, 0x122, 0x125). A new item
            // therefore re-reads the goods, time, comment, expanded flag and tail color.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 goods holder,
        // 1 expanded, 2 theme, 3 goods code, 4 goods name. Returning true tells the base class a
        // rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeItemGoods((ObservableField<Goods>) object, fieldId);
            case 1:
                return onChangeItemExpanded((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 3:
                return onChangeItemGoodsGoodsCode((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeItemGoodsGoodsName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemGoods(ObservableField<Goods> ItemGoods, int fieldId) {
        // Only whole-object notifications count. A change reported with any other field id returns
        // false and causes no rebind. The four handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemExpanded(ObservableBoolean ItemExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemGoodsGoodsCode(ObservableField<String> ItemGoodsGoodsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemGoodsGoodsName(ObservableField<String> ItemGoodsGoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PoolStockItem item = mItem;
        boolean highlighted = mHighlighted;
        ThemeColors tc = null;
        java.lang.String zdfString = null;
        java.lang.String time = null;
        java.lang.String comment = null;
        java.lang.String commentText = null;
        java.lang.String goodsGoodsCodeGet = null;
        boolean expanded = false;
        boolean notExpanded = false;
        java.lang.String priceString = null;
        ObservableBoolean Expanded = null;
        int tcT3 = 0;
        int tcT1 = 0;
        int tcB4 = 0;
        int tcL2 = 0;
        ObservableField<String> goodsName = null;
        ObservableField<String> goodsGoodsCode = null;
        ObservableField<Goods> itemGoodsHolder = null;
        Goods itemGoods = null;
        int goodsCurrentRgb = 0;
        java.lang.String goodsGoodsName = null;
        java.lang.String prefix = null;
        boolean hasItem = false;
        ObservableField<ThemeColors> theme = null;

        // 0x13f covers every bit read below except highlighted (0x40) and summary (0x80).
        if ((dirtyFlags & 0x13fL) != 0) {


            // 0x13d includes the theme bit because the tail color computed later also needs
            // itemGoods. Since 0x125 is a subset of 0x13d, itemGoods is always loaded whenever
            // that color is recomputed.
            if ((dirtyFlags & 0x13dL) != 0) {
                    // read item.goods
                    itemGoodsHolder = (item != null) ? item.goods : null;

                    // Slot 0 is re-pointed at the current holder, so only this item's holder
                    // reports changes. A null holder just drops the old registration.
                    updateRegistration(0, itemGoodsHolder);

                    if (itemGoodsHolder != null) {
                        // read item.goods.get()
                        itemGoods = itemGoodsHolder.get();
                    }

                    // This runs only when the item, its goods holder or a full rebind changed. For
                    // example, a goods code change alone (0x8 & 0x121 == 0) skips it.
                    if ((dirtyFlags & 0x121L) != 0) {

                            priceString = DataUtils.formatPrice(itemGoods, 6);
                            zdfString = DataUtils.formatZDFWithSign(itemGoods, 85);
                    }
                    if ((dirtyFlags & 0x129L) != 0) {

                            if (itemGoods != null) {
                                // read item.goods.goodsCode
                                goodsGoodsCode = itemGoods.goodsCode;
                            }

                        // The registration is updated even when goodsCode is null. Goods without a
                        // code then stop reporting changes of the previous code holder.
                        updateRegistration(3, goodsGoodsCode);


                        if (goodsGoodsCode != null) {
                            // read item.goods.goodsCode.get()
                            goodsGoodsCodeGet = goodsGoodsCode.get();
                        }
                    }
                    if ((dirtyFlags & 0x131L) != 0) {

                            if (itemGoods != null) {
                                // read item.goods.goodsName
                                goodsName = itemGoods.goodsName;
                            }

                        // Slot 4 follows the same rule as slot 3. A goods name change (0x10)
                        // refreshes only labelText through mask 0x131.
                        updateRegistration(4, goodsName);


                        if (goodsName != null) {
                            // read item.goods.goodsName.get()
                            goodsGoodsName = goodsName.get();
                        }
                    }
            }

            // hasItem controls the container's visibility. A null item hides the whole row and
            // leaves time null.
            if ((dirtyFlags & 0x120L) != 0) {
                    if (item != null) {
                        // read item.time
                        time = item.formatSelectTime();
                    }
                // read item != null
                hasItem = (item) != (null);
            }

            // expanded and comment are read together under 0x122, so toggling the expanded flag
            // (0x2) also rebuilds the comment text.
            if ((dirtyFlags & 0x122L) != 0) {

                    if (item != null) {
                        // read item.expanded
                        Expanded = item.expanded;
                        // read item.comment
                        comment = item.comment;
                    }

                updateRegistration(1, Expanded);


                // A null item or a null expanded holder leaves expanded false, which means the
                // collapsed state.
                if (Expanded != null) {
                    // read item.expanded.get()
                    expanded = Expanded.get();
                }
            if((dirtyFlags & 0x122L) != 0) {
                dirtyFlags |= expanded ? 0x400L : 0x200L;
            }
                // read !expanded
                notExpanded = !expanded;

                // an expanded comment is preceded by the prefix string twice
                prefix = expanded ? this.unitText.getResources().getString(R.string.em_space) + this.unitText.getResources().getString(R.string.em_space) : "";
                commentText = prefix + comment;
            }
        }
        // The negated value is what reaches bindInvisibleUnless. For example, highlighted true
        // passes false for the divider.
        if ((dirtyFlags & 0x140L) != 0) {

                // read !highlighted
                highlighted = !highlighted;
        }

        // This block is entered on theme, goods or item changes, because the tail color depends on
        // both the theme colors and itemGoods.
        if ((dirtyFlags & 0x125L) != 0) {
                theme = ThemeUtil.themeHolder;
                updateRegistration(2, theme);
                if (theme != null) {
                    // read theme.get()
                    tc = theme.get();
                }
                // The layout colors are copied only when the theme or a full rebind is pending. A
                // goods-only change leaves them at 0, but they are applied only under the same
                // 0x104 mask, so that 0 never reaches a view.
                if ((dirtyFlags & 0x104L) != 0) {
                    if (tc != null) {
                        tcL2 = tc.l2Color;
                        tcT1 = tc.t1Color;
                        tcB4 = tc.b4Color;
                        tcT3 = tc.t3Color;
                    }
                }


                // read ColorUtils.getColorByZD(tc , item.goods , 84)
                goodsCurrentRgb = ColorUtils.getColorByZD(tc, itemGoods, 84);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            BindingAdapters.bindForegroundRippleColor(this.container, tcB4);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(tcL2));
            this.priceText6.setTextColor(tcT3);
            this.changeText.setTextColor(tcT3);
            this.priceText.setTextColor(tcT1);
            BindingAdapters.bindForegroundRippleColor(this.titleText, tcB4);
            this.titleText.setTextColor(tcT3);
            this.valueText.setTextColor(tcT3);
            this.labelText.setTextColor(tcT1);
            BindingAdapters.bindForegroundRippleColor(this.subLabelText, tcB4);
            this.subLabelText.setTextColor(tcT3);
            this.unitText.setTextColor(tcT3);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // With no item, the container is hidden rather than left showing old values.
            BindingAdapters.bindGoneUnless(this.container, hasItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, time);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            BindingAdapters.bindInvisibleUnless(this.divider, highlighted);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            // Expanded shows the frame, hides titleText and lets unitText wrap. Collapsed does the
            // reverse and keeps unitText to a single line.
            BindingAdapters.bindGoneUnless(this.frame, expanded);
            BindingAdapters.bindGoneUnless(this.titleText, notExpanded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, commentText);
            this.unitText.setSingleLine(notExpanded);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText6, priceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tailText, zdfString);
        }
        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            this.titleText.setOnClickListener(callback2);
            this.subLabelText.setOnClickListener(callback3);
            this.unitText.setOnClickListener(callback1);
        }
        if ((dirtyFlags & 0x129L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, goodsGoodsCodeGet);
        }
        if ((dirtyFlags & 0x131L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, goodsGoodsName);
        }
        if ((dirtyFlags & 0x125L) != 0) {

            // tailText's color is reapplied on theme, goods or item changes, matching the 0x125
            // block that computed it.
            this.tailText.setTextColor(goodsCurrentRgb);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // only the three registered click sources are handled
        if (sourceId != 1 && sourceId != 2 && sourceId != 3) {
            return;
        }
        // The item and listener are read at click time, so a click after setItem already uses the
        // new item. Every accepted source calls the same onCommentToggle with the clicked view,
        // and a null listener drops the click.
        PoolStockItem item = mItem;
        FiveStarBandHomeModel.CommentExpandListener summary = mSummary;
        boolean summaryJavaLangObjectNull = false;
        // summary != null
        summaryJavaLangObjectNull = (summary) != (null);
        if (summaryJavaLangObjectNull) {
            summary.onCommentToggle(callbackArg_0, item);
        }
    }
}
