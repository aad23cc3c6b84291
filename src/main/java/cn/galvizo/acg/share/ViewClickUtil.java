package cn.galvizo.acg.share;

public class ViewClickUtil {}
