/*
 * Abstract holder for a popup that offers three radio buttons inside a radio group. The subclass
 * locates the views and passes them to the constructor, which stores them as public final fields
 * after ViewDataBinding records the root and the field count.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopTextSelectBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final RadioButton secondRadio;
    @NonNull
    public final RadioButton thirdRadio;

    protected PopTextSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup radioGroup, RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
    }

}
