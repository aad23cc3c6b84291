/*
 * Declares the binding for a fund manager search result row. It exposes the company text, name
 * text and indicator views, plus the manager, keyword and selection values that a subclass binds.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundManager;

import java.util.List;

public abstract class ItemGlobalSearchResultFundmanagerBinding extends ViewDataBinding {
    @NonNull
    public final TextView companyText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View indicator;
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected FundManager mManager;
    @Bindable
    protected List<String> mKeywords;

    /**
     * The subclass passes the view arguments in company, name, indicator order from its mapped
     * layout.
     */
    protected ItemGlobalSearchResultFundmanagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView companyText
        , TextView nameText
        , View indicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyText = companyText;
        this.nameText = nameText;
        this.indicator = indicator;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setManager(FundManager manager);

    public abstract void setKeywords(List<String> keywords);
}
