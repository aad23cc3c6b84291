package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/layout_fund_zdf_chart_marker, with the views its callers read.
 */
public abstract class LayoutFundZdfChartMarkerBinding extends ViewDataBinding {

    /**
     * Holds no view fields or variables; the layout's root is the only view this binding knows.
     */
    protected LayoutFundZdfChartMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
