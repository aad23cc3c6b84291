/*
 * Draws decoded video frames, or a default bitmap, on a GL texture view. onReceiveFrame stores the
 * frame bytes and queues work through queueEvent. That work allocates an RGB_565 bitmap when the
 * coded size changes, recomputes the draw rectangle with updateVideoMatrix, copies the pixels in
 * and calls requestRender. onDrawFrame clears to defColor, then draws the default bitmap if it is
 * wanted, or else the video bitmap into that rectangle. onSurfaceChanged creates the CanvasGL and
 * records the surface size, which both drawing paths use.
 */
package com.gensee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.util.AttributeSet;

import com.gensee.GPUImage.GLTextureView;
import com.gensee.canvasgl.CanvasGL;
import com.gensee.canvasgl.ICanvasGL;
import com.gensee.media.IVideoIndication;
import com.gensee.media.VideoData;
import com.gensee.utils.GenseeLog;

import java.lang.ref.SoftReference;
import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * opengl 渲染画面
 */
public class GSGLVideoViewEx extends GLTextureView implements GLTextureView.Renderer, IVideoIndication {
    private final static String TAG = "GSGLVideoView";

    /**
     * Held softly, so the bitmap may be collected; every use checks get() for null.
     */
    private SoftReference<Bitmap> defBitmapRef;

    private boolean isFillXY;

    /**
     * Set by renderDrawble and cleared by each incoming frame, so the default picture shows only
     * until video arrives.
     */
    private boolean isNeedRenderDefaultBitmap;
    protected CanvasGL mCanvas;
    /**
     * Sized to the coded frame, mH264Width by mH264Height, and refilled with each frame.
     */
    private SoftReference<Bitmap> videoBit;

    private int mWidth;
    private int mHeight;

    /**
     * The display size reported with a frame, which may differ from the coded size. The matrix
     * scales coded pixels by this ratio first.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    private Matrix videoMatrix;
    private ICanvasGL.BitmapMatrix matrix;


    /**
     * Screen rectangle for the video bitmap, read back from videoMatrix at the end of
     * updateVideoMatrix.
     */
    private int mDrawLeft;
    private int mDrawTop;

    private int mDrawWidth;
    private int mDrawHeight;

    /**
     * ARGB with alpha 255 and zero red, green and blue, which onDrawFrame unpacks into an opaque
     * black clear color.
     */
    private int defColor = 0xff << 24;

    private int mH264Width;
    private int mH264Height;

    private int frameCount;//统计周期内渲染的帧数
    private int receiveCount;//统计周期内接收的帧数
    /**
     * Start of the current statistics window. Starting at 0, the first drawn frame logs at once.
     */
    private long lastTime;

    private static final Object LOCK = new Object();
    private boolean isDestroyed;

    private RenderMode renderMode = RenderMode.RM_ADPT_XY;

    /**
     * The last frame's bytes. Null means there is no video, so onDrawFrame skips the video branch.
     */
    private byte[] data;

    /**
     * 帧率统计
     */
    private void calcFrames() {

        frameCount++;
        long current = System.currentTimeMillis();
        // Once more than 10,000 ms have passed, both counters are logged and reset, so they give
        // frames received and drawn per window.
        if (current - lastTime > 10000) {
            GenseeLog.i(TAG, " calcFrames receiveCount = " + receiveCount + ", frameCount = " + frameCount);
            frameCount = 0;
            receiveCount = 0;
            lastTime = current;
        }
    }

    public GSGLVideoViewEx(Context context) {
        super(context);
        init();
    }

