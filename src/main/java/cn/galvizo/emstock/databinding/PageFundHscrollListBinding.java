/*
 * Abstract binding for a fund list page with a fixed-header list: it keeps the view references
 * handed in by its subclass and the bindable FundOptionListModel, and leaves setListItem and all
 * binding logic to the subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.list.hscroll.FundOptionListModel;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

public abstract class PageFundHscrollListBinding extends ViewDataBinding {


    /**
     * Stored by the subclass's setListItem and read on each bind pass; null is allowed.
     */
    @Bindable
    protected FundOptionListModel mListItem;
    @NonNull
    public final FixedHeaderListview listView;
    @NonNull
    public final LinearLayout llTableTitle;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final TextView tvLoadMore;

    /**
     * _localFieldCount is the number of observable slots the subclass may register.
     */
    protected PageFundHscrollListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FixedHeaderListview listView, LinearLayout llTableTitle, RelativeLayout rlContent
        , TextView tvLoadMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.llTableTitle = llTableTitle;
        this.rlContent = rlContent;
        this.tvLoadMore = tvLoadMore;
    }
    public abstract void setListItem(@Nullable FundOptionListModel ListItem);

}
