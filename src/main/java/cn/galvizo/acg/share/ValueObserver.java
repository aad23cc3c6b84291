package cn.galvizo.acg.share;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 只处理关心的回调的观察者：其余回调不做事，错误只打印。
 */
public class ValueObserver<T> implements Observer<T> {

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    /**
     * Errors are printed and otherwise dropped.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
