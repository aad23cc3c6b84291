/*
 * Holds the six views of the privacy-agreement dialog: four text views, a relative layout and a
 * button bar. The subclass constructor assigns each of them once.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPrivacyAgreementBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final LinearLayout buttonBar;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView thirdText;

    /**
     * Views are passed by position, with thirdText before fourthText and rootLayout before
     * buttonBar. DialogPrivacyAgreementBindingImpl relies on this order when it casts its binding
     * array.
     */
    protected DialogPrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText, RelativeLayout rootLayout, LinearLayout buttonBar, TextView thirdText, TextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.rootLayout = rootLayout;
        this.secondText = secondText;
        this.buttonBar = buttonBar;
        this.fourthText = fourthText;
        this.thirdText = thirdText;
    }
}
