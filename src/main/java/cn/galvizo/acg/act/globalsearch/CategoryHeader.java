package cn.galvizo.acg.act.globalsearch;

public class CategoryHeader {
}
