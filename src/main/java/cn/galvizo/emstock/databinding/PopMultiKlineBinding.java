package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.multistock.kline.PeriodState;
import androidx.databinding.Bindable;

/**
 * Base of PopMultiKlineBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PopMultiKlineBinding extends ViewDataBinding {

    /**
     * Fields and constructor parameters share a non-numeric order (4, 6, 7, 5, 3, 0, 2, 1).
     * Callers must pass views by this position, not by the digit in the name.
     */
    @NonNull
    public final TextView tvPeriod4;

    @NonNull
    public final TextView tvPeriod6;

    @NonNull
    public final TextView tvPeriod7;

    @NonNull
    public final TextView tvPeriod5;

    @NonNull
    public final TextView tvPeriod3;

    @NonNull
    public final TextView tvPeriod0;

    @NonNull
    public final TextView tvPeriod2;

    @NonNull
    public final TextView tvPeriod1;

    /**
     * Set only through the subclass's setKline. It is null until then, which getKline passes on.
     */
    @Bindable
    protected PeriodState mKline;

    protected PopMultiKlineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvPeriod4
        , TextView tvPeriod6
        , TextView tvPeriod7
        , TextView tvPeriod5
        , TextView tvPeriod3
        , TextView tvPeriod0
        , TextView tvPeriod2
        , TextView tvPeriod1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPeriod4 = tvPeriod4;
        this.tvPeriod6 = tvPeriod6;
        this.tvPeriod7 = tvPeriod7;
        this.tvPeriod5 = tvPeriod5;
        this.tvPeriod3 = tvPeriod3;
        this.tvPeriod0 = tvPeriod0;
        this.tvPeriod2 = tvPeriod2;
        this.tvPeriod1 = tvPeriod1;
    }

    public abstract void setKline(@Nullable PeriodState Kline);

    @Nullable
    public PeriodState getKline() {
        return mKline;
    }
}
