/*
 * Send reply: an error code and message, with a type and messageid in the result body.
 */
package cn.galvizo.emim.pojo;

public class SendResp {

    public ResultBodyBean result_body;
    public int error_code;
    public String error_msg;

    public static class ResultBodyBean {

        public int type;
        public int messageid;
    }
}
