package cn.galvizo.acg.act.fund;

public class FundTypeHelper {
}
