package cn.galvizo.acg.helper;

public class StudyProgressManager {}
