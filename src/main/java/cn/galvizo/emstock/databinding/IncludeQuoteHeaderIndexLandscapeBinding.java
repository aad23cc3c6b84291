/*
 * Declares the landscape index quote header binding. It holds six digital text views and two
 * bindable variables, a goods navigation listener and a goods component, which a concrete subclass
 * binds.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;

public abstract class IncludeQuoteHeaderIndexLandscapeBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView amountText;
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView volumeText;
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView highText;
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView lowText;
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView priceText;
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView riseText;
    /**
     * Both bindable variables start null until they are assigned.
     */
    @Bindable
    protected QuoteLandscapePage.GoodsNavListener goodsNavListener;

    @Bindable
    protected GoodsComponent goodsComponent;
    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots; the six
     * views are stored as given.
     */
    protected IncludeQuoteHeaderIndexLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.acg.widget.DigitalTextView amountText
        , cn.galvizo.acg.widget.DigitalTextView volumeText
        , cn.galvizo.acg.widget.DigitalTextView highText
        , cn.galvizo.acg.widget.DigitalTextView lowText
        , cn.galvizo.acg.widget.DigitalTextView priceText
        , cn.galvizo.acg.widget.DigitalTextView riseText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.volumeText = volumeText;
        this.highText = highText;
        this.lowText = lowText;
        this.priceText = priceText;
        this.riseText = riseText;
    }
}
