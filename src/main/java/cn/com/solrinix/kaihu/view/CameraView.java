package cn.com.solrinix.kaihu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.FileOutputStream;

/**
 * Camera preview for taking a photo: opens the back camera, or the front one when isBackCamera is
 * false, shows its preview, and on takePicture writes the JPEG to the given path and hands the
 * picture to its DisplayPicture (null and false when the shot fails).
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {

    public interface DisplayPicture {
        void dispalyPicture(Bitmap bitmap, boolean isok, byte[] data);
    }

    /** Read when the view is made, so it must be set before. */
    public static boolean isBackCamera = true;

    private final boolean backCamera;
    private Camera camera;
    private DisplayPicture displayPicture;

    public CameraView(Context context) {
        super(context);
        // The static value is copied at construction, so later changes to isBackCamera do not
        // affect this view.
        backCamera = isBackCamera;
        getHolder().addCallback(this);
    }

    public void setDisplayPicture(DisplayPicture displayPicture) {
        this.displayPicture = displayPicture;
    }

    public void takePicture(final String path) {
        // No camera is open (no surface yet, no camera facing that way, or opening failed), so
        // failure is reported at once.
        if (camera == null) {
            report(null, false, null);
            return;
        }
        try {
            // No shutter or raw callbacks are passed; only the JPEG is asked for.
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    Bitmap bitmap = null;
                    if (data != null) {
                        // The file is written first. The bitmap is decoded from the bytes, not
                        // from the file.
                        try (FileOutputStream out = new FileOutputStream(path)) {
                            out.write(data);
                            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Success means a bitmap was decoded. The raw data is handed on even when
                    // decoding or writing failed.
                    report(bitmap, bitmap != null, data);
                }
            });
        } catch (RuntimeException e) {
            report(null, false, null);
        }
    }

    private void report(Bitmap bitmap, boolean isok, byte[] data) {
        if (displayPicture != null) {
            displayPicture.dispalyPicture(bitmap, isok, data);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        int facing = backCamera ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The first camera facing the wanted way is used; when none matches, camera stays null.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                try {
                    camera = Camera.open(i);
                    camera.setPreviewDisplay(holder);
                    camera.startPreview();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The search stops at the first match even when opening it failed.
                return;
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released with the surface; a new surface opens it again.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
