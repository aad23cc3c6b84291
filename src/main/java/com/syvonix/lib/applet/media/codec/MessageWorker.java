/*
 * Runs one background HandlerThread that receives data items and a finish request as messages and
 * handles them one at a time, in posting order. startWorker stores an onStart task and starts the
 * thread, and onLooperPrepared runs that task on the worker thread before any message is
 * dispatched. postMessage and scheduleFinish queue DATA and FINISH messages through a handler
 * built lazily on the worker's looper; both drop the request while isReady is false. FINISH runs
 * onStop, then the stored callback, then quits the looper.
 */
package com.syvonix.lib.applet.media.codec;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public abstract class MessageWorker<D> extends HandlerThread {
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MessageWorker.class), "myHandler", "getMyHandler()Landroid/os/Handler;"))};
    
    private Runnable pendingTask;
    private kotlin.jvm.functions.Function0<kotlin.Unit> finishCallback;

    
    /**
     * Built on the first getHandler call and bound to this thread's looper; callers check isReady
     * first so that a looper exists.
     */
    private final Lazy handler;

    static {
        new Companion(null);
    }

    public MessageWorker(@NotNull String name) {
        super(name);
        handler = LazyKt.lazy(new HandlerFactory());
    }

    private final Handler getHandler() {
        Lazy lazyHandler = handler;
        KProperty property = $$delegatedProperties[0];
        return (Handler) lazyHandler.getValue();
    }

    public abstract void processData(D data);

    public abstract void onStart();

    public abstract void onStop();

    public final long nowMicros() {
        // Millisecond clock scaled to microseconds, so it moves in steps of 1000: 1500 ms gives
        // 1,500,000.
        return System.currentTimeMillis() * 1000;
    }

    public void scheduleFinish(@NotNull kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(callback, "callback");
        if (!isReady()) {
            return;
        }
        // Held until FINISH is handled on the worker thread, where it is invoked once and then
        // cleared.
        finishCallback = callback;
        // FINISH queues behind any DATA already posted, so those items reach processData before
        // onStop runs.
        getHandler().obtainMessage(MessageType.FINISH).sendToTarget();
    }

    public void postMessage(D data) {
        if (!isReady()) {
            return;
        }
        getHandler().obtainMessage(MessageType.DATA, data).sendToTarget();
    }

    public boolean isReady() {
        // HandlerThread.getLooper returns null while the thread is not alive, so posts made before
        // startWorker or after the thread ends are dropped. On a live thread it waits until the
        // looper is prepared.
        return getLooper() != null;
    }

    public void startWorker() {
        this.pendingTask = new Runnable() {
            @Override
            public final void run() {
                onStart();
            }
        };
        start();
    }

    @Override
    protected void onLooperPrepared() {
        Runnable task = this.pendingTask;
        if (task != null) {
            task.run();
        }
        // Cleared so the start task runs only once.
        this.pendingTask = null;
    }


    private static final class MessageType {
        static final int DATA = 1;
        static final int FINISH = 2;
        
        private MessageType() {
        }
    }

    public static final class Companion {
        private Companion() {
        }

        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final class HandlerFactory extends Lambda<Handler> implements kotlin.jvm.functions.Function0<Handler> {
        
        @Override
        @NotNull
        public final Handler invoke() {
            return new Handler(MessageWorker.this.getLooper(), new Handler.Callback() {
                @Override
                public final boolean handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            processData((D) msg.obj);
                            break;
                        case 2:
                            onStop();
                            kotlin.jvm.functions.Function0 callback = MessageWorker.getFinishCallback(MessageWorker.this);
                            if (callback != null) {
                                Unit unit = (Unit) callback.invoke();
                            }
                            MessageWorker.setFinishCallback(MessageWorker.this, null);
                            // Quitting discards any messages posted after FINISH; they are never
                            // processed.
                            quit();
                            break;

                    }
                    // Every message counts as handled, including unknown codes.
                    return true;
                }
            });
        }

        HandlerFactory() {
            super(0);
        }
    }

    /**
     * Static accessors let the handler callback read and reset the private callback field.
     */
    public static final kotlin.jvm.functions.Function0 getFinishCallback(MessageWorker worker) {
        return worker.finishCallback;
    }

    public static final void setFinishCallback(MessageWorker worker, kotlin.jvm.functions.Function0 callback) {
        worker.finishCallback = callback;
    }
}
