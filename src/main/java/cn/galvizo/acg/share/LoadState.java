package cn.galvizo.acg.share;

public class LoadState {}
