/*
 * Declares the views a fund-detail screen's binding exposes: a frame container, a title bar and a
 * footer view, each assigned once in the constructor and marked non-null. The binding component,
 * root view and local field count go straight to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActivityFinancialFundDetailBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final View footerView;

    protected ActivityFinancialFundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameContainer
        , TitleBar titleBar
        , View footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.titleBar = titleBar;
        this.footerView = footerView;
    }

}
