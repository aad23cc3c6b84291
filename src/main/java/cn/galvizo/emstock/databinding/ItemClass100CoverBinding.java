/*
 * Declares the single cover view and the bindable CoverItem of a cover cell; a concrete binding
 * implements setItem and decides how a new item updates cover.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemClass100CoverBinding extends ViewDataBinding {

    // bind fields
    @NonNull
    public final SimpleDraweeView cover;

    // variables
    @Bindable
    protected cn.galvizo.acg.act.my.class100.Class100CoverAdapter.CoverItem mItem;

    /**
     * Forwards the observable slot count and keeps the cover view supplied by the subclass.
     */
    protected ItemClass100CoverBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView cover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
    }
    public abstract void setItem(@Nullable cn.galvizo.acg.act.my.class100.Class100CoverAdapter.CoverItem Item);

}
