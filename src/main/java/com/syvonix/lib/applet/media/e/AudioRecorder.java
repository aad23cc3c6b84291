package com.syvonix.lib.applet.media.e;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;

/**
 * Captures 16-bit mono PCM on a background thread and hands each read buffer to the listener until
 * stop() is called.
 */
public class AudioRecorder {
    private int bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    private volatile boolean isRecording = false;
    private volatile boolean stopRequested = false;
    private AudioRecord recorder;
    private Thread recordThread;

    public interface AudioDataListener {
        void onAudioData(byte[] data, int len);
    }

    private AudioDataListener dataListener;

    public AudioRecorder() {
    }

    private boolean createRecorder = true;

    public void start() {
        startRecording(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }

    /**
     * The audioSource argument is ignored; the guards apply only while createRecorder is true,
     * which nothing here changes.
     */
    public void startRecording(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
        if (isRecording && createRecorder) {
            return;
        }

        // Sized from the requested format, so the read loop's buffer matches the recorder built
        // from it.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        if (bufferSize == AudioRecord.ERROR_BAD_VALUE && createRecorder) {
            return;
        }
        if (createRecorder) {
            // The recorder always uses the microphone, whatever audioSource says.
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, bufferSize);
        }

        recorder.startRecording();
        // Cleared before the thread starts so the loop does not exit at once after an earlier
        // stop().
        stopRequested = false;

        recordThread = new Thread(new RecordTask());
        recordThread.start();

        isRecording = true;
    }

    public void setDataListener(AudioDataListener listener) {
        this.dataListener = listener;

    }

    public void stop() {
        if (!isRecording) {
            return;
        }
        // Set before release so the loop ends; a read already in progress may still run against
        // the released recorder.
        stopRequested = true;
        recordThread.interrupt();
        recorder.stop();
        recorder.release();
        isRecording = false;
        dataListener = null;

    }

    private class RecordTask implements Runnable {
        @Override
        public void run() {
            while (!stopRequested) {
                // A fresh array each pass, so a listener may keep the array it was given.
                byte[] audioData = new byte[bufferSize];
                int read = recorder.read(audioData, 0, bufferSize);
                if (read > 0) {
                    if (dataListener != null) {
                        dataListener.onAudioData(audioData, read);
                    }
                    if (!createRecorder) {
                    }
                } else {
                    if (!createRecorder) {
                    }
                }
                // Short pause between reads to avoid a tight loop when read returns zero or an
                // error.
                SystemClock.sleep(10);
            }
        }
    }
}
