/*
 * Shrinks a root view's layout height while the soft keyboard is shown and restores it when the
 * keyboard hides. The constructor records the view's height from its first global layout and hooks
 * a KeyboardDector to the view's Activity. keyBoardShow sets the height to the recorded height
 * minus the reported h, and keyBoardHide sets it back.
 */
package cn.galvizo.acg.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class AndroidBug5497Workaround {

    private int contentHeight;
    private boolean isfirst = true;
    /**
     * The view's context is cast to Activity, so it must be an Activity context.
     */
    private AndroidBug5497Workaround(View rootView) {
        ViewTreeObserver.OnGlobalLayoutListener listener = () -> recordInitialHeight(rootView);

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        KeyboardDector dect = new KeyboardDector((Activity) rootView.getContext());
        dect.setOnChangeListener(new KeyboardDector.OnChangeListener() {
            @Override
            public void keyBoardHide(int h) {
                ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                if (layoutParams == null) {
                    return;
                }
                layoutParams.height = contentHeight;
                rootView.requestLayout();
            }

            @Override
            public void keyBoardShow(int h) {
                ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                if (layoutParams == null) {
                    return;
                }
                // Example: a recorded height of 1920 and an h of 800 give 1120; if the keyboard
                // shows before the first layout, contentHeight is still 0 and max clamps the
                // result to 0.
                layoutParams.height = Math.max(0, contentHeight - h);
                rootView.requestLayout();
            }
        });
    }


    public static void assistView(View view) {
        // The instance is not stored; the global layout lambda captures it, so it stays reachable
        // while the view tree holds that listener.
        new AndroidBug5497Workaround(view);
    }

    private void recordInitialHeight(View rootView) {
        // 仅在第一次调用这个方法时记录布局的高度
        if (isfirst){
            contentHeight = rootView.getHeight();
            isfirst = false;
        }
    }
}
