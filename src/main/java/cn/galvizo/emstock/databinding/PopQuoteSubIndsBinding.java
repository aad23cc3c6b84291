/*
 * Holds the views and two bindable selection indices for a sub-indicator bubble popup, and
 * inflates the pop_quote_sub_inds layout. bubbleLayout and subIndsList are copied from frame and
 * list in the constructor, so each pair refers to the same view.
 */
package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.ind.QuoteSubIndsRecyclerview;
import cn.galvizo.emstock.R;

import com.cpiz.android.bubbleview.BubbleFrameLayout;

public abstract class PopQuoteSubIndsBinding extends ViewDataBinding {
    @Bindable
    protected int selectedIndex;
    @Bindable
    protected int selectedSubIndex;
    @NonNull
    public final BubbleFrameLayout frame;
    @NonNull
    public final QuoteSubIndsRecyclerview list;

    /**
     * Assigned after frame and list, so they hold whatever views the subclass passed in, null
     * included.
     */
    public final BubbleFrameLayout bubbleLayout;
    public final QuoteSubIndsRecyclerview subIndsList;
    protected PopQuoteSubIndsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BubbleFrameLayout frame
            , QuoteSubIndsRecyclerview list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.list = list;
        this.bubbleLayout = this.frame;
        this.subIndsList = this.list;
    }

    @NonNull
    public static PopQuoteSubIndsBinding inflate(@NonNull  LayoutInflater inflater) {
        // Uses the default component currently set on DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setSelectedIndex(int selectedIndex);

    public abstract void setSelectedSubIndex(int selectedSubIndex);

    @Deprecated
    @NonNull
    public static PopQuoteSubIndsBinding inflate(@NonNull  LayoutInflater inflater, @Nullable  Object bindingComponent) {
        // Inflates with no parent and no attach, so the returned root has no parent until the
        // caller adds it somewhere.
        return ViewDataBinding.<PopQuoteSubIndsBinding>inflateInternal(inflater,
                R.layout.pop_quote_sub_inds,null, false, bindingComponent);
    }

}
