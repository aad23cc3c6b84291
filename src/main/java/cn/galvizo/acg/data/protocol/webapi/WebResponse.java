/*
 * Base of the reply types here, holding the result status; toJsonString serializes the whole
 * object with fastjson and returns an empty string if that throws.
 */
package cn.galvizo.acg.data.protocol.webapi;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class WebResponse implements Serializable {
    public WebResponseResult result;

    public String toJsonString() {
        try {
            return JSON.toJSONString(this);
        } catch (Exception e) {
            return "";
        }
    }
}
