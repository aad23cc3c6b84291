/*
 * Turns data binding observable values into RxJava Flowables, with one method per value type and
 * all built the same way. Subscribing registers a property-changed callback on the value, and each
 * change emits the value's current contents. Cancelling the subscription removes that callback.
 * Nothing is emitted at subscription time, only on later changes. The LATEST backpressure strategy
 * keeps only the newest unread value when the subscriber falls behind.
 */
package cn.galvizo.acg.util;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxJavaUtil {

    public static Flowable<Boolean> toRxFlowableBoolean(ObservableBoolean dbValue) {
        // Each subscriber registers its own callback, so several subscribers to one Flowable add
        // separate callbacks. Registration is moved to the main thread by subscribeOn. Emissions
        // still arrive on whichever thread changed the value, since no observeOn is applied.
        Flowable<Boolean> stateFlowable = Flowable.<Boolean>create(
                flowableEmitter -> {
                    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(Observable observable, int i) {
                            // The property id argument is ignored. The value is read again with
                            // get() when notified, so it is whatever the field holds at that
                            // moment.
                            if (!flowableEmitter.isCancelled()) {
                                flowableEmitter.onNext(dbValue.get());
                            }
                        }
                    };

                    dbValue.addOnPropertyChangedCallback(callback);

                    // Without this removal the binding value would keep holding the callback, and
                    // through it the emitter, after cancellation.
                    flowableEmitter.setCancellable(() -> dbValue.removeOnPropertyChangedCallback(callback));
                }, BackpressureStrategy.LATEST)
                .subscribeOn(AndroidSchedulers.mainThread());
        return stateFlowable;
    }

    /**
     * The same bridge as toRxFlowableBoolean, for an ObservableDouble.
     */
    public static Flowable<Double> toRxFlowableDouble(ObservableDouble dbValue) {
        Flowable<Double> stateFlowable = Flowable.<Double>create(
                flowableEmitter -> {
                    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(Observable observable, int i) {
                            if (!flowableEmitter.isCancelled()) {
                                flowableEmitter.onNext(dbValue.get());
                            }
                        }
                    };

                    dbValue.addOnPropertyChangedCallback(callback);

                    flowableEmitter.setCancellable(() -> dbValue.removeOnPropertyChangedCallback(callback));
                }, BackpressureStrategy.LATEST)
                .subscribeOn(AndroidSchedulers.mainThread());
        return stateFlowable;
    }

    /**
     * RxJava 2 rejects null items, so the field must hold a non-null value whenever it signals a
     * change.
     */
    public static <T> Flowable<T> toRxFlowableField(ObservableField<T> dbValue) {
        Flowable<T> stateFlowable = Flowable.<T>create(
                flowableEmitter -> {
                    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(Observable observable, int i) {
                            if (!flowableEmitter.isCancelled()) {
                                // get() is called at each notification; the value is not captured
                                // once at subscription.
                                flowableEmitter.onNext(dbValue.get());
                            }
                        }
                    };

                    dbValue.addOnPropertyChangedCallback(callback);

                    flowableEmitter.setCancellable(() -> dbValue.removeOnPropertyChangedCallback(callback));
                }, BackpressureStrategy.LATEST)
                .subscribeOn(AndroidSchedulers.mainThread());
        return stateFlowable;
    }

    /**
     * The same bridge for ObservableFloat, emitting boxed Float values.
     */
    public static Flowable<Float> toRxFlowableFloat(ObservableFloat dbValue) {
        Flowable<Float> stateFlowable = Flowable.<Float>create(
                flowableEmitter -> {
                    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(Observable observable, int i) {
                            if (!flowableEmitter.isCancelled()) {
                                flowableEmitter.onNext(dbValue.get());
                            }
                        }
                    };

                    dbValue.addOnPropertyChangedCallback(callback);

                    flowableEmitter.setCancellable(() -> dbValue.removeOnPropertyChangedCallback(callback));
                }, BackpressureStrategy.LATEST)
                .subscribeOn(AndroidSchedulers.mainThread());
        return stateFlowable;
    }

    /**
     * The same bridge for ObservableInt.
     */
    public static Flowable<Integer> toRxFlowableInt(ObservableInt dbValue) {
        Flowable<Integer> stateFlowable = Flowable.<Integer>create(
                flowableEmitter -> {
                    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(Observable observable, int i) {
                            if (!flowableEmitter.isCancelled()) {
                                flowableEmitter.onNext(dbValue.get());
                            }
                        }
                    };

                    dbValue.addOnPropertyChangedCallback(callback);

                    flowableEmitter.setCancellable(() -> dbValue.removeOnPropertyChangedCallback(callback));
                }, BackpressureStrategy.LATEST)
                .subscribeOn(AndroidSchedulers.mainThread());
        return stateFlowable;
    }

    /**
     * The same bridge for ObservableLong; cancellation removes the callback as in the other
     * methods.
     */
    public static Flowable<Long> toRxFlowableLong(ObservableLong dbValue) {
        Flowable<Long> stateFlowable = Flowable.<Long>create(
                flowableEmitter -> {
                    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(Observable observable, int i) {
                            if (!flowableEmitter.isCancelled()) {
                                flowableEmitter.onNext(dbValue.get());
                            }
                        }
                    };

                    dbValue.addOnPropertyChangedCallback(callback);

                    flowableEmitter.setCancellable(() -> dbValue.removeOnPropertyChangedCallback(callback));
                }, BackpressureStrategy.LATEST)
                .subscribeOn(AndroidSchedulers.mainThread());
        return stateFlowable;
    }
}
