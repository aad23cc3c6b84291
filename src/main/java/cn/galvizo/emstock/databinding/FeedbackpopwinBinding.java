/*
 * Declares the binding type for a popup layout that exposes three text views and four plain views
 * as public fields, plus a bindable EmptyViewModel. Subclasses find the views and pass them to the
 * constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.feedback.n.EmptyViewModel;

public abstract class FeedbackpopwinBinding extends ViewDataBinding {
    @Bindable
    protected EmptyViewModel viewModel;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    /**
     * The subclass maps the views from its binding slots and passes them in a fixed order, and the
     * constructor stores each one in its field.
     */
    protected FeedbackpopwinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView1
        , TextView textView2
        , TextView textView3
        , View view1
        , View view2
        , View view3
        , View view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }
}
