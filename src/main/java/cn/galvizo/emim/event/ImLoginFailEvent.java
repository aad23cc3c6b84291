/*
 * Empty subclass of ImEvent; carries nothing beyond its own type.
 */
package cn.galvizo.emim.event;

public class ImLoginFailEvent extends ImEvent {
}
