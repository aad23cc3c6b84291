package cn.galvizo.acg.act.quote.ind;

public class IndConfig {
}
