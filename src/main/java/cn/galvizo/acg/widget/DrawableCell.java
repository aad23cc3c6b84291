package cn.galvizo.acg.widget;

public abstract class DrawableCell {}
