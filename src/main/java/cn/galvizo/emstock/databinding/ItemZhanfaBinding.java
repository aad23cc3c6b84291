/*
 * Abstract binding that holds the logo image view and a bindable ZhanfaInfo, and concrete
 * subclasses must supply setZhanfaInfo.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.strategy.ZhanfaInfo;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemZhanfaBinding extends ViewDataBinding {
    // views
    @NonNull
    public final SimpleDraweeView logoView;
    // variables
    @Bindable
    protected ZhanfaInfo zhanfaInfo;

    protected ItemZhanfaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView logoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = logoView;
    }

    public abstract void setZhanfaInfo(@Nullable ZhanfaInfo zhanfaInfo);

    /**
     * setItem only forwards to the abstract setZhanfaInfo, so callers can bind a ZhanfaInfo under
     * this generic name.
     */
    public void setItem(ZhanfaInfo value) {
        setZhanfaInfo(value);
    }
}
