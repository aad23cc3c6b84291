/*
 * Runs a camera on its own HandlerThread and drives preview, photo capture, video recording and
 * code scanning through one CameraPreview. attach stores the camera and output config and starts
 * the thread. Once the looper is ready, cameraHandler exists and onCameraReady fires, so the
 * methods that post to cameraHandler must wait for that callback. Every camera change goes through
 * switchCamera, which stores the position, resolution and flash mode and then runs any one-shot
 * afterSwitchTask. Recording binds an AvManager's frame handler to the camera with a
 * TransformChain chosen by camera side. pause closes the camera and sets the recording flag, which
 * restart and startRecording read to reopen it.
 */
package com.syvonix.lib.applet.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.HandlerThread;

import com.syvonix.lib.applet.camera.CodeScanner;
import com.syvonix.lib.applet.media.codec.AvManager;
import com.syvonix.lib.applet.media.transform.FrameTransform;
import com.syvonix.lib.applet.media.transform.TransformChain;
import com.syvonix.lib.applet.media.transform.filter.ColorFilter;
import com.syvonix.lib.applet.media.transform.filter.FormatFilter;
import com.syvonix.lib.applet.media.transform.filter.GrayFilter;
import com.syvonix.lib.applet.media.transform.filter.RotateFilter;
import com.syvonix.lib.applet.media.transform.filter.SizeFilter;
import com.syvonix.lib.applet.media.transform.filter.ZoomFilter;
import com.syvonix.lib.applet.model.CameraParams;
import com.google.zxing.Result;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 相机控制管理类，负责控制相机预览、录像、拍照、扫码识别
 **/
