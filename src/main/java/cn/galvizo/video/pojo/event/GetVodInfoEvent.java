/*
 * Event wrapping one VodInfo so a subscriber receives it as a single object.
 */
package cn.galvizo.video.pojo.event;

import cn.galvizo.video.pojo.VodInfo;

public class GetVodInfoEvent {
    public GetVodInfoEvent(VodInfo info){
        vodInfo = info;
    }

    public VodInfo vodInfo;
}
