package cn.galvizo.acg.helper.social;

public class QqManager {}
