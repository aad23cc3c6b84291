package cn.galvizo.acg.act.fund.list;

public class FundListItem2 {
}
