package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import cn.galvizo.acg.data.protocol.webapi.home.InformationDto;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import androidx.databinding.ViewDataBinding;

/**
 * Base of IncludeHomePageToutiaoItemBindingImpl: the views it maps and the variables it binds.
 */
public abstract class IncludeHomePageToutiaoItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleView;

    protected IncludeHomePageToutiaoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setInformation(@Nullable cn.galvizo.acg.data.protocol.webapi.home.InformationDto Information);
}
