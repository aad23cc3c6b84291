package cn.galvizo.acg.helper.upload;

import cn.galvizo.sky.libs.http.DownloadInfo;

import d.a.a.a.a.j.e_2;

public class UploadResult {

    public e_2 uploadTask;

    public DownloadInfo progress = new DownloadInfo();
}
