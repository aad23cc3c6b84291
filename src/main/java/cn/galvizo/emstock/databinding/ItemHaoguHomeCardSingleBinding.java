/*
 * Declares the view references and bindable variables of the single-card layout binding, with the
 * binding logic left to a subclass. The constructor only stores the views the subclass passes in.
 * The three protected @Bindable fields hold the values for the detail, listener and config
 * variables.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.haogu.HaoguHomeCardAdapter;
import cn.galvizo.acg.act.haogu.HaoguInfo;
import cn.galvizo.acg.data.config.HaoguConfig;
import cn.galvizo.acg.widget.MaxHeightLinearLayout;

public abstract class ItemHaoguHomeCardSingleBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final MaxHeightLinearLayout listLayout;

    @NonNull
    public final TextView newsText;

    @NonNull
    public final TextView updateTimeText;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected HaoguInfo.HaoguDetail cardStyle;
    @Bindable
    protected HaoguHomeCardAdapter.CardListener cardListener;
    @Bindable
    protected HaoguConfig.Haogu haogu;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The views are assigned as given with no
     * null checks, so each final public field holds whatever the caller passed.
     */
    protected ItemHaoguHomeCardSingleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardContainer
        , ImageView icon
        , RelativeLayout contentLayout
        , MaxHeightLinearLayout listLayout
        , TextView newsText
        , TextView updateTimeText
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.listLayout = listLayout;
        this.newsText = newsText;
        this.updateTimeText = updateTimeText;
        this.titleText = titleText;
    }

}
