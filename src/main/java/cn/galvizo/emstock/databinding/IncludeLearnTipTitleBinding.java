/*
 * Declares the views and bindable variables of a tip title layout: a label, a hint and a divider,
 * plus a visibility flag and primary and secondary text. Subclasses implement the three setters
 * that push these values into the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeLearnTipTitleBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final View dividerView;
    // variables
    @Bindable
    protected Boolean visible;
    @Bindable
    protected String primaryText;
    @Bindable
    protected String secondaryText;

    protected IncludeLearnTipTitleBinding(Object bindingComponent, View root, int localFieldCount
        , TextView labelView
        , TextView hintView
        , View dividerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.hintView = hintView;
        this.dividerView = dividerView;
    }

    /**
     * In the implementation, a null or false value hides labelView.
     */
    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setPrimaryText(@Nullable String primaryText);

    /**
     * In the implementation, this text is shown in hintView.
     */
    public abstract void setSecondaryText(@Nullable String secondaryText);
}
