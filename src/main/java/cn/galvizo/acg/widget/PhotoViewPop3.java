/*
 * Shows a full-screen popup viewer for one or more images that grows out of, and shrinks back
 * into, the on-screen rectangle each image came from. Construction records each photo's screen
 * rectangle, binds the layout, fills a ViewPager whose pages load images through Fresco, measures
 * the screen and waits for the first layout to play the enter animation. A page change or a device
 * rotation reloads the current URL into a separate single photo view, which the orientation
 * listener shows in place of the pager at 90, 180 or 270 degrees, rotated back by the same angle.
 * Tapping an image runs the exit animation, and the popup is dismissed when its fade ends; tapping
 * the background saves the current image off the main thread.
 */
package cn.galvizo.acg.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.dialog.DialogHelper;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.BitmapUtils;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemPhotoViewBinding;
import cn.galvizo.emstock.databinding.PopPhotoView3Binding;
import cn.galvizo.sky.libs.device.ImageSaver;
import cn.galvizo.sky.libs.log.Logger;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

/**
 * Both animations read photos and screenSize, so these must be filled before the top frame's first
 * layout triggers the enter animation.
 */
public class PhotoViewPop3 extends BasePopupWindow {
	private PopPhotoView3Binding binding;
	/**
	 * 图片的url和图片的相关信息（x,y,width,height）
	 */
	private List<PhotoInfo> photos;
	/**
	 * 图片适配器
	 */
	private ImageAdapter imageAdapter;
	/**
	 * 屏幕尺寸
	 */
	private Point screenSize;
	/**
	 * 当前显示图片的index
	 */
	public ObservableInt currentIndex = new ObservableInt(0);
	/**
	 * 当前图片的url
	 */
	private String currentUrl;
	//图片位置重新计算
	private boolean needAdjustPosition;
	//横竖屏检测
	private OrientationDetector orientationDetector;

	//构造函数
	public PhotoViewPop3(Context context, String url, int x, int y, int w, int h, View anchor, boolean needAdjustPosition) {
		// Wraps the single image and optional anchor into lists at index 0; when an anchor is
		// given, the main constructor replaces x, y, w and h with the anchor's measured screen
		// rectangle.
		this(context, Arrays.asList(new PhotoInfo(url, x, y, w, h)), anchor != null ? Arrays.asList(anchor) : null, 0, needAdjustPosition);
	}

	public PhotoViewPop3(Context context, String url, View anchor) {
		// The anchor must be non-null here, since its location and size are read directly to build
		// the rectangle.
		this(context, url, getScreenLocation(anchor)[0], getScreenLocation(anchor)[1], anchor.getWidth(), anchor.getHeight(), anchor, false);
	}

	/**
	 * @param context
	 * @param urls 支持多个图片url同时传入
	 * @param anchors 图片对应的原始View，用于取得起始位置
	 * @param index
	 * @param needAdjustPosition
	 */
	public PhotoViewPop3(Context context, List<PhotoInfo> urls, List<View> anchors, int index, boolean needAdjustPosition) {
		super(context);
		setContentView(onCreateContentView());
		// The content view is set before this check, so an empty list still has a layout but
		// returns before the binding, pager and listeners are set up.
		if (Util.isEmpty(urls)) {
			return;
		}
		// Clamps the start page into range, e.g. index 5 with three URLs becomes 2 and -1 becomes
		// 0.
		index = Math.max(0, Math.min(index, urls.size() - 1));
		this.photos = urls;
		this.currentIndex.set(index);
		this.currentUrl = urls.get(index).url;
		this.needAdjustPosition = needAdjustPosition;
		int anchorSize = Util.lengthEx(anchors);
		// Anchors override the given coordinates only for indices present in both lists; extra
		// photos keep the rectangles they were built with.
		for (int i = 0; i < photos.size() && i < anchorSize; i++) {
			photos.get(i).x = getScreenLocation(anchors.get(i))[0];
			photos.get(i).y = getScreenLocation(anchors.get(i))[1];
			photos.get(i).width = anchors.get(i).getWidth();
			photos.get(i).height = anchors.get(i).getHeight();
		}
		initView(context);
	}

