/*
 * Reply whose detail is a list of advertisement entries.
 */
package cn.galvizo.acg.data.protocol.webapi.ad;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class AdResponse extends WebResponse {
    public List<AdvertisementsInfo> detail;
}
