/*
 * Marker subclass of ImEvent with no fields or behaviour.
 */
package cn.galvizo.emim.event;

public class ImNewMsgEvent extends ImEvent {
}
