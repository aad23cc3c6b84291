package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_user_auth_grid, with the views its callers read.
 */
public abstract class ItemUserAuthGridBinding extends ViewDataBinding {

    /**
     * Null until setAuthPack is called.
     */
    @Bindable
    protected cn.galvizo.acg.data.protocol.webapi.personalcenter.PersonalCenterResponse.AuthPack mAuthPack;

    protected ItemUserAuthGridBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The auth pack whose icon, title and subtitle this item shows.
     */
    public abstract void setAuthPack(@Nullable cn.galvizo.acg.data.protocol.webapi.personalcenter.PersonalCenterResponse.AuthPack authPack);
}
