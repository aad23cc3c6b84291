package cn.galvizo.acg.widget.nodrawables;

public class Drawables {}
