/*
 * Pairs the running OSS upload task with the mutable progress record emitted for it.
 */
package cn.galvizo.acg.helper.upload;

import cn.galvizo.sky.libs.http.DownloadInfo;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

public class UploadResult {

    public OSSAsyncTask uploadTask;

    public DownloadInfo progress = new DownloadInfo();
}
