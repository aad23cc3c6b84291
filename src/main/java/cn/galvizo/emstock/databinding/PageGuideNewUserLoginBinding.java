package cn.galvizo.emstock.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

/**
 * Binding for layout/page_guide_new_user_login: the login page of the new-user guide: the functions picked from the answers, and the login button.
 */
public abstract class PageGuideNewUserLoginBinding extends ViewDataBinding {
    /**
     * Holds the function items. The Impl sets its adapter and data from the view model on each
     * pass.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView functionList;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Null until setViewModel() is called. While it is null, the Impl binds a null adapter and
     * null data.
     */
    @Bindable
    protected cn.galvizo.acg.act.guide4newuser.GuideNewUserViewModel mViewModel;

    protected PageGuideNewUserLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView functionList
        , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.functionList = functionList;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.guide4newuser.GuideNewUserViewModel viewModel);

    /**
     * Passes the default DataBindingComponent held by DataBindingUtil.
     */
    @NonNull
    public static PageGuideNewUserLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PageGuideNewUserLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the root is added to the given parent. With a null parent it
        // cannot be attached.
        return ViewDataBinding.<PageGuideNewUserLoginBinding>inflateInternal(inflater, R.layout.page_guide_new_user_login, root, attachToRoot, component);
    }

    @NonNull
    public static PageGuideNewUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PageGuideNewUserLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PageGuideNewUserLoginBinding>inflateInternal(inflater, R.layout.page_guide_new_user_login, null, false, component);
    }
}
