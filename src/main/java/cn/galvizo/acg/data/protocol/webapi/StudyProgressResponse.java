/*
 * Reply listing study items, each with a key, link, progress value and type.
 */
package cn.galvizo.acg.data.protocol.webapi;

import java.util.List;

public class StudyProgressResponse extends WebResponse {
    public List<StudyProgressInfo> detail;

    public static class StudyProgressInfo {
        public String key;
        public String studyUrl;
        public int studyProgress;
        public int type;
    }
}
