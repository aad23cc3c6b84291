/*
 * Base for a list section binding that exposes an icon, a list view with a fixed header, a
 * load-more area, a header row and two text labels, plus one bindable ListMoreViewModel. The model
 * field is protected, so code outside this class and its subclasses changes it only through
 * setChildModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.business.ashare.ListMoreViewModel;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

public abstract class PageHushenTopListmoreChildBinding extends ViewDataBinding {
    @Bindable
    protected ListMoreViewModel childModel;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FixedHeaderListview listView;
    @NonNull
    public final LinearLayout loadMoreLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;

    /**
     * Keeps the six view references a subclass located in the inflated layout; views are matched
     * by parameter position.
     */
    protected PageHushenTopListmoreChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                ImageView icon, FixedHeaderListview listView, LinearLayout loadMoreLayout,
                                                RelativeLayout headerLayout, TextView titleText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.listView = listView;
        this.loadMoreLayout = loadMoreLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.countText = countText;
    }

    public abstract void setChildModel(@Nullable ListMoreViewModel childModel);
}
