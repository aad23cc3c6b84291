/*
 * Declares the base binding for a chat timestamp, with a bindable time string and a visibility
 * flag whose setters the subclass implements.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeChatTimeBinding extends ViewDataBinding {

    @Bindable
    protected String mTime;

    @Bindable
    protected boolean mVisible;

    protected IncludeChatTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVisible(boolean Visible);

    public abstract void setTime(@Nullable String Time);
}
