/*
 * Declares the binding for a page that holds a QuoteKsCmfbView and two side layouts, with an
 * expanded flag and an IndexPriceVm model as variables; the setters that turn these into view
 * updates are left to subclasses.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.klinestory.marketreview.IndexPriceVm;
import cn.galvizo.acg.act.quote.component.klinestory.marketreview.QuoteKsCmfbView;

public abstract class PageQuoteKsCmfbBinding extends ViewDataBinding {
    /**
     * Bindable state written by the subclass's setExpanded and setModel and read when views are
     * rebound.
     */
    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected IndexPriceVm mModel;
    @NonNull
    public final QuoteKsCmfbView quoteView;

    /**
     * Stores the three views the subclass finds in its layout mapping; _localFieldCount is how
     * many observable fields the subclass may watch.
     */
    protected PageQuoteKsCmfbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QuoteKsCmfbView quoteView
        , LinearLayout leftLayout
        , LinearLayout rightLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quoteView = quoteView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    public abstract void setExpanded(boolean Expanded);
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;

    public abstract void setModel(@Nullable IndexPriceVm Model);

}
