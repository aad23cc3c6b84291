package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.home.HomePage;
import cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo;

/**
 * Binding for layout/include_home_menu_top_item: one of the five large menu entries of the home page.
 */
public abstract class IncludeHomeMenuTopItemBinding extends ViewDataBinding {

    @Bindable
    protected HomePageMenuInfo mMenuInfo;

    @Bindable
    protected HomePage.MenuItemTapListener mMenuListener;

    protected IncludeHomeMenuTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * In the generated subclass, null clears the icon and name and also removes the tap handler.
     */
    public abstract void setMenuInfo(@Nullable HomePageMenuInfo menuInfo);

    /**
     * With a null listener, the entry gets no click listener at all.
     */
    public abstract void setMenuListener(@Nullable HomePage.MenuItemTapListener menuListener);
}
