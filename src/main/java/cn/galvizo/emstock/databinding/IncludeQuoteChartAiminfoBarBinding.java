/*
 * Base for a binding that exposes one bindable QuoteChartHolder, mAiInfo, and no view fields; each
 * subclass decides what setAiInfo does with the value.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import cn.galvizo.acg.act.quote.component.QuoteChartHolder;

public abstract class IncludeQuoteChartAiminfoBarBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected QuoteChartHolder mAiInfo;

    protected IncludeQuoteChartAiminfoBarBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setAiInfo(@Nullable QuoteChartHolder aiInfo);
}
