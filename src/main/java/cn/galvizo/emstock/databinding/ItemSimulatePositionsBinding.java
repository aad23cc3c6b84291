package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import nano.SecuShareResponse;
import androidx.databinding.Bindable;

/**
 * Base of ItemSimulatePositionsBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemSimulatePositionsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView tipIcon;

    @NonNull
    public final android.widget.LinearLayout frozenBlock;

    @NonNull
    public final android.widget.LinearLayout totalAmountBlock;

    @NonNull
    public final android.widget.LinearLayout marketPriceBlock;

    @NonNull
    public final android.widget.LinearLayout usableBlock;

    @NonNull
    public final android.widget.LinearLayout rowLayout;

    @NonNull
    public final android.widget.LinearLayout indicator;

    @Bindable
    protected SecuShareResponse.SecuShare_Response.SecuShare mSecuShare;

    /**
     * The subclass passes these views in this order. Six are LinearLayouts, so a reordering
     * compiles but binds the wrong block; tipIcon is the only ImageView.
     */
    protected ItemSimulatePositionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView tipIcon
        , android.widget.LinearLayout frozenBlock
        , android.widget.LinearLayout totalAmountBlock
        , android.widget.LinearLayout marketPriceBlock
        , android.widget.LinearLayout usableBlock
        , android.widget.LinearLayout rowLayout
        , android.widget.LinearLayout indicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipIcon = tipIcon;
        this.frozenBlock = frozenBlock;
        this.totalAmountBlock = totalAmountBlock;
        this.marketPriceBlock = marketPriceBlock;
        this.usableBlock = usableBlock;
        this.rowLayout = rowLayout;
        this.indicator = indicator;
    }

    public abstract void setSecuShare(@Nullable SecuShareResponse.SecuShare_Response.SecuShare SecuShare);

    /**
     * Returns the share last stored in mSecuShare, or null before any is set.
     */
    @Nullable
    public SecuShareResponse.SecuShare_Response.SecuShare getSecuShare() {
        return mSecuShare;
    }
}
