/*
 * Wraps a web response whose detail is one home data pack.
 */
package cn.galvizo.acg.data.protocol.webapi.fivestarband;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class FivestarBandHomeDataPackResponse extends WebResponse {
    public HomeDataPackInfo detail;
}
