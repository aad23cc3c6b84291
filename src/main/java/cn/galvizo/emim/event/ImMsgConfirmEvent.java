/*
 * ImEvent subclass without fields; the class itself is the signal.
 */
package cn.galvizo.emim.event;

public class ImMsgConfirmEvent extends ImEvent{
}
