/*
 * Tracks the current lifecycle state and forwards each state-changing event to registered
 * observers in the order they were added. handleLifecycleEvent updates the state first and then
 * calls the observer method that matches the event. addObserver and removeObserver change the list
 * that is iterated.
 */
package com.syvonix.lib.applet.lifecycle;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class LifecycleRegistry extends Lifecycle {
    /**
     * The list is created on the first addObserver call. Until then, events only update the state.
     */
    private ArrayList<LifecycleObserver> mObservers = null;
    private Lifecycle.LifecycleState mState = LifecycleState.INITIALIZED;

    @NonNull
    public LifecycleState getCurrentState() {
        return mState;
    }

    public void handleLifecycleEvent(@NonNull LifecycleEvent event) {
        LifecycleState newState = event.getTargetState();
        // An event whose target state equals the current state is dropped, so repeated events
        // notify no one.
        if(mState == newState) return;
        mState = newState;

        if (mObservers == null) return;
        // Observers must not add or remove observers during a callback, because the for-each loop
        // over the ArrayList would then throw ConcurrentModificationException.
        switch (event) {
            case ON_CREATE: {
                for(LifecycleObserver observer: mObservers) {
                    observer.onCreate();
                }
                break;
            }
            case ON_START: {
                for(LifecycleObserver observer: mObservers) {
                    observer.onStart();
                }
                break;
            }
            case ON_RESUME: {
                for(LifecycleObserver observer: mObservers) {
                    observer.onResume();
                }
                break;
            }
            case ON_PAUSE: {
                for(LifecycleObserver observer: mObservers) {
                    observer.onPause();
                }
                break;
            }
            case ON_STOP: {
                for(LifecycleObserver observer: mObservers) {
                    observer.onStop();
                }
                break;
            }
            case ON_DESTROY: {
                for(LifecycleObserver observer: mObservers) {
                    observer.onDestroy();
                }
                break;
            }
        }
    }

    public void addObserver(@NonNull LifecycleObserver observer) {
        if (mObservers == null) {
            mObservers = new ArrayList<>();
        }
        // Duplicates are kept, so an observer added twice receives every callback twice.
        mObservers.add(observer);
    }

    public void removeObserver(@NonNull LifecycleObserver observer) {
        if (mObservers == null) return;
        // Removes only the first occurrence of an observer added more than once.
        mObservers.remove(observer);
    }
}
