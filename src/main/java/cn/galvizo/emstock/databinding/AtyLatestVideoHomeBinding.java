package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/aty_latest_video_home, with the views its callers read.
 */
public abstract class AtyLatestVideoHomeBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.sky.libs.widget.PageSwitcher pageSwitcher;

    /**
     * pageSwitcher is final and set once here from the Impl's bindings[1]. It is never replaced
     * afterwards.
     */
    protected AtyLatestVideoHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.widget.PageSwitcher pageSwitcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageSwitcher = pageSwitcher;
    }
}
