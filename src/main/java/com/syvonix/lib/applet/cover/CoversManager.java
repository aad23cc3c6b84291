/*
 * Turns JSON requests from the page into native cover views (image, text, scroll) and reports
 * results and events back through the PageCore. Each request is parsed with a lazily built Gson,
 * and the target is found by its viewId tag in the scroll layout, then the fixed layout, then the
 * extra parents. The outcome goes back by invoking the named callback with an ok or fail string
 * built from the method name. Inserted covers get listeners that route taps, image loads and
 * scrolls into the notify methods, which post JSON payloads as subscribe events.
 */
package com.syvonix.lib.applet.cover;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import com.syvonix.lib.applet.api.CallbackHandlerKt;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.container.PageCore;
import com.syvonix.lib.applet.ext.NumberKt;
import com.syvonix.lib.applet.page.components.coverview.model.AnimateParams;
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams;
import com.syvonix.lib.applet.page.components.coverview.model.FinalStyle;
import com.syvonix.lib.applet.page.components.coverview.model.Position;
import com.syvonix.lib.applet.page.components.coverview.model.RemoveParams;
import com.google.gson.Gson;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no registry of covers of its own: every cover is found again by searching view trees for
 * its tag, so detaching a view from its parent is enough to make later lookups miss it.
 */
public final class CoversManager {

	/**
	 * Property references for the two lazy delegates, filled in the static block: index 0 for the
	 * context, index 1 for the Gson.
	 */
	static final KProperty[] $$delegatedProperties;

	// Covers without a parent go into one of these two layouts, depending on their "fixed" flag
	private final AutoHideFrameLayout scrollCoversLayout;
	private final AutoHideFrameLayout fixedCoversLayout;
	/**
	 * Extra containers searched after both cover layouts, in list order; an insert may also use
	 * one of them, or a view inside one, as the parent when its tag matches parentId.
	 */
	private final List<? extends FrameLayout> otherParents;
	/**
	 * Supplies the Context and receives both callback results and subscribe events.
	 */
	private final PageCore pageCore;
	private final Lazy<Context> context$delegate;
	private final Lazy<Gson> gson$delegate;

	public CoversManager(@NotNull PageCore pageCore, @NotNull AutoHideFrameLayout scrollCoversLayout,
			@NotNull AutoHideFrameLayout fixedCoversLayout, @NotNull List<? extends FrameLayout> otherParents) {
		this.pageCore = pageCore;
		this.scrollCoversLayout = scrollCoversLayout;
		this.fixedCoversLayout = fixedCoversLayout;
		this.otherParents = otherParents;
		// Both delegates defer work until first use, so the Context is read from pageCore and the
		// Gson is built only when a request or factory first needs them.
		this.context$delegate = LazyKt.lazy(new ContextProvider());
		this.gson$delegate = LazyKt.lazy(GsonProvider.INSTANCE);
	}

	/**
	 * Image, text and scroll entry points differ only in the factory passed to insertCover and the
	 * method name that appears in the callback result.
	 */
	public void insertImage(@Nullable String paramStr, @Nullable String callback) {
		Function2<FrameLayout, CoverParams, Unit> factory = new ImageCoverFactory();
		this.insertCover(paramStr, callback, "insertImageView", factory);
	}

	public void removeImage(@Nullable String paramStr, @Nullable String callback) {
		this.removeCover(paramStr, callback, "removeImageView");
	}

	public void updateImage(@Nullable String paramStr, @Nullable String callback) {
		this.updateCover(paramStr, callback, "updateImageView");
	}

	public void insertText(@Nullable String paramStr, @Nullable String callback) {
		Function2<FrameLayout, CoverParams, Unit> factory = new TextCoverFactory();
		this.insertCover(paramStr, callback, "insertTextView", factory);
	}

	public void removeText(@Nullable String paramStr, @Nullable String callback) {
		this.removeCover(paramStr, callback, "removeTextView");
	}

	public void updateText(@Nullable String paramStr, @Nullable String callback) {
		this.updateCover(paramStr, callback, "updateTextView");
	}

	public void insertScroll(@Nullable String paramStr, @Nullable String callback) {
		Function2<FrameLayout, CoverParams, Unit> factory = new ScrollCoverFactory();
		this.insertCover(paramStr, callback, "insertScrollView", factory);
	}

	public void removeScroll(@Nullable String paramStr, @Nullable String callback) {
		this.removeCover(paramStr, callback, "removeScrollView");
	}

