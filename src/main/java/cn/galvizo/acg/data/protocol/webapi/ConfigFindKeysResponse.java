/*
 * Reply carrying configuration values as a string-to-string map in detail.
 */
package cn.galvizo.acg.data.protocol.webapi;

import java.util.Map;

public class ConfigFindKeysResponse extends WebResponse {

    public Map<String, String> detail;

}
