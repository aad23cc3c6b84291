/*
 * Declares the binding for a fund search result row. It holds the icon, code text, abbreviation
 * text and indicator views, plus the item, keyword and selection values that the subclass setters
 * store and bind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.widget.DigitalTextView;

import java.util.List;

public abstract class ItemGlobalSearchResultFunditemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final DigitalTextView codeText;
    @NonNull
    public final TextView abbrText;
    @NonNull
    public final View indicator;
    /**
     * The subclass setters write these protected fields, and its executeBindings reads them.
     */
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected FundItemSimple mItem;
    @Bindable
    protected List<String> mKeywords;

    /**
     * The view arguments come from the subclass's mapped binding array in icon, code,
     * abbreviation, indicator order.
     */
    protected ItemGlobalSearchResultFunditemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , DigitalTextView codeText
        , TextView abbrText
        , View indicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.codeText = codeText;
        this.abbrText = abbrText;
        this.indicator = indicator;
    }
    public abstract void setSelected(boolean selected);

    public abstract void setItem(@Nullable FundItemSimple item);
    public abstract void setKeywords(@Nullable java.util.List<java.lang.String> keywords);

}
