/*
 * Exposes the TabPageIndicator and root FrameLayout of the view_fundsel_home_left layout and
 * inflates that layout with no parent and unattached. DataBindingUtil's default component is
 * supplied when none is given.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class ViewFundselHomeLeftBinding extends ViewDataBinding {

    @NonNull
    public final TabPageIndicator tabIndicator;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The FrameLayout passed here is slot 0 of the mapped bindings, which is the layout root, so
     * frameLayout and getRoot() are the same view.
     */
    protected ViewFundselHomeLeftBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TabPageIndicator tabIndicator
            , FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabIndicator = tabIndicator;
        this.frameLayout = frameLayout;
    }

    @NonNull
    public static ViewFundselHomeLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFundselHomeLeftBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewFundselHomeLeftBinding) inflateInternal(inflater
                , R.layout.view_fundsel_home_left, null, false, component);
    }
}
