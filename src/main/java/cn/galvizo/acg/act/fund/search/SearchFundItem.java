package cn.galvizo.acg.act.fund.search;

public class SearchFundItem {
}
