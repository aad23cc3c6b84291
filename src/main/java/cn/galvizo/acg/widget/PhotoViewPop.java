/*
 * Shows an image from a URL in a zoomable PhotoDraweeView inside a popup. On open it animates the
 * image out of the screen rectangle of a source view, and on tap it animates it back into that
 * rectangle and dismisses. The constructor stores the rectangle, works out the screen size, starts
 * the Fresco load, defers the enter animation to the photo view's first layout and enables an
 * OrientationDetector. Both animations derive the same scale and offset from the rectangle and
 * screen size, treating the photo view as screen-sized with a top-left pivot. The detector reloads
 * the image rotated against the device's quarter-turn orientation until the exit fade ends and
 * disables it.
 */
package cn.galvizo.acg.widget;

import android.app.Activity;
import android.content.Context;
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

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityPhotoViewBinding;
import cn.galvizo.sky.libs.log.Logger;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import me.relex.photodraweeview.PhotoDraweeView;
import me.relex.photodraweeview.OnViewTapListener;

import razerdp.basepopup.BasePopupWindow;

public class PhotoViewPop extends BasePopupWindow
{
    /**
     * Parsed into a Uri each time loadImage builds a request.
     */
    private String imageUrl;


    /**
     * Screen position of the source view's top-left corner and, below, its size; the enter
     * animation starts from this rectangle and the exit animation ends on it.
     */
    private int originX;
    private int originY;
    private int viewWidth;
    private int viewHeight;
    private boolean centered;

    private ActivityPhotoViewBinding binding;

    /**
     * Current screen size, used for both the centring and the animation scale.
     */
    private Point screenSize;

    private OrientationDetector orientationDetector;

    public PhotoViewPop(Context context, String imageUrl, int originX, int originY, int viewWidth, int viewHeight)
    {
        this(context, imageUrl, originX, originY, viewWidth, viewHeight, false);
    }

    public PhotoViewPop(Context context, String imageUrl, View view)
    {
        // Position comes from getLocationOnScreen and size from getWidth/getHeight, which are 0
        // for a view that has not been laid out.
        this(context, imageUrl, getViewLocation(view)[0], getViewLocation(view)[1], view.getWidth(), view.getHeight());
    }

    public PhotoViewPop(Context context, String imageUrl, int originX, int originY, int viewWidth, int viewHeight, boolean centered)
    {
        super(context);
        // The content view must exist before DataBindingUtil.bind reads it through getContentView.
        setContentView(onCreateContentView());

        this.imageUrl = imageUrl;

        this.originX = originX;
        this.originY = originY;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.centered = centered;

        binding = DataBindingUtil.bind(getContentView());

        screenSize = new Point();
        // Without an Activity, the stored DataModule sizes are swapped when
        // Util.isScreenPortrait() is false, so x is the current horizontal extent.
        if (context instanceof Activity)
        {
            ((Activity) context).getWindowManager().getDefaultDisplay().getSize(screenSize);
        } else
        {
            if (Util.isScreenPortrait())
            {
                screenSize.x = DataModule.SCREEN_WIDTH;
                screenSize.y = DataModule.SCREEN_HEIGHT;
            } else
            {
                screenSize.x = DataModule.SCREEN_HEIGHT;
                screenSize.y = DataModule.SCREEN_WIDTH;
            }
        }

        // Centring replaces only coordinates that are zero or negative; positive ones passed in
        // are kept.
        if (this.centered)
        {
            centerImage();
        }

        loadImage(0);

        // The enter animation waits for the first layout and then removes the listener, so it
        // plays only once.
        binding.photoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener()
        {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
            {
                playEnterAnimation();
                v.removeOnLayoutChangeListener(this);
            }
        });


