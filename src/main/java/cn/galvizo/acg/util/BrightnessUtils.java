package cn.galvizo.acg.util;

public class BrightnessUtils {}
