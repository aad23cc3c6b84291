package cn.galvizo.acg.act.market.l2;

public class Level2TipHelper {
}
