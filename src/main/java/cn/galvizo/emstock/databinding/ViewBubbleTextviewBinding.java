package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/view_bubble_textview, with the views its callers read.
 */
public abstract class ViewBubbleTextviewBinding extends ViewDataBinding {

    @NonNull
    public final com.cpiz.android.bubbleview.BubbleTextView bubbleText;

    /**
     * Stores the bubble text view, which the implementing class takes from index 1 of its mapped
     * views.
     */
    protected ViewBubbleTextviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cpiz.android.bubbleview.BubbleTextView bubbleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleText = bubbleText;
    }
}
