package cn.galvizo.acg.share.model;

public class Goods extends androidx.databinding.BaseObservable {}
