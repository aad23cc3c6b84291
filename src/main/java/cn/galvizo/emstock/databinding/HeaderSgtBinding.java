package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of HeaderSgtBindingImpl: the views it maps and the variables it binds.
 */
public abstract class HeaderSgtBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout layLeft;

    @NonNull
    public final android.widget.LinearLayout layRight;

    @NonNull
    public final android.widget.LinearLayout leftLayout;

    @NonNull
    public final android.widget.LinearLayout rightLayout;

    /**
     * The four ObservableLong values and the list have setters but no getters in this class.
     */
    @Bindable
    protected androidx.databinding.ObservableLong valueFirst;

    @Bindable
    protected androidx.databinding.ObservableLong valueThird;

    @Bindable
    protected androidx.databinding.ObservableArrayList itemList;

    @Bindable
    protected app.market.sort.GoodsClickListener sgtModel;

    @Bindable
    protected androidx.databinding.ObservableLong valueSecond;

    @Bindable
    protected androidx.databinding.ObservableLong valueFourth;

    /**
     * Only two views are taken. The other two view fields are aliases of them.
     */
    protected HeaderSgtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layLeft
        , android.widget.LinearLayout layRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layLeft = layLeft;
        this.layRight = layRight;
        // leftLayout and rightLayout are the same objects as layLeft and layRight, so a change
        // made through one name shows through the other.
        this.leftLayout = layLeft;
        this.rightLayout = layRight;
    }

    public abstract void setValueFirst(@Nullable androidx.databinding.ObservableLong ValueFirst);

    public abstract void setValueThird(@Nullable androidx.databinding.ObservableLong ValueThird);

    public abstract void setItemList(@Nullable androidx.databinding.ObservableArrayList ItemList);

    public abstract void setSgtModel(@Nullable app.market.sort.GoodsClickListener SgtModel);

    public abstract void setValueSecond(@Nullable androidx.databinding.ObservableLong ValueSecond);

    public abstract void setValueFourth(@Nullable androidx.databinding.ObservableLong ValueFourth);
}
