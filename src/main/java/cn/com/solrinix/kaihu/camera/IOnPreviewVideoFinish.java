/*
 * Callback interface that receives a previewed video's absolute path and whether the preview
 * succeeded.
 */
package cn.com.solrinix.kaihu.camera;

public interface IOnPreviewVideoFinish {
    void onPreviewVideoFinish(String absolutePath,boolean isSuccess);
}
