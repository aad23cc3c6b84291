package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.fund.search.FundSearchItem;
import androidx.databinding.Bindable;

/**
 * Base of ItemFundSearchResultFunditemBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemFundSearchResultFunditemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView valueView;

    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final android.view.View divider;

    /**
     * The subclass setters write these fields. Writing a field directly schedules no rebind.
     */
    @Bindable
    protected java.lang.String mKeyword;

    @Bindable
    protected cn.galvizo.acg.act.fund.search.FundSearchItem mSearchItem;

    /**
     * This is a primitive, so it is false until set.
     */
    @Bindable
    protected boolean mSelected;

    /**
     * Keeps the four views the subclass maps, in the order passed.
     */
    protected ItemFundSearchResultFunditemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , cn.galvizo.acg.widget.DigitalTextView valueView
        , android.widget.TextView textView
        , android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.valueView = valueView;
        this.textView = textView;
        this.divider = divider;
    }

    public abstract void setSearchItem(@Nullable cn.galvizo.acg.act.fund.search.FundSearchItem SearchItem);

    @Nullable
    public cn.galvizo.acg.act.fund.search.FundSearchItem getSearchItem() {
        return mSearchItem;
    }

    public abstract void setKeyword(@Nullable java.lang.String Keyword);

    @Nullable
    public java.lang.String getKeyword() {
        return mKeyword;
    }

    public abstract void setSelected(@Nullable boolean Selected);

    /**
     * Returns false until setSelected is called.
     */
    @Nullable
    public boolean getSelected() {
        return mSelected;
    }
}
