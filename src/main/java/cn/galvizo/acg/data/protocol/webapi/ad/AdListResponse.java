package cn.galvizo.acg.data.protocol.webapi.ad;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;
import java.util.Map;

/**
 * 批量广告位返回
 */
public class AdListResponse extends WebResponse {
    /**
     * 这里的Key是广告位令牌
     */
    public Map<String, List<AdvertisementsInfo>> detail;
}
