/*
 * Abstract data-binding base holding two @Bindable variables, a GoodsComponent and a navigation
 * listener, that the subclass setters fill; its constructor only forwards the local observable
 * count to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;

/**
 * 期货 行情头部横屏
 */

public abstract class IncludeQuoteHeaderGzqhLandscapeBinding extends ViewDataBinding {

    @Bindable
    protected GoodsComponent mQuoteComponent;
    @Bindable
    protected QuoteLandscapePage.GoodsNavListener mLandscapePage;

    protected IncludeQuoteHeaderGzqhLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
