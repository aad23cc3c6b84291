package cn.galvizo.acg.act.market.option;

public class OptionalManager {
}
