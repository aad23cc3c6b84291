package cn.galvizo.acg.helper.theme;

public class ThemeStyle {}
