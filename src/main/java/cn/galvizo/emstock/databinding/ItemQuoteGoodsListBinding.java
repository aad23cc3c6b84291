/*
 * Abstract binding base holding three bindable variables: positive, goods and hidden. A concrete
 * subclass fills them through its setters and reads them back whenever it rebinds its views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

public abstract class ItemQuoteGoodsListBinding extends ViewDataBinding {

    @Bindable
    protected boolean positive;
    @Bindable
    protected Goods goods;
    @Bindable
    protected boolean hidden;

    protected ItemQuoteGoodsListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
