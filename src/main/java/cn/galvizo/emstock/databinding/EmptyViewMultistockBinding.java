/*
 * Holds the two flags selfSelect and visible, plus the icon and emptyText views, for an empty
 * state whose text and visibility the implementation derives from both flags.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyViewMultistockBinding extends ViewDataBinding {

    /**
     * Set through id 141 in the implementation; chooses which of two empty messages is shown.
     */
    @Bindable
    protected boolean mSelfSelect;
    /**
     * Set through id 124; it changes the outcome only when selfSelect is false.
     */
    @Bindable
    protected boolean mVisible;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView emptyText;


    protected EmptyViewMultistockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.emptyText = emptyText;
    }

    public abstract void setVisible(boolean Visible);

    public abstract void setSelfSelect(boolean SelfSelect);
}
