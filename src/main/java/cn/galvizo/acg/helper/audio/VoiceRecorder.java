/*
 * Records microphone audio to an AMR narrowband file. While recording, it polls the recorder's
 * peak amplitude every updateInterval milliseconds through a Handler and reports it in decibels
 * with the elapsed time. startRecording builds a file path under the temp save directory.
 * stopRecording, stopAndSave and cancel all release the recorder first, then differ in what they
 * do with the file: return its path, hand it to AudioUploader under a new name, or delete it.
 * getDuration is a standalone helper that measures any audio file.
 */
package cn.galvizo.acg.helper.audio;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;

import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.sky.libs.log.Logger;

import java.io.File;

public class VoiceRecorder {
    private boolean recording = false;
    private long startTime;
    private String filePath = null;
    private MediaRecorder recorder = null;
    private AmplitudeListener amplitudeListener;
    private int amplitudeDivisor = 1;
    private int updateInterval = 100; // 100ms
    private Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            updateAmplitude();
        }
    };

    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that constructs
     * this recorder, so amplitude polls run on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Prepares the file synchronously and returns MediaPlayer's duration in milliseconds, or 0
     * when any step throws; the player is released in every case.
     */
    public static int getDuration(String filePath) {
        int len = 0;
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(filePath);
            player.prepare();
            len = player.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            player.release();
        }

        Logger.log("sky record media duration: " + len);
        return len;
    }

    private void beginRecording() {
        try {
            File file = new File(filePath);
            // A leftover file at the path is removed so the new recording does not start from old
            // content.
            if (file.exists()) {
                file.delete();
            }

            // try begin record
            if (recorder == null) {
                // Only runs when no recorder exists, so a second start keeps the first recording.
                // Source, format and encoder must be set before setOutputFile and prepare, and
                // start only after prepare.
                recorder = new MediaRecorder();
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                recorder.setOutputFile(filePath);
                recorder.prepare();
                recorder.start();
                recording = true;
                startTime = System.currentTimeMillis();
                // Starts the polling chain; each updateAmplitude reposts itself until
                // releaseRecorder removes the pending task.
                updateAmplitude();
            }
        } catch (Exception e) {
            Logger.log("录音权限被禁用");
            e.printStackTrace();
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            if (recording) {
                handler.removeCallbacks(updateTask);
                recorder.setOnErrorListener(null);
                recorder.setOnInfoListener(null);
                recorder.setPreviewDisplay(null);
                try {
                    // stop can throw, for example when too little audio was captured; catching it
                    // lets release still run.
                    recorder.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            recorder.release();
            recorder = null;
        }
    }

    private void updateAmplitude() {
        if (recorder != null) {
            // getMaxAmplitude gives the peak since the previous call. With divisor 1, a peak of
            // 1000 yields 20 * log10(1000) = 60 dB. Ratios of 1 or less are skipped, so the log is
            // never zero or negative.
            double ratio = (double) recorder.getMaxAmplitude() / amplitudeDivisor;
            if (ratio > 1) {
                double db = 20 * Math.log10(ratio);
                if (amplitudeListener != null)
                    amplitudeListener.onAmplitude(db, System.currentTimeMillis() - startTime);
            }

            handler.postDelayed(updateTask, updateInterval);
        }
    }

    public void cancel() {
        releaseRecorder();
        // The file is deleted only when a recording was in progress; a cancel with nothing running
        // leaves any file at filePath alone.
        if (recording) {
            recording = false;

            // delete record file
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public void setAmplitudeListener(AmplitudeListener amplitudeListener) {
        this.amplitudeListener = amplitudeListener;
    }

    public void startRecording() {
        File dirFile = new File(EMFileUtils.getTempSaveDirPath());
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        startRecordingTo(EMFileUtils.getTempSaveDirPath() + DateUtils.getTimestampFixed() + ".amr");
    }

    public void startRecordingTo(String filePath) {
        this.filePath = filePath;
        beginRecording();
    }

    public String stopRecording() {
        releaseRecorder();
        if (recording) {
            recording = false;
        }

        // Returns the last path even when no recording was active.
        String result = filePath;
        return result;
    }

    public String stopAndSave() {
        releaseRecorder();
        if (recording) {
            recording = false;

            File file = new File(filePath);
            if (file.exists()) {
                // The upload name is a fresh timestamp, separate from the local file's name; null
                // is returned when no recording was active or the file is missing.
                String fn = DateUtils.getTimestampFixed() + ".amr";
                AudioUploader.getInstance().upload(fn, filePath);
                return fn;
            }
        }

        return null;
    }

    public interface AmplitudeListener {
        void onAmplitude(double amp, long duration);
    }
}
