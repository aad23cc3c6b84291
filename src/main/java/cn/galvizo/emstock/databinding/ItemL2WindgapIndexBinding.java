/*
 * Exposes the one L2IndexLayout of a sector-index row and the WindgapSectorData bound to it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.l2.windgap.L2IndexLayout;
import cn.galvizo.acg.act.market.l2.windgap.WindgapSectorData;

public abstract class ItemL2WindgapIndexBinding extends ViewDataBinding {
    @NonNull
    public final L2IndexLayout indexLayout;
  @Bindable
  protected WindgapSectorData mIndexData;

    protected ItemL2WindgapIndexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , L2IndexLayout indexLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indexLayout = indexLayout;
    }
    /**
     * The implementation stores the value, marks it dirty and schedules a rebind. Null is accepted
     * and passed on to the layout.
     */
    public abstract void setIndexData(@Nullable WindgapSectorData IndexData);
}
