package com.syvonix.lib.applet.lifecycle;

import androidx.annotation.NonNull;

/**
 * A lifecycle that holds a state and tells its observers of each event that changes it.
 */
public abstract class Lifecycle {

    @NonNull
    public abstract LifecycleState getCurrentState();

    public abstract void addObserver(@NonNull LifecycleObserver observer);

    public abstract void removeObserver(@NonNull LifecycleObserver observer);

    public enum LifecycleState {
        /**
         * Declared in order of progress: DESTROYED first, RESUMED last.
         */
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }

    public enum LifecycleEvent {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY;

        /** The state that the lifecycle is in once this event has been handled. */
        @NonNull
        public LifecycleState getTargetState() {
            switch (this) {
                // Events that go down (pause, stop) land on the state below the one they leave,
                // e.g. ON_STOP leaves STARTED for CREATED.
                case ON_CREATE:
                case ON_STOP:
                    return LifecycleState.CREATED;
                case ON_START:
                case ON_PAUSE:
                    return LifecycleState.STARTED;
                case ON_RESUME:
                    return LifecycleState.RESUMED;
                // Only ON_DESTROY reaches here. No event targets INITIALIZED.
                default:
                    return LifecycleState.DESTROYED;
            }
        }
    }
}
