package cn.galvizo.acg.helper.social;

public interface QqUserInfoListener {}
