/*
 * Declares a variant of the fund option row binding. It keeps the same five views and four of that
 * binding's inputs (list item, cell index, goods and fund item) but has no expanded flag. The
 * constructor only stores the views it receives, and the setters are left to a subclass. Unlike
 * the other fund row binding, it has no inflate helper.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.FixedHeaderItemView;

public abstract class ItemFixedheaderFundOptionListviewLandBinding extends ViewDataBinding {
    /**
     * Protected so a subclass's setters can store it; nothing in this class reads these inputs.
     */
    @Bindable
    protected GoodsListItem mListItem;
    @Bindable
    protected int mCellIndex;
    @Bindable
    protected Goods mGoods;
    @Bindable
    protected FundListItem mFundItem;

    @NonNull
    public final DigitalTextView codeView;// 代码
    @NonNull
    public final AutoShrinkTextView nameView;// 名称
    /**
     * Exposed only as a view reference; none of the setters here names it.
     */
    @NonNull
    public final LinearLayout rowLayout;
    @NonNull
    public final FixedHeaderItemView fixedHeaderView;
    @NonNull
    public final TextView fundTypeView;// 基金标签

    protected ItemFixedheaderFundOptionListviewLandBinding(Object bindingComponent, View root, int localFieldCount
            , DigitalTextView codeView, AutoShrinkTextView nameView, LinearLayout rowLayout, FixedHeaderItemView fixedHeaderView
            , TextView fundTypeView) {
        super(bindingComponent, root, localFieldCount);
        this.codeView = codeView;
        this.nameView = nameView;
        this.rowLayout = rowLayout;
        this.fixedHeaderView = fixedHeaderView;
        this.fundTypeView = fundTypeView;
    }

    public abstract void setListItem(@Nullable GoodsListItem item);

    public abstract void setCellIndex(int cellIndex);

    public abstract void setGoods(@Nullable Goods goods);

    /**
     * Setting the fund item is how the label's type would reach a subclass, since this class holds
     * no logic of its own.
     */
    public abstract void setFundItem(@Nullable FundListItem fundItem);
}
