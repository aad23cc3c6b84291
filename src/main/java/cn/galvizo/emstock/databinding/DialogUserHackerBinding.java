package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/dialog_user_hacker, with the views its callers read.
 */
public abstract class DialogUserHackerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button closeButton;

    @NonNull
    public final android.widget.Button copyButton;

    @NonNull
    public final android.widget.TextView infoText;

    @NonNull
    public final android.widget.Button qqShareButton;

    @NonNull
    public final android.widget.Button wechatShareButton;

    /**
     * Arguments follow field order and the Impl passes bindings 1 to 5 in that order. Four are
     * Button, so two swapped buttons compile and attach each click to the wrong one.
     */
    protected DialogUserHackerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button closeButton
        , android.widget.Button copyButton
        , android.widget.TextView infoText
        , android.widget.Button qqShareButton
        , android.widget.Button wechatShareButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.copyButton = copyButton;
        this.infoText = infoText;
        this.qqShareButton = qqShareButton;
        this.wechatShareButton = wechatShareButton;
    }
}
