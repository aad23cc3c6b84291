/*
 * Declares the binding for a roll news search result row. It holds a root layout and the title and
 * subtitle text views, plus the selection, item and keyword values for a subclass to bind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.news.roll.RollNewsItem;

import java.util.List;

public abstract class ItemGlobalSearchRollNewsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected RollNewsItem mItem;
    @Bindable
    protected List<String> mKeywords;

    /**
     * The view arguments are stored as given; the subclass supplies them from its mapped layout.
     */
    protected ItemGlobalSearchRollNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setSelected(boolean selected);

    /**
     * Returns the field directly, so it reflects whatever mSelected currently holds.
     */
    public boolean getSelected() {
        return mSelected;
    }

    public abstract void setKeywords(@Nullable java.util.List<java.lang.String> keywords);
    public abstract void setItem(@Nullable RollNewsItem item);

}
