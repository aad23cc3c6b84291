/*
 * Reply whose only payload is a list of strings in detail.
 */
package cn.galvizo.acg.data.protocol.webapi;

import java.util.List;

/**
 * List<String>值Http返回
 */
public class ListStringResponse extends WebResponse {
    public List<String> detail;
}
