package cn.galvizo.acg.data.protocol.webapi;

public class StockHotSearchResponse {}
