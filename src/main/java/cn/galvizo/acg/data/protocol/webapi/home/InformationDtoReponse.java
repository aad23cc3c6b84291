/*
 * Response envelope whose detail lists InformationDto entries.
 */
package cn.galvizo.acg.data.protocol.webapi.home;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

/**
 * 首页-策略信息
 */
public class InformationDtoReponse extends WebResponse {
    public List<InformationDto> detail;
}
