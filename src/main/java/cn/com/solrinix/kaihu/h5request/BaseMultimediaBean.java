/*
 * Abstract holder for the path of a captured photo or video. Subclasses supply the base64 text,
 * and the size is read from the file itself.
 */
package cn.com.solrinix.kaihu.h5request;

import android.text.TextUtils;

import java.io.File;

//多媒体帮助类   返回拍摄的照片或者视频的路径信息
//帮助类把相关的信息都填充完毕  等待网页js调用
public abstract class BaseMultimediaBean {
    protected String mMultimediaPath;

    public BaseMultimediaBean(String multimediaPath) {
        mMultimediaPath = multimediaPath;
    }


    //获取base64字符串
    public abstract String getmMultimediaBase64();

    public String getmMultimediaPath() {
        return mMultimediaPath;
    }


    //获取文件大小
    public long getmMultimediaSize() {
        // A null or empty path gives 0, and a missing file also reports a length of 0.
        if (!TextUtils.isEmpty(mMultimediaPath)) {
            return new File(mMultimediaPath).length();
        }

        return 0;
    }

}
