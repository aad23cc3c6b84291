package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import cn.galvizo.acg.act.fund.list.multi.FilterItem;
import cn.galvizo.emstock.R;
import java.util.List;

/**
 * Base of LayoutFundExtraTabsUnscrollableBindingImpl: the views it maps and the variables it binds.
 */
public abstract class LayoutFundExtraTabsUnscrollableBinding extends ViewDataBinding {

    protected LayoutFundExtraTabsUnscrollableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTabItems(@Nullable List<cn.galvizo.acg.act.fund.list.multi.FilterItem> TabItems);
}
