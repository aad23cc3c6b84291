/*
 * Response envelope for a list of FengkouStrongBkModel entries. detail carries the list together
 * with the flush and end flags sent by the server.
 */
package cn.galvizo.acg.data.protocol.webapi.godeye;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

/**
 * Gson构造Object方式序列化时，该类为传递格式类，非实体Model
 */

public class FengkouStrongBKResponse extends WebResponse {
    public FengkouStrongResDetail detail;

    public static class FengkouStrongResDetail {
        public boolean flush;
        public boolean end;
        public List<FengkouStrongBkModel> list;
    }
}
