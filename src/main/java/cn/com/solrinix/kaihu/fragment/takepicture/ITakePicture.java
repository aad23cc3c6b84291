/*
 * Lists the calls a take-picture presenter makes on its fragment. They cover starting a capture to
 * a file path and setting the background and tips. They also switch between the capture and upload
 * screens and report a capture's success, failure and finish.
 */
package cn.com.solrinix.kaihu.fragment.takepicture;

import android.graphics.Bitmap;

import cn.com.solrinix.kaihu.fragment.fragmentmvp.IFragment;
import cn.com.solrinix.kaihu.fragment.fragmentmvp.IFragmentPresenter;

public interface ITakePicture<T extends IFragmentPresenter> extends IFragment<T>{
    void takePicture(String path);
    void setImagveBackgroundResource();
    void setImageViewBackground(int resId);
    void setTipsMsgText(String text);
    void onTakePictureSucess(Bitmap bitmap);
    void onTakePictureFail();
    void onTakePictureFinish();
    void showTakePictureView();
    void showUploadPictureView();
}
