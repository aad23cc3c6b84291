/*
 * Turns a stream of upstream errors into retry signals. Each error becomes a timer that emits
 * after delayMillis, and that emission asks for a resubscribe. Once the count passes maxRetries,
 * the error itself is emitted instead, which ends the retries.
 */
package cn.galvizo.acg.service;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * @Description: 出错后按固定延迟重试，超过最大次数后传递错误
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final int delayMillis;
    private int retryCount;

    public RetryWithDelay(final int maxRetries, final int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) {

        return observable
                .flatMap(throwable -> retryAfterDelay(throwable));

    }


    private Observable retryAfterDelay(final Throwable throwable) throws Exception {
        // With maxRetries 3, errors one to three each wait delayMillis and then retry, and the
        // fourth is passed on. The counter lives on the instance and is never reset.
        if (++retryCount <= maxRetries) {
            return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
        }
        return Observable.error(throwable);
    }
}
