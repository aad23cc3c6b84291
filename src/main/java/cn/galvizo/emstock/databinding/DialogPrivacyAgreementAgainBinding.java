/*
 * Declares the views of the privacy-agreement-again dialog layout, three text views and a linear
 * layout container, which a subclass fills in through the constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPrivacyAgreementAgainBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * The parameter order differs from the field order. Callers pass the views by position, so a
     * subclass must follow this signature exactly.
     */
    protected DialogPrivacyAgreementAgainBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText, LinearLayout container, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.container = container;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
