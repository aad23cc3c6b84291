package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundCourseBag;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for layout/item_fund_learn_home_xzpx: one course bag of the fund learning home (cover,
 * title, lesson count); the page reads the bag back as data when the card is tapped.
 */
public abstract class ItemFundLearnHomeXzpxBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;

    /**
     * The course bag shown by this card; callers read it back with getData, and it may be null.
     */
    @Bindable
    protected FundCourseBag mData;

    /**
     * Cover, title and count views come from the implementation's binding slots 1, 2 and 3.
     */
    protected ItemFundLearnHomeXzpxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView coverImage, TextView titleText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.countText = countText;
    }

    public abstract void setData(@Nullable FundCourseBag data);

    @Nullable
    public FundCourseBag getData() {
        return mData;
    }
}
