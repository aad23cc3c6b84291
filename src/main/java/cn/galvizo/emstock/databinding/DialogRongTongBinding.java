package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of DialogRongTongBindingImpl: the views it maps and the variables it binds.
 */
public abstract class DialogRongTongBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button confirmButton;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView fourthText;

    @NonNull
    public final android.widget.TextView firstText;

    @NonNull
    public final android.widget.TextView fifthText;

    @NonNull
    public final android.widget.TextView secondText;

    @NonNull
    public final android.widget.TextView thirdText;

    @NonNull
    public final android.widget.TextView sixthText;

    protected DialogRongTongBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button confirmButton
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView fourthText
        , android.widget.TextView firstText
        , android.widget.TextView fifthText
        , android.widget.TextView secondText
        , android.widget.TextView thirdText
        , android.widget.TextView sixthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.fourthText = fourthText;
        this.firstText = firstText;
        this.fifthText = fifthText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.sixthText = sixthText;
    }
}
