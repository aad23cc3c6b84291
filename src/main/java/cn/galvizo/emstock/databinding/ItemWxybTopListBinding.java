/*
 * Declares the base for a top list row binding whose only bindable value is a ReportIndexModel
 * report; a concrete subclass stores it and maps it onto views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fivestar.ReportIndexModel;

public abstract class ItemWxybTopListBinding extends ViewDataBinding {
    /**
     * report is marked nullable, so a subclass has to handle a row with no report.
     */
    public abstract void setReport(@Nullable ReportIndexModel report);

        @Bindable
        protected ReportIndexModel mReport;

    protected ItemWxybTopListBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
