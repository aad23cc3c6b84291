/*
 * Fieldless ImEvent subclass, distinguishable from the others only by type.
 */
package cn.galvizo.emim.event;

public class ImMsgDownloadedEvent extends ImEvent{
}
