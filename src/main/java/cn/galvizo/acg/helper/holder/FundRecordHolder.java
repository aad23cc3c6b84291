package cn.galvizo.acg.helper.holder;

public class FundRecordHolder {}
