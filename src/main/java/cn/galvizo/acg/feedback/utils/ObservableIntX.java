/*
 * Notifies observers even when set receives the value already held, so bindings refresh.
 */
package cn.galvizo.acg.feedback.utils;

import androidx.databinding.ObservableInt;

public class ObservableIntX extends ObservableInt {

    @Override
    public void set(int value) {
        if (value == get()) {
            notifyChange();
        }
        super.set(value);
    }
}
