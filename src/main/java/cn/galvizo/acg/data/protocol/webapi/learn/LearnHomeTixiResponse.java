/*
 * Web response whose detail lists course category models and carries an isTop flag beside them.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class LearnHomeTixiResponse extends WebResponse {
    public Detail detail;

    public static class Detail {
        public List<LearnHomeTixiCourseModel> courses;

        public boolean isTop;
    }
}
