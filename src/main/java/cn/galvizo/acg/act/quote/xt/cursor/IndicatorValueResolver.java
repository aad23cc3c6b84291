package cn.galvizo.acg.act.quote.xt.cursor;

public class IndicatorValueResolver {
}
