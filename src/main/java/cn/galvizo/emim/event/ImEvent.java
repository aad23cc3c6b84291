package cn.galvizo.emim.event;

import cn.galvizo.acg.helper.rxbus.BaseEvent;

/**
 * IM相关事件
 */
public class ImEvent extends BaseEvent {
}
