/*
 * Abstract holder for a layout with four buttons and two text fields. Each view is exposed under a
 * positional name and under a role name, and both names refer to the same view object.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActHbKaihuBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final Button fourthButton;
    @NonNull
    public final EditText firstEdit;
    @NonNull
    public final EditText secondEdit;
    public final Button closeButton;
    public final Button openAsWechatButton;
    public final Button openButton;
    public final Button openWithUaButton;
    public final EditText urlInput;
    public final EditText userAgentInput;
    protected ActHbKaihuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button firstButton, Button secondButton, Button thirdButton, Button fourthButton, EditText firstEdit,
        EditText secondEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        // Each alias reads the positional field just assigned, so these lines must stay after the
        // assignments above.
        this.closeButton = this.firstButton;
        this.openAsWechatButton = this.secondButton;
        this.openButton = this.thirdButton;
        this.openWithUaButton = this.fourthButton;
        this.urlInput = this.firstEdit;
        this.userAgentInput = this.secondEdit;
    }
}
