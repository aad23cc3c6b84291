/*
 * Base type for the fund-subject row binding. It exposes the subject-name and turnover text views
 * publicly and keeps the bindable FundSearchItem that the implementation's setViewModel stores.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.galvizo.acg.act.fund.search.FundSearchItem;

public abstract class ItemFundExpandListFundsubjectBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView subjectNameView;
    @NonNull
    public final TextView turnoverView;
    @androidx.databinding.Bindable
    protected FundSearchItem viewModel;

    /**
     * Both views arrive already found by the implementation's mapBindings call, at indices 2 and
     * 3.
     */
    protected ItemFundExpandListFundsubjectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subjectNameView,
                                                   TextView turnoverView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subjectNameView = subjectNameView;
        this.turnoverView = turnoverView;
    }

}
