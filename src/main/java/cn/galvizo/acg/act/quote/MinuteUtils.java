package cn.galvizo.acg.act.quote;

public class MinuteUtils {
}
