package cn.galvizo.acg.helper.rights;

public class MemberRightsHelper {}
