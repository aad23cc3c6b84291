/*
 * Declares the view handles and bindable Goods variable for global market list rows: a logo image,
 * the root layout and a divider are exposed as public fields, while the Goods value is held in a
 * protected field for subclasses to set and bind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemGlobalBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView imageLogo;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final View viewDivider;
    @Bindable
    protected Goods mGoods;

    protected ItemGlobalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView imageLogo, RelativeLayout rootLayout, View viewDivider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLogo = imageLogo;
        this.rootLayout = rootLayout;
        this.viewDivider = viewDivider;
    }
}
