/*
 * Image upload response; detail lists the full image URL first and, optionally, a thumbnail URL
 * second.
 */
package cn.galvizo.acg.feedback.pojo;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.ArrayList;

public class UpdataBitmapResp extends WebResponse {

    public ArrayList<UpdataBitmapData> detail;
}
