package cn.galvizo.acg.act.multistock.observer;

public class ContainerObserver {
}
