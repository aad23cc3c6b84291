package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/act_l2_monster, with the views its callers read.
 */
public abstract class ActL2MonsterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView firstTextView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView secondTextView;

    @NonNull
    public final android.widget.TextView thirdTextView;

    /**
     * Views arrive in the order ActL2MonsterBindingImpl casts bindings[1] to [4]. Reordering the
     * parameters would mismatch the casts.
     */
    protected ActL2MonsterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstTextView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView secondTextView
        , android.widget.TextView thirdTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.recyclerView = recyclerView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
