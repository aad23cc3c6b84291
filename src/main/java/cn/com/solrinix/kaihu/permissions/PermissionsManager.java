package cn.com.solrinix.kaihu.permissions;

import android.Manifest;

/**
 * Permission sets that the module asks for before it takes a photo or records a video.
 */
public class PermissionsManager {

    /**
     * Taking a photo needs the camera and storage for writing the file.
     */
    public static final String[] CAMERA_PERMISSION = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Video also needs the microphone.
     */
    public static final String[] VIDEO_PERMISSION = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
