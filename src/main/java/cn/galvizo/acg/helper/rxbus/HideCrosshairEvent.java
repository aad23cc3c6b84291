package cn.galvizo.acg.helper.rxbus;

/**
 * Has no fields; the type alone is the message.
 */
public class HideCrosshairEvent {}