        // The detector stays enabled until the exit fade ends.
        orientationDetector = new OrientationDetector(context,binding.photoView);
        orientationDetector.enable();
    }

    public View onCreateContentView()
    {
        return createPopupById(R.layout.activity_photo_view);
    }

    private static int[] getViewLocation(View view)
    {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    private void centerImage()
    {
        // With a 1080-wide screen and a 300-wide view, originX becomes 540 - 150 = 390; Math.max
        // keeps it at 0 when the view is wider than the screen.
        if (originX <= 0)
            originX = Math.max(0, screenSize.x / 2 - viewWidth / 2);
        if (originY <= 0)
            originY = Math.max(0, screenSize.y / 2 - viewHeight / 2);
    }

    private void loadImage(int rotation)
    {
        // Rotates each decoded bitmap by the rotation passed to loadImage; for 90 or 270 the
        // output has width and height swapped.
        BasePostprocessor basePostprocessor = new BasePostprocessor()
        {
            @Override
            public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory)
            {

                Matrix matrix = new Matrix();
                matrix.setRotate(rotation);
                CloseableReference<Bitmap> bitmapRef = bitmapFactory.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
                try
                {
                    // cloneOrNull hands back a separate reference, and the finally block closes
                    // the local one, so the bitmap stays alive only through the returned
                    // reference.
                    return CloseableReference.cloneOrNull(bitmapRef);
                } finally
                {
                    CloseableReference.closeSafely(bitmapRef);
                }
            }
        };

        // ResizeOptions asks Fresco to decode at about 2048×2048 at most, keeping large images
        // from being decoded at full size.
        ImageRequest request = ImageRequestBuilder
                //联网地址
                .newBuilderWithSource(Uri.parse(imageUrl))
                .setPostprocessor(basePostprocessor)
                .setResizeOptions(new ResizeOptions(2048, 2048))
                .build();

        // Passing the old controller lets a reload after rotation reuse the existing one.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(binding.photoView.getController())
                .setImageRequest(request)
                .setControllerListener(new BaseControllerListener<ImageInfo>()
                {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim)
                    {
                        super.onFinalImageSet(id, imageInfo, anim);
                        if (imageInfo != null)
                        {
                            if (binding.photoView != null)
                            {
                                // Passes the final image's size to PhotoDraweeView so its zoom and
                                // fit use the image's real proportions.
                                binding.photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
                            }
                        }
                    }
                }).build();

        binding.photoView.setController(controller);

        // A tap anywhere on the photo starts the exit; each reload sets this listener again.
        binding.photoView.setOnViewTapListener(new OnViewTapListener()
        {
            @Override
            public void onViewTap(View view, float x, float y)
            {
                playExitAnimation();
            }
        });
    }

    private void playEnterAnimation()
    {
        // 视图相对屏幕是否更宽

        boolean isScaleWidth = viewWidth * screenSize.y > viewHeight * screenSize.x;
        float scale;
        Animation translateAnimation;


        // Cross-multiplying compares aspect ratios without division: a 300×200 view on a 1080×1920
        // screen gives 576000 > 216000, so the view is relatively wider and the width sets the
        // scale.
        if (isScaleWidth)
        {
            // 宽度是 放大为屏幕宽度 fromWidth = viewWidth 变成 toWidth = screenWidth  viewHeight 同比例放大
            scale = viewWidth * 1.0f / screenSize.x;

            // For that case, scale = 300 / 1080 ≈ 0.278, and the scaled photo view is 300 × (300 *
            // 1920 / 1080) = 300×533. offsetY = originY - (533 - 200) / 2 = originY - 166 centres
            // it vertically on the source.
            int toHeight = viewWidth * screenSize.y / screenSize.x;
            int offsetY = originY - (toHeight - viewHeight) / 2;

            // Moves from the absolute start point to the view's own laid-out position (offset 0).
            translateAnimation = new TranslateAnimation(
                    Animation.ABSOLUTE, originX
                    , Animation.RELATIVE_TO_SELF, 0f
                    , Animation.ABSOLUTE, offsetY
                    , Animation.RELATIVE_TO_SELF, 0f);
        } else
        {
            // 高度 放大为屏幕高度

            scale = viewHeight * 1.0f / screenSize.y;

            // A 200×400 view on 1080×1920 gives 384000 < 432000, so the height sets the scale: 400
            // / 1920 ≈ 0.208. The width is then 400 * 1080 / 1920 = 225, and offsetX = originX -
            // 12 centres it horizontally.
            int toWidth = viewHeight * screenSize.x / screenSize.y;
            int offsetX = originX - (toWidth - viewWidth) / 2;

            translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, offsetX
                    , Animation.RELATIVE_TO_SELF, 0f
                    , Animation.ABSOLUTE, originY
                    , Animation.RELATIVE_TO_SELF, 0f);
        }

        // The pivot is the top-left corner, so the translation alone places the scaled view over
        // the source rectangle.
        Animation scaleAnimation = new ScaleAnimation(scale, 1f
                , scale, 1f
                , Animation.RELATIVE_TO_SELF, 0f
                , Animation.RELATIVE_TO_SELF, 0f);



        // true makes the children share the set's interpolator, and the set's duration applies to
        // both.
        AnimationSet enterAnimationSet = new AnimationSet(true);

        enterAnimationSet.setDuration(300);
        enterAnimationSet.addAnimation(scaleAnimation);
        enterAnimationSet.addAnimation(translateAnimation);
        // With fillAfter off, the photo view returns to its full-screen layout when the animation
        // ends.
        enterAnimationSet.setFillAfter(false);


        enterAnimationSet.setInterpolator(new AccelerateDecelerateInterpolator());

        binding.photoView.startAnimation(enterAnimationSet);


        // The background fades in over the same 300 ms as the photo grows.
        AlphaAnimation alphaAnimationIn = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimationIn.setDuration(300);
        alphaAnimationIn.setFillAfter(false);

        alphaAnimationIn.setInterpolator(new AccelerateDecelerateInterpolator());
        binding.frameLayout.startAnimation(alphaAnimationIn);
    }

    private void playExitAnimation()
    {
        // Exit uses the same aspect test, scale and offsets as enter, with start and end swapped.
        boolean isScaleWidth = viewWidth * screenSize.y > viewHeight * screenSize.x;
        float scale;
        Animation translateAnimation;

        if (isScaleWidth)
        {
            // 宽度是 缩小为 初始宽度 fromWidth = screenWidth  变成 viewWidth = toWidth 并达到变化的 比例 toHeight = viewHeight

            scale = viewWidth * 1.0f / screenSize.x;

            int fromHeight = viewWidth * screenSize.y / screenSize.x;
            int offsetY = originY - (fromHeight - viewHeight) / 2;

            // Moves from the laid-out position (0) to the absolute point over the source
            // rectangle.
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f
                    , Animation.ABSOLUTE, originX
                    , Animation.RELATIVE_TO_SELF, 0f
                    , Animation.ABSOLUTE, offsetY);
        } else
        {
            // 高度 缩小为初始高度

            scale = viewHeight * 1.0f / screenSize.y;

            int fromWidth = viewHeight * screenSize.x / screenSize.y;
            int offsetX = originX - (fromWidth - viewWidth) / 2;

            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f
                    , Animation.ABSOLUTE, offsetX
                    , Animation.RELATIVE_TO_SELF, 0f
                    , Animation.ABSOLUTE, originY);
        }

        Animation scaleAnimation = new ScaleAnimation(1f, scale
                , 1f, scale
                , Animation.RELATIVE_TO_SELF, 0f
                , Animation.RELATIVE_TO_SELF, 0f);


        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(300);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        // fillAfter keeps the photo shrunk over the source rectangle until the popup is dismissed.
        animationSet.setFillAfter(true);

        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());

        binding.photoView.startAnimation(animationSet);

        AlphaAnimation alphaAnimationOut = new AlphaAnimation(1.0f, 0f);
        alphaAnimationOut.setDuration(300);
        alphaAnimationOut.setFillAfter(true);


        alphaAnimationOut.setInterpolator(new AccelerateDecelerateInterpolator());


        binding.frameLayout.startAnimation(alphaAnimationOut);

        // When the fade ends, the detector is disabled before dismiss so it no longer reloads the
        // image.
        alphaAnimationOut.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                orientationDetector.disable();
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // This start comes after the listener is attached, so the run that ends here triggers the
        // dismissal.
        binding.frameLayout.startAnimation(alphaAnimationOut);

        // Zoom is animated back to 1 over the same 300 ms, so any user zoom unwinds along with the
        // shrink.
        binding.photoView.getAttacher().setZoomTransitionDuration(300);
        binding.photoView.getAttacher().setScale(1f, true);
    }




    /**
     * Declared as an inner class, so it can call the popup's loadImage.
     */
    public  class OrientationDetector extends OrientationEventListener {
        /**
         * Starts at 0 to match the initial loadImage(0), so a first reading near upright reloads
         * nothing.
         */
        private int lastRotation = 0;

        public OrientationDetector(Context context, PhotoDraweeView photoView) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            if (orientation == ORIENTATION_UNKNOWN) return;
            int newRotation;
            // Only readings within 10° of a quarter turn count; readings between those windows
            // return early, so the image is not reloaded partway through a turn.
            if (orientation > 350 || orientation < 10) {
                newRotation = 0;
            } else if (orientation > 80 && orientation < 100) {
                newRotation = 90;
            } else if (orientation > 170 && orientation < 190) {
                newRotation = 180;
            } else if (orientation > 260 && orientation < 280) {
                newRotation = 270;
            } else {
                return;
            }
            // Repeated readings in the same window are ignored, so each quarter turn reloads once.
            if (newRotation == lastRotation) return;
            lastRotation = newRotation;

            if (newRotation==0 || newRotation==90 ||newRotation == 180 ||newRotation == 270)
            {
                // The image is rotated the opposite way to the device: a device at 90 gives
                // loadImage(-90).
                loadImage(-(newRotation));
            }

            Logger.log("MyOrientationDetector ","onOrientationChanged:"+newRotation);
        }

    }
}
