package cn.galvizo.acg.helper.ad;

import android.view.View;

import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;

/**
 * Click on an advertisement row of a list (item_ad): the clicked view, its advertisement and the
 * row position.
 */
public interface AdClickListener {
    /**
     * A single method, so callers may pass a lambda.
     */
    void onAdClick(View view, AdvertisementsInfo advertisement, int position);
}
