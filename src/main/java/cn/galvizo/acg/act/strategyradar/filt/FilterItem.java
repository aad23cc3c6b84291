package cn.galvizo.acg.act.strategyradar.filt;

public class FilterItem {
}
