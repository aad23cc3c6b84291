/*
 * Declares the views of an article row, made of a cover image and title and subtitle text views,
 * along with the bindable ArticleItem. A concrete binding implements setItem. The constructor
 * forwards the observable slot count and stores the three views it is given.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemClass100ListBinding extends ViewDataBinding {

    // bind fields
    @NonNull
    public final SimpleDraweeView cover;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    // variables
    @Bindable
    protected cn.galvizo.acg.act.my.class100.Class100ListAdapter.ArticleItem mItem;

    protected ItemClass100ListBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView cover, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setItem(@Nullable cn.galvizo.acg.act.my.class100.Class100ListAdapter.ArticleItem Item);

}
