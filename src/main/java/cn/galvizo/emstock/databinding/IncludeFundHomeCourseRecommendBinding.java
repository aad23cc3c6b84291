package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/include_fund_home_course_recommend, with the views its callers read.
 */
public abstract class IncludeFundHomeCourseRecommendBinding extends ViewDataBinding {

    /**
     * Only its title is shown. The Impl watches nothing on it, so a title changed later on the
     * same object appears only after setItem is called again.
     */
    @Bindable
    protected cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo mItem;

    protected IncludeFundHomeCourseRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo item);

    @Nullable
    public cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo getItem() {
        return mItem;
    }
}
