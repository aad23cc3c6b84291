/*
 * Declares the included matrix layout binding, the image view and the quote variable for a matrix
 * panel; a subclass implements setQuote.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.MinuteZLDDViewModel;

public abstract class IncludeMinuteMatrixBinding extends ViewDataBinding {
    /**
     * The nested layout's binding, kept so the subclass can invalidate and execute it with this
     * one.
     */
    public final @NonNull
    IncludeLayoutMinuteMatrixBinding includeLayout;
    @NonNull
    public final android.widget.ImageView matrixImage;
    @Bindable
    protected MinuteZLDDViewModel mQuote;

    protected IncludeMinuteMatrixBinding(Object bindingComponent, View root, int localFieldCount
        , IncludeLayoutMinuteMatrixBinding includeLayout
        , android.widget.ImageView matrixImage) {
        super(bindingComponent, root, localFieldCount);
        this.includeLayout = includeLayout;
        this.matrixImage = matrixImage;
    }
    public abstract void setQuote(@Nullable MinuteZLDDViewModel Quote);
}
