/*
 * Declares a binding whose only input is a KAnalysisViewModel: implementations keep the model
 * given to setViewModel in the bindable mViewModel field, and the constructor forwards the binding
 * component, root view and observable slot count to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.kanalysis.KAnalysisViewModel;

public abstract class IncludeKAnalysisPankouBinding extends ViewDataBinding {
    @Bindable
    protected KAnalysisViewModel mViewModel;

    protected IncludeKAnalysisPankouBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable KAnalysisViewModel ViewModel);
}
