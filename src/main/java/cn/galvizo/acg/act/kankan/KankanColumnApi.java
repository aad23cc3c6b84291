package cn.galvizo.acg.act.kankan;

public class KankanColumnApi {
}