    public GSGLVideoViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void renderDefaultBitmap(Bitmap bmp) {
        if (mCanvas == null) {
            GenseeLog.d(TAG, "renderDefaultBitmap mCanvas is not ready!");
            return;
        }
        ICanvasGL.BitmapMatrix matrix = new ICanvasGL.BitmapMatrix();
        float w = bmp.getWidth();
        float h = bmp.getHeight();

        // Three cases. isFillXY stretches each axis on its own. A bitmap larger than the view is
        // scaled uniformly by the smaller ratio so it fits. A smaller one is centered unscaled: a
        // 540x360 bitmap in a 1080x720 view is moved by (270, 180).
        if (isFillXY){
            matrix.scale(mWidth/w,mHeight/h);
        } else if (w > mWidth || h > mHeight) {
            float sx = mWidth / w;
            float sy = mHeight / h;
            if (sx > sy) {
                matrix.scale(sy, sy);
                matrix.translate(0, (mWidth - w * sy) / 2);
            } else {
                matrix.translate((mHeight - h * sx) / 2, 0);
                matrix.scale(sx, sx);
            }
        } else {
            matrix.translate((mWidth - w) / 2, (mHeight - h) / 2);
        }

        mCanvas.invalidateTextureContent(bmp);
        mCanvas.drawBitmap(bmp, matrix);
    }

    /**
     * 根据渲染模式计算视频矩阵与绘制区域
     */
    private void updateVideoMatrix() {
        if (videoMatrix == null) {
            videoMatrix = new Matrix();
        }
        videoMatrix.reset(); // reset to identity


        final float videoW = mVideoWidth * 1.0f;
        final float videoH = mVideoHeight * 1.0f;
        final float dispW = mWidth * 1.0f;
        final float dispH = mHeight * 1.0f;


        // Coded pixels map to the screen through two ratios, video/H264 and display/video. For
        // example, a 1280x720 surface with 640x480 video and coded size gives ratios of 2 and 1.5
        // for display/video, and 1 for video/H264.
        final float scaleX_dispBy_videoW = dispW / videoW;  
        final float scaleY_dispBy_videoH = dispH / videoH;
        final float scaleX_videoByH264 = videoW / mH264Width;
        final float scaleY_videoByH264 = videoH / mH264Height;

        switch (renderMode) {
            case RM_FILL_XY:
                videoMatrix.postScale(scaleX_dispBy_videoW * scaleX_videoByH264, scaleY_dispBy_videoH * scaleY_videoByH264);
                break;

            // Only maps the coded size to the video size and centers it, with no fit to the
            // surface. The check only guards against non-positive ratios.
            case RM_CENTER:
                if (scaleX_dispBy_videoW > 0 && scaleY_dispBy_videoH > 0) {
                    videoMatrix.postScale(scaleX_videoByH264, scaleY_videoByH264);
                    videoMatrix.postTranslate((mWidth - mVideoWidth) / 2f, (mHeight - mVideoHeight) / 2f);
                }
                break;

            case RM_ADPT_XY:
                float[] values = new float[9];
                // Fits the whole video with the smaller ratio and centers it on the other axis. In
                // the example, 2 < 1.5 is false, so the scale is 1.5 and x = (1280 - 640*1.5)/2 =
                // 160, giving a draw rectangle of 160, 0, 960, 720.
                if (scaleX_dispBy_videoW < scaleY_dispBy_videoH) {
                    videoMatrix.postScale(scaleX_videoByH264 * scaleX_dispBy_videoW, scaleY_videoByH264 * scaleX_dispBy_videoW);
                    videoMatrix.getValues(values);
                    float trans = (mHeight - mVideoHeight * scaleX_dispBy_videoW) / 2;
                    values[5] = trans;
                } else {
                    videoMatrix.postScale(scaleX_videoByH264 * scaleY_dispBy_videoH, scaleY_videoByH264 * scaleY_dispBy_videoH);
                    videoMatrix.getValues(values);
                    float trans = (mWidth - mVideoWidth * scaleY_dispBy_videoH) / 2;
                    values[2] = trans;
                }
                videoMatrix.setValues(values);
                GenseeLog.i(TAG, "updateVideoMatrix RM_ADPT_XY ,mWidth:" + mWidth + ",mHeight:" + mHeight + ",mVideoWidth:" + mVideoWidth + ",mVideoHeight:" + mVideoHeight + ",mH264Width:" + mH264Width + ",mH264Height:" + mH264Height + ",mValue[0]:" + values[0] + ",mValue[4]:"+values[4]+",mValue[2]:"+values[2]+",mValue[5]:"+values[5]);
                break;
            
            case RM_FILL_CENTER_CROP:
                float[] values2 = new float[9];
                // Uses the larger ratio, so the video covers the surface and overflows. In the
                // example, the scale is 2 and y = (720 - 480*2)/2 = -120, so drawing spans 0,
                // -120, 1280, 960.
                if (scaleX_dispBy_videoW > scaleY_dispBy_videoH) {
                    videoMatrix.postScale(scaleX_videoByH264 * scaleX_dispBy_videoW, scaleY_videoByH264 * scaleX_dispBy_videoW);
                    videoMatrix.getValues(values2);
                    float trans = (mHeight - mVideoHeight * scaleX_dispBy_videoW) / 2;
                    values2[5] = trans;
                } else {
                    videoMatrix.postScale(scaleX_videoByH264 * scaleY_dispBy_videoH, scaleY_videoByH264 * scaleY_dispBy_videoH);
                    videoMatrix.getValues(values2);
                    float trans = (mWidth - mVideoWidth * scaleY_dispBy_videoH) / 2;
                    values2[2] = trans;
                }
                videoMatrix.setValues(values2);
                GenseeLog.d(TAG,"updateVideoMatrix RM_FILL_CENTER_CROP values = "+values2);
                break;
        }

        // Indexes 2 and 5 of the matrix are the x and y translation, and 0 and 4 the x and y
        // scale. Scaling the coded size by them gives the draw size.
        float[] values = new float[9];
        videoMatrix.getValues(values);
        mDrawLeft = (int) values[2];
        mDrawTop = (int) values[5];
        mDrawWidth = (int) (mH264Width * values[0]);
        mDrawHeight = (int) (mH264Height * values[4]);
    }

