/*
 * Reply listing advertisement entries, with the same shape as AdResponse.
 */
package cn.galvizo.acg.data.protocol.webapi.ad;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class AdvertisementsResponse extends WebResponse {
    public List<AdvertisementsInfo> detail;
}
