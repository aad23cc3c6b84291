/*
 * Declares the two icons, the value text, two nested-scroll lists and the quote variable of a
 * panel. The constructor only stores the views it is given, and a subclass implements setQuote.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.MinuteZLDDViewModel;
import cn.galvizo.acg.widget.EMNestRecyclerView;

public abstract class IncludeMinuteZlddBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView valueText;
    @NonNull
    public final EMNestRecyclerView leftList;
    @NonNull
    public final EMNestRecyclerView rightList;
    @Bindable
    protected MinuteZLDDViewModel mQuote;

    /**
     * localFieldCount goes straight to ViewDataBinding and fixes how many observable slots the
     * subclass can register.
     */
    protected IncludeMinuteZlddBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , cn.galvizo.acg.widget.DigitalTextView valueText
        , EMNestRecyclerView leftList
        , EMNestRecyclerView rightList) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.valueText = valueText;
        this.leftList = leftList;
        this.rightList = rightList;
    }
    public abstract void setQuote(@Nullable MinuteZLDDViewModel Quote);
}
