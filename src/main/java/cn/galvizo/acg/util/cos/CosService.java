package cn.galvizo.acg.util.cos;

public class CosService {}
