package cn.galvizo.acg.helper.rx;

public class RequestState {}
