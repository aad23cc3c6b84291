package cn.galvizo.emim.event;

import cn.galvizo.acg.helper.event.BaseEvent;

/**
 * IM相关事件
 */
public class ImEvent extends BaseEvent {
}
