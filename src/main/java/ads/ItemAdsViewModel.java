package ads;

import android.app.Activity;
import android.view.View;

import java.util.List;

import bindmodel.AdClickListener;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.emstock.R;

/**
 * The ads of one banner of the strategy selection page (include_strategysel_ads); each ad is shown
 * with item_ad.
 */
public class ItemAdsViewModel extends AdClickListener implements cn.galvizo.acg.helper.ad.AdClickListener {

    /** item_ad's click: the tapped ad opens its link. */
    @Override
    public void onAdClick(View view, AdvertisementsInfo advertisement, int position) {
        // The view's context is cast to Activity, so item_ad must be inflated with an Activity
        // context; the route gets no extra arguments.
        AppRouter.openRoute((Activity) view.getContext(), advertisement.linkUrl, null);
    }

    public List<Object> getItems() {
        return dataList;
    }

    public void notifyChanged() {
        notifyDataChanged();
    }

    @Override
    public int getLayoutId(int position, Object obj) {
        // Every position uses item_ad, whatever the object.
        return R.layout.item_ad;
    }
}
