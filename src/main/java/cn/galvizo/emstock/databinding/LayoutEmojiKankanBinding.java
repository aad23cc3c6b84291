package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/layout_emoji_kankan, with the views its callers read.
 */
public abstract class LayoutEmojiKankanBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivEmoji;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEmoji;

    /**
     * The subclass resolves these views from mapBindings before passing them in. The fields are
     * final, so each view is fixed for the life of the binding.
     */
    protected LayoutEmojiKankanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivEmoji
        , androidx.recyclerview.widget.RecyclerView rvEmoji) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEmoji = ivEmoji;
        this.rvEmoji = rvEmoji;
    }
}
