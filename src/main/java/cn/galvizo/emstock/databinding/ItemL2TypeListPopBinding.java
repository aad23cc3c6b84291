/*
 * Holds the single label view of a pop-up list row together with its bindable text and selected
 * flag. No setters are declared here, so subclasses decide how both reach the label.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemL2TypeListPopBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
  @Bindable
  protected String mText;
    @Bindable
    protected boolean mSelected;

    protected ItemL2TypeListPopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
