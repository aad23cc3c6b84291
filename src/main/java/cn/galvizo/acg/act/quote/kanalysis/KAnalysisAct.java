package cn.galvizo.acg.act.quote.kanalysis;

public class KAnalysisAct {
}
