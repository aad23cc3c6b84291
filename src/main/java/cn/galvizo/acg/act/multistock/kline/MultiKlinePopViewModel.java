package cn.galvizo.acg.act.multistock.kline;

public class MultiKlinePopViewModel {
}
