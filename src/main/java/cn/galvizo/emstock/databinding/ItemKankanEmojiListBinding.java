package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_kankan_emoji_list, with the views its callers read.
 */
public abstract class ItemKankanEmojiListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivEmoji;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEmoji;

    /**
     * The layout has no variables, so callers fill ivEmoji and rvEmoji directly.
     */
    protected ItemKankanEmojiListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivEmoji
        , androidx.recyclerview.widget.RecyclerView rvEmoji) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEmoji = ivEmoji;
        this.rvEmoji = rvEmoji;
    }
}
