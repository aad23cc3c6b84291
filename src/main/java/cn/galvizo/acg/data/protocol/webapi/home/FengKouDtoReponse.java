/*
 * Response envelope whose detail lists the FengKouDto trend items.
 */
package cn.galvizo.acg.data.protocol.webapi.home;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

/**
 * 首页-每日冲浪-风口模块
 */
public class FengKouDtoReponse extends WebResponse {
    public List<FengKouDto> detail;
}
