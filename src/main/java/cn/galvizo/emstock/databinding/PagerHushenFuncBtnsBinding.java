/*
 * Base binding for a row of HuShenFuncBtn buttons, holding the bindable button list and the
 * ItemListener passed down as the data source. Getters are defined here, while the setters are
 * abstract so a subclass can record the change and trigger a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.business.ashare.pojo.HuShenFuncBtn;

import java.util.List;

import cn.galvizo.acg.share.ItemListener;

public abstract class PagerHushenFuncBtnsBinding extends ViewDataBinding {

    /**
     * The listener handed to every button in the row when the subclass binds.
     */
    @Bindable
    protected ItemListener<HuShenFuncBtn> dataSource;
    /**
     * Supplies the buttons by position; the subclass reads only as many entries as it has slots.
     */
    @Bindable
    protected List<HuShenFuncBtn> btnList;
    @NonNull
    public final LinearLayout rootLayout;
    /** The row the buttons share out by weight. */
    @NonNull
    public final LinearLayout llBtns;

    protected PagerHushenFuncBtnsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        // Both fields hold the same LinearLayout passed in, so rootLayout and llBtns name one
        // view.
        this.llBtns = rootLayout;
    }

    @Nullable
    public ItemListener<HuShenFuncBtn> getDataSource() {
        return dataSource;
    }

    @Nullable
    public List<HuShenFuncBtn> getBtnList() {
        return btnList;
    }

    public abstract void setDataSource(@Nullable ItemListener<HuShenFuncBtn> dataSource);

    public abstract void setBtnList(@Nullable List<HuShenFuncBtn> btnList);

}
