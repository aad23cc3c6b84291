package cn.galvizo.acg.act.quote.component;

public class QuoteHeaderData {
}
