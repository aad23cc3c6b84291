package cn.galvizo.acg.share;

public interface ItemListener<T> {}
