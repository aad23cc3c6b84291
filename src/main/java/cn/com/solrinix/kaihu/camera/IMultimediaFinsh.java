/*
 * Callback contract receiving a finished file's name or path, two with a success flag.
 */
package cn.com.solrinix.kaihu.camera;

public interface IMultimediaFinsh {
    void onFinish(String fileName, String filePath);

    void onMultimediaFinsh(String filePath, boolean success);

    void onVoidFinsh(String filePath, boolean success);
}
