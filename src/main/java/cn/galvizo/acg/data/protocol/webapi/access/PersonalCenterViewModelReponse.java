/*
 * Reply whose detail lists the permission groups for the personal center.
 */
package cn.galvizo.acg.data.protocol.webapi.access;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class PersonalCenterViewModelReponse extends WebResponse {
    public List<AuthGroupViewModel> detail;
}
