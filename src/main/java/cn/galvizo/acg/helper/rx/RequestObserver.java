package cn.galvizo.acg.helper.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求结果的观察者：子类处理结果与错误，其余回调不做事，未处理的错误只打印。
 */
public class RequestObserver<T> implements Observer<T> {

    /**
     * Every callback is empty or only prints, so a subclass overrides just what it handles.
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
