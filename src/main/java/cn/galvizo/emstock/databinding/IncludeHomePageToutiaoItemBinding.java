package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.acg.data.protocol.webapi.home.InformationDto;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of IncludeHomePageToutiaoItemBindingImpl: the views it maps and the variables it binds.
 */
public abstract class IncludeHomePageToutiaoItemBinding extends ViewDataBinding {

    /**
     * This field is exposed so callers can reach the title view directly, outside bound
     * expressions.
     */
    @NonNull
    public final android.widget.TextView titleView;

    @Bindable
    protected cn.galvizo.acg.data.protocol.webapi.home.InformationDto information;

    /**
     * The subclass passes in the already-mapped title view, so the field is set before any binding
     * runs.
     */
    protected IncludeHomePageToutiaoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setInformation(@Nullable cn.galvizo.acg.data.protocol.webapi.home.InformationDto Information);
}
