package cn.galvizo.acg.share.binding;

public class ImageBinding {}
