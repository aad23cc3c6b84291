package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the section footer row holding moreLayout.
 */
public abstract class ItemSectionMoreBinding extends ViewDataBinding {

    /** The more layout. */
    @NonNull
    public final LinearLayout moreLayout;

    /**
     * Instantiates a new item section more binding.
     *
     * @param localFieldCount the local field count
     * @param moreLayout the more layout
     */
    protected ItemSectionMoreBinding(Object _bindingComponent, View _root, int localFieldCount, LinearLayout moreLayout) {
        super(_bindingComponent, _root, localFieldCount);
        this.moreLayout = moreLayout;
    }
}
