/*
 * Holds the state behind the photo-capture screen and acts as the camera's DisplayPicture
 * callback. init reads a KhDataBean from the Bundle, takes its DealH5Request as the result
 * receiver, and sets the camera side and tips text. takePicture builds a timestamped JPEG path and
 * asks the fragment to capture. CameraView then reports back through dispalyPicture, which updates
 * the fragment. Upload sends the path to the receiver. Cancel either returns from preview to
 * capture or, from the capture screen, reports an empty result.
 */
package cn.com.solrinix.kaihu.fragment.takepicture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import cn.com.solrinix.kaihu.camera.IMultimediaFinsh;
import cn.com.solrinix.kaihu.fragment.fragmentmvp.BaseFragmentPresenter;
import cn.com.solrinix.kaihu.h5request.DealH5Request;
import cn.com.solrinix.kaihu.h5request.KhDataBean;
import cn.com.solrinix.kaihu.view.CameraView;

import java.io.File;

public class TakePictureFragmentPresenter<T extends ITakePicture> extends BaseFragmentPresenter<T> implements CameraView.DisplayPicture {
    private Bitmap chooseBitmap;
    /**
     * True while the capture screen is shown; false from the moment a shot is requested until
     * toBack resets it.
     */
    private boolean isTakePicture = true;
    private boolean isBackCamera = true;
    private IMultimediaFinsh finish;
    private int maxSize = 1024;
    private String mCameraFilePath;
    private KhDataBean mKhDataBean;
    private String tipsMsg;
    private DealH5Request mDealH5Request;

    @Override
    protected void init(Bundle bundle) {
        // The bean is stored under TakePictureFragmentIntent.KEY; the camera side and tips are
        // read from it.
        mKhDataBean = (KhDataBean) bundle.getParcelable(TakePictureFragmentIntent.KEY);
        initDealH5Request();
        initCameraDirection();
        tipsMsg = mKhDataBean.getTipsText();

    }

    private void initCameraDirection() {
        setIsBackCamera(mKhDataBean.getIsBehindCameraDirection());
    }

    private void initDealH5Request() {
        if (mKhDataBean != null) {
            mDealH5Request = mKhDataBean.getDealH5Request((Activity) mContext);
            this.setOnMultimediaFinish(mDealH5Request);
        }
    }

    public void cancelClick() {
        toBack();
    }

    private void clear() {
        mCameraFilePath = "";
        chooseBitmap = null;
    }

    private void setOnMultimediaFinish(IMultimediaFinsh finish) {
        this.finish = finish;

    }

    public void takePicture() {
        // The flag flips before the shot, so a back press during the preview returns to capture
        // mode instead of leaving the screen.
        isTakePicture = false;
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File fileFolder = new File(dcim.getAbsolutePath() + File.separator + "browser-photos");
        fileFolder.mkdirs();
        // The file name is the current epoch milliseconds, so each shot gets a new name, for
        // example "<millis>.jpg" inside DCIM/browser-photos.
        mCameraFilePath = fileFolder.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";

        mFragment.takePicture(mCameraFilePath);
    }

    public void takeUploadClick() {
        // Hands over the last captured path with a success flag; the path is whatever takePicture
        // last built.
        finish.onMultimediaFinsh(mCameraFilePath, true);
        Toast.makeText(mContext, "已选择照片", Toast.LENGTH_SHORT).show();

    }

    /**
     * Returns true when the screen is left with a null result reported, and false when it only
     * goes back from preview to capture mode.
     */
    public boolean toBack() {
        if (isTakePicture) {
            clear();
            if (finish != null) {
                finish.onMultimediaFinsh(null, true);
            }
            return true;
        } else {
            mFragment.setImagveBackgroundResource();
            isTakePicture = true;
            return false;
        }
    }

    @Override
    public void dispalyPicture(Bitmap bitmap, boolean isok, byte[] data) {
        if (bitmap != null && isok) {
            chooseBitmap = bitmap;
            mFragment.onTakePictureSucess(bitmap);

        } else if (bitmap == null && isok == false) {
            finish.onMultimediaFinsh(null, false);
            mFragment.onTakePictureFail();
        }
        if (mFragment != null) {
            mFragment.onTakePictureFinish();
        }
    }

    /**
     * Gives the bitmap's in-memory byte count, not the file size. For example, a 1000x1000
     * ARGB_8888 bitmap gives 4,000,000. It returns -1 when no picture was taken or after clear.
     */
    public long getImageSize() {
        long imageSize = -1;
        if (chooseBitmap != null) {
            imageSize = chooseBitmap.getByteCount();
        }
        return imageSize;
    }

    public String getPicType() {
        return mKhDataBean.getPictype();
    }

    public String getPicturePath() {
        return mCameraFilePath;
    }

    public boolean getIsBackCamera() {
        return isBackCamera;
    }

    public void setIsBackCamera(boolean b) {
        this.isBackCamera = b;
    }

    public String getTipsMsg() {
        return tipsMsg;
    }
}
