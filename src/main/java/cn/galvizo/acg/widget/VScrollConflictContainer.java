package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 放在竖向滚动容器里的横向滑动区：手指横向移动为主时通知 DisallowTouchTask
 * 让外层不要拦截触摸，抬起或取消时解除。
 */
public class VScrollConflictContainer extends FrameLayout {

    public interface DisallowTouchTask {
        void onDisallowTouch(boolean disallow);
    }

    private DisallowTouchTask task;
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Set once per gesture, when the direction is first classed, and reset on each down.
     */
    private boolean decided;

    public VScrollConflictContainer(Context context) {
        this(context, null);
    }

    public VScrollConflictContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDisallowTouchTask(DisallowTouchTask task) {
        this.task = task;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                decided = false;
                // Asks the parent not to intercept on down, before the direction is known. A
                // vertical move later releases the request.
                notifyTask(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!decided) {
                    float dx = Math.abs(ev.getX() - downX), dy = Math.abs(ev.getY() - downY);
                    // The direction is decided once, on the first move past touch slop on either
                    // axis. A tie (dx == dy) counts as horizontal.
                    if (dx > touchSlop || dy > touchSlop) {
                        decided = true;
                        notifyTask(dx >= dy);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel always release the request.
                notifyTask(false);
                break;
            default:
                break;
        }
        // Events are only observed here. Dispatch to the children is unchanged.
        return super.dispatchTouchEvent(ev);
    }

    private void notifyTask(boolean disallow) {
        if (task != null) {
            task.onDisallowTouch(disallow);
        }
    }
}
