/*
 * Posts Runnables to a Handler while recording them, so removeCallbacks can later find them by the
 * caller's own Runnable. Each post links a RunnableNode just before the head sentinel and gives
 * the Handler only that node's WeakRunnable. Running the wrapper unlinks the node and then runs
 * the task, while removeCallbacks unlinks the node and removes the wrapper from the Handler. All
 * nodes share one lock, so list changes from any thread are serialized.
 */
package cn.galvizo.sky.libs.widget.banner;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BannerPoster {

    /**
     * Must be reentrant, because take holds it while calling unlink, which locks it again on the
     * same thread.
     */
    private Lock lock = new ReentrantLock();

    @VisibleForTesting
    final RunnableNode head;

    private final Handler.Callback callback = null;

    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * constructs BannerPoster.
     */
    private final CallbackHandler handler;

    public BannerPoster() {
        head = new RunnableNode(lock, null);
        handler = new CallbackHandler();
    }

    private WeakRunnable wrap(@NonNull Runnable runnable) {
        Objects.requireNonNull(runnable, "Runnable can't be null");

        RunnableNode node = new RunnableNode(lock, runnable);
        head.insert(node);

        return node.task;
    }

    public final boolean post(@NonNull Runnable r) {
        return handler.post(wrap(r));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrap(r), delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        // Matches by identity; if the same Runnable was posted several times, each call removes
        // only the newest pending post.
        WeakRunnable wrapper = head.take(r);
        if (wrapper != null) {
            handler.removeCallbacks(wrapper);
        }
    }

    /**
     * Linked list structure
     */
    static class RunnableNode {

        @NonNull
        final Runnable runnable;

        @Nullable
        RunnableNode prev;
        @Nullable
        RunnableNode next;
        @NonNull
        final WeakRunnable task;

        // share same lock with others
        @NonNull
        Lock lock;

        public RunnableNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            task = new WeakRunnable(new WeakReference<>(runnable), new WeakReference<>(this));
        }

        public void insert(@NonNull RunnableNode node) {
            lock.lock();
            try {
                // Puts node between head's old prev and head: with head.prev = A, inserting B
                // gives A.next = B, B.prev = A, B.next = head and head.prev = B.
                if (prev != null) {
                    prev.next = node;
                }

                node.prev = prev;
                prev = node;
                node.next = this;
            } finally {
                lock.unlock();
            }
        }

        /**
         * Joins the two neighbours to each other, then clears its own links; on a node that is
         * already unlinked both links are null and the list is unchanged.
         */
        public WeakRunnable unlink() {
            lock.lock();
            try {
                if (next != null) {
                    next.prev = prev;
                }
                if (prev != null) {
                    prev.next = next;
                }

                next = null;
                prev = null;
            } finally {
                lock.unlock();
            }

            return task;
        }

        @Nullable
        public WeakRunnable take(Runnable r) {
            lock.lock();
            try {
                // Walks prev links from newest to oldest and unlinks the first node whose Runnable
                // is r; returns null when none match.
                RunnableNode current = prev;
                while (current != null) {
                    if (current.runnable == r) {
                        return current.unlink();
                    }

                    current = current.prev;
                }

                return null;
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * A {@link Runnable} wrapper holding weak references to the task and its node.
     * Running it unlinks the node before running the task.
     */
    static class WeakRunnable implements Runnable {

        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<RunnableNode> nodeRef;

        WeakRunnable(WeakReference<Runnable> runnableRef, WeakReference<RunnableNode> nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            Runnable runnable = runnableRef.get();
            RunnableNode node = nodeRef.get();

            // Unlinking first means the running entry is already gone, so removeCallbacks called
            // from inside the task affects only other pending posts.
            if (node != null) {
                node.unlink();
            }

            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * It's a wrapper of {@link Handler}, to support {@link Handler.Callback}
     */
    private static class CallbackHandler extends Handler {

        private final WeakReference<Handler.Callback> callbackRef = null;

        CallbackHandler() {

        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // A message reaches the callback only while the reference exists and its callback has
            // not been collected; otherwise it is dropped.
            if (callbackRef == null) {
                return;
            }

            Handler.Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }

            callback.handleMessage(msg);
        }
    }
}
