/*
 * View contract for the video preview screen. On top of IFragment it adds starting and pausing
 * playback, a toast message, and access to the restart TextView.
 */
package cn.com.solrinix.kaihu.fragment.previewvideo;

import android.widget.TextView;

import cn.com.solrinix.kaihu.fragment.fragmentmvp.IFragment;
import cn.com.solrinix.kaihu.fragment.fragmentmvp.IFragmentPresenter;

public interface IPreviewVideo<T extends IFragmentPresenter> extends IFragment<T> {
    void startVideoView(String videoAbsolutePath);

    void videoViewPause();

    void showToasst(String message);

    TextView getRestartTv();
}
