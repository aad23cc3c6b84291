package cn.galvizo.acg.share.model;

public class UserInfo {}
