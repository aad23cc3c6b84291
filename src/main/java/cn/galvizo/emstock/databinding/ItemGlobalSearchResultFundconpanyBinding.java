/*
 * Declares the binding type for a fund-company search row: a bindable keyword list and
 * FundCompany, set through setKeywords and setCompany, plus the name text and divider views that a
 * subclass passes in.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundCompany;

import java.util.List;

public abstract class ItemGlobalSearchResultFundconpanyBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.TextView nameView;

    @Bindable
    protected List<String> mKeywords;

    /**
     * The constructor takes nameView before dividerView, so a subclass must pass the two views in
     * that order.
     */
    protected ItemGlobalSearchResultFundconpanyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.dividerView = dividerView;
    }

    @Bindable
    protected FundCompany mCompany;

    public abstract void setCompany(FundCompany company);

    public abstract void setKeywords(List<String> keywords);
}
