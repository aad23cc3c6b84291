package cn.galvizo.acg.act.fund.list;

public class ExcellentListModel {
}
