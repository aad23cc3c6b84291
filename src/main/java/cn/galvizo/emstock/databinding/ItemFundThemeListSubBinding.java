package cn.galvizo.emstock.databinding;

import android.util.SparseArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSubject;
import cn.galvizo.acg.share.model.Goods;
import androidx.databinding.Bindable;

/**
 * Base of ItemFundThemeListSubBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemFundThemeListSubBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView nameView;

    @NonNull
    public final android.widget.TextView codeView;

    @NonNull
    public final android.widget.TextView changeView;

    @NonNull
    public final android.widget.TextView amountView;

    /**
     * Keyed by int. Passed to the impl as is.
     */
    @Bindable
    protected android.util.SparseArray<cn.galvizo.acg.share.model.Goods> mGoodsMap;

    @Bindable
    protected cn.galvizo.acg.data.protocol.webapi.fund.FundSubject mSubject;

    /**
     * The four text views the impl maps, in this parameter order.
     */
    protected ItemFundThemeListSubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView nameView
        , android.widget.TextView codeView
        , android.widget.TextView changeView
        , android.widget.TextView amountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.codeView = codeView;
        this.changeView = changeView;
        this.amountView = amountView;
    }

    /**
     * The impl stores the map and schedules a rebind.
     */
    public abstract void setGoodsMap(@Nullable android.util.SparseArray<cn.galvizo.acg.share.model.Goods> GoodsMap);

    @Nullable
    public android.util.SparseArray<cn.galvizo.acg.share.model.Goods> getGoodsMap() {
        return mGoodsMap;
    }

    /**
     * The impl stores the subject and schedules a rebind.
     */
    public abstract void setSubject(@Nullable cn.galvizo.acg.data.protocol.webapi.fund.FundSubject Subject);

    @Nullable
    public cn.galvizo.acg.data.protocol.webapi.fund.FundSubject getSubject() {
        return mSubject;
    }
}
