/*
 * Exposes three text views of a rolling-info layout as public fields for the concrete binding to
 * fill.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.XQJustifyTextView;

public abstract class LayoutInfoRollNewShareBinding extends ViewDataBinding {
    @NonNull
    public final XQJustifyTextView justifyText;
    @NonNull
    public final DigitalTextView digitalText;
    @NonNull
    public final TextView textView;

    /**
     * The views arrive in the order justify text, plain text, digital text, and each is stored in
     * the field of the same name.
     */
    protected LayoutInfoRollNewShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , XQJustifyTextView justifyText, TextView textView, DigitalTextView digitalText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.justifyText = justifyText;
        this.digitalText = digitalText;
        this.textView = textView;
    }
}
