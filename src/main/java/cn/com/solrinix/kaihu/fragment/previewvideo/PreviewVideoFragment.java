/*
 * Shows a recorded video for review before it is confirmed. The presenter calls startVideoView
 * from its onResume hook with a file path; this puts a still frame into the image view, loads the
 * VideoView and waits for a tap on the play button. Confirm, exit and restart clicks go back
 * through the presenter or the host Activity, and onPause stops playback. The views are looked up
 * in onCreateView, so presenter calls that touch them must come after it.
 */
package cn.com.solrinix.kaihu.fragment.previewvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import cn.com.solrinix.kaihu.fragment.fragmentmvp.BaseFragment;
import cn.com.solrinix.kaihu.fragment.fragmentmvp.BaseFragmentIntent;
import cn.com.solrinix.sdk.kaihu.R;

public class PreviewVideoFragment<T extends PreviewVideoFragmentPresenter> extends BaseFragment<T> implements IPreviewVideo<T>, View.OnClickListener {


    private View view;
    private LinearLayout choosePage;
    private ImageView play;
    private VideoView videoView;
    private TextView confirm;
    private MediaPlayer mp;
    private TextView confirmIcon;
    private TextView exitVidioTv;
    private TextView restratVidioTv;
    private ImageView suoLeiImg;

    @Override
    public void startVideoView(final String videoAbsolutePath) {
        // Grabs the sync frame nearest to 1 microsecond so the image view shows a frame before
        // playback begins; the retriever is released right after.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoAbsolutePath);
        Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        suoLeiImg.setImageBitmap(bitmap);
        try { media.release(); } catch (java.io.IOException ignored) { }
        videoView.setVideoPath(videoAbsolutePath);


        // Once the player is prepared, an info listener hides the still frame when the first video
        // frame is rendered, so the image stays until real video appears.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {

                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) { // 首帧渲染后隐藏缩略图
                            suoLeiImg.setVisibility(View.GONE);
                            return true;
                        }
                        return false;
                    }
                });
            }
        });

        // Playback starts only when the play button is tapped, and the button then hides itself;
        // the completion listener set in onCreateView shows it again.
        play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                videoView.start();
                play.setVisibility(View.GONE);
            }
        });


        videoView.requestFocus();
    }

    @Override
    public void videoViewPause() {
        videoView.pause();
    }

    /**
     * Registered once in onCreateView; showing the play button again on completion lets the user
     * replay the video.
     */
    private void setVideoViewOnCmpletionListener() {
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                play.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Confirm delegates to the presenter, which pauses playback and passes the path on.
     */
    private View.OnClickListener confirmOnClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPresenter.onConfirmClick();
        }
    };

    @Override
    public void showToasst(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public TextView getRestartTv() {
        return restratVidioTv;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates with a null parent, so layout parameters on the layout's root are not applied
        // from a container.
        view = inflater.inflate(R.layout.ax_fragment_previewvideo, null);
        choosePage = (LinearLayout) view.findViewById(R.id.choosePage);
        videoView = (VideoView) view.findViewById(R.id.videoView);
        confirm = (TextView) view.findViewById(R.id.confirm);
        restratVidioTv=(TextView)view.findViewById(R.id.restrat_tv);
        confirm.setOnClickListener(confirmOnClickListener);
        setVideoViewOnCmpletionListener();
        play = (ImageView) view.findViewById(R.id.playId);
        exitVidioTv=(TextView)view.findViewById(R.id.exit_vidio_tv);
        exitVidioTv.setOnClickListener(this);
        restratVidioTv.setOnClickListener(this);
        suoLeiImg=(ImageView)view.findViewById(R.id.suoleiimg);
        return view;
    }

    /**
     * Pauses playback whenever the fragment leaves the foreground. On return, onResume asks the
     * presenter to set the video up again through startVideoView.
     */
    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }


    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    /**
     * Exit finishes the host Activity; restart asks the presenter for a record-video intent and
     * switches the fl_camera container to it.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.exit_vidio_tv) {
            getActivity().finish();
        } else if (id == R.id.restrat_tv) {
            BaseFragmentIntent intent=mPresenter.initRecordVideoFragmentIntent();
            mPresenter.ChangeFragment(R.id.fl_camera, intent);
        }
    }
}
