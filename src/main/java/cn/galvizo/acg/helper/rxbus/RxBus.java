package cn.galvizo.acg.helper.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 应用内事件总线：post 发出的事件交给当时已订阅该类型的观察者。
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * toSerialized lets post be called from several threads without breaking the Observer call
     * rules.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public static RxBus get() {
        return INSTANCE;
    }

    /**
     * Null events are dropped here, since RxJava 2 does not allow null items.
     */
    public void post(Object event) {
        if (event != null) {
            bus.onNext(event);
        }
    }

    public void send(Object event) {
        post(event);
    }

    /**
     * PublishSubject keeps no history, so only events posted after subscribing arrive. ofType also
     * passes subclasses, so an OpCodeEvent reaches SearchGoodsEvent observers.
     */
    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }

    public <T> Observable<T> observe(Class<T> type) {
        return toObservable(type);
    }

    public <T> Observable<T> observeEvent(Class<T> type) {
        return toObservable(type);
    }

    public boolean hasObservers() {
        return bus.hasObservers();
    }
}
