package cn.galvizo.acg.act.learn.video;

public class VideoCategory {
}
