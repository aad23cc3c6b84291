/*
 * Declares the views and inputs of a record row: three views that callers reach by name, and two
 * @Bindable inputs whose setters a subclass implements.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.record.QuoteRecordAdapter;

public abstract class ItemQuoteRecordBinding extends ViewDataBinding {

    /**
     * These are public so that code outside the binding can reach the checkbox, the empty-state
     * hint and the title directly.
     */
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView emptyHintView;
    @NonNull
    public final TextView titleView;
    /**
     * Holds the row's item and a separate ObservableBoolean; the subclass reads the item for text
     * and checked state, and the ObservableBoolean for the checkbox's visibility.
     */
    @Bindable
    protected QuoteRecordAdapter.RecordDetailItem mItem;
    @Bindable
    protected ObservableBoolean mCheckedState;


    protected ItemQuoteRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , TextView emptyHintView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.checkBox = checkBox;
        this.emptyHintView = emptyHintView;
        this.titleView = titleView;
    }

    /**
     * Set the item
     *
     */
    public abstract void setItem( @Nullable QuoteRecordAdapter.RecordDetailItem item);

    /**
     * Set the checkedState
     *
     */
    public abstract void setCheckedState( @Nullable ObservableBoolean checkedState);
}
