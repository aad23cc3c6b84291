/*
 * Empty ImEvent subclass with no fields; only its class distinguishes it.
 */
package cn.galvizo.emim.event;

public class ImDisconnectEvent extends ImEvent {
}
