/*
 * Holds the three public text views of a landscape long-press popup binding, passed in by the
 * subclass with the observed-field count for ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOptionLongclickPopcontroLandBinding extends ViewDataBinding
{

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;

    /**
     * Views are stored in argument order, so the subclass must pass title, subtitle and footer in
     * this order.
     */
    protected LayoutOptionLongclickPopcontroLandBinding(Object bindingComponent, View root, int localFieldCount,
                                                        TextView titleText, TextView subtitleText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
