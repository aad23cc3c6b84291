/*
 * Shrinks a full-screen activity's content when the soft keyboard appears: a global-layout
 * listener on the content frame's first child measures the visible window height and, when it
 * changes, sets that child's height to fit. Only the listener references the instance.
 */
package cn.galvizo.acg.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import cn.galvizo.sky.libs.device.DeviceInfo2;

public class FixBugOfFullScreenAdjustResize {
	private View mChildOfContent;
	private int usableHeightPrevious;
	private FrameLayout.LayoutParams frameLayoutParams;

	private FixBugOfFullScreenAdjustResize(Activity activity) {
		// Must run after setContentView: the content frame needs a child with
		// FrameLayout.LayoutParams, or the casts fail.
		FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
		mChildOfContent = content.getChildAt(0);
		mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				possiblyResizeChildOfContent();
			}
		});
		frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
	}

	// 监听内容布局变化，在软键盘弹出或收起时调整内容高度
	public static void assistActivity(Activity activity) {
		new FixBugOfFullScreenAdjustResize(activity);
	}

	private int computeUsableHeight() {
		Rect r = new Rect();
		mChildOfContent.getWindowVisibleDisplayFrame(r);
		// A top of 0 is treated as covered by the status bar: bottom 1920 with a 60-pixel bar
		// gives 1860.
		if (r.top == 0) {
			r.top = Util.getStatusBarHeight();
		}
		return (r.bottom - r.top);
	}

	private void possiblyResizeChildOfContent() {
		int usableHeightNow = computeUsableHeight();
		// usableHeightPrevious starts at 0, so the first layout always applies a height.
		if (usableHeightNow != usableHeightPrevious) {

			int usableHeightSansKeyboard;
			if (DeviceInfo2.isSdkAtLeast19()) {
				usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
			} else {
				usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight() - Util.getStatusBarHeight();
			}

			int heightDifference = usableHeightSansKeyboard - usableHeightNow;

			// 高度差超过四分之一时视为软键盘已弹出
			if (heightDifference > (usableHeightSansKeyboard / 4)) {
				// On API 19+: root 1920, visible 1000, bar 60 gives difference 920, above 480, so
				// height = 1920 - 920 + 60 = 1060.
				frameLayoutParams.height = usableHeightSansKeyboard - heightDifference + (DeviceInfo2.isSdkAtLeast19() ? Util.getStatusBarHeight() : 0);
			} else {
				frameLayoutParams.height = usableHeightSansKeyboard;
			}
			mChildOfContent.requestLayout();
			// Recording the height stops the layout triggered by requestLayout from resizing
			// again.
			usableHeightPrevious = usableHeightNow;
		}
	}
}
