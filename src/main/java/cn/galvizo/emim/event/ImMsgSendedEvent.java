/*
 * Empty ImEvent subclass; no payload, only its class identity.
 */
package cn.galvizo.emim.event;

public class ImMsgSendedEvent extends ImEvent{
}
