/*
 * Runs a timed video-recording screen: it shows a camera preview on the view's surface, records an
 * MP4 file with MediaRecorder, counts the remaining time down, and then offers a move to a preview
 * fragment. onCreateView reads the prompt texts, registers the surface callback and starts a 6.5 s
 * countdown. That countdown's Countfinish callback calls onActionClick, which starts recording,
 * while surfaceCreated and onResume open the camera. A Timing thread ticks every 10 ms and posts
 * AlterTime runnables to the UI thread to update the clock text and progress bar, stopping the
 * recording itself at zero. The camera, recorder, holder and recording flags are state shared by
 * these callbacks, and onPause stops any recording and releases the camera.
 */
package cn.com.solrinix.kaihu.fragment.recordvideo;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import cn.com.solrinix.kaihu.fragment.fragmentmvp.BaseFragmentPresenter;
import cn.com.solrinix.kaihu.fragment.previewvideo.PreviewVideoDataBean;
import cn.com.solrinix.kaihu.fragment.previewvideo.PreviewVideoFragmentIntent;
import cn.com.solrinix.kaihu.h5request.KhDataBean;
import cn.com.solrinix.kaihu.log.AppLog;
import cn.com.solrinix.kaihu.utils.SystemUtil;
import cn.com.solrinix.kaihu.view.MyCountTimer;
import cn.com.solrinix.sdk.kaihu.R;

import java.io.File;
import java.util.List;

