package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/epage_option_goods_edit_listitem (OptionGoodsEditAdapter's rows): variable bean, the row's
 * OptionEditItem.
 */
public abstract class EpageOptionGoodsEditListitemBinding extends ViewDataBinding {

    /**
     * Its checked state follows the bean's selected flag; it is found by id, not by binding tag.
     */
    @NonNull
    public final android.widget.CheckBox btnCheck;

    /**
     * Set through setBean, or setVariable with BR.bean; may be null.
     */
    @Bindable
    protected cn.galvizo.acg.act.market.option.OptionEditItem mBean;

    protected EpageOptionGoodsEditListitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  android.widget.CheckBox btnCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheck = btnCheck;
    }

    public abstract void setBean(@Nullable cn.galvizo.acg.act.market.option.OptionEditItem bean);
}
