package cn.galvizo.acg.helper.jump;

public class CourseJumper {}
