/*
 * Contract between a video-recording fragment and its presenter. It covers the preview surface,
 * setters for the action label, the time text and the progress bar width, surface lifecycle hooks,
 * countdown callbacks and the next-action button.
 */
package cn.com.solrinix.kaihu.fragment.recordvideo;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import cn.com.solrinix.kaihu.fragment.fragmentmvp.IFragment;
import cn.com.solrinix.kaihu.fragment.fragmentmvp.IFragmentPresenter;

public interface IRecordVideoView<T extends IFragmentPresenter> extends IFragment<T> {
    public SurfaceView getSurfaceView();

    public void setActionText(CharSequence charSequence);

    public void setSecondeText(CharSequence charSequence);

    /**
     * Takes the progress bar width in pixels, which the presenter computes from the remaining
     * time.
     */
    public void setProgressLayoutParams(int paramInt);

    void surfaceDestroyed(SurfaceHolder holder);

    void surfaceCreated(SurfaceHolder mSurfaceHolder);

    void surfaceChanged(SurfaceHolder holder, int format, int width, int height);

    void Countfinish(String videoText, String videoTextPv);

    void onTick(String millisUntilFinished);

    TextView getNetActionBtView();
}
