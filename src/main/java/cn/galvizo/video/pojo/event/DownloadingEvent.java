package cn.galvizo.video.pojo.event;

//正在下载事件
public class DownloadingEvent {
}
