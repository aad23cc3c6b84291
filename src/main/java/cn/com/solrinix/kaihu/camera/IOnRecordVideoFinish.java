/*
 * Callback that receives a recorded video's absolute path, a success flag and the recording time.
 */
package cn.com.solrinix.kaihu.camera;

public interface IOnRecordVideoFinish {
    void onRecordVideoFinish(String absolutePath,boolean isSuccess,long recordTime);
}
