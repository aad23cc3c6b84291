/*
 * Declares the typed view handles and the analysisData variable for the K analysis title layout;
 * setAnalysisData and the binding work are left to a subclass. The static inflate methods inflate
 * view_quote_k_analysis_title through the data binding library and cast the result to this type.
 */
package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.kanalysis.KAnalysisViewModel;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.widget.TriangleView;

public abstract class ViewQuoteKAnalysisTitleBinding extends ViewDataBinding {
    @NonNull
    public final AutoShrinkDigitalTextView nameText;
    @NonNull
    public final TriangleView leftTriangle;
    @NonNull
    public final TriangleView rightTriangle;
    @Bindable
    protected KAnalysisViewModel mAnalysisData;

    protected ViewQuoteKAnalysisTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AutoShrinkDigitalTextView nameText
        , TriangleView leftTriangle
        , TriangleView rightTriangle
    ) {
        // _localFieldCount is how many observables the subclass may register with
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.leftTriangle = leftTriangle;
        this.rightTriangle = rightTriangle;
    }
    public abstract void setAnalysisData(@Nullable KAnalysisViewModel AnalysisData);

    @NonNull
    public static ViewQuoteKAnalysisTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewQuoteKAnalysisTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object root) {
        // The layout is inflated with no parent and is not attached, so the caller must add the
        // root view to a hierarchy. The parameter named root is passed here as the binding
        // component argument.
        return (ViewQuoteKAnalysisTitleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_quote_k_analysis_title, null, false, root);
    }
}
