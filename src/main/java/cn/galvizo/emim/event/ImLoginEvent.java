/*
 * Marker ImEvent subclass holding no state; identified purely by class.
 */
package cn.galvizo.emim.event;

public class ImLoginEvent extends ImEvent {
}
