package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.acg.act.market.l2.stockselection.quickattack.L2QuickAttackDetailViewModel;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ActL2QuickattackDetailBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActL2QuickattackDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar title;

    @NonNull
    public final android.widget.TextView tvText1;

    @NonNull
    public final android.widget.TextView tvText2;

    @NonNull
    public final android.widget.TextView tvText3;

    @Bindable
    protected L2QuickAttackDetailViewModel mQuickAttack;

    /**
     * The six views must follow this parameter order; the subclass passes them from its mapped
     * bindings array in the same order.
     */
    protected ActL2QuickattackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , cn.galvizo.sky.libs.bar.TitleBar title
        , android.widget.TextView tvText1
        , android.widget.TextView tvText2
        , android.widget.TextView tvText3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.title = title;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
    }

    public abstract void setQuickAttack(@Nullable L2QuickAttackDetailViewModel QuickAttack);

    /**
     * Returns the last value passed to setQuickAttack; it is null until one is set.
     */
    @Nullable
    public L2QuickAttackDetailViewModel getQuickAttack() {
        return mQuickAttack;
    }
}
