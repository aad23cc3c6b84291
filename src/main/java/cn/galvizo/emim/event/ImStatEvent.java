/*
 * Empty ImEvent subclass; receivers can tell it apart only by class.
 */
package cn.galvizo.emim.event;

public class ImStatEvent extends ImEvent{
}
