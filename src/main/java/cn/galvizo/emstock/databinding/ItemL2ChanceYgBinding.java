/*
 * Abstract base for a row tied to a MonsterStock and a
 * L2ChanceViewModel.MonsterStockClickListener. It declares no views of its own. Both bindable
 * fields are set through the two abstract setters, which a concrete subclass must implement.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.l2.chance.L2ChanceViewModel;
import cn.galvizo.acg.data.protocol.webapi.l2.MonsterStock;

public abstract class ItemL2ChanceYgBinding extends ViewDataBinding {
    @Bindable
    protected L2ChanceViewModel.MonsterStockClickListener mChanceItem;
    @Bindable
    protected MonsterStock mMonsterStock;
    protected ItemL2ChanceYgBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setChanceItem(@Nullable L2ChanceViewModel.MonsterStockClickListener ChanceItem);
    public abstract void setMonsterStock(@Nullable MonsterStock MonsterStock);
}
