/*
 * Holds the views of the longhu page and a bindable LongHuViewModel for a concrete subclass to
 * bind. The constructor stores the four views it receives and passes the component, root and local
 * field count up to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.handicap.longhu.LongHuViewModel;

public abstract class PageLonghuBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleTextView;

    /**
     * This is the value that the setLonghuData implementation is expected to store and then bind
     * into the views.
     */
    @Bindable
    protected LongHuViewModel mLonghuData;

    protected PageLonghuBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, ScrollView scrollView, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.scrollView = scrollView;
        this.titleTextView = titleTextView;
    }

    public abstract void setLonghuData(@Nullable LongHuViewModel longhuData);
}
