/*
 * Base binding for a latest-video header that exposes only its title text view, which the subclass
 * passes in already mapped along with its observable slot count.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderLatestVideoBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    protected HeaderLatestVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
