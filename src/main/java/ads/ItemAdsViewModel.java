package ads;

import java.util.List;

import bindmodel.AdClickListener;
import cn.galvizo.emstock.R;

/**
 * The ads of one banner of the strategy selection page (include_strategysel_ads); each ad is shown
 * with item_ad.
 */
public class ItemAdsViewModel extends AdClickListener {

    public List<Object> getItems() {
        return dataList;
    }

    public void notifyChanged() {
        notifyDataChanged();
    }

    @Override
    public int getLayoutId(int position, Object obj) {
        return R.layout.item_ad;
    }
}
