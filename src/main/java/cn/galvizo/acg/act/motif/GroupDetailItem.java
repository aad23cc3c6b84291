package cn.galvizo.acg.act.motif;

public class GroupDetailItem {
}
