/*
 * Declares the progress dialog's views and four observable inputs: a progress int plus message,
 * title and subtitle strings. The setters are abstract. The subclass stores each observable,
 * listens to it and schedules a rebind, so later set calls on that observable reach the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

public abstract class DialogProgressbarBinding extends ViewDataBinding {
    @Bindable
    protected ObservableInt progress;
    @Bindable
    protected ObservableField<String> message;
    @Bindable
    protected ObservableField<String> title;
    @Bindable
    protected ObservableField<String> subtitle;
    /**
     * Only three views are exposed here. The subclass keeps the title, subtitle, root layout and
     * background views in its own private fields.
     */
    @NonNull
    public final TextView messageView;
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final ProgressBar progressBar;

    protected DialogProgressbarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageView, LinearLayout layoutContainer, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
        this.layoutContainer = layoutContainer;
        this.progressBar = progressBar;
    }

    /**
     * Passing null detaches the previous observable. The subclass then shows progress 0 and null
     * text for the matching view.
     */
    public abstract void setProgress(@Nullable ObservableInt progress);

    public abstract void setMessage(@Nullable ObservableField<String> message);

    public abstract void setTitle(@Nullable ObservableField<String> title);

    public abstract void setSubtitle(@Nullable ObservableField<String> subtitle);
}
