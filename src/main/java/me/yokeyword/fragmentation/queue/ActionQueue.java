/*
 * Runs fragment actions one at a time, in arrival order, on the given handler. dispatch either
 * runs a load action at once on the main thread when nothing is queued, or posts the action to the
 * handler to be enqueued. The head action stays in the queue while it runs and is removed only
 * after its duration elapses, then the next one starts.
 */
package me.yokeyword.fragmentation.queue;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.Queue;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportHelper;

public class ActionQueue {
    private Handler handler;
    private Queue<Action> queue = new LinkedList<Action>();

    public ActionQueue(Handler mHandler) {
        this.handler = mHandler;
    }

    private void enqueue(Action item) {
        queue.add(item);
        // Size 1 means nothing was running; otherwise the pending removal callback starts this
        // item later.
        if(queue.size()==1){
            dispatchNext();
        }
    }

    private void scheduleNext(Action item) {
        if(item.action == Action.ACTION_POP) {
            ISupportFragment fragment = SupportHelper.getTopFragment(item.fragmentManager);
            // Pops wait for the top fragment's exit animation, or 300 ms when there is none.
            item.duration = fragment == null ? 300 : fragment.getSupportDelegate().getExitAnimDuration();
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                queue.poll();
                dispatchNext();
            }
        }, item.duration);
    }

    private void dispatchNext() {
        if (queue.isEmpty()) {
            return;
        }

        Action poll = queue.peek();
        poll.run();
        scheduleNext(poll);
    }

    // A back action is ignored while a pop action is at the head of the queue.
    private boolean shouldDrop(Action poll) {
        if (poll.action == Action.ACTION_BACK) {
            Action head = queue.peek();
            if (head != null && head.action == Action.ACTION_POP) {
                return true;
            }
        }
        return false;
    }

    public void dispatch(final Action item) {
        if (shouldDrop(item)) {
            return;
        }
        if (item.action == Action.ACTION_LOAD && this.queue.isEmpty() && Thread.currentThread() == Looper.getMainLooper().getThread()){
            item.run();
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                enqueue(item);
            }
        });
    }
}
