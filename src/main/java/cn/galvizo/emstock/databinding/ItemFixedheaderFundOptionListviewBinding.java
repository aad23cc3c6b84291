/*
 * Holds the views of one fund row: code, name, fund type label, the fixed-header cell strip and
 * its row layout. It also holds the five bindable inputs that a subclass turns into view state.
 * inflate builds the row from its layout through DataBindingUtil, which picks the concrete binding
 * class for that layout. The constructor only stores the views it receives.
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

public abstract class ItemFixedheaderFundOptionListviewBinding extends ViewDataBinding {
    @Bindable
    protected GoodsListItem mListItem;
    /**
     * The implementation passes the negation of this flag to bindGoneUnless for fundTypeView.
     */
    @Bindable
    protected boolean mExpanded;
    /**
     * The implementation hands this value to fixedHeaderView.setCellFixedWidth.
     */
    @Bindable
    protected int mCellIndex;
    @Bindable
    protected Goods mGoods;
    /**
     * Only its fund type is read, and it picks the label's text and colour.
     */
    @Bindable
    protected FundListItem mFundItem;

    @NonNull
    public final DigitalTextView codeView;// 代码
    @NonNull
    public final AutoShrinkTextView nameView;// 名称
    @NonNull
    public final LinearLayout rowLayout;
    @NonNull
    public final FixedHeaderItemView fixedHeaderView;
    @NonNull
    public final TextView fundTypeView;// 基金标签

    protected ItemFixedheaderFundOptionListviewBinding(Object bindingComponent, View root, int localFieldCount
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

    public abstract void setExpanded(boolean expanded);

    public abstract void setCellIndex(int cellIndex);

    public abstract void setGoods(@Nullable Goods goods);

    public abstract void setFundItem(@Nullable FundListItem fundItem);

    /**
     * The returned binding is the one DataBindingUtil creates for this layout, not one built in
     * this class.
     */
    public static ItemFixedheaderFundOptionListviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, cn.galvizo.emstock.R.layout.item_fixedheader_fund_option_listview, root, attachToRoot);
    }
}
