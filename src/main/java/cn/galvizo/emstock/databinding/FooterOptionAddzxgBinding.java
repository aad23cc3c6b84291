package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

/**
 * Base of FooterOptionAddzxgBindingImpl: the views it maps and the variables it binds.
 */
public abstract class FooterOptionAddzxgBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView singleImage;

    @NonNull
    public final android.widget.ImageView alternateFirstImage;

    @NonNull
    public final android.widget.ImageView normalFirstImage;

    @NonNull
    public final android.widget.ImageView alternateSecondImage;

    @NonNull
    public final android.widget.ImageView normalSecondImage;

    @NonNull
    public final android.widget.ImageView selectGoodsView;

    @NonNull
    public final android.widget.ImageView importHoldView;

    @NonNull
    public final android.widget.ImageView addGoodsView;

    @NonNull
    public final android.widget.ImageView addFundView;

    @NonNull
    public final android.widget.ImageView importView;

    @Bindable
    protected androidx.databinding.ObservableLong longValue;

    /**
     * Only five views are passed in; the other five public fields are filled from them.
     */
    protected FooterOptionAddzxgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView singleImage
        , android.widget.ImageView alternateFirstImage
        , android.widget.ImageView normalFirstImage
        , android.widget.ImageView alternateSecondImage
        , android.widget.ImageView normalSecondImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.singleImage = singleImage;
        this.alternateFirstImage = alternateFirstImage;
        this.normalFirstImage = normalFirstImage;
        this.alternateSecondImage = alternateSecondImage;
        this.normalSecondImage = normalSecondImage;
        // These are second names for the same five views. selectGoodsView is singleImage,
        // importHoldView is alternateFirstImage, addGoodsView is normalFirstImage, addFundView is
        // alternateSecondImage and importView is normalSecondImage. A listener set through either
        // name lands on the same view.
        this.selectGoodsView = singleImage;
        this.importHoldView = alternateFirstImage;
        this.addGoodsView = normalFirstImage;
        this.addFundView = alternateSecondImage;
        this.importView = normalSecondImage;
    }

    public abstract void setLongValue(@Nullable androidx.databinding.ObservableLong LongValue);
}
