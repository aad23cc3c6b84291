package cn.galvizo.acg.helper;

public class TipPopupHelper {}
