package cn.galvizo.acg.helper.ad;

public class AdInitializer {}
