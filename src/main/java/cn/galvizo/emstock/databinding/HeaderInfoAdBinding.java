/*
 * Declares the abstract binding for an info-page ad header whose only exposed view is a BannerEx.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.BannerEx;

public abstract class HeaderInfoAdBinding extends ViewDataBinding {

    /**
     * Banner view resolved from the inflated layout by the subclass and passed to the constructor.
     */
    @NonNull
    public final BannerEx banner;

    protected HeaderInfoAdBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerEx banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }

}
