/*
 * Declares the header row binding: two public text views for title and subtitle plus a bindable
 * RollNewsItem that a subclass sets and binds; the constructor only stores the views handed in by
 * that subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.news.roll.RollNewsItem;

public abstract class ItemInfoRollHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @Bindable
    protected RollNewsItem item;

    protected ItemInfoRollHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
