/*
 * Exposes the message text view of the page_guide4_new_user1 layout and inflates that layout.
 * Coloring the views is left to PageGuide4NewUser1BindingImpl.
 */
package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PageGuide4NewUser1Binding extends ViewDataBinding {
    @NonNull
    public final TextView message;

    protected PageGuide4NewUser1Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
    }

    @NonNull
    public static PageGuide4NewUser1Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PageGuide4NewUser1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates page_guide4_new_user1 with no parent and without attaching it, so the caller
        // adds the returned root view itself.
        return ViewDataBinding.<PageGuide4NewUser1Binding>inflateInternal(inflater, cn.galvizo.emstock.R.layout.page_guide4_new_user1, null, false, component);
    }
}
