/*
 * Shows one image full screen, growing it out of the on-screen rectangle it was opened from and
 * shrinking it back there before the activity closes. receiveData reads the image URI and that
 * start rectangle from the Intent. initView then measures the screen, centres the start position
 * for web callers, loads the image and plays the enter animation on the photo view's first layout.
 * A tap or a back press runs the exit animation, and finish() is called only when its fade ends.
 * The inner orientation listener, switched on between onResume and onPause, reloads the image
 * rotated against the device so it stays upright.
 */
package cn.galvizo.acg.act.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityPhotoViewBinding;
import cn.galvizo.sky.libs.log.Logger;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

/**
 * 图片浏览
 */
public class PhotoViewActivity extends BindingActivityImpl {
    /**
     * Milliseconds shared by the enter and exit animations and by the zoom reset, so all three
     * move in step.
     */
    private static final long ANIMATION_DURATION = 300L;

    /**
     * Assigned in initView; every later method reaches the views through it, so none of them may
     * run before initView.
     */
    private ActivityPhotoViewBinding binding;
    //原始x坐标
    private int startX;
    //原始y坐标
    private int startY;
    //原始宽
    private int startWidth;
    //原始高
    private int startHeight;
    //屏幕尺寸
    private Point screenSize;
    /**
     * Image source from the "uri" extra, parsed again on every loadImage call, including reloads
     * after rotation.
     */
    private String imageUri;
    //来自web,起始位置可能未指定
    private boolean fromWeb;


    @Override
    protected void onInitViews() {

    }

