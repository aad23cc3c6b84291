package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.fund.list.multi.FilterItem;
import java.util.List;
import androidx.databinding.Bindable;

/**
 * Base of LayoutFundExtraTabsUnscrollableBindingImpl: the views it maps and the variables it binds.
 */
public abstract class LayoutFundExtraTabsUnscrollableBinding extends ViewDataBinding {

    /**
     * This is the only bindable here, and no views are mapped. setTabItems is left for the
     * subclass to implement.
     */
    @Bindable
    protected List<cn.galvizo.acg.act.fund.list.multi.FilterItem> tabs;

    protected LayoutFundExtraTabsUnscrollableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTabItems(@Nullable List<cn.galvizo.acg.act.fund.list.multi.FilterItem> TabItems);
}
