/*
 * Shows a live camera preview inside a frame with an overlay, tips text and capture, cancel and
 * upload buttons. Clicks go to the presenter, which calls back through the ITakePicture methods.
 * The capture button is disabled on tap and re-enabled by onTakePictureFinish. Three visibility
 * states exist. The capture state uses the back camera with a card outline, and the avatar state
 * uses the front camera with a face outline. The upload state shows the captured bitmap with the
 * upload button.
 */
package cn.com.solrinix.kaihu.fragment.takepicture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solrinix.kaihu.fragment.fragmentmvp.BaseFragment;
import cn.com.solrinix.kaihu.view.CameraView;
import cn.com.solrinix.sdk.kaihu.R;

public class TakePictureFragmet<T extends TakePictureFragmentPresenter> extends BaseFragment<T> implements View.OnClickListener, ITakePicture<T> {
    private FrameLayout flDispaly;
    private ImageView ivBackground;
    private CameraView cameraView;
    private TextView btn_cancel;
    private TextView btn_upload;
    private ImageView btn_picture;
    private Context mContext;
    private View view;
    private ImageView uploadPicture;
    private TextView tipsMsg;
    private ImageView avatarPicture;

    /**
     * CameraView.isBackCamera is static, so it must be set before the CameraView is constructed,
     * and it affects every CameraView.
     */
    private void initCameraViewOrientation() {
        if (mPresenter != null) {
            CameraView.isBackCamera = ((TakePictureFragmentPresenter) mPresenter).getIsBackCamera();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.ax_fragment_webview_takepicture_new, null);
        mContext = getActivity();
        flDispaly = (FrameLayout) view.findViewById(R.id.flDispaly);
        ivBackground = (ImageView) view.findViewById(R.id.ivBackground);
        tipsMsg = (TextView) view.findViewById(R.id.tips_msg);
        btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        btn_upload = (TextView) view.findViewById(R.id.btn_upload);
        btn_picture = (ImageView) view.findViewById(R.id.btn_picture);

        avatarPicture = (ImageView) view.findViewById(R.id.avatar_picture);
        uploadPicture = (ImageView) view.findViewById(R.id.upload_picture);

        btn_picture.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_upload.setOnClickListener(this);

        // Must run before the CameraView is created so the matching layout is shown. Without a
        // presenter, nothing changes here.
        setImagveBackgroundResource();//设置截图层背景图
        initCameraViewOrientation();//初始化相机方向
        cameraView = new CameraView(getActivity());
        // The presenter implements CameraView.DisplayPicture, so capture results go straight to it
        // rather than to this fragment.
        cameraView.setDisplayPicture((CameraView.DisplayPicture) mPresenter);
        flDispaly.addView(cameraView);
        tipsMsg.setText(((TakePictureFragmentPresenter) mPresenter).getTipsMsg());


        return view;
    }

    /**
     * The null check makes this a no-op if called before onCreateView has found the button.
     */
    private void setTakePictureClickable(boolean clickable) {
        if (btn_picture != null) {
            btn_picture.setClickable(clickable);
        }
    }

    public long getImageSize() {
        return ((TakePictureFragmentPresenter) mPresenter).getImageSize();
    }

    public String getPicturePath() {
        return ((TakePictureFragmentPresenter) mPresenter).getPicturePath();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            ((TakePictureFragmentPresenter) mPresenter).cancelClick();
        } else if (id == R.id.btn_picture) {
            // Disabling first blocks a second tap from starting another capture while one is in
            // progress.
            setTakePictureClickable(false);
            ((TakePictureFragmentPresenter) mPresenter).takePicture();
        } else if (id == R.id.btn_upload) {
            ((TakePictureFragmentPresenter) mPresenter).takeUploadClick();
        }
    }

    @Override
    public void onTakePictureFinish() {
        setTakePictureClickable(true);
    }

    /**
     * Switches to the upload layout. The black background fills any area the bitmap leaves
     * uncovered.
     */
    @Override
    public void onTakePictureSucess(Bitmap bitmap) {
        showUploadPictureView();
        uploadPicture.setBackgroundColor(Color.BLACK);
        uploadPicture.setImageBitmap(bitmap);
    }

    //照相失败
    @Override
    public void onTakePictureFail() {

    }


    /**
     * Also called by the presenter's toBack to leave the preview. With the back camera, only
     * idcard-front, idcard-behind and bankcard set the card outline; other types keep the current
     * overlay image. The front camera uses the avatar layout with the face outline.
     */
    @Override
    public void setImagveBackgroundResource() {
        if (mPresenter != null) {
            boolean cameraState = ((TakePictureFragmentPresenter) mPresenter).getIsBackCamera();
            String picType = ((TakePictureFragmentPresenter) mPresenter).getPicType();

            if (cameraState) {
                if ("idcard-front".equals(picType) || "idcard-behind".equals(picType) || "bankcard".equals(picType)) {
                    ivBackground.setImageResource(R.drawable.bank_card);
                }

                showTakePictureView();
            } else {
                showAvatarTakePictureView();
                avatarPicture.setImageResource(R.drawable.facebg);
            }
        }

    }

    @Override
    public void setImageViewBackground(int resid) {
        ivBackground.setImageResource(resid);
    }

    @Override
    public void setTipsMsgText(String tipsMsg) {
        this.tipsMsg.setText(tipsMsg);
    }

    public void showAvatarTakePictureView() {
        uploadPicture.setVisibility(View.GONE);
        btn_picture.setVisibility(View.VISIBLE);
        avatarPicture.setVisibility(View.VISIBLE);
        btn_upload.setVisibility(View.GONE);
        ivBackground.setVisibility(View.GONE);
        tipsMsg.setVisibility(View.GONE);
    }

    public void showTakePictureView() {
        uploadPicture.setVisibility(View.GONE);
        btn_upload.setVisibility(View.GONE);
        avatarPicture.setVisibility(View.GONE);
        ivBackground.setVisibility(View.VISIBLE);
        tipsMsg.setVisibility(View.VISIBLE);
        btn_picture.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the capture button and overlays so only the captured image and the upload button
     * remain, until setImagveBackgroundResource restores a capture layout.
     */
    public void showUploadPictureView() {
        uploadPicture.setVisibility(View.VISIBLE);
        btn_upload.setVisibility(View.VISIBLE);
        avatarPicture.setVisibility(View.GONE);
        ivBackground.setVisibility(View.GONE);
        tipsMsg.setVisibility(View.GONE);
        btn_picture.setVisibility(View.GONE);
    }


    /**
     * The result does not return here; CameraView reports it to the presenter's dispalyPicture.
     */
    @Override
    public void takePicture(String mCameraFilePath) {
        cameraView.takePicture(mCameraFilePath);
    }

}
