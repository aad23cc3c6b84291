/*
 * Abstract holder for a filter popup made of three text views, a ConstraintLayout guideline and a
 * recycler view. A subclass locates the views and passes them to the constructor, which stores
 * them in public final fields after ViewDataBinding records the root and the field count. It
 * declares no bindable variables.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopWxybFilterBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView thirdTextView;

    protected PopWxybFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstTextView, TextView secondTextView, Guideline guideline, RecyclerView recyclerView, TextView thirdTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.guideline = guideline;
        this.recyclerView = recyclerView;
        this.thirdTextView = thirdTextView;
    }

}
