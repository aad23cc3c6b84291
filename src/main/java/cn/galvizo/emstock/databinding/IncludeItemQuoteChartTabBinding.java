/*
 * Abstract binding for a tab layout that holds three icon views and a container, plus four
 * bindable variables that the concrete binding fills through the abstract setters and reads when
 * binding. The constructor only stores the view references it is given and passes the binding
 * component, root and local field count straight to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar;
import cn.galvizo.acg.widget.extendedtabbar.TabBarState;

public abstract class IncludeItemQuoteChartTabBinding extends ViewDataBinding {

    @Bindable
    protected TabBarState tabItem;
    @Bindable
    protected ExtendedTabBar.OnTabClickListener tabStyle;
    @Bindable
    protected int tabIndex;
    @Bindable
    protected String tabTitle;

    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final LinearLayout tabContainer;

    protected IncludeItemQuoteChartTabBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView firstIcon
            , ImageView secondIcon
            , ImageView thirdIcon
            , LinearLayout tabContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.tabContainer = tabContainer;
    }



    public abstract void setTabStyle(@Nullable ExtendedTabBar.OnTabClickListener TabStyle);


    public abstract void setTabIndex(int TabIndex);


    public abstract void setTabTitle(@Nullable String TabTitle);


    public abstract void setTabItem(@Nullable TabBarState TabItem);
}
