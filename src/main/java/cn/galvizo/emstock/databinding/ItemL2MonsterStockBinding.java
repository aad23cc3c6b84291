/*
 * Declares an abstract list-item binding that exposes three views, handed in by a subclass
 * constructor, as public final fields, and keeps a bindable MonsterItem that the subclass's
 * setItem stores and binds.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.l2.chance.monster.L2MonsterAdapter;

public abstract class ItemL2MonsterStockBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView rankView;

    /**
     * Written by the subclass's setItem and read by its binding pass.
     */
    @Bindable
    protected L2MonsterAdapter.MonsterItem item;

    protected ItemL2MonsterStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout itemContainer, FrameLayout frameContainer, TextView rankView
                                     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.frameContainer = frameContainer;
        this.rankView = rankView;
    }

    public abstract void setItem(@Nullable L2MonsterAdapter.MonsterItem item);
}
