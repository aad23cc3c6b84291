package cn.galvizo.acg.helper.audio;

public class AudioUploader {}
