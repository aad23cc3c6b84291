/*
 * ImEvent subclass carrying no data; its type alone identifies it.
 */
package cn.galvizo.emim.event;

public class ImMsgUploadedEvent extends ImEvent{
}
