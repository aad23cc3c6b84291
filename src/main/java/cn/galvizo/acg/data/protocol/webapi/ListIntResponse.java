/*
 * Response wrapper whose detail payload is a plain list of integers.
 */
package cn.galvizo.acg.data.protocol.webapi;

import java.util.List;

public class ListIntResponse extends WebResponse {
    public List<Integer> detail;
}
