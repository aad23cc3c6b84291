package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.R;

/**
 * Binding for the related grid item: a DigitalTextView plus a title TextView.
 */
public abstract class ItemSearchRelatedGridBinding extends ViewDataBinding {

    /** The digital text. */
    @NonNull
    public final DigitalTextView digitalText;

    /** The title text. */
    @NonNull
    public final TextView titleText;

    /**
     * Instantiates a new item search related grid binding.
     *
     * @param localFieldCount the local field count
     * @param digitalText the digital text
     * @param titleText the title text
     */
    protected ItemSearchRelatedGridBinding(Object _bindingComponent, View _root, int localFieldCount, DigitalTextView digitalText, TextView titleText) {
        // localFieldCount fixes how many observable slots the subclass may register.
        super(_bindingComponent, _root, localFieldCount);
        this.digitalText = digitalText;
        this.titleText = titleText;
    }

    /**
     * Inflate.
     *
     * @param inflater the inflater
     * @param root the root
     * @param attachToRoot the attach to root
     * @return the item search related grid binding
     */
    @NonNull
    public static ItemSearchRelatedGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate with component.
     *
     * @param inflater the inflater
     * @param root the root
     * @param attachToRoot the attach to root
     * @param component the component
     * @return the item search related grid binding
     */
    @Deprecated
    @NonNull
    public static ItemSearchRelatedGridBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout resource is fixed, so the result is always this binding type for
        // item_search_related_grid.
        return ViewDataBinding.<ItemSearchRelatedGridBinding>inflateInternal(inflater, R.layout.item_search_related_grid, root, attachToRoot, component);
    }
}
