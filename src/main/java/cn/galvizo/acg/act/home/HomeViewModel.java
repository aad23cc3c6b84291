package cn.galvizo.acg.act.home;

public class HomeViewModel {
}
