/*
 * Declares the two views of a list cell, a LinearLayout root and a title TextView, plus goods and
 * fieldModel variables that a subclass stores.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.share.model.Goods;

public abstract class IncludeListmoreCellOneitemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleView;
    // variables
    @Bindable
    protected Goods goods;
    /**
     * No abstract setters are declared here, so callers reach goods and fieldModel through
     * setVariable or through the implementation class.
     */
    @Bindable
    protected FieldModel fieldModel;

    protected IncludeListmoreCellOneitemBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
