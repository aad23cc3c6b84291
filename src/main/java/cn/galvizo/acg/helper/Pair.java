package cn.galvizo.acg.helper;

public class Pair<F, S> {}
