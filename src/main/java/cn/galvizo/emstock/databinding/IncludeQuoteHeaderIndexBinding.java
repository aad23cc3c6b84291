/*
 * Abstract data-binding base exposing ten views of a header layout as public final fields and
 * holding a QuoteHeaderViewModel variable for its subclass; the constructor stores the views it is
 * given and forwards the local observable count to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class IncludeQuoteHeaderIndexBinding extends ViewDataBinding {

    /**
     * tradeStatusView and unitView are plain TextViews; the other eight are DigitalTextView.
     */
    @NonNull
    public final TextView tradeStatusView;

    @NonNull
    public final DigitalTextView priceView;

    @NonNull
    public final DigitalTextView changeView;

    @NonNull
    public final TextView unitView;

    @NonNull
    public final DigitalTextView volumeView;

    @NonNull
    public final DigitalTextView amountView;

    @NonNull
    public final DigitalTextView turnoverView;

    @NonNull
    public final DigitalTextView highView;

    @NonNull
    public final DigitalTextView lowView;

    @NonNull
    public final DigitalTextView openView;

    @Bindable
    protected QuoteHeaderViewModel mQuoteComponent;

    protected IncludeQuoteHeaderIndexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tradeStatusView
        , DigitalTextView priceView
        , DigitalTextView changeView
        , TextView unitView
        , DigitalTextView volumeView
        , DigitalTextView amountView
        , DigitalTextView turnoverView
        , DigitalTextView highView
        , DigitalTextView lowView
        , DigitalTextView openView
    ) {
        // Each view is stored as given; the fields are final, so they stay fixed for the binding's
        // lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.tradeStatusView = tradeStatusView;
        this.priceView = priceView;
        this.changeView = changeView;
        this.unitView = unitView;
        this.volumeView = volumeView;
        this.amountView = amountView;
        this.turnoverView = turnoverView;
        this.highView = highView;
        this.lowView = lowView;
        this.openView = openView;
    }
}
