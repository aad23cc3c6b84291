/*
 * Declares the abstract binding for an A-share index header that pairs an included section header
 * with an observable index list and a click listener.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import app.market.sort.GoodsClickListener;

public abstract class HeaderHushenIndexBinding extends ViewDataBinding {
    /**
     * Included section-header binding; the subclass sets its description text.
     */
    @NonNull
    public final IncludeSectionMoreBinding sectionMore;
    @Bindable
    protected ObservableArrayList indexList;
    @Bindable
    protected GoodsClickListener indexData;

    protected HeaderHushenIndexBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeSectionMoreBinding sectionMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionMore = sectionMore;
    }

}