    protected void init() {
        // Requests an OpenGL ES 2 context and makes this view its own renderer, so the GL
        // callbacks below are this class's methods.
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(0);
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        GLES20.glClearColor((defColor >> 16 & 0xff) / 255f,
                (defColor >> 8 & 0xff) / 255f,
                (defColor & 0xff) / 255f,
                (defColor >> 24 & 0xff) / 255f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // The default bitmap wins whenever it is flagged and still alive. Video draws only when
        // frame bytes exist and the bitmap has not been collected.
        if (isNeedRenderDefaultBitmap && defBitmapRef != null && defBitmapRef.get() != null) {
            renderDefaultBitmap(defBitmapRef.get());
        } else if (data != null && videoBit != null && videoBit.get() != null) {
            calcFrames();
            mCanvas.invalidateTextureContent(videoBit.get());
            mCanvas.drawBitmap(videoBit.get(), mDrawLeft, mDrawTop, mDrawWidth, mDrawHeight);
        }
    }

    protected void onReceiveData(byte[] data, final int w, final int h, final int vw, final int vh) {
        // Frames with zero size or no bytes are dropped, and so are all frames while the view is
        // destroyed or not shown.
        if (w == 0 || h == 0 || data == null || data.length == 0) {
            GenseeLog.w("GSGLVideoView -> onReceiveData h264Width = " + w + " h264Height = " + h);
            return;
        }

        if (!isDestroyed && isShown()) {
            queueEvent(new Runnable() {
                public void run() {
                    // Reallocates when the coded size changes or no bitmap exists yet, and
                    // recycles the old bitmap only after creating the new one. On
                    // OutOfMemoryError, videoBit keeps the cleared reference, so the copy below
                    // finds null and skips the frame.
                    if (mH264Width != w || mH264Height != h || videoBit == null) {
                        Bitmap recycleBit = null;
                        if (videoBit != null) {
                            recycleBit = videoBit.get();
                            videoBit.clear();
                        }
                        try {
                            videoBit = new SoftReference<Bitmap>(Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565));
                        } catch (OutOfMemoryError e) {
                            GenseeLog.w("OutOfMemoryError video err!");
                        }
                        if (recycleBit != null) {
                            recycleBit.recycle();
                        }
                        mH264Width = w;
                        mH264Height = h;
                        updateVideoMatrix();
                    }


                    // A change in display size alone also moves the draw rectangle.
                    if (vw != mVideoWidth || vh != mVideoHeight) {
                        mVideoWidth = vw;
                        mVideoHeight = vh;
                        updateVideoMatrix();
                    }
                    try {
                        Bitmap b = videoBit.get();
                        if (b != null) {
                            // RGB_565 uses 2 bytes per pixel, so a 640x480 frame needs 614,400
                            // bytes. A shorter buffer makes copyPixelsFromBuffer throw, which is
                            // caught and logged.
                            b.copyPixelsFromBuffer(ByteBuffer.wrap(data));
                            requestRender();
                        }else {
                            GenseeLog.w(TAG,"b is null");
                        }
                    } catch (Exception e) {
                        GenseeLog.w(TAG, e);
                    }
                }
            });
        }
    }


