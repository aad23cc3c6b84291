/*
 * Holds the latest OptionalIM configuration from a web endpoint in a static field and posts
 * OptionalImChangedEvent each time it is set or cleared. Listeners then read the field again.
 * Loading sends an empty JSON body, parses the response off the main thread, and assigns the
 * result on the main thread.
 */
package cn.galvizo.acg.helper;

import cn.galvizo.acg.data.protocol.webapi.option.OptionalIM;
import cn.galvizo.acg.data.protocol.webapi.option.OptionalIMResponse;
import cn.galvizo.acg.helper.rxbus.OptionalImChangedEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OptionalImHelper {

    /**
     * Null until the first successful load, and null again after clearOptionalIM.
     */
    public static OptionalIM optionalIM;

    public static void loadOptionalIM() {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("config/PersonalCenter/OptionalIM");
        request.setJsonBody("");

        RequestBuilder
                .requestWeb(request, AppContextHolder.getRequestTag())
                .observeOn(Schedulers.io())
                .flatMap(response -> Util.parseWebResponse(response, OptionalIMResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(r -> {
                    // The field is assigned before the event is posted, so listeners that read it
                    // on the event see the new value.
                    optionalIM = r.detail;
                    RxBus.getInstance().post(new OptionalImChangedEvent());
                })
                .subscribe(new NoopObserver());
    }

    /**
     * Listeners are notified of the reset just as they are of a load.
     */
    public static void clearOptionalIM() {
        optionalIM = null;
        RxBus.getInstance().post(new OptionalImChangedEvent());
    }

}
