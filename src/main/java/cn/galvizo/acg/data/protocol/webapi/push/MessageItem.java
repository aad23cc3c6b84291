/*
 * A single pushed message with id, title, time and a relative url; it is Serializable so it can be
 * stored inside MessageHistory.
 */
package cn.galvizo.acg.data.protocol.webapi.push;

import java.io.Serializable;

public class MessageItem implements Serializable {



    /**
     * id : 27606
     * title : 国美通讯：独立非执行董事增持3.57万股
     * time : 1545215991000
     * url : /f15/html/news.html?replyid=NWS201812192827124&catalogid=11201&w=na
     */

    public long id;
    public String title;
    public long time;
    public String url;
}
