package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemQuoteFooterBarStockDoctorBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemQuoteFooterBarStockDoctorBinding extends ViewDataBinding {

    /**
     * barContainer is the only view exposed to callers. It is final and is assigned once from the
     * view the subclass passes in.
     */
    @NonNull
    public final android.widget.FrameLayout barContainer;

    protected ItemQuoteFooterBarStockDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout barContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barContainer = barContainer;
    }
}