public final class CameraWrapper
        extends HandlerThread implements CameraController {

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Maps a resolution name to the size passed to the camera: "low" is 480, "medium" is 720 and
     * "high" is 1080. switchCamera uses 720 for any other name.
     */
    private static final Map<String, Integer> RESOLUTIONS;

    static {
        new Companion(null);
        Intrinsics.checkExpressionValueIsNotNull(CameraWrapper.class.getSimpleName(), "CameraWrapper::class.java.simpleName");
        RESOLUTIONS = MapsKt.mapOf(TuplesKt.to("low", 480), TuplesKt.to("medium", 720),
                TuplesKt.to("high", 1080));
    }

    private final Handler.Callback handlerCallback;
    /**
     * Held weakly, so getContext throws once close clears it or the context is collected.
     */
    private final WeakReference<Context> contextRef;//用于构建video录制器
    private final int cameraId;
    private final FocusListener focusCallback;
    /**
     * Posted 3000 ms after a successful focus result; it only acts while focusPending is still
     * true.
     */
    private final Runnable focusTimeout;//对焦超时定时任务
    private CameraParams params;
    private CameraPreview camera;
    private CameraOutput config;//配置项
    private Handler cameraHandler;//相机线程中的handler
    private CameraListener onPrepared;
    /**
     * Set to true only after pause has closed the camera, and cleared by restart's callback.
     * pause, restart and startRecording all branch on it through isRecording.
     */
    private boolean recording;
    /**
     * A one-shot task that runs after the next successful switchCamera and is then cleared;
     * toggleCamera uses it to rebind an active recorder.
     */
    private Runnable afterSwitchTask;
    private String flashMode;
    private String cameraPosition;
    private String resolution;
    private CodeScanner scanner;
    private boolean scanCodeMode;
    private boolean focusPending;//是否正在对焦
    private ScanCallback scanResultListener;
    private AvManager recorder;
    private byte[] frameBuffer;
    private RecordCallback frameListener;
    /**
     * This filter begins both transform chains, so both chains share the same instance.
     */
    private final FormatFilter rotationFilter;
    private final RotateFilter rotation90;
    private final RotateFilter rotation270;
    /**
     * zoomFilter and sizeFilter are shared by both chains; selectPipeline overwrites their scale
     * and size before a chain is handed out.
     */
    private final ZoomFilter zoomFilter;
    private final SizeFilter sizeFilter;
    private final GrayFilter grayFilter;
    private final ColorFilter colorFilter;
    private final TransformChain scanPipeline;
    private final TransformChain previewPipeline;
    /**
     * Receives decoded scan results from the CodeScanner that initScanner creates.
     */
    private final CodeScanner.DecodeCallback stopRecordCallback;

    /**
     * HandlerThread调用此方法在looper准备好后执行
     **/
    @Override
    protected void onLooperPrepared() {
        // The handler is bound to this thread's looper, so every posted Runnable runs on the
        // "camera" thread in the order it was posted. Until this line runs, cameraHandler is null.
        cameraHandler = new Handler(getLooper(), handlerCallback);
        if (onPrepared != null) {//Handler可以接收消息时进行回调
            onPrepared.onCameraReady(this);
        }
        // Cleared so the ready callback fires only once per attach.
        onPrepared = null;
    }

    @Override
    public void run() {
        // Blocks in the looper until quitSafely in close ends it. After that, the camera reference
        // is dropped.
        super.run();
        clearCamera();
    }

    /**
     * 关联camera和配置项，并开启相机线程
     **/
    @Override
    public void attach(@NotNull CameraPreview camera, @NotNull CameraOutput config, @NotNull CameraListener onPrepared) {
        this.camera = camera;
        this.config = config;
        this.onPrepared = onPrepared;
        // Thread.start may be called only once, so attach may be called only once per instance.
        start();
    }

    /**
     * 关闭闪光灯并关闭相机
     **/
    private void closeCamera() {
        final CameraPreview c = camera;
        if (c != null) {
            // The flash is turned off before the device is closed. The camera field is not cleared
            // here, so isOpened stays true.
            c.setFlashMode("off");
            c.close();
        }
    }

    /**
     * 清除相机的引用对象
     **/
    private void clearCamera() {
        camera = null;
    }

    /**
     * 释放扫码器
     **/
    private void releaseScanner() {
        final CodeScanner s = scanner;
        if (s != null) {
            s.stop();
        }
        scanner = null;
    }

    private void cancelFocusReset() {
        focusPending = false;
        // removeCallbacks drops every pending post of focusTimeout, not only the latest one.
        cameraHandler.removeCallbacks(focusTimeout);
    }

    /**
     * 3秒后执行对焦超时任务
     **/
    private void scheduleFocusReset() {
        focusPending = true;
        cameraHandler.postDelayed(focusTimeout, 3000L);
    }

    /**
     * 判断相机是否可以用
     **/
    private boolean isCameraReady() {
        final CameraPreview c = camera;
        // Ready means there is a camera reference and it is previewing. Having a reference alone,
        // as isOpened checks, is not enough.
        return c != null && c.isPreviewing();
    }

    private void setAfterSwitch(Runnable task) {
        afterSwitchTask = task;
    }

    /**
     * 根据当前摄像头选择处理链，并按输出尺寸更新缩放和尺寸配置
     **/
    private TransformChain selectPipeline() {
        // This changes the shared zoomFilter and sizeFilter as a side effect, so the chain
        // returned already fits the current camera. "back" selects scanPipeline; "front", null or
        // any other value selects previewPipeline.
        final Pair<CameraPreview.FrameSize, Float> sizeAndScale = getOutputSize();
        zoomFilter.setScale(sizeAndScale.getSecond().floatValue());
        sizeFilter.setSize(sizeAndScale.getFirst().getWidth(), sizeAndScale.getFirst().getHeight());
        final String position = cameraPosition;
        return position == null || !position.equals("back") ? previewPipeline : scanPipeline;
    }

    private Pair<CameraPreview.FrameSize, Float> getOutputSize() {
        return computeOutputSize();
    }

    /**
     * 计算输出尺寸（高度取偶数）及相对预览尺寸的缩放比例
     **/
    private Pair<CameraPreview.FrameSize, Float> computeOutputSize() {
        final CameraPreview c = camera;
        if (c == null) {
            // Throws NullPointerException when no camera is attached.
            Intrinsics.throwNpe();
        }
        final CameraPreview.FrameSize previewSize = c.getPreviewSize();
        final CameraPreview.FrameSize rotatedSize = new CameraPreview.FrameSize(previewSize.getHeight(),
                previewSize.getWidth());
        final CameraPreview.FrameSize fixedSurfaceSize = c.getFixedSurfaceSize();
        // The preview size is swapped to portrait before the scale is taken. For example, a
        // 1280x720 preview and a 1080x1920 surface give a rotated width of 720, so the scale is
        // 1080/720 = 1.5.
        final float scale = fixedSurfaceSize.getWidth() * 1.0F / rotatedSize.getWidth();
        final int width = fixedSurfaceSize.getWidth();
        final int height = fixedSurfaceSize.getHeight();
        // Odd heights lose one pixel, so 1081 becomes 1080 while 1920 stays. The width is not
        // adjusted.
        final int evenHeight = height % 2 != 0 ? height - 1 : height;
        return new Pair<>(new CameraPreview.FrameSize(width, evenHeight), scale);
    }

    /**
     * 创建扫码器并设置识别结果回调
     **/
    private void initScanner(Context context) {
        final CameraPreview c = camera;
        if (c == null) {
            Intrinsics.throwNpe();
        }
        final CodeScanner s = new CodeScanner(context, c, true, false);
        scanner = s;
        if (s != null) {
            // Scan results then flow through stopRecordCallback to scanResultListener.
            s.setDecodeCallback(stopRecordCallback);
        }
    }

    /**
     * 相机内置切换方法，将前后置摄像头，分辨率，闪光灯模式一起传入
     **/
    private void switchCamera(final String position, final String resolution, final String flashMode, final Function1 onDone) {
        // When no camera is attached, onDone gets false at once and nothing is posted.
        if (!isOpened()) {
            if (onDone != null) {
                onDone.invoke(false);
            }
            return;
        }
        final Integer sizeValue = RESOLUTIONS.get(resolution);
        // A resolution name missing from the map, or a null one, falls back to 720.
        final int size = sizeValue != null ? sizeValue : 720;
        // The switch itself runs on the camera thread. If the camera has been cleared by the time
        // it runs, onDone is never called.
        cameraHandler.post(new Runnable() {
            @Override
            public final void run() {
                final CameraPreview c = camera;
                if (c != null) {
                    CameraPreview.CameraIdPair pair = c.getSupportedCameraIds();
                    boolean used = false;
                    switch (position) {
                        case "back":
                            // A camera id is used only when CameraPreview reports it as valid;
                            // "back" takes the first id and "front" takes the second.
                            if (pair.isFirstValid()) {
                                try {
                                    c.focusAt(pair.getFirst(), size, flashMode);
                                    used = true;
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case "front":
                            if (pair.isSecondValid()) {
                                try {
                                    c.focusAt(pair.getSecond(), size, flashMode);
                                    used = true;
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        // Any other position opens nothing and reports false.
                        default:
                            break;
                    }
                    if (used) {
                        // State is stored only after a successful open, so toggleCamera and
                        // restart later reuse the last values that worked.
                        cameraPosition = position;
                        CameraWrapper.this.resolution = resolution;
                        CameraWrapper.this.flashMode = flashMode;
                        // The focus listener is registered on each new camera.
                        c.setFlashCallback(focusCallback);
                        // afterSwitchTask runs once and is then cleared; a failed switch leaves it
                        // queued for the next one.
                        final Runnable r = afterSwitchTask;
                        if (r != null) {
                            r.run();
                        }
                        afterSwitchTask = null;
                    }
                    if (onDone != null) {
                        onDone.invoke(used);
                    }
                }
            }
        });
    }

    /**
     * 创建名为camera的相机线程
     **/
    public CameraWrapper(int cameraId, @NotNull Context context) {
        // The thread is named "camera". It does not start until attach is called.
        super("camera");

        this.cameraId = cameraId;
        contextRef = new WeakReference<>(context);
        flashMode = "off";
        resolution = "medium";
        // This callback returns false for every message, so the handler's own handling still runs.
        // Posted Runnables are not affected by it.
        handlerCallback = message -> false;
        focusCallback = new FocusListener(this);
        // Resets the focus listener three seconds after a successful focus, unless the camera has
        // stopped previewing or the wait was cancelled.
        focusTimeout = new Runnable() {
            /**
             * 重新设置对焦回调并结束对焦等待
             **/
            @Override
            public final void run() {
                //相机已经不可用时不处理
                if (!isCameraAvailable(CameraWrapper.this)) return;
                //对焦等待已取消时不处理
                if (!isFocusPending(CameraWrapper.this)) return;

                final CameraPreview c = getCamera(CameraWrapper.this);
                if (c != null) {
                    // The same focusCallback instance is registered again on the camera.
                    c.setFlashCallback(getFocusCallback(CameraWrapper.this));
                }

                // Clears focusPending and removes any other pending timeouts.
                cancelFocusWait(CameraWrapper.this);
            }
        };
        // The filters below start as placeholders; zoomFilter and sizeFilter get real values only
        // through selectPipeline.
        rotationFilter = new FormatFilter();
        rotation90 = new RotateFilter(90);
        rotation270 = new RotateFilter(270);
        zoomFilter = new ZoomFilter(0.0F, 1, null);
        sizeFilter = new SizeFilter(1, 1);
        grayFilter = new GrayFilter();
        colorFilter = new ColorFilter();

        //后置摄像头使用的处理链
        scanPipeline = new TransformChain(CollectionsKt.listOf(new FrameTransform[]{
                rotationFilter, rotation90,
                zoomFilter, sizeFilter,
                grayFilter
        }), new TransformChain.FrameDumper(context));

        //前置摄像头使用的处理链
        previewPipeline = new TransformChain(CollectionsKt.listOf(new FrameTransform[]{
                rotationFilter, rotation270,
                zoomFilter, sizeFilter,
                colorFilter, grayFilter
        }), null, 2, null);

        //此预览帧回调创建后未被注册
        new CameraPreview.PreviewCallback() {
            @Override
            public void onPreviewFrame(@NotNull byte[] nv21Frame, @NotNull CameraPreview.FrameSize frameSize) {
                Intrinsics.checkParameterIsNotNull(nv21Frame, "nv21Frame");
                Intrinsics.checkParameterIsNotNull(frameSize, "frameSize");

                if (getFrameBuffer(CameraWrapper.this) == null) {
                    setFrameBuffer(CameraWrapper.this, new byte[4 * frameSize.getWidth() * frameSize.getHeight()]);
                }
                YuvUtil.INSTANCE.nv21ToRgba(nv21Frame, getFrameBuffer(CameraWrapper.this), frameSize.getWidth(), frameSize.getHeight());
                final RecordCallback listener = getFrameListener(CameraWrapper.this);
                if (listener != null) {
                    byte[] data = getFrameBuffer(CameraWrapper.this);
                    if (data == null) {
                        Intrinsics.throwNpe();
                    }

                    String encode = Arrays.toString(data);
                    Intrinsics.checkExpressionValueIsNotNull(encode, "java.util.Arrays.toString(this)");
                    listener.onFrameData(encode, frameSize.getWidth(), frameSize.getHeight());
                }
            }
        };

        // Forwards each decoded result to scanResultListener when one is set and returns true for
        // every result. When no listener is set, results are dropped.
        stopRecordCallback = new CodeScanner.DecodeCallback() {
            //扫码成功回调
            @Override
            public boolean onScanResult(@NotNull Result result) {
                Intrinsics.checkParameterIsNotNull(result, "result");
                final ScanCallback listener = CameraWrapper.this.scanResultListener;
                if (listener != null) {
                    listener.onScanResult(result);
                }

                return true;
            }
        };
    }

    /**
     * The package-level static accessors below let FocusListener, FocusRunnable and the recording
     * tasks read and change private state without any extra checks.
     */
    static boolean isCameraAvailable(CameraWrapper wrapper) {
        return wrapper.isCameraReady();
    }

    static boolean isFocusPending(CameraWrapper wrapper) {
        return wrapper.focusPending;
    }

    static CameraPreview getCamera(CameraWrapper wrapper) {
        return wrapper.camera;
    }

    static FocusListener getFocusCallback(CameraWrapper wrapper) {
        return wrapper.focusCallback;
    }

    static void cancelFocusWait(CameraWrapper wrapper) {
        wrapper.cancelFocusReset();
    }

    static void triggerFocusSchedule(CameraWrapper wrapper) {
        wrapper.scheduleFocusReset();
    }

    static Handler getCameraHandler(CameraWrapper wrapper) {
        return wrapper.cameraHandler;
    }

    static byte[] getFrameBuffer(CameraWrapper wrapper) {
        return wrapper.frameBuffer;
    }

    static void setFrameBuffer(CameraWrapper wrapper, byte[] buffer) {
        wrapper.frameBuffer = buffer;
    }

    static RecordCallback getFrameListener(CameraWrapper wrapper) {
        return wrapper.frameListener;
    }

    static void releaseScannerOf(CameraWrapper wrapper) {
        wrapper.releaseScanner();
    }

    static void doCloseCamera(CameraWrapper wrapper) {
        wrapper.closeCamera();
    }

    static void scheduleAfterSwitch(CameraWrapper wrapper, Runnable task) {
        wrapper.setAfterSwitch(task);
    }

    static TransformChain getSelectedPipeline(CameraWrapper wrapper) {
        return wrapper.selectPipeline();
    }

    static void initScannerWith(CameraWrapper wrapper, Context context) {
        wrapper.initScanner(context);
    }

    static CameraOutput getConfig(CameraWrapper wrapper) {
        return wrapper.config;
    }

    static Pair getSurfaceSize(CameraWrapper wrapper) {
        return wrapper.getOutputSize();
    }

    static AvManager getRecorder(CameraWrapper wrapper) {
        return wrapper.recorder;
    }

    static void setRecorder(CameraWrapper wrapper, AvManager recorder) {
        wrapper.recorder = recorder;
    }

    static TransformChain getScanPipeline(CameraWrapper wrapper) {
        return wrapper.scanPipeline;
    }

    static TransformChain getPreviewPipeline(CameraWrapper wrapper) {
        return wrapper.previewPipeline;
    }

    @NotNull
    public Context getContext() {
        final Object obj = contextRef.get();
        if (obj == null) {
            // Throws NullPointerException after close has cleared the reference or the context has
            // been collected.
            Intrinsics.throwNpe();
        }

        return (Context) obj;
    }

    @Override
    public int getCameraId() {
        return cameraId;
    }

    /**
     * 启动录制
     **/
    @Override
    public void startRecording() {
        // The action checks that the camera is previewing and that no recorder exists before it
        // posts the recorder setup.
        final StartRecordAction action = new StartRecordAction(this);
        if (isRecording()) {//已暂停时先恢复相机再录制
            // The camera is closed by pause, so it is reopened first; StartRecordCallback then
            // starts recording whether or not the reopen succeeded, and startNow's own checks
            // decide.
            restart(new StartRecordCallback(action));
        } else {//直接录制
            action.startNow();
        }
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * 暂停相机：停止录制、释放扫码器并关闭相机
     **/
    @Override
    public void pause() {
        // Returns at once when the camera is already paused or is not previewing, so calling pause
        // twice has no effect.
        if (isRecording()) return;
        //相机不可用时不处理
        if (!isCameraReady()) return;
        //停止录制
        if (hasRecorder()) CameraController.DefaultImpls.stopRecord$default(this, null, 1, null);
        //释放扫码器
        if (scanCodeMode) cameraHandler.post(new Runnable() {
            @Override
            public final void run() {
                releaseScannerOf(CameraWrapper.this);
            }
        });

        // This is posted after the scanner release, so on the camera thread the scanner stops
        // before the camera closes. The flag is set only once the close has run.
        cameraHandler.post(new Runnable() {
            @Override
            public final void run() {
                doCloseCamera(CameraWrapper.this);
                recording = true;
            }
        });
    }

    @Override
    public void close() {
        // All teardown runs on the camera thread, after work that is already queued.
        cameraHandler.post(new Runnable() {
            @Override
            public final void run() {
                final CodeScanner s = scanner;
                if (s != null) {
                    s.stop();
                }

                doCloseCamera(CameraWrapper.this);
                if (hasRecorder()) CameraController.DefaultImpls.stopRecord$default(CameraWrapper.this, null, 1, null);

                // Clearing the reference makes later getContext calls throw.
                contextRef.clear();
                params = null;
                scanner = null;
                afterSwitchTask = null;
                camera = null;
                // Ends the looper, so run() returns and clearCamera runs.
                quitSafely();
            }
        });
    }

    @Override
    public void toggleCamera() {
        // Switching is not allowed in scan mode, which always uses the back camera.
        if (isScanning()) return;

        cameraHandler.post(new Runnable() {
            @Override
            public final void run() {
                // The device is closed but the camera field is kept, so switchCamera's isOpened
                // check still passes.
                doCloseCamera(CameraWrapper.this);//关闭相机
                //正在录制时，切换后重新关联录制器
                if (hasRecorder()) {
                    // A new chain must be chosen after the switch because selectPipeline depends
                    // on the new camera's side and sizes.
                    scheduleAfterSwitch(CameraWrapper.this, new Runnable() {
                        @Override
                        public final void run() {
                            final AvManager r = recorder;
                            if (r == null) {
                                Intrinsics.throwNpe();
                            }

                            // The recorder's frames now go through the chain for the new side.
                            r.getFrameHandler().setTransformChain(getSelectedPipeline(CameraWrapper.this));//设置当前处理链
                            final CameraPreview c = getCamera(CameraWrapper.this);
                            if (c != null) {
                                final AvManager rec = recorder;
                                if (rec == null) {
                                    Intrinsics.throwNpe();
                                }
                                c.setPreviewCallback(rec.getFrameHandler());
                            }
                        }
                    });
                }

                // Only "back" flips to "front"; "front", null or any other stored position flips
                // to "back".
                final String position = "back".equals(cameraPosition) ? "front" : "back";
                String resolution;
                final CameraParams p = params;
                // The resolution comes from the params passed to open, with "medium" as the
                // fallback. It does not come from the resolution field.
                if (p == null || (resolution = p.getResolution()) == null) {
                    resolution = "medium";
                }
                // Called on the camera thread, so switchCamera posts again and the switch runs
                // after this task finishes.
                switchCamera(position, resolution, flashMode, null); //切换相机
            }
        });
    }

    @Override
    public boolean isOpened() {
        // True from attach until close or the end of the thread, even while pause has the camera
        // closed.
        return camera != null;
    }

    @Override
    public void setFlashMode(@NotNull String flashMode) {
        Intrinsics.checkParameterIsNotNull(flashMode, "flashMode");
        cameraHandler.post(new Runnable() {
            @Override
            public final void run() {
                // The mode is ignored when the camera is not previewing, and it is not stored in
                // that case.
                if (!isCameraAvailable(CameraWrapper.this)) return;

                String modeVal = flashMode;
                // In scan mode "on" is applied as "torch", so the light stays on continuously;
                // every other mode passes through unchanged.
                if (isScanning()) {
                    switch (modeVal) {
                        case "on":
                            modeVal = "torch";
                            break;
                        case "torch":
                            modeVal = "torch";
                            break;
                    }
                }

                final CameraPreview c = getCamera(CameraWrapper.this);
                if (c != null) {
                    c.setFlashMode(modeVal);
                }
                // Stored so that later switches and restarts apply the same mode.
                CameraWrapper.this.flashMode = modeVal;
            }
        });
    }

    /**
     * 根据参数打开相机，扫码模式下打开后置摄像头并创建扫码器
     **/
    @Override
    public void open(@NotNull Context context, @NotNull CameraParams params) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(params, "params");

        this.params = params;
        //判断扫码配置项
        Pair pair;
        // Also records scan mode for pause and restart; isScanning reads params instead.
        if (scanCodeMode = params.isScanCodeMode()) {
            //查询闪光灯模式
            String modeVal = params.getFlash();
            switch (modeVal) {
                case "on":
                    modeVal = "torch";
                    break;
                case "torch":
                    modeVal = "torch";
                    break;
            }
            // Scan mode always uses the back camera and turns an "on" flash into "torch".
            pair = new Pair("back", modeVal);
        } else {
            pair = new Pair(params.getDevicePosition(), params.getFlash());
        }

        final String position = (String) pair.component1();
        final String flashMode = (String) pair.component2();

        // Runs after the switch; only a successful open in scan mode creates the scanner.
        final class OpenCallback extends Lambda implements Function1 {
            final CameraParams params;
            final Context context;

            public final void onSwitched(boolean b) {
                if (b && params.isScanCodeMode()) {
                    initScannerWith(CameraWrapper.this, context);
                }
            }

            @Override
            public Object invoke(Object o) {
                onSwitched(((Boolean) o).booleanValue());
                return Unit.INSTANCE;
            }

            OpenCallback(CameraParams params, Context context) {
                super(1);
                this.params = params;
                this.context = context;
            }
        }
        // Unlike toggleCamera, open passes the requested resolution straight through.
        switchCamera(position, params.getResolution(), flashMode, new OpenCallback(params, context));
    }

    @Override
    public boolean isScanning() {
        final CameraParams p = params;
        // False before any open, because params is still null.
        return p != null ? p.isScanCodeMode() : false;
    }

    @Override
    public void setScanResultListener(@NotNull ScanCallback listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.scanResultListener = listener;
    }

    /**
     * 拍照，裁剪为预览区域大小后保存为jpg文件
     **/
    @Override
    public void takePhoto(@NotNull String quality, @NotNull ErrorCallback onTaken) {
        Intrinsics.checkParameterIsNotNull(quality, "quality");
        Intrinsics.checkParameterIsNotNull(onTaken, "onTaken");

        // Nothing happens and onTaken is not called when no camera is attached.
        if (!isOpened()) return;

        int compQuality;
        // Maps the quality name to a JPEG level: "low" is 60, "normal" is 75 and "high" is 90. Any
        // other name uses 75.
        switch (quality) {
            case "normal":
                compQuality = 75;
                break;
            case "low":
                compQuality = 60;
                break;
            case "high":
                compQuality = 90;
                break;
            default:
                compQuality = 75;
        }

        cameraHandler.post(new Runnable() {
            /**
             * 拍照并在回调中处理图片
             **/
            @Override
            public final void run() {
                final CameraPreview c = getCamera(CameraWrapper.this);
                if (c != null) {
                    // The picture arrives as JPEG bytes through this frame filter, which runs on
                    // the CameraPreview side.
                    c.setFrameFilter(new CameraPreview.PreviewFrameFilter() {
                        @Override
                        public boolean apply(@NotNull byte[] jpeg, int joinOrientation) {

                            Intrinsics.checkParameterIsNotNull(jpeg, "jpeg");
                            try {
                                final CameraPreview c = getCamera(CameraWrapper.this);
                                if (c == null) {
                                    Intrinsics.throwNpe();
                                }
                                final CameraPreview.FrameSize fixedSurface = c.getFixedSurfaceSize();
                                // The decoded JPEG is turned into a portrait picture, scaled to
                                // cover the fixed surface, and center-cropped to the surface size.
                                Bitmap raw = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                                //1.生成旋转和缩放的配置项
                                final Matrix matrix = new Matrix();
                                //1.1根据前置或者后置摄像头设置旋转配置
                                if (Intrinsics.areEqual(cameraPosition, "front")) {//前置
                                    Intrinsics.checkExpressionValueIsNotNull(raw, "bmp");
                                    // The front camera is rotated by -90 degrees around the center
                                    // and then mirrored horizontally. The back camera is rotated
                                    // by +90 degrees.
                                    matrix.postRotate(-90F, raw.getWidth() / 2.0F, raw.getHeight() / 2.0F);
                                    //前置摄像头水平镜像
                                    matrix.postScale(-1F, 1F);
                                } else {//后置
                                    Intrinsics.checkExpressionValueIsNotNull(raw, "bmp");
                                    matrix.postRotate(90F, raw.getWidth() / 2.0F, raw.getHeight() / 2.0F);
                                }
                                //2.生成旋转后的bitmap
                                final Bitmap tmp = Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), matrix, true);
                                // The source bitmap is recycled as soon as the rotated copy
                                // exists.
                                raw.recycle();
                                //3.按方向确定帧的宽高
                                final Pair sizePair;
                                // At 90 or 270 degrees the width and height are swapped. For
                                // example, a 4000x3000 image gives a frame of 3000x4000.
                                if (joinOrientation != 0 && joinOrientation != 180) {
                                    sizePair = new Pair(raw.getHeight(), raw.getWidth());
                                } else {
                                    sizePair = new Pair(raw.getWidth(), raw.getHeight());
                                }
                                //4.计算填满预览区域的缩放比例
                                final int frameWidth = (int) sizePair.component1();
                                final int frameHeight = (int) sizePair.component2();
                                // Uses the larger ratio so the scaled image covers the whole
                                // surface. For a 3000x4000 frame and a 1080x1920 surface, the
                                // scale is max(0.36, 0.48) = 0.48, which gives 1440x1920. The crop
                                // then starts at x = (1440-1080)/2 = 180 and y = 0.
                                float scale = Math.max((float) fixedSurface.getWidth() / (float) frameWidth, (float) fixedSurface.getHeight() / (float) frameHeight);
                                //5.按比例缩放
                                final Bitmap fullWhiteBmp = Bitmap.createScaledBitmap(tmp, (int) ((float) frameWidth * scale), (int) ((float) frameHeight * scale), true);
                                //回收中间bitmap
                                tmp.recycle();
                                //6.截取中间与预览区域同样大小的部分
                                final Bitmap outputBmp = Bitmap.createBitmap(fullWhiteBmp, (fullWhiteBmp.getWidth() - fixedSurface.getWidth()) / 2, (fullWhiteBmp.getHeight() - fixedSurface.getHeight()) / 2, fixedSurface.getWidth(), fixedSurface.getHeight());
                                fullWhiteBmp.recycle();

                                // The file is named after the current time in milliseconds and
                                // written to the configured photo folder.
                                File output = new File(config.getPhotoDir(), System.currentTimeMillis() + ".jpg");
                                FileOutputStream fos = new FileOutputStream(output);
                                outputBmp.compress(Bitmap.CompressFormat.JPEG, compQuality, fos);
                                fos.flush();
                                fos.close();

                                ErrorCallback errorCallback = onTaken;
                                String absolutePath = output.getAbsolutePath();
                                Intrinsics.checkExpressionValueIsNotNull(absolutePath, "output.absolutePath");
                                // The absolute path is reported only after the stream is flushed
                                // and closed.
                                errorCallback.onSaved(absolutePath);
                                outputBmp.recycle();
                            } catch (Throwable e) {
                                // Any failure during decoding, scaling or writing goes to onError
                                // instead of onSaved.
                                e.printStackTrace();
                                onTaken.onError(e);
                            }
                            return true;
                        }
                    });
                }
            }
        });
    }

    @Override
    public void stopRecord(@Nullable StringCallback callback) {
        // Without a recorder this does nothing, and callback is never called.
        if (!hasRecorder()) return;

        // The stop runs on the camera thread; the recorder is cleared only when the stop finishes.
        cameraHandler.post(new StopRecordTask(this, callback));
    }

    @Override
    public boolean hasRecorder() {
        return recorder != null;
    }

    /**
     * 以暂停前的摄像头、分辨率和闪光灯模式重新打开相机
     **/
    @Override
    public void restart(@Nullable Function1 callback) {
        // Works only while pause has the camera closed. Otherwise the callback is not called.
        if (!isRecording()) return;

        final String position = cameraPosition;
        // With no camera position stored yet, nothing reopens and callback is not called.
        if (position != null) {
            final class RestartCallback extends Lambda implements Function1 {
                final Function1 callback;

                /**
                 * The scanner is rebuilt after a successful reopen in scan mode. The caller's
                 * callback runs next, and the paused flag is cleared whether or not the reopen
                 * succeeded.
                 */
                public final void onRestarted(boolean b) {
                    if (b && CameraWrapper.this.scanCodeMode) {
                        initScannerWith(CameraWrapper.this, CameraWrapper.this.getContext());
                    }
                    final Function1 c = this.callback;
                    if (c != null) {
                        c.invoke(b);
                    }
                    CameraWrapper.this.recording = false;
                }

                @Override
                public Object invoke(Object o) {
                    onRestarted(((Boolean) o).booleanValue());
                    return Unit.INSTANCE;
                }

                RestartCallback(Function1 callback) {
                    super(1);
                    this.callback = callback;
                }
            }
            // Reopens with the position, resolution and flash mode saved by the last successful
            // switch.
            switchCamera(position, resolution, flashMode, new RestartCallback(callback));
        }
    }

}
