/*
 * Holds the shared state of a landscape quote header binding: the bindable view model, the
 * navigation listener, and the title view passed in at construction. The binding logic itself is
 * left to a subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class IncludeQuoteHeaderAshareLandscapeBinding extends ViewDataBinding {
    @Bindable
    protected GoodsComponent mViewModel;
    @NonNull
    public final DigitalTextView titleView;
    @Bindable
    protected QuoteLandscapePage.GoodsNavListener mHandler;

    /**
     * _localFieldCount is forwarded unchanged and sets how many observable slots a subclass can
     * register.
     */
    protected IncludeQuoteHeaderAshareLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DigitalTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

}
