/*
 * Upload reply: an error code and message, with file id, message id, file name, group id and type
 * in the result body.
 */
package cn.galvizo.emim.pojo;

public class UploadResp {

    public ResultBodyBean result_body;
    public int error_code;
    public String error_msg;

    public static class ResultBodyBean {

        public long FileID;
        public long MsgID;
        public String filename;
        public long groupid;
        public int type;
    }
}
