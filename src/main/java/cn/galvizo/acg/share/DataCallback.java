package cn.galvizo.acg.share;

public interface DataCallback {}
