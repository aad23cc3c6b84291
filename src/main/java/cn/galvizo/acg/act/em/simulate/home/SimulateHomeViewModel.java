package cn.galvizo.acg.act.em.simulate.home;

public class SimulateHomeViewModel {
}
