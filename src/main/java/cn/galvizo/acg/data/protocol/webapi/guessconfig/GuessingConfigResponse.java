/*
 * Response envelope whose detail is the GuessingConfigAdvertModel settings.
 */
package cn.galvizo.acg.data.protocol.webapi.guessconfig;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class GuessingConfigResponse extends WebResponse {

    public GuessingConfigAdvertModel detail;
}
