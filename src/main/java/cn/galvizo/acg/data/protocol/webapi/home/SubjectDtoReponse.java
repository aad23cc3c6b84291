/*
 * Response envelope whose detail lists SubjectDto topics.
 */
package cn.galvizo.acg.data.protocol.webapi.home;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

/**
 * 首页-主题
 */
public class SubjectDtoReponse extends WebResponse {
    public List<SubjectDto> detail;
}
