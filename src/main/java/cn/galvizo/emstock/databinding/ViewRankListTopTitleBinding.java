/*
 * Declares the icon and title views and the title and reversed variables for the rank list top
 * title layout; the subclass applies the values to the views. arrow is a second name for the same
 * ImageView as icon. The static inflate methods inflate view_rank_list_top_title with no parent.
 */
package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

public abstract class ViewRankListTopTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected String mTitle;
    /**
     * No abstract setter exists here for reversed; setReversed is declared only on the
     * implementation.
     */
    @Bindable
    protected boolean mReversed;

    public final ImageView arrow;
    protected ViewRankListTopTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        // arrow must be assigned after icon, otherwise it would stay null; both names then refer
        // to one view.
        this.arrow = this.icon;
    }
    public abstract void setTitle(@Nullable String Title);

    @NonNull
    public static ViewRankListTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewRankListTopTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object root) {
        // The parameter named root is passed as the binding component argument, and the view is
        // not attached to any parent.
        return (ViewRankListTopTitleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_rank_list_top_title, null, false, root);
    }
}
