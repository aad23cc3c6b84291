/*
 * Download reply: an error code and message, plus a result body with file id, path, file type,
 * group id and type.
 */
package cn.galvizo.emim.pojo;

public class DownloadResp {

    public ResultBodyBean result_body;
    public int error_code;
    public String error_msg;

    public static class ResultBodyBean {

        public long fileid;
        public String filepath;
        public int filetype;
        public int groupid;
        public int type;
    }
}
