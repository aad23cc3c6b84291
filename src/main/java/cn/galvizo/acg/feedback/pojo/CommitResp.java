/*
 * Feedback submit response; its detail flag becomes the success value reported to ResultCallback.
 */
package cn.galvizo.acg.feedback.pojo;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class CommitResp extends WebResponse {

    public boolean detail;

}
