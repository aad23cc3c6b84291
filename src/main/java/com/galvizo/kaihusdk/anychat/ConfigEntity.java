package com.galvizo.kaihusdk.anychat;

/**
 * Video settings of the witness call, handed to the video SDK by AnychatActivity. Mode 0 takes
 * the server's video parameters; the custom ones below apply only in mode 1.
 */
public class ConfigEntity {
    public int mConfigMode = 0;

    /**
     * 150 * 1000 gives 150000 bits per second, that is 150 kbit/s.
     */
    public int mVideoBitrate = 150 * 1000;
    public int mVideoQuality = 3;
    public int mVideoFps = 10;
    /**
     * 320 x 240 pixels.
     */
    public int mResolutionWidth = 320;
    public int mResolutionHeight = 240;
    public int mVideoPreset = 3;

    /**
     * The flags below use 1 for on and 0 for off.
     */
    public int mEnableP2P = 1;
    public int mVideoOverlay = 1;
    public int mEnableAEC = 1;
    public int mUseHWCodec = 0;
    public int mVideoRotateMode = 0;
    public int mFixColorDeviation = 0;
    public int mVideoShowGPURender = 0;
    public int mVideoAutoRotation = 1;
}
