package cn.galvizo.acg.share;

public class VisibilityUtils {}
