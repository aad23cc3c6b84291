/*
 * Response type whose detail field carries a list of Class100Course entries.
 */
package cn.galvizo.acg.data.protocol.webapi.class100;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class Class100CourseListResponse extends WebResponse {
    public List<Class100Course> detail;
}
