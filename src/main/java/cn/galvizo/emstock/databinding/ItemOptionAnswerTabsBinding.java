/*
 * Base binding for an option-answer tab item; it exposes the layout's TextView and holds the
 * @Bindable tab item that the subclass reads when binding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.message.OptionAnswerTabAdapter;

public abstract class ItemOptionAnswerTabsBinding extends ViewDataBinding {
    @Bindable
    protected OptionAnswerTabAdapter.OptionAnswerItem tabItem;
    @NonNull
    public final TextView textView;

    protected ItemOptionAnswerTabsBinding(Object _bindingComponent, View root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * The implementation stores the item, marks bit 0x4 and requests a rebind; the text and
     * selection follow on the next bind pass.
     */
    public abstract void setTabItem(@Nullable OptionAnswerTabAdapter.OptionAnswerItem tabItem);
}
