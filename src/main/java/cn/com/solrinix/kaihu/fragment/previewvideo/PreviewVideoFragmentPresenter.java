/*
 * Decides whether a recorded video can be previewed and what happens on confirm or on failure.
 * init reads the parcelled data from the Bundle, copies out the video path and recording time, and
 * looks up the completion callback. Each onResume checks the file and the duration: a long enough
 * recording plays in the view, otherwise control goes back to the recording screen. Confirm hands
 * the path to the callback when one is set.
 */
package cn.com.solrinix.kaihu.fragment.previewvideo;

import android.app.Activity;
import android.os.Bundle;

import cn.com.solrinix.kaihu.camera.IMultimediaFinsh;
import cn.com.solrinix.kaihu.fragment.fragmentmvp.BaseFragmentIntent;
import cn.com.solrinix.kaihu.fragment.fragmentmvp.BaseFragmentPresenter;
import cn.com.solrinix.kaihu.fragment.recordvideo.RecordVideoFragmentIntent;
import cn.com.solrinix.kaihu.h5request.DealH5Request;
import cn.com.solrinix.kaihu.h5request.KhDataBean;
import cn.com.solrinix.kaihu.log.AppLog;
import cn.com.solrinix.sdk.kaihu.R;

import java.io.File;

public class PreviewVideoFragmentPresenter<T extends IPreviewVideo> extends BaseFragmentPresenter<T> {

    private KhDataBean mKhDataBean;
    private PreviewVideoDataBean mPreviewVideoDataBean;
    private String videoAbsolutePath=null;
    private long recordTime=0;
    private long minRecordTime=3000;
    private DealH5Request mDealH5Request;
    private IMultimediaFinsh onMultimediaFinsh;

    /**
     * Order matters: each step reads what the one before it stored, and the callback lookup needs
     * mContext, which onInit sets before calling init.
     */
    @Override
    protected void init(Bundle bundle) {
        initKhDataBean(bundle);
        initPreviewVideoDataBean();
        initVideoPathAndRecordTime();
        initDealH5Request();
    }

    private void initDealH5Request() {
        // mContext must be an Activity here or the cast throws ClassCastException; without a data
        // bean the callback stays null.
        if (mKhDataBean!=null){
            mDealH5Request=mKhDataBean.getDealH5Request((Activity)mContext);
            setOnMultimediaFinsh(mDealH5Request);
        }
    }

    private void initKhDataBean(Bundle bundle) {
        mKhDataBean= bundle.getParcelable(PreviewVideoFragmentIntent.KEY);
    }

    private void initPreviewVideoDataBean(){
        mPreviewVideoDataBean=mKhDataBean.getPreviewVideoDataBean();
    }

    private void initVideoPathAndRecordTime(){
        setVideoAbsolutePath(mPreviewVideoDataBean.getVideoPath());
        setRecordTime(mPreviewVideoDataBean.getRecordTime());
    }

    @Override
    public void onResume() {
        super.onResume();
        setVideoView();
    }

    /**
     * With b true and a callback set, the path goes to the callback; otherwise, if there is data
     * to pass on, it switches to the recording fragment; with neither, nothing happens.
     */
    private void onPreviewVideoFinish(String videoAbsolutePath, boolean b) {
        if (b==true&&onMultimediaFinsh!=null){
            this.videoAbsolutePath=videoAbsolutePath;
            onMultimediaFinsh.onMultimediaFinsh(videoAbsolutePath,b);
        }else if (mKhDataBean!=null){
            BaseFragmentIntent intent=initRecordVideoFragmentIntent();
            ChangeFragment(R.id.fl_camera, intent);
        }
    }

    /**
     * Passes the same data bean onward under RECORDVIDEO, so the recording screen starts from the
     * same data.
     */
    public BaseFragmentIntent initRecordVideoFragmentIntent(){
        Bundle bundle = new Bundle();
        bundle.putParcelable("RECORDVIDEO", mKhDataBean);
        BaseFragmentIntent intent = new RecordVideoFragmentIntent(bundle);
        return intent;
    }

    private void setOnMultimediaFinsh(IMultimediaFinsh mOnMultimediaFinsh){
        onMultimediaFinsh=mOnMultimediaFinsh;
    }
    public void onConfirmClick() {
        mFragment.videoViewPause();
        onPreviewVideoFinish(videoAbsolutePath, true);
    }

    public void setRecordTime(long recordTime){
        this.recordTime=recordTime;
        AppLog.i("ogj","recordTime=="+this.recordTime);
    }
    public void setVideoAbsolutePath(String videoAbsolutePath) {
        this.videoAbsolutePath = videoAbsolutePath;
    }
    /**
     * Worked cases for an existing file: recordTime 5000 plays it, 2000 shows the too-short toast
     * and goes to recording, and 0 or exactly 3000 passes neither test and goes to recording
     * without the toast. A missing file also goes to recording without the toast.
     */
    private void setVideoView(){
        File file=new File(videoAbsolutePath);
        if (file.exists()&&recordTime>minRecordTime){
            mFragment.startVideoView(videoAbsolutePath);
        }else {
            if (file.exists()&&recordTime<minRecordTime&&recordTime!=0){
                mFragment.showToasst("录制时间过短");
                onPreviewVideoFinish(videoAbsolutePath,false);
            }else {
                onPreviewVideoFinish(videoAbsolutePath,false);
            }
        }
    }
}
