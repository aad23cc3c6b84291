package cn.galvizo.acg.act.market.land;

public class GoodsDataLoader {
}
