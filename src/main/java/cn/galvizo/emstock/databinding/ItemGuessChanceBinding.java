/*
 * Declares the binding holder for a guess-chance row. It keeps the head and foot layouts and two
 * bindable variables: the OptionGuessChanceItem shown and an
 * OptionGuessChanceAdapter.OnGoodsClickListener handler. A concrete binding implements the setters
 * for both.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.option.OptionGuessChanceAdapter;
import cn.galvizo.acg.data.protocol.option.OptionGuessChanceItem;

public abstract class ItemGuessChanceBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutFoot;
    @NonNull
    public final LinearLayout layoutHead;
    @Bindable
    protected OptionGuessChanceItem mItem;
    @Bindable
    protected OptionGuessChanceAdapter.OnGoodsClickListener mHandler;

    protected ItemGuessChanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutFoot
        , LinearLayout layoutHead
        ) {
        // The constructor only passes the binding component, root and local field count to
        // ViewDataBinding and keeps the two layouts it receives.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFoot = layoutFoot;
        this.layoutHead = layoutHead;
    }
    public abstract void setItem(@Nullable OptionGuessChanceItem Item);
    public abstract void setHandler(@Nullable OptionGuessChanceAdapter.OnGoodsClickListener Handler);
}
