package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/include_fund_zdf_aim_info, with the views its callers read.
 */
public abstract class IncludeFundZdfAimInfoBinding extends ViewDataBinding {

    /**
     * The five views are filled by the implementation from binding tags 1 to 5, in the order of
     * the constructor parameters.
     */
    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.TextView fundZdfText;

    @NonNull
    public final android.widget.TextView indexZdfText;

    @NonNull
    public final android.widget.TextView categoryText;

    @NonNull
    public final android.widget.TextView categoryZdfText;

    /**
     * Parameter order must match the order the implementation passes bindings[1] to bindings[5];
     * swapping two parameters swaps the views.
     */
    protected IncludeFundZdfAimInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dateText
        , android.widget.TextView fundZdfText
        , android.widget.TextView indexZdfText
        , android.widget.TextView categoryText
        , android.widget.TextView categoryZdfText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.fundZdfText = fundZdfText;
        this.indexZdfText = indexZdfText;
        this.categoryText = categoryText;
        this.categoryZdfText = categoryZdfText;
    }
}
