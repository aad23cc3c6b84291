/*
 * Declares what a view_kgame_share binding must offer: five setters for title, URL, goods, text
 * and type that a subclass implements, the bindable shareType and shareText fields those setters
 * can write, and the ImageView it exposes. inflate supplies DataBindingUtil's default component
 * and inflates with no parent, unattached.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

public abstract class ViewKgameShareBinding extends ViewDataBinding {

    /**
     * Both fields are protected so the implementing subclass can store the values its setters
     * receive.
     */
    @Bindable
    protected int shareType;

    @Bindable
    protected String shareText;

    @NonNull
    public final ImageView imageView;

    protected ViewKgameShareBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , ImageView shareIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * Every setter takes a nullable value except setShareType, whose int cannot be null.
     */
    public abstract void setShareTitle(@Nullable String shareTitle);

    public abstract void setShareUrl(@Nullable String shareUrl);

    public abstract void setGoods(@Nullable Goods goods);

    public abstract void setShareText(@Nullable String shareText);

    public abstract void setShareType(int shareType);

    @NonNull
    public static ViewKgameShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewKgameShareBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewKgameShareBinding) inflateInternal(inflater
                , R.layout.view_kgame_share, null, false, component);
    }
}
