package cn.galvizo.acg.helper.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 事件总线的订阅者：每个事件交给 onEvent；onEvent 抛出的异常只打印，订阅继续。
 */
public abstract class RxEventSubscriber<T> implements Observer<T> {

    public abstract void onEvent(T event);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // Catching here lets later events still arrive after one handler fails. Errors, which are
        // not Exceptions, still propagate.
        try {
            onEvent(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
