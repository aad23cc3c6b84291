package cn.galvizo.acg.act.market.listmore;

public class FieldModel {
}
