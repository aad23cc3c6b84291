package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.motif.GroupDetailItem;
import com.facebook.drawee.view.SimpleDraweeView;
import androidx.databinding.Bindable;

/**
 * Base of ItemGrouplistBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemGrouplistBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final SimpleDraweeView iconView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView firstChangeView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView extraView;

    @NonNull
    public final TextView secondChangeView;

    @Bindable
    protected boolean mHighlighted;

    @Bindable
    protected GroupDetailItem mItem;

    @Bindable
    protected boolean mShowArrow;

    protected ItemGrouplistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionView
        , ImageView arrowView
        , SimpleDraweeView iconView
        , View backgroundView
        , TextView dateView
        , TextView titleView
        , TextView firstChangeView
        , TextView subtitleView
        , TextView extraView
        , TextView secondChangeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.arrowView = arrowView;
        this.iconView = iconView;
        this.backgroundView = backgroundView;
        this.dateView = dateView;
        this.titleView = titleView;
        this.firstChangeView = firstChangeView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
        this.secondChangeView = secondChangeView;
    }

    public abstract void setItem(@Nullable GroupDetailItem Item);

    @Nullable
    public GroupDetailItem getItem() {
        return mItem;
    }

    public abstract void setHighlighted(@Nullable boolean Highlighted);

    @Nullable
    public boolean getHighlighted() {
        return mHighlighted;
    }

    public abstract void setShowArrow(@Nullable boolean ShowArrow);

    /** The row's group, its action button (editable) and its arrow (selectable), as GroupListAdapter sets them. */
    public void setGroup(@Nullable GroupDetailItem group) {
        setItem(group);
    }

    public void setEditable(boolean editable) {
        setHighlighted(editable);
    }

    public void setSelectable(boolean selectable) {
        setShowArrow(selectable);
    }

    @Nullable
    public boolean getShowArrow() {
        return mShowArrow;
    }
}
