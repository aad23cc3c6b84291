/*
 * Reply mapping each permission code to its free-claim status value.
 */
package cn.galvizo.acg.data.protocol.webapi.access;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.Map;

public class FreeGainStatusResponse extends WebResponse {
    /**
     * key = code : chartCode表示图表权限
     * value : 值大于0表示已领取，0表示未领取
     * 注：需要判断权限值为-1的不可用
     */
    public Map<String, Integer> detail;
}
