/*
 * Declares the binding for a layout whose only bound view is a ViewPager2, and provides static
 * inflate entry points for it.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class LayoutQuoteKsViewPagerBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 viewPager;

    protected LayoutQuoteKsViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    /**
     * Passes the default binding component from DataBindingUtil to the overload below.
     */
    @NonNull
    public static LayoutQuoteKsViewPagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutQuoteKsViewPagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the given layout id and returns its binding, which is cast to
        // this type; root and attachToRoot are handled as in LayoutInflater.
        return (LayoutQuoteKsViewPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_quote_ks_view_pager, root, attachToRoot, bindingComponent);
    }
}
