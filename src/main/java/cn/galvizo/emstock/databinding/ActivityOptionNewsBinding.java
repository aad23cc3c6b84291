package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/activity_option_news, with the views its callers read.
 */
public abstract class ActivityOptionNewsBinding extends ViewDataBinding {

    /**
     * Exposes no views or variables of its own. The layout is reached through getRoot().
     */
    protected ActivityOptionNewsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
