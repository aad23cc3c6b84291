/*
 * Base for view models that start RxJava-wrapped HTTP requests and keep each subscription's
 * Disposable in a map so they can be released together. The constructors run init, which stamps a
 * per-instance vmTag and then calls the subclass's initData and the onInitialized hook.
 * requestWithTag and its variants pass the request to RequestBuilder, record the Disposable on
 * subscribe and drop it after the stream terminates. cancelAll, reached from onDestroy, cancels
 * HTTP calls grouped under vmTag and disposes whatever is still in the map.
 */
package cn.galvizo.acg.uibase;

import android.os.Bundle;
import android.text.TextUtils;

import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.http.HttpClient;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseViewModel {

    private String vmTag;
    private Bundle bundle;
    /**
     * Keyed by the caller's tag, or by a time string for trackTimer; a ConcurrentHashMap lets Rx
     * callbacks add and remove entries while disposeAll iterates, without extra locking, and it
     * rejects null keys and values.
     */
    private Map<String, Disposable> disposables = new ConcurrentHashMap<>();

    public BaseViewModel() {
        init();
    }

    public BaseViewModel(Bundle bundle) {
        // The bundle is set before init so that initData can already read getBundle().
        setBundle(bundle);
        init();
    }

    private void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * 添加 Disposable，以当前时间为 key
     */
    private void addTimedDisposable(String tag, Disposable disposable) throws Exception {
        if (!TextUtils.isEmpty(tag)) {
            // The tag only decides whether anything is stored; the key is the current time in
            // milliseconds, so two subscriptions in the same millisecond share one entry and the
            // later one replaces the earlier.
            disposables.put(System.currentTimeMillis() + "", disposable);
        }
    }

    /**
     * 移除 Disposable
     */
    private void removeTimedDisposable(String tag) throws Exception {
        if (!TextUtils.isEmpty(tag)) {
            if (disposables.containsKey(tag) && disposables.get(tag) != null) {
                disposables.remove(tag);
            }
        }
    }


    /**
     * 添加 Disposable
     */
    private void addDisposable(String tag, Disposable disposable) throws Exception {
        if (!TextUtils.isEmpty(tag)) {
            // An empty tag stores nothing, so disposeAll cannot reach that subscription; reusing a
            // tag replaces the earlier Disposable in the map.
            disposables.put(tag, disposable);
        }
    }

    /**
     * 移除 Disposable
     */
    private void removeDisposable(String tag) throws Exception {
        if (!TextUtils.isEmpty(tag)) {
            if (disposables.containsKey(tag) && disposables.get(tag) != null) {
                disposables.remove(tag);
            }
        }
    }

    /**
     * 添加 Disposable Second
     */
    private void addDisposableSecond(String tag, Disposable disposable) throws Exception {
        if (!TextUtils.isEmpty(tag)) {
            disposables.put(tag, disposable);
        }
    }

    /**
     * 移除 Disposable Second
     */
    private void removeDisposableSecond(String tag) throws Exception {
        if (!TextUtils.isEmpty(tag)) {
            if (disposables.containsKey(tag) && disposables.get(tag) != null) {
                disposables.remove(tag);
            }
        }
    }


    /**
     * 添加 Disposable third
     */
    private void addDisposableThird(String tag, Disposable disposable) throws Exception {
        if (!TextUtils.isEmpty(tag)) {
            disposables.put(tag, disposable);
        }
    }

    /**
     * 移除 Disposable Third
     */
    private void removeDisposableThird(String tag) throws Exception {
        if (!TextUtils.isEmpty(tag)) {
            if (disposables.containsKey(tag) && disposables.get(tag) != null) {
                disposables.remove(tag);
            }
        }
    }


    /**
     * 发起网络请求，自动管理生命周期
     */
    public Observable<HttpRequest> requestWithTag(HttpRequest request, String tag) {
        // A non-empty tag sends the request under this instance's vmTag, so cancelRequestsByVmTag
        // can cancel it; an empty tag uses the shared EMSTOCK_HTTP group and also leaves the
        // Disposable unrecorded. doAfterTerminate runs after completion or error but not on
        // dispose, so entries for disposed streams stay until disposeAll clears the map.
        return RequestBuilder.requestBusiness(request, Util.isNotEmpty(tag) ? getVmTag() : "EMSTOCK_HTTP")
                .doOnSubscribe(disposable -> addDisposable(tag, disposable))
                .doAfterTerminate(() -> removeDisposable(tag));
    }

    /**
     * 发起网络请求，自动管理生命周期
     */
    public Observable<HttpRequest> requestWithTagSecond(HttpRequest request, String tag) {
        // Same bookkeeping as requestWithTag, but the request goes through
        // RequestBuilder.requestSecureBusiness.
        return RequestBuilder.requestSecureBusiness(request, Util.isNotEmpty(tag) ? getVmTag() : "EMSTOCK_HTTP")
                .doOnSubscribe(disposable -> addDisposableSecond(tag, disposable))
                .doAfterTerminate(() -> removeDisposableSecond(tag));
    }

    /**
     * 发起网络请求，自动管理生命周期
     */
    public Observable<HttpRequest> requestWithTagThird(HttpRequest request, String tag) {
        // Same bookkeeping as requestWithTag, but the request goes through
        // RequestBuilder.requestWeb.
        return RequestBuilder.requestWeb(request, Util.isNotEmpty(tag) ? getVmTag() : "EMSTOCK_HTTP")
                .doOnSubscribe(disposable -> addDisposableThird(tag, disposable))
                .doAfterTerminate(() -> removeDisposableThird(tag));
    }


    /**
     * The name most view models call requestWithTag by.
     */
    public Observable<HttpRequest> sendRequest(HttpRequest request, String tag) {
        return requestWithTag(request, tag);
    }

    // 断开指定的vmTag的网络连接
    public void cancelRequestsByVmTag() {
        // Asks HttpClient to cancel the calls registered under vmTag, which are the ones started
        // with a non-empty tag.
        HttpClient.cancelRequest(getVmTag());
    }

    /**
     * 断开网络连接、释放所有 Disposable
     */
    public void cancelAll() {
        cancelRequestsByVmTag();
        disposeAll();
    }

    /**
     * 释放所有 Disposable
     */
    public void disposeAll() {
        // Iteration over a ConcurrentHashMap does not throw if a callback adds or removes an entry
        // meanwhile; clear then empties the map, including the time-keyed entries from trackTimer.
        for (Map.Entry<String, Disposable> entry : disposables.entrySet()) {
            Disposable value = entry.getValue();
            if (value != null) {
                value.dispose();
            }
        }
        disposables.clear();
    }

    /**
     * 发出单个值 0，并登记其订阅
     */
    public Observable<Integer> trackTimer(String tag) {
        // Emits the single value 0 and completes; the subscription is stored under a time key, and
        // only when tag is non-empty.
        return Observable.just(0)
                .doOnSubscribe(disposable -> addTimedDisposable(tag, disposable))
                .doAfterTerminate(() -> removeTimedDisposable(tag));
    }

    /**
     * Called from the base constructor through init, so it runs before the subclass's own field
     * initializers and constructor body, and a field given an initializer in the subclass is
     * overwritten afterwards.
     */
    public abstract void initData();

    /**
     * 初始化
     */
    public void init() {
        // The tag is the creation time in milliseconds plus a suffix, so two view models created
        // in the same millisecond share a tag, and cancelRequestsByVmTag on one also reaches the
        // other's requests.
        vmTag = System.currentTimeMillis() + "_vmtag";
        initData();
        onInitialized();
    }

    /**
     * 初始化后调用
     */
    public void onInitialized() {

    }

    public void onStart() {
    }

    /**
     * A subclass that overrides this needs to call super so that pending requests and
     * subscriptions are released.
     */
    public void onDestroy() {
        cancelAll();
    }

    public Bundle getBundle(){
        return bundle;
    }
    public String getVmTag(){
        return vmTag;
    }
}
