/*
 * Holds the two public text views of a long-press popup binding, received already found from the
 * subclass along with the observed-field count handed to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOptionFundLongclickPopcontrolBinding extends ViewDataBinding
{

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    protected LayoutOptionFundLongclickPopcontrolBinding(Object bindingComponent, View root, int localFieldCount,
                                                         TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