	public void updateScroll(@Nullable String paramStr, @Nullable String callback) {
		this.updateCover(paramStr, callback, "updateScrollView");
	}

	/**
	 * Missing rotate and left/top count as 0, and missing opacity and scales count as 1.
	 * Translation is the target left/top minus the cover's params position, converted from dp to
	 * pixels; for example, left 50 with position left 20 gives dip(30), which is 60 px at density
	 * 2.0.
	 */
	public void animateCover(@Nullable String paramStr, @Nullable String callback) {
		FinAppTrace.d("CoversManager", "animateCoverView : " + paramStr + ", " + callback);
		AnimateParams params = null;
		// Null, empty or whitespace-only input and malformed JSON all leave params null and end in
		// the fail callback.
		if (paramStr != null && !StringsKt.isBlank(paramStr)) {
			try {
				params = this.getGson().fromJson(paramStr, AnimateParams.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (params == null) {
			this.invokeFailCallback(callback, "animateCoverView");
		} else {
			FinalStyle finalStyle = params.getFinalStyle();
			// Without a finalStyle there is nothing to animate, so the request fails before any
			// lookup.
			if (finalStyle == null) {
				this.invokeFailCallback(callback, "animateCoverView");
			} else {
				String viewId = params.getViewId();

				// Lookup order decides which view wins when several share a viewId: scroll layout,
				// then fixed layout, then otherParents.
				View view = this.scrollCoversLayout.findViewWithTag(viewId);
				if (view == null) {
					view = this.fixedCoversLayout.findViewWithTag(viewId);
				}
				if (view == null) {
					view = this.findCoverInOtherParents(viewId);
				}

				if (view == null) {
					this.invokeFailCallback(callback, "animateCoverView");
				} else if (!(view instanceof CoverView3)) {
					this.invokeFailCallback(callback, "animateCoverView");
				} else {
					Position position = ((CoverView3)view).getCoverParams().getPosition();
					ViewPropertyAnimator animate = view.animate();
					long duration = params.getDuration();
					// Properties that finalStyle leaves out are still animated, back to their
					// neutral values, so a second call without rotate undoes an earlier rotation.
					animate = animate.setDuration(duration).rotation(NumberKt.orZero(finalStyle.getRotate()).floatValue()).alpha(NumberKt.orDefault(finalStyle.getOpacity(), 1.0F).floatValue());
					ViewPropertyAnimator scaleXMap = animate.scaleX(NumberKt.orDefault(finalStyle.getScaleX(), 1.0F).floatValue());
					scaleXMap.scaleY(NumberKt.orDefault(finalStyle.getScaleY(), 1.0F).floatValue()).translationX(DimensionsKt.dip(this.getContext(), NumberKt.orZero(finalStyle.getLeft()).floatValue() - NumberKt.orZero(position != null ? position.getLeft() : null).floatValue())).translationY(DimensionsKt.dip(this.getContext(), NumberKt.orZero(finalStyle.getTop()).floatValue() - NumberKt.orZero(position != null ? position.getTop() : null).floatValue())).start();
					// Success is reported as soon as the animation starts, not when it ends.
					this.invokeSuccessCallback(callback, "animateCoverView");
				}
			}
		}
	}

	/**
	 * The first call runs ContextProvider, which reads pageCore's Context; later calls return the
	 * cached value.
	 */
	private final Context getContext() {
		Lazy<Context> lazy = this.context$delegate;
		KProperty property = $$delegatedProperties[0];
		return lazy.getValue();
	}

	/**
	 * GsonProvider builds a new Gson on the first call, so each manager has its own instance,
	 * reused for every later parse.
	 */
	private final Gson getGson() {
		Lazy<Gson> lazy = this.gson$delegate;
		KProperty property = $$delegatedProperties[1];
		return lazy.getValue();
	}

	/**
	 * Sends one touch entry: clientX/clientY are relative to the cover view, pageX/pageY are raw
	 * screen coordinates, force is the pressure, and identifier is always 0. Image covers
	 * (CoverView) use the onCoverImageTapEvent channel, and all other covers use
	 * onCoverViewTapEvent.
	 */
	public void notifyCoverViewTap(@NotNull CoverView3<? extends BaseCover> cover, @NotNull MotionEvent event) {
		try {
			CoverParams coverParams = cover.getCoverParams();
			String viewId = coverParams.getViewId();
			FinAppTrace.d("CoversManager", "onCoverViewTapEvent " + viewId + " " + coverParams + " " + event.getActionIndex());
			JSONArray eventJson = (new JSONArray()).put((new JSONObject()).put("clientX", Float.valueOf(event.getX())).put("clientY", Float.valueOf(event.getY())).put("pageX", Float.valueOf(event.getRawX())).put("pageY", Float.valueOf(event.getRawY())).put("force", Float.valueOf(event.getPressure())).put("identifier", 0));
			JSONObject paramJson = (new JSONObject()).put("viewId", viewId).put("touches", eventJson);
			if (cover instanceof CoverView) {
				this.pageCore.invokeSubscribeHandler("custom_event_onCoverImageTapEvent", paramJson.toString());
			} else {
				this.pageCore.invokeSubscribeHandler("custom_event_onCoverViewTapEvent", paramJson.toString());
			}
		} catch (JSONException e) {
			// JSONObject.put declares JSONException, so it is rethrown unchecked to the listener's
			// caller rather than swallowed.
			throw sneakyThrow(e);
		}
	}

	/**
	 * Forwards the loaded size exactly as the CoverView listener reports it, on the
	 * onCoverImageViewLoad channel.
	 */
	public void notifyCoverImageLoad(@NotNull CoverView coverImage, int width, int height) {
		try {
			String viewId = coverImage.getCoverParams().getViewId();
			FinAppTrace.d("CoversManager", "onCoverImageViewLoad " + viewId + ", " + width + ", " + height);
			JSONObject paramJson = (new JSONObject()).put("viewId", viewId).put("width", width).put("height", height);
			this.pageCore.invokeSubscribeHandler("custom_event_onCoverImageViewLoad", paramJson.toString());
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Only scroll covers produce an event, and any other cover type sends nothing. scrollTop is
	 * the view's current vertical scroll in pixels, read from the view rather than taken from the
	 * motion event.
	 */
	public void notifyCoverViewScroll(@NotNull CoverView3<? extends BaseCover> cover, @NotNull MotionEvent event) {
		try {
			String viewId = cover.getCoverParams().getViewId();
			FinAppTrace.d("CoversManager", "onCoverViewScrollEvent " + viewId + " " + event.getActionIndex());
			if (cover instanceof CoverScrollView) {
				JSONObject paramJson = (new JSONObject()).put("viewId", viewId).put("scrollTop", ((CoverScrollView)cover).getScrollY());
				this.pageCore.invokeSubscribeHandler("custom_event_onCoverViewScrollEvent", paramJson.toString());
			}
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Shared by the three update entry points. The payload's viewId both selects the target and is
	 * part of the full CoverParams handed to that cover's applyParams.
	 */
	public void updateCover(@Nullable String param, @Nullable String callback, @NotNull String methodName) {
		FinAppTrace.d("CoversManager", methodName + " : " + param + ", " + callback);
		CoverParams coverParams = null;
		if (param != null && !StringsKt.isBlank(param)) {
			try {
				coverParams = this.getGson().fromJson(param, CoverParams.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (coverParams == null) {
			this.invokeFailCallback(callback, methodName);
		} else {
			String viewId = coverParams.getViewId();
			View view = this.scrollCoversLayout.findViewWithTag(viewId);
			if (view == null) {
				view = this.fixedCoversLayout.findViewWithTag(viewId);
			}
			if (view == null) {
				view = this.findCoverInOtherParents(viewId);
			}

			if (view == null) {
				this.invokeFailCallback(callback, methodName);
			} else if (!(view instanceof CoverView3)) {
				this.invokeFailCallback(callback, methodName);
			} else {
				((CoverView3)view).applyParams(coverParams);
				this.invokeSuccessCallback(callback, methodName);
			}
		}
	}

	/**
	 * Removal only detaches the view from its parent, and the call reports success even when there
	 * was no ViewGroup parent to detach from. A viewId that matches a non-cover view fails instead
	 * of removing that view.
	 */
	public void removeCover(@Nullable String param, @Nullable String callback, @NotNull String methodName) {
		FinAppTrace.d("CoversManager", methodName + " : " + param + ", " + callback);
		RemoveParams removeParams = null;
		if (param != null && !StringsKt.isBlank(param)) {
			try {
				removeParams = this.getGson().fromJson(param, RemoveParams.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (removeParams == null) {
			this.invokeFailCallback(callback, methodName);
		} else {
			String viewId = removeParams.getViewId();
			View view = this.scrollCoversLayout.findViewWithTag(viewId);
			if (view == null) {
				view = this.fixedCoversLayout.findViewWithTag(viewId);
			}
			if (view == null) {
				view = this.findCoverInOtherParents(viewId);
			}

			if (view == null) {
				this.invokeFailCallback(callback, methodName);
			} else if (!(view instanceof CoverView3)) {
				this.invokeFailCallback(callback, methodName);
			} else {
				// getParent can return a ViewParent that is not a ViewGroup and so has no
				// removeView; that case becomes null and is skipped.
				ViewParent viewParent = view.getParent();
				if (!(viewParent instanceof ViewGroup)) {
					viewParent = null;
				}

				ViewGroup parent = (ViewGroup)viewParent;
				if (parent != null) {
					parent.removeView(view);
				}

				this.invokeSuccessCallback(callback, methodName);
			}
		}
	}

	/**
	 * A non-blank parentId must resolve to an existing view, or the insert fails and no factory
	 * runs. Without a parentId, fixed == true selects the fixed layout, and false or absent
	 * selects the scroll layout. The factory receives the chosen container and the parsed params.
	 */
	public void insertCover(@Nullable String param, @Nullable String callback, @NotNull String methodName, @NotNull Function2<? super FrameLayout, ? super CoverParams, Unit> constructor) {
		FinAppTrace.d("CoversManager", "insert " + methodName + " : " + param + ", " + callback);
		CoverParams coverParams = null;
		if (param != null && !StringsKt.isBlank(param)) {
			try {
				coverParams = this.getGson().fromJson(param, CoverParams.class);
			} catch (Exception e) {
				e.printStackTrace();
				FinAppTrace.d("CoversManager", methodName + " : fail with " + e.getMessage());
			}
		} else {
			FinAppTrace.d("CoversManager", methodName + " : fail with NullOrBlank");
		}


		if (coverParams == null) {
			this.invokeFailCallback(callback, methodName);
		} else {
			String parentId = coverParams.getParentId();
			// Example: {"viewId":"a","parentId":"p"} nests under the view tagged p wherever it is
			// found, while {"viewId":"a","fixed":true} goes straight into fixedCoversLayout.
			if (parentId != null && !StringsKt.isBlank(parentId)) {
				FrameLayout parentCoverView = (FrameLayout)this.scrollCoversLayout.findViewWithTag(parentId);
				if (parentCoverView == null) {
					parentCoverView = (FrameLayout)this.fixedCoversLayout.findViewWithTag(parentId);
				}
				if (parentCoverView == null) {
					View otherParent = this.findCoverInOtherParents(parentId);
					// A non-FrameLayout match in the other parents leaves the parent unresolved,
					// so the insert fails.
					if (otherParent instanceof FrameLayout) {
						parentCoverView = (FrameLayout)otherParent;
					}
				}

				if (parentCoverView == null) {
					FinAppTrace.d("CoversManager", methodName + " : fail with null parent cover view");
					this.invokeFailCallback(callback, methodName);
					return;
				}

				constructor.invoke(parentCoverView, coverParams);
			} else if (Intrinsics.areEqual(coverParams.getFixed(), Boolean.TRUE)) {
				constructor.invoke(fixedCoversLayout, coverParams);
			} else {
				constructor.invoke(scrollCoversLayout, coverParams);
			}

			// Reached only after the factory returns; an exception thrown by a factory propagates
			// and no callback is sent.
			this.invokeSuccessCallback(callback, methodName);
		}
	}

	/**
	 * The callback id is passed through unchanged and may be null; CallbackHandlerKt builds the
	 * result string from methodName.
	 */
	public void invokeSuccessCallback(@Nullable String callback, @NotNull String methodName) {
		this.pageCore.invokeCallbackHandler(callback, CallbackHandlerKt.apiOkString(methodName));
	}

	/**
	 * Used for every parse, lookup and type failure above, so the page learns only the method
	 * name, not the reason.
	 */
	public void invokeFailCallback(@Nullable String callback, @NotNull String methodName) {
		this.pageCore.invokeCallbackHandler(callback, CallbackHandlerKt.apiFailString(methodName));
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original exception object propagates unchanged. The
		// RuntimeException return type lets callers write throw sneakyThrow(e) and satisfy flow
		// analysis.
		throw (T) thrown;
	}

	static {
		new Companion();
		// Index 0 names the context property and index 1 the Gson property, matching the reads in
		// getContext and getGson.
		$$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CoversManager.class), "context", "getContext()Landroid/content/Context;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CoversManager.class), "gSon", "getGSon()Lcom/google/gson/Gson;"))};
	}

	/**
	 * Lazy initializer for the context delegate; it reads pageCore's Context when the delegate is
	 * first accessed.
	 */
	private final class ContextProvider extends Lambda<Context> implements Function0<Context> {
		ContextProvider() {
			super(0);
		}

		@Override
		public final Context invoke() {
			return CoversManager.this.pageCore.getContext();
		}

	}

	/**
	 * Builds an image cover whose load and tap events go to notifyCoverImageLoad and
	 * notifyCoverViewTap.
	 */
	private final class ImageCoverFactory extends Lambda<Unit> implements Function2<FrameLayout, CoverParams, Unit> {
		ImageCoverFactory() {
			super(2);
		}

		public final void create(@NotNull FrameLayout frameLayout, @NotNull CoverParams coverParams) {
			Context context = CoversManager.this.getContext();
			CoverView.Listener listener = new CoverView.Listener() {
				@Override
				public void onImageLoad(@NotNull CoverView coverImage, int width, int height) {
					CoversManager.this.notifyCoverImageLoad(coverImage, width, height);
				}

				@Override
				public void onTap(@NotNull CoverView3<? extends BaseCover> cover, @NotNull MotionEvent event) {
					CoversManager.this.notifyCoverViewTap(cover, event);
				}
			};
			new CoverView(context, frameLayout, coverParams, listener);
		}

		@Override
		public Unit invoke(FrameLayout frameLayout, CoverParams coverParams) {
			create(frameLayout, coverParams);
			return Unit.INSTANCE;
		}
	}

	/**
	 * Builds a scroll cover whose taps go to notifyCoverViewTap and whose scrolls go to
	 * notifyCoverViewScroll.
	 */
	private final class ScrollCoverFactory extends Lambda<Unit> implements Function2<FrameLayout, CoverParams, Unit> {
		ScrollCoverFactory() {
			super(2);
		}

		public final void create(@NotNull FrameLayout frameLayout, @NotNull CoverParams coverParams) {
			Context context = CoversManager.this.getContext();
			CoverScrollView.Listener listener = new CoverScrollView.Listener() {
				@Override
				public void onTap(@NotNull CoverView3<? extends BaseCover> cover, @NotNull MotionEvent event) {
					CoversManager.this.notifyCoverViewTap(cover, event);
				}

				@Override
				public void onTouch(@NotNull CoverView3<? extends BaseCover> cover, @NotNull MotionEvent ev) {
					ev.getAction();
				}

				@Override
				public void onScroll(@NotNull CoverView3<? extends BaseCover> cover, @NotNull MotionEvent event) {
					CoversManager.this.notifyCoverViewScroll(cover, event);
				}
			};
			new CoverScrollView(context, frameLayout, coverParams, listener);
		}

		@Override
		public Unit invoke(FrameLayout frameLayout, CoverParams coverParams) {
			create(frameLayout, coverParams);
			return Unit.INSTANCE;
		}
	}

	/**
	 * Text covers report only taps, through the plain CoverView3 listener.
	 */
	private final class TextCoverFactory extends Lambda<Unit> implements Function2<FrameLayout, CoverParams, Unit> {
		TextCoverFactory() {
			super(2);
		}

		public final void create(@NotNull FrameLayout frameLayout, @NotNull CoverParams coverParams) {
			Context context = CoversManager.this.getContext();
			CoverView3.Listener listener = new CoverView3.Listener() {
				@Override
				public void onTap(@NotNull CoverView3<? extends BaseCover> cover, @NotNull MotionEvent event) {
					CoversManager.this.notifyCoverViewTap(cover, event);
				}
			};
			new CoverTextView(context, frameLayout, coverParams, listener);
		}

		@Override
		public Unit invoke(FrameLayout frameLayout, CoverParams coverParams) {
			create(frameLayout, coverParams);
			return Unit.INSTANCE;
		}
	}

	public static final class Companion {
		private Companion() {
		}

	}

	// A parent matches by its own tag first, otherwise a descendant with that tag is searched
	private final View findCoverInOtherParents(String viewId) {
		// Returns null when otherParents is empty or no parent or descendant carries the tag;
		// among duplicates, the earliest parent in the list wins.
		View view = null;
		for (FrameLayout frameLayout : this.otherParents) {
			view = frameLayout;
			if (!Intrinsics.areEqual(frameLayout.getTag(), viewId)) {
				view = frameLayout.findViewWithTag(viewId);
			}
			if (view != null) {
				break;
			}
		}
		return view;
	}

}
