package cn.galvizo.acg.widget;

public interface FixedHeaderItemView {}
