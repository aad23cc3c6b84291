package com.galvizo.kaihusdk.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Back-camera preview of the card-photo screen: takePicture stores the JPEG in the app's cache,
 * named after the card type, and hands its path to the OnPathChangedListener; the light is the
 * camera's torch.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public interface OnPathChangedListener {
        void onValueChange(String path);
    }

    private Camera camera;
    private int cardType;
    private OnPathChangedListener onPathChangedListener;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setOnPathChangedListener(OnPathChangedListener listener) {
        this.onPathChangedListener = listener;
    }

    public void takePicture() {
        if (camera == null) {
            // camera is null until the surface exists, and also when opening it failed.
            Toast.makeText(getContext(), "无法打开相机，请检查相机权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // Taking a picture stops the preview, and it is not restarted here.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                // The name holds the card type and time, for example "card_1_<millis>.jpg".
                File file = new File(getContext().getCacheDir(),
                        "card_" + cardType + "_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    // When the write fails, the listener is not told.
                    return;
                }
                if (onPathChangedListener != null) {
                    onPathChangedListener.onValueChange(file.getAbsolutePath());
                }
            }
        });
    }

    public void turnLightOn() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void turnLightOff() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Opens the first back-facing camera, and returns null if the device has none.
            camera = Camera.open();
            if (camera != null) {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // Releasing lets other screens open the camera. The null makes later calls show the
            // toast or do nothing.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
