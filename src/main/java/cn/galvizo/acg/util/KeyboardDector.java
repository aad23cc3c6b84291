/*
 * Detects the soft keyboard showing and hiding by checking the activity window's visible height on
 * each global layout pass of its decor view. The first pass only records the height. Later changes
 * larger than 200 pixels in either direction are reported to the listener with the size of the
 * change, and that height becomes the new baseline.
 */
package cn.galvizo.acg.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class KeyboardDector {
    /**
     * Last accepted visible height; 0 until the first layout pass.
     */
    int rootViewVisibleHeight;
    private View rootView;
    private OnChangeListener onChangeListener;

    public KeyboardDector(Activity activity) {
        //获取activity的根视图
        rootView = activity.getWindow().getDecorView();
        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {

            // 获取当前根视图在屏幕上显示的大小
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);

            // 计算出可见屏幕的高度
            int currentVisibleHeight = rect.height();
            // 首次记录可见高度
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = currentVisibleHeight;
                return;
            }
            // 高度未变化
            if (rootViewVisibleHeight == currentVisibleHeight) {
                return;
            }
            // 如果软键盘展示出来
            if (rootViewVisibleHeight - currentVisibleHeight > 200) {
                if (onChangeListener != null) {
                    onChangeListener.keyBoardShow(rootViewVisibleHeight - currentVisibleHeight);
                }
                rootViewVisibleHeight = currentVisibleHeight;
                return;

            }
            // 如果软键盘隐藏起来
            if (currentVisibleHeight - rootViewVisibleHeight > 200) {
                if (onChangeListener != null) {
                    onChangeListener.keyBoardHide(currentVisibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = currentVisibleHeight;
            }
        });
    }

    /**
     * May be set at any time; changes before that are not reported but still move the baseline.
     */
    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public interface OnChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

}
