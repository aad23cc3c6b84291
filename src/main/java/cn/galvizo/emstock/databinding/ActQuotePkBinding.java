package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.galvizo.acg.act.quote.pk.PkViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;
import androidx.databinding.Bindable;

/**
 * Base of ActQuotePkBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActQuotePkBinding extends ViewDataBinding {

    @NonNull
    public final TextView buttonAction;

    /**
     * These are bindings of included layouts. The slots share one type, so only the constructor
     * order tells left, right and center apart.
     */
    @NonNull
    public final cn.galvizo.emstock.databinding.IncludeQuotePkStockBinding stockLeft;

    @NonNull
    public final cn.galvizo.emstock.databinding.IncludeQuotePkStockBinding stockRight;

    @NonNull
    public final cn.galvizo.emstock.databinding.IncludeQuotePkStockBinding stockCenter;

    @NonNull
    public final LinearLayout innerHeaderContainer;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar title;

    @NonNull
    public final TextView tvPkTimeLeft;

    @NonNull
    public final TextView tvPkTimeRight;

    @NonNull
    public final RecyclerView pkList;

    @NonNull
    public final TextView tvOptionGroupName;

    @NonNull
    public final TextView tvOptionHoldType;

    /**
     * includeGoods1, 2 and 3 follow stockLeft, stockRight and stockCenter in that order. Number 3
     * is the center, not the rightmost.
     */
    @NonNull
    public final cn.galvizo.emstock.databinding.IncludeQuotePkStockBinding includeGoods1;

    @NonNull
    public final cn.galvizo.emstock.databinding.IncludeQuotePkStockBinding includeGoods2;

    @NonNull
    public final cn.galvizo.emstock.databinding.IncludeQuotePkStockBinding includeGoods3;

    @NonNull
    public final TextView btnStartPk;

    @Bindable
    protected cn.galvizo.acg.act.quote.pk.PkViewModel mViewModel;

    /**
     * Nine parameters feed sixteen fields. Every field below tvPkTimeRight reuses one of these
     * arguments.
     */
    protected ActQuotePkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView buttonAction
        , cn.galvizo.emstock.databinding.IncludeQuotePkStockBinding stockLeft
        , cn.galvizo.emstock.databinding.IncludeQuotePkStockBinding stockRight
        , cn.galvizo.emstock.databinding.IncludeQuotePkStockBinding stockCenter
        , LinearLayout innerHeaderContainer
        , RecyclerView recycleView
        , cn.galvizo.sky.libs.bar.TitleBar title
        , TextView tvPkTimeLeft
        , TextView tvPkTimeRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAction = buttonAction;
        this.stockLeft = stockLeft;
        this.stockRight = stockRight;
        this.stockCenter = stockCenter;
        this.innerHeaderContainer = innerHeaderContainer;
        this.recycleView = recycleView;
        this.title = title;
        this.tvPkTimeLeft = tvPkTimeLeft;
        this.tvPkTimeRight = tvPkTimeRight;
        // pkList is recycleView, tvOptionGroupName is tvPkTimeLeft, tvOptionHoldType is
        // tvPkTimeRight, and btnStartPk is buttonAction. Either name reaches the same view.
        this.pkList = recycleView;
        this.tvOptionGroupName = tvPkTimeLeft;
        this.tvOptionHoldType = tvPkTimeRight;
        this.includeGoods1 = stockLeft;
        this.includeGoods2 = stockRight;
        this.includeGoods3 = stockCenter;
        this.btnStartPk = buttonAction;
    }

    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.quote.pk.PkViewModel ViewModel);

    @Nullable
    public cn.galvizo.acg.act.quote.pk.PkViewModel getViewModel() {
        return mViewModel;
    }
}
