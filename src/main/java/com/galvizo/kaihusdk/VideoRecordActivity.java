package com.galvizo.kaihusdk;

import android.app.Activity;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * Records the customer reading the "readMsg" extra aloud with the front camera: the first press
 * starts, the second stops and hands the MP4 path to videoRecordCallBack; a failure or leaving
 * the screen while recording hands on a message instead.
 */
public class VideoRecordActivity extends Activity implements SurfaceHolder.Callback {

    public interface VideoRecordCallBack {
        void doSuccess(String videoPath);

        void doFailed(String msg);
    }

    public static VideoRecordCallBack videoRecordCallBack;

    private SurfaceView surfaceView;
    private Button button;
    private Camera camera;
    private MediaRecorder recorder;
    private File videoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView readMsg = new TextView(this);
        readMsg.setText(getIntent().getStringExtra("readMsg"));
        root.addView(readMsg);
        surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this);
        root.addView(surfaceView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        button = new Button(this);
        button.setText("开始录制");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null recorder means idle, so the one button alternates between start and stop.
                if (recorder == null) {
                    startRecording();
                } else {
                    stopRecording();
                }
            }
        });
        root.addView(button);
        setContentView(root);
    }

    private void startRecording() {
        try {
            camera = Camera.open(frontCameraId());
            // This turns only the preview; the recorded file is not rotated.
            camera.setDisplayOrientation(90);
            // MediaRecorder can use the camera only once it is unlocked; release locks it again.
            camera.unlock();
            videoFile = new File(getCacheDir(), "record_" + System.currentTimeMillis() + ".mp4");
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            // MediaRecorder needs this order: sources, then output format, then encoders and file,
            // with prepare last. Any other order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setOutputFile(videoFile.getAbsolutePath());
            recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
            button.setText("停止录制");
        } catch (Exception e) {
            // Released before fail, because fail finishes the screen.
            release();
            fail("录制失败:" + e.getMessage());
        }
    }

    private void stopRecording() {
        try {
            // stop throws when no valid data was recorded, as when stop follows start at once. The
            // file is then not handed on.
            recorder.stop();
        } catch (RuntimeException e) {
            release();
            fail("录制失败:" + e.getMessage());
            return;
        }
        release();
        if (videoRecordCallBack != null) {
            // The file stays in the cache dir; it is not removed here.
            videoRecordCallBack.doSuccess(videoFile.getAbsolutePath());
        }
        finish();
    }

    private void fail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        if (videoRecordCallBack != null) {
            videoRecordCallBack.doFailed(msg);
        }
        finish();
    }

    private static int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        // With no front camera, camera 0 is used.
        return 0;
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.lock();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen mid-recording counts as a failure and finishes it; an idle pause does
        // nothing.
        if (recorder != null) {
            release();
            fail("录制中断");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