    @Override
    public void initView() {
        super.initView();
        setBgColor(-2);
        binding = (ActivityPhotoViewBinding) bindContentView(R.layout.activity_photo_view);
        screenSize = new Point();
        // screenSize must be filled before centerIfUnset and both animations, because all of them
        // divide by or compare against it.
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        //未指定起始位置时以屏幕中心为起点
        if (fromWeb) {
            centerIfUnset();
        }
        // The first load uses no rotation, which matches the detector's starting lastRotation of
        // 0.
        loadImage(0);
        // The enter animation waits for the first layout so the view has its full-screen size; the
        // listener removes itself so later layouts, such as those after a rotated reload, do not
        // replay it.
        binding.photoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                playEnterAnimation();
                v.removeOnLayoutChangeListener(this);
            }
        });

        // Must exist before onResume runs, since onResume and onPause call it without a null
        // check.
        orientationDetector = new OrientationDetector(this, binding.photoView);
    }

    /**
     * Replaces a zero or negative start coordinate with the one that centres a startWidth ×
     * startHeight box, clamped at 0. Example: screen width 1080 and startWidth 400 give startX =
     * 540 − 200 = 340; with startWidth 0 the start is the screen centre, 540.
     */
    private void centerIfUnset() {
        if (startX <= 0) {
            startX = Math.max(0, screenSize.x / 2 - startWidth / 2);
        }
        if (startY <= 0) {
            startY = Math.max(0, screenSize.y / 2 - startHeight / 2);
        }
    }

    /**
     * Builds a Fresco request whose postprocessor rotates each decoded bitmap by the given
     * degrees, with decoding capped at 2048×2048. It then installs the new controller on the photo
     * view, reusing the old one. Once the final image is set, the view gets the image size so it
     * can fit the image and bound its zoom. The tap listener that starts the exit animation is set
     * again on each call.
     */
    private void loadImage(int rotaion) {
        BasePostprocessor basePostprocessor = new BasePostprocessor() {
            @Override
            public CloseableReference<Bitmap> process(Bitmap source, PlatformBitmapFactory bitmapFactory) {

                Matrix postMatrix = new Matrix();
                postMatrix.setRotate(rotaion);
                // With filter true the bitmap is resampled while rotating; at 90 or 270 degrees
                // the result has width and height swapped.
                CloseableReference<Bitmap> bitmapRef = bitmapFactory.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), postMatrix, true);

                // cloneOrNull gives the caller its own reference, and the finally block closes the
                // local one, so the returned reference alone holds the bitmap.
                try {
                    return CloseableReference.cloneOrNull(bitmapRef);
                } finally {
                    CloseableReference.closeSafely(bitmapRef);
                }

            }
        };

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUri))
                .setPostprocessor(basePostprocessor).setResizeOptions(new ResizeOptions(2048, 2048)).build();
        // Passing the current controller lets Fresco reuse it when the image is reloaded after a
        // rotation.
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setOldController(binding.photoView.getController())
                .setImageRequest(request);

        controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                // A missing image info or a released view ends the callback without resizing
                // anything.
                if (imageInfo == null || binding.photoView == null) {
                    return;
                }
                binding.photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
            }
        });
        binding.photoView.setController(controller.build());
        binding.photoView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                playExitAnimation();

            }
        });
    }


    @Override
    public void receiveData(Intent intent) {
        super.receiveData(intent);
        imageUri = intent.getStringExtra("uri");
        startWidth = intent.getIntExtra("startW", 0);
        startHeight = intent.getIntExtra("startH", 0);
        startX = intent.getIntExtra("startX", 0);
        startY = intent.getIntExtra("startY", 0);
        fromWeb = intent.getBooleanExtra("fromWeb", false);
    }


    @Override
    protected void onDestroy() {
        orientationDetector = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the sensor callbacks while the screen is not in front; onResume starts them again.
        orientationDetector.disable();
    }


    @Override
    protected void onResume() {
        super.onResume();
        orientationDetector.enable();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    protected void onInitData() {

    }

    public boolean isDefaultFeatureEnabled() {
        return false;
    }

    /**
     * Animates the photo view from the start rectangle to full screen while the frame fades in.
     * The start rectangle is first widened to the screen's aspect ratio, and the branch compares
     * the two aspect ratios by cross-multiplying. A box that is relatively wider than the screen
     * scales by width and moves up by dv; otherwise it scales by height and moves left by dh.
     * Example: screen 1080×1920, start 540×540 at (100,300): 540×1920 > 540×1080, so scale is 0.5
     * and dv = (960 − 540) / 2 = 210, and the view starts at (100, 90).
     */
    private void playEnterAnimation() {
        float scale;
        TranslateAnimation ta = null;
        //进入页面表现物理屏幕区域状态判断指定区域状态，指定区域状态根据进入组件进行物理屏幕投影
        if (startWidth * screenSize.y > startHeight * screenSize.x) {
            scale = startWidth * 1.0f / screenSize.x;
            //投影区域上下边距
            int dv = (startWidth * screenSize.y / screenSize.x - startHeight) / 2;
            ta = new TranslateAnimation(Animation.ABSOLUTE, startX, Animation.RELATIVE_TO_SELF, 0,
                    Animation.ABSOLUTE, startY - dv, Animation.RELATIVE_TO_SELF, 0);
        } else {
            scale = startHeight * 1.0f / screenSize.y;
            int dh = (startHeight * screenSize.x / screenSize.y - startWidth) / 2;
            ta = new TranslateAnimation(Animation.ABSOLUTE, startX - dh, Animation.RELATIVE_TO_SELF, 0,
                    Animation.ABSOLUTE, startY, Animation.RELATIVE_TO_SELF, 0);
        }

        // Pivoting at the view's top-left corner makes the absolute translate values place that
        // corner at the projected start position.
        ScaleAnimation sa = new ScaleAnimation(scale, 1f, scale, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        AnimationSet as = new AnimationSet(true);
        as.setDuration(ANIMATION_DURATION);
        as.addAnimation(sa);
        as.addAnimation(ta);
        // Without fill-after, the view returns to its normal full-screen layout once the animation
        // ends.
        as.setFillAfter(false);
        as.setInterpolator(new AccelerateDecelerateInterpolator());
        binding.photoView.startAnimation(as);

        AlphaAnimation aa = new AlphaAnimation(0f, 1f);
        aa.setDuration(ANIMATION_DURATION);
        aa.setFillAfter(false);
        aa.setInterpolator(new AccelerateDecelerateInterpolator());
        binding.frameLayout.startAnimation(aa);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish at once; the exit animation's fade calls finish() when it ends.
        playExitAnimation();
    }


    /**
     * Mirrors playEnterAnimation with the same scale and offset math, running from full screen
     * back to the projected start rectangle while the frame fades out. Fill-after keeps the view
     * and the frame in their end state until finish() takes effect, so the full-size image does
     * not reappear for a moment.
     */
    private void playExitAnimation() {
        float scale;
        TranslateAnimation ta = null;
        if (startWidth * screenSize.y > startHeight * screenSize.x) {
            scale = startWidth * 1.0f / screenSize.x;
            //投影区域上下边距
            int dv = (startWidth * screenSize.y / screenSize.x - startHeight) / 2;
            ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, startX,
                    Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, startY - dv);
        } else {
            scale = startHeight * 1.0f / screenSize.y;
            int dh = (startHeight * screenSize.x / screenSize.y - startWidth) / 2;
            ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, startX - dh,
                    Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, startY);
        }
        ScaleAnimation sa = new ScaleAnimation(1f, scale, 1f, scale,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        AnimationSet as = new AnimationSet(true);
        as.setDuration(ANIMATION_DURATION);
        as.addAnimation(sa);
        as.addAnimation(ta);
        as.setFillAfter(true);
        as.setInterpolator(new AccelerateDecelerateInterpolator());
        binding.photoView.startAnimation(as);

        AlphaAnimation aa = new AlphaAnimation(1f, 0f);
        aa.setDuration(ANIMATION_DURATION);
        aa.setFillAfter(true);
        aa.setInterpolator(new AccelerateDecelerateInterpolator());
        binding.frameLayout.startAnimation(aa);
        // finish() runs from the end of the fade, so the activity closes only after the whole
        // transition has played.
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.frameLayout.startAnimation(aa);

        // Animates any zoom back to 1 over the same duration, so a zoomed-in image shrinks
        // together with the exit animation.
        binding.photoView.getAttacher().setZoomTransitionDuration(ANIMATION_DURATION);
        //重置缩放
        binding.photoView.getAttacher().setScale(1f, true);
    }


    /**
     * Snaps raw sensor angles to the four upright rotations and reloads the image counter-rotated
     * whenever the snapped value changes.
     */
    public class OrientationDetector extends OrientationEventListener {
        /**
         * Last snapped rotation; starts at 0 to match the unrotated first load in initView.
         */
        private int lastRotation = 0;

        public OrientationDetector(Context context, PhotoDraweeView photoDraweeView) {
            super(context);

        }

        @Override
        public void onOrientationChanged(int orientation) {
            // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device lies
            // flat; such readings are ignored.
            if (orientation == -1) {
                return;
            }
            int rotateDegree = 0;

            // Only angles within 10 degrees of an axis count. Readings in between return early, so
            // the rotation holds until the device is clearly turned. For example, 45 is ignored
            // and 95 snaps to 90.
            if ((orientation > 350 || orientation < 10)) {
                //竖直方向(正上)
                rotateDegree = 0;
            } else if (orientation > 80 && orientation < 100) {
                //横屏(正右)
                rotateDegree = 90;
            } else if (orientation > 170 && orientation < 190) {
                //竖直(正下)倒置
                rotateDegree = 180;
            } else if (orientation > 260 && orientation < 280) {
                //横屏(正左)
                rotateDegree = 270;
            } else {
                return;
            }

            // Skips reloading when the snapped rotation has not changed, so sensor noise near an
            // axis does not refetch the image.
            if (rotateDegree == lastRotation) {
                return;
            }

            lastRotation = rotateDegree;

            if (rotateDegree == 0 || rotateDegree == 90 || rotateDegree == 180 || rotateDegree == 270) {
                // The negative angle rotates the bitmap against the device, e.g. a device at 90
                // reloads the image at −90.
                loadImage(-rotateDegree);
            }


            Logger.log("MyOrientationDetector ", "onOrientationChanged:" + rotateDegree);

        }
    }


    /**
     * Created in initView, enabled and disabled by onResume and onPause, and set to null in
     * onDestroy.
     */
    private OrientationDetector orientationDetector;
}
