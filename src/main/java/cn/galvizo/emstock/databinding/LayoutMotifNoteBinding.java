package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/layout_motif_note, with the views its callers read.
 */
public abstract class LayoutMotifNoteBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView noteText;

    /**
     * noteText is binding slot 1; the root at slot 0 is kept private by the subclass.
     */
    protected LayoutMotifNoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noteText = noteText;
    }
}
