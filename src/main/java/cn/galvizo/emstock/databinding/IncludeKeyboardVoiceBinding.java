/*
 * Abstract base for the voice-key binding; it exposes no views and only passes its arguments to
 * ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeKeyboardVoiceBinding extends ViewDataBinding {

    protected IncludeKeyboardVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