public class RecordVideoFagmentPresenter<T extends IRecordVideoView> extends BaseFragmentPresenter<T>
        implements SurfaceHolder.Callback, MyCountTimer.CountTimeInter {
    /**
     * Upper width bound for preview sizes; any supported size wider than this is skipped in
     * determineBestSize.
     */
    private static final int PREVIEW_SIZE_MAX_WIDTH = 1920;
    private CamcorderProfile mCamcorderProfile;
    /**
     * Countdown thread of the current recording; it is replaced on each start and set to null on
     * stop, so null means no recording is being timed.
     */
    private RecordVideoFagmentPresenter<T>.Timing timing;
    /**
     * True between reorderStart and reorderStop; onActionClick uses it to choose between starting
     * and stopping.
     */
    private boolean isRecording = false;
    /**
     * Set once camera setup fails; after that initCamera does nothing, onPause reports the
     * failure, and surfaceDestroyed drops the recorder without releasing it.
     */
    private boolean isException = false;
    private boolean isBackCamera = true;
    private int mCameraID;
    private Camera myCamera;
    private Camera.Parameters myParameters;
    private MediaRecorder mRecorder;
    private SurfaceHolder mSurfaceHolder;
    private String TAG = RecordVideoFagmentPresenter.class.getSimpleName();
    /**
     * Total recording length in milliseconds; init overwrites this default with the bean's maximum
     * time, and both elapsed time and progress are computed against it.
     */
    private long recordTime = 10000;
    private int screenWidth;
    private Camera.AutoFocusCallback mAutoFocusCallback = null;
    private MyCountTimer myCountTimer;
    /**
     * Prompt texts split from the bean's video text in onCreateView; videoPath caches the output
     * directory once it has been created.
     */
    private String videoPath = null, videoName = null, videoText = null, videoTextPv = null;
    private KhDataBean mKhDataBean;
    private PreviewVideoFragmentIntent mPreviewVideoFragmentIntent;
    /**
     * Path of the most recent output file, written by getVideoAbsolutePath and read by the finish
     * handlers.
     */
    private String videoAbsolutePath = null;

    /**
     * Picks the widest 4:3 preview size no wider than PREVIEW_SIZE_MAX_WIDTH from the sizes the
     * camera supports.
     */
    private Camera.Size determineBestPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        return determineBestSize(sizes, PREVIEW_SIZE_MAX_WIDTH);
    }


    private Camera.Size determineBestSize(List<Camera.Size> sizes, int widthThreshold) {
        Camera.Size bestSize = null;
        int numOfSizes = sizes.size();
        for (int size = 0; size < numOfSizes; size++) {
            Camera.Size currentSize = sizes.get(size);

            // The 4:3 test uses integer division, so 640x480 gives 160 == 160 and passes, while
            // 1280x720 gives 320 against 240 and fails.
            boolean isDesiredRatio = (currentSize.width / 4) == (currentSize.height / 3);
            boolean isBetterSize = (bestSize == null) || currentSize.width > bestSize.width;
            boolean isInBounds = currentSize.width <= widthThreshold;

            if (isDesiredRatio && isBetterSize && isInBounds) {
                bestSize = currentSize;
            }
        }

        // When no size passes all three tests, the last size in the camera's list is used as it
        // is.
        if (null == bestSize) {
            return sizes.get(sizes.size() - 1);
        }

        return bestSize;
    }

    /**
     * Converts milliseconds to an h:m:s string; for 65000 ms, time becomes 65, s is 5, m is 1 and
     * h is 0, which gives 00:01:05.
     */
    public static String getFormatHMS(long time) {
        time = time / 1000;
        int s = (int) (time % 60);//单位秒
        int m = (int) (time / 60);//单位分
        int h = (int) (time / 3600);//单位小时
        return String.format("%02d:%02d:%02d", h, m, s);
    }

    /**
     * Returns the front-facing constant, which is used directly as the id passed to Camera.open,
     * or the back one when the device reports no front camera.
     */
    private int getFrontCameraID() {
        PackageManager pm = mContext.getPackageManager();
        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            return Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
        return getBackCameraID();
    }


    /**
     * Maps the display rotation to a preview angle, e.g. ROTATION_0 gives 90;
     * getCameraDisplayOrientation feeds this value into its formula, and a rotation outside the
     * four cases leaves 0.
     */
    public static int getPreviewDegree(Activity activity) {
        // 获得手机的方向
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degree = 0;
        // 根据手机的方向计算相机预览画面应该选择的角度
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 90;
                break;
            case Surface.ROTATION_90:
                degree = 0;
                break;
            case Surface.ROTATION_180:
                degree = 270;
                break;
            case Surface.ROTATION_270:
                degree = 180;
                break;
        }
        AppLog.e("预览角度", "" + degree);
        return degree;
    }

    /**
     * Uses the same switch as getPreviewDegree with a different table, e.g. ROTATION_0 gives 270
     * and ROTATION_180 gives 90.
     */
    public static int getRecordDegree(Activity activity) {
        // 获得手机的方向
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degree = 0;
        // 根据手机的方向计算录像画面应该选择的角度
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 270;
                break;
            case Surface.ROTATION_90:
                degree = 0;
                break;
            case Surface.ROTATION_180:
                degree = 90;
                break;
            case Surface.ROTATION_270:
                degree = 180;
                break;
        }
        AppLog.e("录像角度", "" + degree);
        return degree;
    }

    /**
     * Takes the first quality the device offers, in the order 480P, CIF, QVGA, 720P; if none is
     * available the profile stays null.
     */
    private void initCamcorderProfileByDefault() {
        // 依次尝试以下录像质量，取第一个可用的
        mCamcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
        if (mCamcorderProfile == null) {
            mCamcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_CIF);
        }
        if (mCamcorderProfile == null) {
            mCamcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_QVGA);
        }
        if (mCamcorderProfile == null) {
            mCamcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
        }
    }

    /**
     * On one device model the profile is forced to QVGA; on every other model the field is left
     * unchanged.
     */
    private void initCamcorderProfileBySpecialModel() {
        AppLog.i("ogj", "手机型号==" + SystemUtil.getSystemModel());
        if (SystemUtil.getSystemModel().equals("Lenovo A788t")) {
            mCamcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_QVGA);
        }
    }

    /**
     * The default chain runs only while the field is null, so the profile chosen for the first
     * recording is kept for later ones, except on the special model, where QVGA is applied again
     * each time.
     */
    private void initCamcorderProfileBySystemModel() {
        // 适配特殊的手机
        initCamcorderProfileBySpecialModel();
        if (mCamcorderProfile == null) {
            // 默认使用
            initCamcorderProfileByDefault();
        }
    }

    /**
     * Reads the request bean stored under the key RECORDVIDEO; init depends on it being present
     * because it reads the maximum time from it immediately.
     */
    private void initKhDataBean(Bundle bundle) {
         mKhDataBean = bundle.getParcelable("RECORDVIDEO");
        Log.i("tAG","hhddd=="+mKhDataBean.getTipsText());
    }

    /**
     * Registers this presenter as the surface callback, so surfaceCreated, which opens the camera,
     * runs once the view's surface exists.
     */
    private void initSurfaceHolder() {
        SurfaceView surfaceView = ((IRecordVideoView) mFragment).getSurfaceView();
        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(this);
        // 设置类型
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Stores the recorded file path and duration in the shared bean and builds the intent that
     * ChangeFragment uses to show the preview fragment.
     */
    private void intiPreviewVideoFragmentIntent(String videoAbsolutePath, long recordTime) {
        Bundle bundle = new Bundle();
        PreviewVideoDataBean mPreviewVideoDataBean = new PreviewVideoDataBean(videoAbsolutePath, recordTime);
        mKhDataBean.setPreviewVideoDataBean(mPreviewVideoDataBean);
        bundle.putParcelable("PREVIEWVIDEO", mKhDataBean);
        mPreviewVideoFragmentIntent = new PreviewVideoFragmentIntent(bundle);
    }

    /**
     * On success the next-action button is rebound, so a click builds the preview intent with the
     * path and time captured now and swaps it into fl_camera. A failure with no path only shows a
     * toast asking to check camera permission, and other combinations do nothing.
     */
    private void onRecordVideoFinish(String videoAbsolutePath, boolean isSuccess, long recordTime) {
        if (isSuccess && videoAbsolutePath != null) {
            if (((IRecordVideoView) mFragment).getNetActionBtView() != null) {

                ((IRecordVideoView) mFragment).getNetActionBtView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intiPreviewVideoFragmentIntent(videoAbsolutePath, recordTime);
                        ChangeFragment(R.id.fl_camera, mPreviewVideoFragmentIntent);
                    }
                });
            }
        } else if (!isSuccess && videoAbsolutePath == null) {
            Toast.makeText(mContext, "请检查是否有开启拍照权限", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Starts a recording: it updates the button text, configures the recorder on the camera that
     * is already previewing, and launches a fresh Timing countdown.
     */
    private void reorderStart() {
        String stopText = mContext.getString(R.string.stopRecorderVideo);
        ((IRecordVideoView) mFragment).setActionText(stopText);

        // The flag is set before setup, so even if prepare or start throws, the next onActionClick
        // takes the stop path.
        isRecording = true;

        // The recorder is created lazily; reorderStop resets it for reuse, and surfaceDestroyed
        // releases it and clears the field.
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
        }
        try {
            // The camera must be unlocked before MediaRecorder can use it; sources must be set
            // before setProfile, and the output file must be set before prepare.
            myCamera.unlock();
            mRecorder.setCamera(myCamera);
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            initCamcorderProfileBySystemModel();
            mRecorder.setProfile(mCamcorderProfile);
            mRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());


            // The orientation hint is derived from the camera's facing and sensor orientation in
            // setVidioDisplayOrientation, using the current camera id.
            if(isBackCamera){
                // 设置横竖屏
                setVidioDisplayOrientation((Activity) mContext,mCameraID,mRecorder);
            }else {
                setVidioDisplayOrientation((Activity) mContext,mCameraID,mRecorder);
            }



            // Each call creates a new time-stamped file name and stores it in videoAbsolutePath,
            // which the finish handlers read later.
            mRecorder.setOutputFile(getVideoAbsolutePath());

            mRecorder.prepare();
            mRecorder.start();
            AppLog.e(TAG, "af mRecorder.start()");

        } catch (Exception e) {
            // Setup errors are only logged, and the countdown below still starts.
            AppLog.i(TAG,"  相机设置错误"+e.toString());
            e.printStackTrace();
        }

        // A previous countdown that is still running is told to stop before a new one replaces it,
        // so only one Timing thread drives the display.
        if (timing != null && timing.isRuning()) {
            timing.setRuning(false);
            timing = null;
        }
        timing = new Timing(recordTime);
        timing.start();
    }

    /**
     * Stops and resets the recorder, restores the start text and stops the countdown, then returns
     * the countdown's remaining milliseconds, or 0 when none was running.
     */
    private long reorderStop() {
        try {
            mRecorder.stop();
            // reset returns the recorder to its idle state, so reorderStart can configure the same
            // object again.
            mRecorder.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String startText = mContext.getString(R.string.startRecorderVideo);
        ((IRecordVideoView) mFragment).setActionText(startText);

        isRecording = false;
        long currentTime = 0;
        if (timing != null && timing.isRuning()) {
            timing.setRuning(false);
            currentTime = timing.getRecordTime();
            timing = null;
        }

        // This update is posted half a second later, so it runs after any AlterTime updates the
        // stopped thread had already queued, and it restores the full time and a full-width bar.
        runOnMainThreadAtTime(new AlterTime(recordTime), 500);
        return currentTime;
    }

    private void runOnMainThread(Runnable action) {
        ((Activity) mContext).runOnUiThread(action);
    }

    /**
     * Sleeps on a new background thread and then posts the action to the UI thread; an interrupt
     * only cuts the wait short. mContext must be an Activity.
     */
    private void runOnMainThreadAtTime(final Runnable action, final int time) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnMainThread(action);
            }
        }).start();

    }

    /**
     * Binds the next-action button during setup: a click at least one second after recording
     * starts stops the recording and moves to the preview, while an earlier click only shows a
     * toast.
     */
    private void setEndVidio() {
        if (((IRecordVideoView) mFragment).getNetActionBtView() != null) {
            ((IRecordVideoView) mFragment).getNetActionBtView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // timing is null when no countdown is running, so clicks before a start or
                    // after a stop do nothing here.
                    if (timing != null) {
                        // Elapsed time is total minus remaining; with recordTime 10000 and 8500
                        // left, 1500 ms have passed, so the check passes.
                        if (recordTime - timing.getRecordTime() >= 1000) {
                            // This call rebinds the button, and the next line builds the preview
                            // intent with the full recordTime before the recording is stopped.
                            onRecordVideoFinish(videoAbsolutePath, true, recordTime);
                            intiPreviewVideoFragmentIntent(videoAbsolutePath, recordTime);
                            AppLog.i("TAG", "HYDCD===" + (recordTime - timing.getRecordTime()));

                            reorderStop();
                            ChangeFragment(R.id.fl_camera, mPreviewVideoFragmentIntent);
                        } else {
                            Toast.makeText(mContext, "至少要录制1s", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Called when the pre-recording countdown ends: the view receives the prompt texts, and
     * because isRecording is still false, onActionClick starts recording.
     */
    @Override
    public void Countfinish() {
        ((IRecordVideoView) mFragment).Countfinish(videoText, videoTextPv);
        onActionClick();
    }

    /**
     * Computes a preview rotation from the sensor orientation and getPreviewDegree; for a back
     * camera with orientation 90 at ROTATION_0, degrees is 90 and the result is (90 - 90 + 360) %
     * 360 = 0.
     */
    public int getCameraDisplayOrientation(final Activity activity, int cameraId,
                                           android.hardware.Camera camera) {
        android.hardware.Camera.CameraInfo camInfo = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, camInfo);

        int degrees = getPreviewDegree(activity);
        int result;

        // Front cameras add the angle and then take the complement to undo the mirroring.
        if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (camInfo.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // back-facing
            result = (camInfo.orientation - degrees + 360) % 360;
        }
        return result;
    }


    public KhDataBean getKhDataBean() {
        return mKhDataBean;
    }

    /**
     * Creates DCIM/browser-photos on first use and caches its path in videoPath; every call
     * returns a new name based on the current time in milliseconds and overwrites
     * videoAbsolutePath.
     */
    public String getVideoAbsolutePath() {
        if (videoPath == null) {
            File path = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File toppath = new File(path.getAbsolutePath() + File.separator + "browser-photos");
            toppath.mkdirs();
            videoPath = toppath.getAbsolutePath();
        }
        videoName = System.currentTimeMillis() + ".mp4";
        videoAbsolutePath = videoPath + File.separator + videoName;
        return videoAbsolutePath;
    }

    /**
     * Runs with the fragment arguments: the bean's maximum time is in seconds, so 15 becomes 15000
     * ms, and the front camera is selected.
     */
    @Override
    protected void init(Bundle bundle) {

        initKhDataBean(bundle);
        setRecordTime(mKhDataBean.getMaxLongTime() * 1000L);
        setBackCamera(false);
    }

    /**
     * Opens the selected camera once and starts its preview on mSurfaceHolder; it is called from
     * both onResume and surfaceCreated, and a second call keeps the open camera but applies the
     * parameters and display again.
     */
    public void initCamera() {

        // After one failure, setup is not retried by this presenter.
        if (!isException) {
            try {

                // 获取摄像头ID
                if (isBackCamera) {
                    mCameraID = getBackCameraID();
                } else {
                    mCameraID = getFrontCameraID();
                }
                // resetCamera clears the field on pause, so the next call opens the camera again.
                if (myCamera == null) {

                    myCamera =
                            Camera.open(mCameraID);
                    // 设置横竖屏
                    setCameraDisplayOrientation((Activity) mContext, mCameraID, myCamera);

                    AppLog.e(TAG, "camera.open");
                }
                if (null != this.myCamera) {
                    myParameters = myCamera.getParameters();
                    Camera.Size size = determineBestPreviewSize(myParameters);
                    myParameters.setPreviewSize(size.width, size.height);
                    // Continuous focus is set only when the camera lists it among its supported
                    // modes.
                    List<String> focusModes = myParameters.getSupportedFocusModes();
                    // 增加聚焦效果
                    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        // 聚焦
                        myParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    }

                    myCamera.setParameters(myParameters);
                    myCamera.setPreviewDisplay(mSurfaceHolder);
                    myCamera.startPreview();
                }
            } catch (Exception e) {
                // Any setup failure, including a failure to open the camera, sets isException and
                // reports a failure with no path, which shows the permission toast.
                e.printStackTrace();
                isException = true;
                Toast.makeText(mContext, "初始化相机错误", Toast.LENGTH_SHORT).show();
                onRecordVideoFinish(null, false, 0);
            }
        }
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * Toggles recording; on stop the length is total minus remaining, e.g. 10000 - 4000 = 6000 ms,
     * which is passed to onRecordVideoFinish.
     */
    public void onActionClick() {
        if (isRecording) {
            long currentTme = reorderStop();
            onRecordVideoFinish(videoAbsolutePath, true, recordTime - currentTme);
        } else {
            reorderStart();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Reads the prompt texts, creates the focus logger, hooks up the surface, shows the full time,
     * binds the next button and starts a 6500 ms countdown with 1000 ms ticks before recording
     * begins.
     */
    @Override
    public void onCreateView() {
        super.onCreateView();
        String _videoText = mKhDataBean.getVideoText();
        if (!TextUtils.isEmpty(_videoText)) {
            // The bar is escaped because split takes a regex; "Read | Say" gives "Read" and "Say"
            // after trimming, and text with no bar fills only videoText.
            String[] texts = _videoText.split("\\|");
            if (texts.length >= 2) {
                videoText = texts[0];
                videoTextPv = texts[1];
            } else {
                if (texts.length >= 1) {
                    videoText = texts[0];
                }
            }
            if (!TextUtils.isEmpty(videoText)) {
                videoText = videoText.trim();
            }
            if (!TextUtils.isEmpty(videoTextPv)) {
                videoTextPv = videoTextPv.trim();
            }
        }

        // Only logs whether an autofocus attempt succeeded.
        mAutoFocusCallback = new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    AppLog.e(TAG, "AutoFocus: success...");
                } else {
                    AppLog.e(TAG, "AutoFocus: failure...");
                }
            }
        };

        initSurfaceHolder();
        // Posted to the UI thread so the clock shows the full recordTime and the bar its full
        // width before recording starts.
        runOnMainThread(new AlterTime(recordTime));
        setEndVidio();
        myCountTimer = new MyCountTimer(6500, 1000, "时间到了,go!");
        myCountTimer.start();
        myCountTimer.setCountTimeInterListener(this);
    }

    /**
     * An active recording is stopped and reported with a time of 0, and after a setup failure the
     * failure toast is shown; the camera is released in both cases.
     */
    @Override
    public void onPause() {
        if (!isException) {
            if (isRecording) {
                if (mRecorder != null) {
                    reorderStop();
                    onRecordVideoFinish(videoAbsolutePath, true, 0);
                }
            }
        } else {
            onRecordVideoFinish(null, false, 0);
        }

        resetCamera();
        super.onPause();
        AppLog.e(TAG, "onPause");
    }

    /**
     * Reopens the camera that onPause released.
     */
    @Override
    public void onResume() {
        super.onResume();

        initCamera();
        AppLog.e(TAG, "onResume");
    }

    /**
     * Forwards the text of each countdown tick to the view.
     */
    @Override
    public void onTick(String millisUntilFinished) {
        ((IRecordVideoView) mFragment).onTick(millisUntilFinished);
    }

    /**
     * Stops the preview and releases the camera, clearing the field so initCamera opens it again.
     */
    public void resetCamera() {

        if (myCamera != null) {
            myCamera.stopPreview();
            myCamera.release();
            myCamera = null;
        }
    }


    /**
     * Read only by initCamera when it picks the camera id, so it must be set before the camera is
     * opened.
     */
    public void setBackCamera(boolean backCamera) {
        isBackCamera = backCamera;
    }

    /**
     * Returns the back-facing constant, which is used as the camera id.
     */
    private int getBackCameraID() {
        return Camera.CameraInfo.CAMERA_FACING_BACK;
    }


    // 设置横竖屏
    public void setCameraDisplayOrientation(final Activity activity, int cameraId,
                                            android.hardware.Camera camera) {
        // Derives the display angle from the rotation, where ROTATION_0 to ROTATION_270 give 0 to
        // 270. A front camera with sensor orientation 270 at ROTATION_0 gets (270 + 0) % 360 = 270
        // and then (360 - 270) % 360 = 90, while a back camera with orientation 90 gets 90.
        android.hardware.Camera.CameraInfo camInfo = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, camInfo);
        // 获得手机的方向
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degree = 0;
        // 根据手机的方向计算相机预览画面应该选择的角度
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
        }

        int result;
        if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (camInfo.orientation + degree) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // back-facing
            result = (camInfo.orientation - degree + 360) % 360;
        }
        // Only the on-screen preview is rotated; recorded frames get their angle from
        // setVidioDisplayOrientation.
        camera.setDisplayOrientation(result);
    }

    /**
     * Sets the total length in milliseconds, which is also the denominator for the progress width.
     */
    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }


    /**
     * Full width of the progress bar in pixels; until it is set it stays 0, so AlterTime computes
     * a width of 0.
     */
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    // 相机角度
    public void setVidioDisplayOrientation(Activity activity, int cameraId, MediaRecorder mediaRecorder) {
        // Uses the same rotation table as setCameraDisplayOrientation but without the mirror step;
        // a front camera with orientation 270 at ROTATION_0 gives 270. The result is written as
        // the recorder's orientation hint, which reorderStart sets before prepare.
        android.hardware.Camera.CameraInfo camInfo = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, camInfo);
        // 获得手机的方向
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degree = 0;
        // 根据手机的方向计算相机预览画面应该选择的角度
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
        }


        int resulte;
        if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            resulte = (camInfo.orientation + degree) % 360;
        } else { // back-facing
            resulte = (camInfo.orientation - degree + 360) % 360;
        }

        AppLog.i("tagg", "相机角度预览==" + resulte);
        mediaRecorder.setOrientationHint(resulte);
    }

    /**
     * Keeps the latest holder; the format and size arguments are not used.
     */
    @Override
    public void surfaceChanged(SurfaceHolder mSurfaceHolder, int arg1, int arg2, int arg3) {
        this.mSurfaceHolder = mSurfaceHolder;
    }

    /**
     * The holder is stored first because initCamera passes it to the camera preview.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.mSurfaceHolder = holder;
        initCamera();
        ((IRecordVideoView) mFragment).surfaceCreated(holder);
    }

    /**
     * Clears the holder and releases the recorder unless a setup error occurred; clearing the
     * field makes reorderStart build a new recorder next time.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        ((IRecordVideoView) mFragment).surfaceDestroyed(holder);
        mSurfaceHolder = null;

        if (mRecorder != null) {
            if (!isException) {
                mRecorder.release();
            }
            mRecorder = null;
        }
    }


    /**
     * Runnable posted to the UI thread that shows a remaining time in milliseconds both as text
     * and as a bar width.
     */
    private class AlterTime
            implements Runnable {
        private long recordTime;

        public AlterTime(long recordTime) {
            this.recordTime = recordTime;
        }

        @Override
        public void run() {
            String millis = "" + (recordTime % 1000) / 10;
            if (millis.length() == 1) {
                millis += "0";
            }
            if (recordTime / 1000 <= 59) {
                ((IRecordVideoView) mFragment).setSecondeText(getFormatHMS(recordTime));
            } else {
                ((IRecordVideoView) mFragment).setSecondeText(getFormatHMS(recordTime));
            }

            // The bar width is proportional to the remaining time: screenWidth 1080 with 5000 of
            // 10000 ms left gives 540 pixels.
            int widthTime = (int) (screenWidth * ((float) recordTime / RecordVideoFagmentPresenter.this.recordTime));
            ((IRecordVideoView) mFragment).setProgressLayoutParams(widthTime);
        }
    }

    /**
     * Countdown thread: every 10 ms it posts the remaining time to the UI and subtracts 10, and if
     * it reaches -10 while still running, it stops the recording on the UI thread.
     */
    private class Timing
            extends Thread {
        /**
         * Cleared by reorderStart and reorderStop to end the loop, after which the thread finishes
         * without touching the recorder.
         */
        private boolean isRuning = true;
        private long recordTime = 0;


        public Timing(long recordTime) {
            this.recordTime = recordTime;

        }

        /**
         * Remaining milliseconds, read by reorderStop and by the next-button check.
         */
        public long getRecordTime() {
            return recordTime;
        }

        public boolean isRuning() {
            return isRuning;
        }

        @Override
        public void run() {
            try {
                // The exact test against -10 is reached when the starting value is a multiple of
                // 10, as seconds times 1000 always are; 10000 passes through 0 and ends after 1001
                // ticks.
                while (recordTime != -10 && isRuning) {
                    Thread.sleep(10);
                    runOnMainThread(new AlterTime(recordTime));
                    recordTime -= 10;

                }
                // Only a natural end, not one caused by setRuning(false), stops the recording, and
                // it reports the full recordTime as the length.
                if (isRuning && recordTime == -10) {

                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {

                            reorderStop();
                            onRecordVideoFinish(videoAbsolutePath, true, RecordVideoFagmentPresenter.this.recordTime);
                        }
                    });
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        public void setRecordTime(long recordTime) {
            this.recordTime = recordTime;
        }

        public void setRuning(boolean isRuning) {
            this.isRuning = isRuning;
        }

    }
}