    @Override
    public void onReceiveFrame(VideoData videoData) {
        receiveCount++;
        // Any frame hides the default bitmap. Keeping the bytes in data tells onDrawFrame that
        // video exists.
        isNeedRenderDefaultBitmap = false;
        this.data = videoData.getData();
        onReceiveData(videoData.getData(), videoData.getWidth(), videoData.getHeight(), videoData.getDisplayW(), videoData.getDisplayH());
    }

    @Override
    public void onReceiveFrame(byte[] data, int w, int h) {
        receiveCount++;
        isNeedRenderDefaultBitmap = false;
        this.data = data;
        // Raw frames have no separate display size, so the coded size serves as both.
        onReceiveData(data, w, h, w, h);
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        GenseeLog.i("GSGLVideoView", "onSurfaceChanged() called with: width = [" + width + "], height = [" + height + "]");
        if (width == 0 || height == 0) {
            return;
        }
        // A new CanvasGL is built for every surface change. The matrix is recomputed only when the
        // size changed and a coded frame size is already known.
        mCanvas = new CanvasGL();
        mCanvas.setSize(width, height);
        if (mWidth != width || mHeight != height) {
            mWidth = width;
            mHeight = height;
            if (mH264Width > 0 && mH264Height > 0) {
                updateVideoMatrix();
            }
        }
        // 无视频数据时重绘默认图片
        if (data == null && (defBitmapRef != null ? defBitmapRef.get() : null) != null && isNeedRenderDefaultBitmap) {
            requestRender();
        }

    }

    @Override
    public void onSurfaceCreated(GL10 arg0, EGLConfig arg1) {
        GenseeLog.i("GSGLVideoView", "onSurfaceCreated() called");
        isDestroyed = false;

    }

    @Override
    public void renderDefault() {
        // Dropping data makes onDrawFrame skip video. Since frames cleared
        // isNeedRenderDefaultBitmap, the result is just the clear color unless renderDrawble ran
        // since then.
        if (data != null) {
            data = null;
            if (mCanvas != null && videoBit != null) {
                mCanvas.invalidateTextureContent(videoBit.get());
            }
        }
        requestRender();
    }

    /**
     * 提供使用Bitmap设置启动的默认图片.
     *
     * @param bitmap 默认图片
     */
    public void renderDrawble(Bitmap bitmap, boolean isFillXY) {
        // A null bitmap is ignored. The previous default bitmap is recycled, so callers must not
        // use it afterwards.
        if (bitmap == null) {
            return;
        }
        this.isFillXY = isFillXY;
        if (defBitmapRef != null) {
            Bitmap ref = defBitmapRef.get();
            if (ref != null) {
                ref.recycle();
            }
            defBitmapRef.clear();
        }
        defBitmapRef = new SoftReference<Bitmap>(bitmap);
        if (!isDestroyed) {
            isNeedRenderDefaultBitmap = true;
            requestRender();
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        setDefColor(color);
    }

    public void setDefColor(int defColor) {
        this.defColor = defColor;
    }

    public void setRenderMode(RenderMode mode) {
        // Does not recompute the matrix. The new mode applies at the next updateVideoMatrix, which
        // runs on a size change.
        renderMode = mode;
    }

}
