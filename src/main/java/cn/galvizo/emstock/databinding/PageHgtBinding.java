package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.galvizo.acg.act.market.business.hk.hgt.HgtViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;
import androidx.databinding.Bindable;

/**
 * Base of PageHgtBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageHgtBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Set through setPageData(). setViewModel() is another name for the same setter.
     */
    @Bindable
    protected HgtViewModel hgtViewModel;

    protected PageHgtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public abstract void setPageData(@Nullable HgtViewModel PageData);

    /**
     * Forwards to setPageData(), so callers using either name bind the same HgtViewModel, null
     * included.
     */
    public void setViewModel(@Nullable HgtViewModel value) {
        setPageData(value);
    }
}
