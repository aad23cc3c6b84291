/*
 * One batch of message history: the data version, position, increment, type and its MessageItem
 * list. Java serialization of a batch relies on MessageItem also being Serializable.
 */
package cn.galvizo.acg.data.protocol.webapi.push;

import java.io.Serializable;
import java.util.List;

public class MessageHistory implements Serializable {

    /**
     * flushLocal : true
     * dataVersion : 51
     * list : []
     * increment : 0
     * type : 8
     * pos : 0
     */

    public boolean flushLocal;
    public long dataVersion;
    public int increment;
    public int type;
    public long pos;
    public List<MessageItem> list;
}
