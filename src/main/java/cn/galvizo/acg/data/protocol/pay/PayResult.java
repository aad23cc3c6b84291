package cn.galvizo.acg.data.protocol.pay;

public class PayResult {}
