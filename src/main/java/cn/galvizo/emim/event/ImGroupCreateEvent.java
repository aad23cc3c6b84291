/*
 * Data-free ImEvent subclass; its type is the only information carried.
 */
package cn.galvizo.emim.event;

public class ImGroupCreateEvent extends ImEvent{
}
