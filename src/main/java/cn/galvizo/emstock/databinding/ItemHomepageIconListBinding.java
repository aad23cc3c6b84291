package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_homepage_icon_list, with the views its callers read.
 */
public abstract class ItemHomepageIconListBinding extends ViewDataBinding {

    /**
     * One local field slot is kept for the theme holder observed by the Impl.
     */
    protected ItemHomepageIconListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null until setMenuInfo is called; the Impl then shows no icon or name.
     */
    @androidx.annotation.Nullable
    protected cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo mMenuInfo;

    /**
     * Null until setClickHandler is called; the Impl then leaves the row without a click listener.
     */
    @androidx.annotation.Nullable
    protected cn.galvizo.acg.act.home.HomePage.MenuItemClickListener mClickHandler;

    public abstract void setMenuInfo(@androidx.annotation.Nullable cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo menuInfo);

    public abstract void setClickHandler(@androidx.annotation.Nullable cn.galvizo.acg.act.home.HomePage.MenuItemClickListener clickHandler);
}
