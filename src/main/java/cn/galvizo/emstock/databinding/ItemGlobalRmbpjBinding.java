/*
 * Declares the view handles and bindable Goods variable for a global market row variant: the logo
 * image, root layout and divider are public final fields assigned once by the constructor, and the
 * Goods value sits in a protected field for an implementing class to set and bind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemGlobalRmbpjBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView imageLogo;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final View viewDivider;
    @Bindable
    protected Goods mGoods;

    protected ItemGlobalRmbpjBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView imageLogo, RelativeLayout rootLayout, View viewDivider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLogo = imageLogo;
        this.rootLayout = rootLayout;
        this.viewDivider = viewDivider;
    }
}
