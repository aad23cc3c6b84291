/*
 * Holds the icon, title and subtitle views of the page_guide4_new_user2 layout and inflates that
 * layout. The views are handed in by whoever builds the binding, and the constructor stores them
 * once as final fields, next to the local field count passed to the base class.
 */
package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PageGuide4NewUser2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    protected PageGuide4NewUser2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public static PageGuide4NewUser2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default binding component to the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PageGuide4NewUser2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to its own hierarchy.
        return ViewDataBinding.<PageGuide4NewUser2Binding>inflateInternal(inflater, cn.galvizo.emstock.R.layout.page_guide4_new_user2, null, false, component);
    }
}
