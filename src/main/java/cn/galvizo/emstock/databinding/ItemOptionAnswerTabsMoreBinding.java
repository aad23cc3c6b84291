/*
 * Base binding that holds a @Bindable Goods value and the layout's TextView. How setGoods stores
 * the value and updates the view is left to a subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

public abstract class ItemOptionAnswerTabsMoreBinding extends ViewDataBinding {
    @Bindable
    protected Goods goods;
    @NonNull
    public final TextView textView;

    protected ItemOptionAnswerTabsMoreBinding(Object _bindingComponent, View root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * Declared abstract, so the concrete binding decides how a new goods value is stored and when
     * the view is refreshed.
     */
    public abstract void setGoods(@Nullable Goods goods);
}