	private void dismissWithAnimation() {
		// The rectangle of the page shown now is the target, so closing after a swipe returns to
		// that page's own source view.
		PhotoInfo imgInfo = photos.get(currentIndex.get());
		//缩回放大初始位置
		int x = imgInfo.x;
		int y = imgInfo.y;
		int w = imgInfo.width;
		int h = imgInfo.height;
		int screenW = screenSize.x;
		int screenH = screenSize.y;

		float scale = 1;
		TranslateAnimation translate;

		// Compares aspect ratios without division: true when the source is wider than the screen,
		// so width sets the scale. With a 1080x1920 screen and a 540x270 source at (100,500),
		// scale is 0.5, the scaled frame is 540x960, index is (960-270)/2=345 and the frame ends
		// at y=155, centring it vertically on the source.
		if (w * screenH > h * screenW) {
			scale = w * 1.0f / screenW;
			int index = (w * screenH / screenW - h) / 2;
			translate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.ABSOLUTE, x,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.ABSOLUTE, y - index);
		} else {
			// Taller source: height sets the scale and the frame is centred horizontally, e.g.
			// 200x400 at (300,600) gives scale about 0.208, scaled width 225, index 12 and end x
			// 288.
			scale = h * 1.0f / screenH;
			int index = (h * screenW / screenH - w) / 2;
			translate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.ABSOLUTE, x - index,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.ABSOLUTE, y);
		}
		// Pivot at the top-left corner, so the ABSOLUTE translation places the scaled frame's
		// top-left corner.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1, scale, 1, scale,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0);
		// Fill-after keeps the frame shrunk once the 300 ms run ends, so it does not jump back to
		// full size before the popup closes.
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.setDuration(300);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(translate);
		animationSet.setFillAfter(true);
		animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
		binding.topFrame.startAnimation(animationSet);

		AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
		alphaAnimation.setDuration(300);
		alphaAnimation.setFillAfter(true);
		alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		binding.contentFrame.startAnimation(alphaAnimation);

		// The popup is dismissed only when the background fade ends, and the orientation listener
		// is turned off first so it no longer reloads images into a closing popup.
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				orientationDetector.disable();
				PhotoViewPop3.this.dismiss();
			}
		});

		binding.contentFrame.startAnimation(alphaAnimation);

		//图片缩放还原
		binding.photoView.getAttacher().setZoomTransitionDuration(300);
		binding.photoView.getAttacher().setScale(1, true);

		for (int i = 0; i < binding.viewPager.getChildCount(); i++) {
			// Each pager child was inflated with data binding in instantiateItem, which lets
			// getBinding recover its photo view.
			ItemPhotoViewBinding bd = DataBindingUtil.getBinding(binding.viewPager.getChildAt(i));
			bd.photoView.getAttacher().setZoomTransitionDuration(300);
			bd.photoView.getAttacher().setScale(1, true);
		}
	}

	//根据屏幕尺寸调整图片起始位置
	private void adjustPhotoPositions() {
		// Only coordinates at or below 0 are replaced, by centring on that axis: screen width 1080
		// and photo width 300 give x 390; a photo wider than the screen gets 0.
		photos.forEach(photo -> {
			if (photo.x <= 0) {
				photo.x = Math.max(0, screenSize.x / 2 - photo.width / 2);
			}
			if (photo.y <= 0) {
				photo.y = Math.max(0, screenSize.y / 2 - photo.height / 2);
			}
		});
	}

	/**
	 * Returns the view's top-left corner in screen pixels as {x, y}.
	 */
	private static int[] getScreenLocation(View anchor) {
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		return location;
	}

	private void initView(Context context) {
		// Binds the layout set in the constructor; the page count and the shared ObservableInt
		// feed the layout's bindings, which follow currentIndex as it changes.
		binding = DataBindingUtil.bind(getContentView());
		binding.setPageCount(photos.size());
		binding.setPageIndex(currentIndex);
		// Starts with the pager shown and the single photo view hidden; the orientation listener
		// swaps them.
		binding.photoView.setVisibility(View.GONE);
		binding.viewPager.setVisibility(View.VISIBLE);
		imageAdapter = new ImageAdapter();
		binding.viewPager.setAdapter(imageAdapter);
		binding.viewPager.setCurrentItem(currentIndex.get());
		binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Keeps index and URL in step with the pager and reloads the single photo view, so
				// rotating or dismissing uses the selected page.
				currentIndex.set(position);
				currentUrl = photos.get(position).url;
				loadImage(0);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		screenSize = new Point();

		// Screen size comes from the Activity's display when available, otherwise from stored
		// constants swapped to match the orientation; position adjustment and both animations
		// depend on it.
		if (context instanceof Activity) {
			((Activity) context).getWindowManager().getDefaultDisplay().getSize(screenSize);
		} else {
			if (Util.isScreenPortrait()) {
				screenSize.x = DataModule.SCREEN_WIDTH;
				screenSize.y = DataModule.SCREEN_HEIGHT;
			} else {
				screenSize.x = DataModule.SCREEN_HEIGHT;
				screenSize.y = DataModule.SCREEN_WIDTH;
			}
		}

		if (needAdjustPosition) {
			adjustPhotoPositions();
		}

		// Loads the current image, unrotated, into the still hidden single photo view.
		loadImage(0);

		// The enter animation waits for the top frame's first layout, and the listener removes
		// itself so it plays once.
		binding.topFrame.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				playEnterAnimation();
				v.removeOnLayoutChangeListener(this);
			}
		});

		//保存图片
		RxView.clicks(binding.backgroundImage)
				.throttleFirst(500, TimeUnit.MILLISECONDS)
				.observeOn(Schedulers.io())
				.map(x -> saveImage(x))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SimpleObserver<Boolean>() {
					@Override
					public void onNext(Boolean aBoolean) {
						// Only the first click within 500 ms reaches saveImage, which runs on the
						// io scheduler; this result arrives back on the main thread.
						if (aBoolean) {
							DialogHelper.showToast("已保存到图集");
						} else {
							DialogHelper.showToast("保存失败");
						}

						// The event is recorded whether or not the save succeeded.
						AnalysisUtil.addEventRecord(EventId.getInstance().PhotoView_SaveImage, null, null);
					}
				});

		// The detector runs from here until the exit fade ends.
		orientationDetector = new OrientationDetector(context);
		orientationDetector.enable();
	}

	//保存图片
	private Boolean saveImage(Object x) throws Exception {
		// Uses the page shown when the click is handled; returns false when no bitmap is obtained
		// for its URL, otherwise what ImageSaver reports.
		String path = photos.get(currentIndex.get()).url;
		Bitmap bitmap = BitmapUtils.getBitmapFromURL(path);

		Boolean suc = false;
		if (bitmap != null) {
			suc = ImageSaver.saveBitmap(getContext(), bitmap, EMFileUtils.getDownloadImgDirPath());
		}

		return suc;
	}

	/**
	 * Rebuilds the single photo view's controller for currentUrl, rotating the decoded bitmap by
	 * angle degrees; callers pass 0 or the negated device orientation.
	 */
	private void loadImage(int angle) {

		BasePostprocessor processor = new BasePostprocessor() {
			@Override
			public CloseableReference<Bitmap> process(
					Bitmap sourceBitmap,
					PlatformBitmapFactory bitmapFactory) {
				Matrix matrix = new Matrix();
				matrix.setRotate(angle);
				CloseableReference<Bitmap> bitmapRef =
						bitmapFactory.createBitmap(
								sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
				// The clone goes back to the pipeline and the local reference is closed in every
				// case, so only the returned clone holds the bitmap.
				try {
					return CloseableReference.cloneOrNull(bitmapRef);
				} finally {
					CloseableReference.closeSafely(bitmapRef);
				}
			}
		};

		// ResizeOptions lets the pipeline downsample large images toward 2048 pixels per side
		// before the rotation runs.
		ImageRequest request = ImageRequestBuilder
				.newBuilderWithSource(Uri.parse(currentUrl))
				.setPostprocessor(processor)
				.setResizeOptions(new ResizeOptions(2048, 2048))
				.build();
		// Reusing the old controller lets Fresco swap images on the same view; once the final
		// image arrives its size is passed to photoView.update.
		AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
				.setOldController(binding.photoView.getController())
				.setImageRequest(request)
				.setControllerListener(new BaseControllerListener<ImageInfo>() {
					@Override
					public void onFinalImageSet(String id, @androidx.annotation.Nullable ImageInfo imageInfo, @androidx.annotation.Nullable Animatable anim) {
						super.onFinalImageSet(id, imageInfo, anim);
						if (imageInfo == null || binding.photoView == null) {
							return;
						}

						binding.photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
					}
				}).build();
		binding.photoView.setController(controller);
		// Tapping the single view closes the popup the same way a pager page does.
		binding.photoView.setOnViewTapListener(new me.relex.photodraweeview.OnViewTapListener() {
			@Override
			public void onViewTap(View view, float x, float y) {
				dismissWithAnimation();
			}
		});
	}

	private void playEnterAnimation() {
		// Mirror of dismissWithAnimation: same scale and offset, run from the source rectangle to
		// the full frame.
		PhotoInfo imgInfo = photos.get(currentIndex.get());
		//从图片初始位置放大
		int x = imgInfo.x;
		int y = imgInfo.y;
		int w = imgInfo.width;
		int h = imgInfo.height;
		int screenW = screenSize.x;
		int screenH = screenSize.y;

		float scale = 1;
		TranslateAnimation translate;

		if (w * screenH > h * screenW) {
			scale = w * 1.0f / screenW;
			int index = (w * screenH / screenW - h) / 2;
			translate = new TranslateAnimation(TranslateAnimation.ABSOLUTE, x,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.ABSOLUTE, y - index,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		} else {
			scale = h * 1.0f / screenH;
			int index = (h * screenW / screenH - w) / 2;
			translate = new TranslateAnimation(TranslateAnimation.ABSOLUTE, x - index,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.ABSOLUTE, y,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		}
		// Grows from the source scale back to 1; fill-after is off because the end state is the
		// view's own layout.
		ScaleAnimation scaleAnimation = new ScaleAnimation(scale, 1, scale, 1,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0);
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.setDuration(300);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(translate);
		animationSet.setFillAfter(false);
		animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
		binding.topFrame.startAnimation(animationSet);

		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
		alphaAnimation.setDuration(300);
		alphaAnimation.setFillAfter(false);
		alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		binding.contentFrame.startAnimation(alphaAnimation);
	}


	/**
	 * Called directly by the constructor to set the content view before any binding.
	 */
	public View onCreateContentView() {
		return createPopupById(R.layout.pop_photo_view3);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	//图片和图片在页面的真实位置信息
	public static class PhotoInfo {
		public String url;
		public int x;
		public int y;
		public int width;
		public int height;

		public PhotoInfo(String url, int x, int y, int width, int height) {
			this.url = url;
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}
	}

	//竖屏横屏检测
	public class OrientationDetector extends OrientationEventListener {
		/**
		 * Last accepted orientation in degrees; it starts at 0, so a first reading near upright
		 * changes nothing.
		 */
		private int orientation = 0;

		public OrientationDetector(Context context) {
			super(context);
		}

		@Override
		public void onOrientationChanged(int degree) {
			// -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device lies
			// near flat.
			if (degree == -1)
				return;
			int newOrientation = 0;
			// Only readings within 10 degrees of a right angle count, e.g. 85 gives 90 while 60 or
			// 100 are ignored, so the last orientation holds between the bands.
			if ((degree > 350 || degree < 10)) {
				newOrientation = 0;
			} else if (degree > 80 && degree < 100) {
				newOrientation = 90;
			} else if (degree > 170 && degree < 190) {
				newOrientation = 180;
			} else if (degree > 260 && degree < 280) {
				newOrientation = 270;
			} else {
				return;
			}

			if (newOrientation != orientation) {
				orientation = newOrientation;
				// Upright shows the swipeable pager and bottom frame; any turned orientation hides
				// them, keeping their layout space, and shows the single rotated photo view.
				if (newOrientation == 0) {
					binding.viewPager.setVisibility(View.VISIBLE);
					binding.photoView.setVisibility(View.GONE);
					binding.bottomFrame.setVisibility(View.VISIBLE);
				} else {
					binding.viewPager.setVisibility(View.INVISIBLE);
					binding.photoView.setVisibility(View.VISIBLE);
					binding.bottomFrame.setVisibility(View.INVISIBLE);
				}

				if (newOrientation == 0 || newOrientation == 90 || newOrientation == 180 || newOrientation == 270) {
					// Rotates against the device turn, e.g. 90 loads the image rotated by -90.
					loadImage(-newOrientation);
				}

				Logger.log("MyOrientationDetector ", "onOrientationChanged:" + newOrientation);
			}
		}
	}

	public class ImageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Page count follows the photos list, so its size must not change while the adapter is
			// attached without notifying it.
			return photos.size();
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
			// Each page's key object is its root view, as returned by instantiateItem.
			return view == object;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			container.removeView((View) object);
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			// Inflates without attaching so the root can be added below with match-parent size.
			final ItemPhotoViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.item_photo_view, container, false);
			//预先加载图片，再进行拉伸剪切
			ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(photos.get(position).url))
					.setResizeOptions(new ResizeOptions(2048, 2048))
					.build();
			AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
			// Starts decoding the same request through the image pipeline with no-op callbacks on
			// the calling thread; the controller below then requests it again.
			DataSource dataSource = Fresco.getImagePipeline()
					.fetchDecodedImage(request, getContext());
			dataSource.subscribe(new BaseBitmapDataSubscriber() {
				@Override
				protected void onNewResultImpl(@androidx.annotation.Nullable Bitmap bitmap) {
				}

				@Override
				protected void onFailureImpl(DataSource dataSource) {
				}

			}, CallerThreadExecutor.getInstance());

			AbstractDraweeController controller = controllerBuilder
					.setOldController(binding.photoView.getController())
					.setImageRequest(request)
					.setControllerListener(new BaseControllerListener<ImageInfo>() {
						@Override
						public void onFinalImageSet(String id, @androidx.annotation.Nullable ImageInfo imageInfo, @androidx.annotation.Nullable Animatable anim) {
							super.onFinalImageSet(id, imageInfo, anim);
							if (imageInfo == null) {
								return;
							}

							binding.photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
						}
					}).build();
			binding.photoView.setController(controller);
			// A failed addView is only logged and the root is still returned as the page key.
			try {
				container.addView(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			} catch (Exception e) {
				e.printStackTrace();
			}
			//点击图片关闭弹窗
			binding.photoView.setOnViewTapListener((v, l, t) -> {
				onPhotoTapped(v, l, t);
			});
			return binding.getRoot();
		}

		private void onPhotoTapped(View v, float l, float t) {
			dismissWithAnimation();
		}

	}
}
