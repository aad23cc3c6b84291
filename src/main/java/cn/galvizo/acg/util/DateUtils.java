package cn.galvizo.acg.util;

public class DateUtils {}
