package cn.galvizo.acg.act.market;

public class ListMoreUtil {
}
