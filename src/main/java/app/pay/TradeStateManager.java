/*
 * Runs an app payment through either the Alipay SDK or the WeChat SDK and reports progress to one
 * registered listener. pay2 picks the channel from the order type and stores the order's web
 * callback. Alipay runs its pay call on an I/O thread and maps the result code on the main thread.
 * WeChat only sends a request, and any status posted later as a PayResultEvent on RxBus reaches
 * the listener once subscribePayEvents has run. release drops the listener, the WeChat API and the
 * bus subscription.
 */
package app.pay;

import android.app.Activity;
import android.text.TextUtils;

import cn.galvizo.acg.data.protocol.pay.PayOrderResultV2;
import cn.galvizo.acg.data.protocol.pay.PayResult;
import cn.galvizo.acg.helper.rxbus.PayResultEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A one-constant enum, so exactly one instance exists, and getInstance returns it.
 */
public enum TradeStateManager {
    SINGLETON_INSTANCE;
    /**
     * Created lazily on the first WeChat payment and cleared by release.
     */
    private IWXAPI iwxapi;
    private TradeStateListener payResultListener;
    private Disposable wxSubscription;
    /**
     * Callback of the latest order given to pay2, stored even when the order's type matches no
     * channel.
     */
    private String webCallBack;

    private void startAliPay(final PayOrderResultV2 payOrderResult,
                             final Activity activity) {
        if (payOrderResult == null || payOrderResult.data == null) {
            return;
        }
        notifyStatus(TradeStatus.LOADING);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // PayTask.pay is a blocking call, hence the I/O thread. An empty order string
                // emits nothing, so no later status follows LOADING.
                String orderInfo = payOrderResult.data.toString();
                if (!TextUtils.isEmpty(orderInfo)) {
                    PayTask alipay = new PayTask(activity);
                    String payResult = alipay.pay(orderInfo, true);
                    emitter.onNext(payResult);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                handleAliResult(s);
            }
        });

    }

    private void notifyMessage(String message) {
        if (payResultListener != null) {
            payResultListener.onMessage(message);
        }
    }

    private void notifyStatus(TradeStatus tradeStatus) {
        if (payResultListener != null) {
            payResultListener.onStatusChanged(tradeStatus);
        }
    }

    /**
     * 构建状态结果的json
     */
    public static String buildResultJson(int status, String message) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Status is always written and the message only when non-empty, so (0, "") gives
            // {"status":0}; a JSONException yields an empty string.
            jsonObject.put("status", status);
            if (!TextUtils.isEmpty(message)) {
                jsonObject.put("message", message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return jsonObject.toString();
    }

    public static TradeStateManager getInstance() {
        return SINGLETON_INSTANCE;
    }

    private void handleAliResult(String payResult) throws Exception {
        PayResult result = new PayResult(payResult);
        String resultString = result.getResultStatus();
        // "9000" maps to SUCCESS and "8000" to UNKNOWN; any other value, null included, maps to
        // FAIL.
        if (TextUtils.equals(resultString, "9000")) {
            notifyStatus(TradeStatus.SUCCESS);
        } else if (TextUtils.equals(resultString, "8000")) {
            notifyStatus(TradeStatus.UNKNOWN);
        } else {
            notifyStatus(TradeStatus.FAIL);
        }
    }

    private void startWeChatPay(PayOrderResultV2 payOrderResultV2,
                                Activity activity) {
        if (iwxapi == null) {
            // Registered once with the app id and reused for later WeChat payments until release.
            iwxapi = WXAPIFactory.createWXAPI(activity, null);
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        }
        if (iwxapi.isWXAppInstalled()) {//微信已安装
            // Below this supported-API value the payment is refused with a message and no status
            // change.
            if (iwxapi.getWXAppSupportAPI() < 0x22000001) {//微信版本号不支持
                notifyMessage("当前微信版本不支持支付功能！");
                return;
            } else {
                // The order data must be a Map of WeChat parameters; any other type reports a
                // server-data message.
                if (payOrderResultV2.data instanceof Map) {
                    Map<String, Object> payParams = (Map<String, Object>) payOrderResultV2.data;
                    PayReq wxPayReq = new PayReq();
                    wxPayReq.appId = "YOUR_WECHAT_APP_ID";
                    // Each parameter is copied only when its lowercase key is present, and the
                    // request field stays unset otherwise.
                    Object partnerId = payParams.get("partnerid");
                    if (partnerId != null) {
                        wxPayReq.partnerId = partnerId.toString();
                    }
                    Object prepayId = payParams.get("prepayid");
                    if (prepayId != null) {
                        wxPayReq.prepayId = prepayId.toString();
                    }
                    Object nonceStr = payParams.get("noncestr");
                    if (nonceStr != null) {
                        wxPayReq.nonceStr = nonceStr.toString();
                    }
                    Object timestamp = payParams.get("timestamp");
                    if (timestamp != null) {
                        wxPayReq.timeStamp = timestamp.toString();
                    }
                    Object packageValue = payParams.get("packagevalue");
                    if (packageValue != null) {
                        wxPayReq.packageValue = packageValue.toString();
                    }
                    Object sign = payParams.get("sign");
                    if (sign != null) {
                        wxPayReq.sign = sign.toString();
                    }
                    // LOADING goes out only once the request is built, just before it is sent.
                    notifyStatus(TradeStatus.LOADING);
                    iwxapi.sendReq(wxPayReq);
                } else {
                    notifyMessage("服务端数据异常！");
                }
            }
        } else {
            notifyMessage("尚未安装微信！");
        }
    }


    public String getWebCallBack() {
        if (!TextUtils.isEmpty(webCallBack)) {
            return webCallBack;
        }
        return "";
    }

    public void pay2(PayOrderResultV2 payOrderResultV2, Activity activity) {
        if (payOrderResultV2 == null) {
            return;
        }
        webCallBack = payOrderResultV2.callback;
        try {
            // Type 5 selects Alipay and 6 selects WeChat; other types do nothing beyond storing
            // the callback.
            switch (payOrderResultV2.type) {
                case 5:
                    startAliPay(payOrderResultV2, activity);
                    break;
                case 6:
                    startWeChatPay(payOrderResultV2, activity);
                    break;
            }
        } catch (Exception e) {
            // Exceptions thrown on this thread while starting a payment are reported as a message,
            // not as a status.
            notifyMessage("支付发生异常，请检查手机内存后再试(请勿操作过快)，errormsg=" + e.getMessage());
        }
    }

    public void release() {
        if (iwxapi != null) {
            // Unregisters and detaches before the reference is dropped, so the next WeChat payment
            // builds a new API object.
            iwxapi.unregisterApp();
            iwxapi.detach();
            iwxapi = null;
        }
        payResultListener = null;

        if (wxSubscription != null && !wxSubscription.isDisposed()) {
            wxSubscription.dispose();
        }
        wxSubscription = null;
    }

    public void setPayResultListener(TradeStateListener payResultListener) {
        this.payResultListener = payResultListener;
    }

    public void subscribePayEvents() {//支付结果通知的rxbus
        RxBus.getInstance().observe(PayResultEvent.class).
                subscribe(new ActionObserver<PayResultEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the latest subscription so that release can dispose it.
                        wxSubscription = d;
                    }

                    @Override
                    public void handleValue(PayResultEvent value) {
                        // Forwards the event's status unchanged; it is dropped when no listener is
                        // set.
                        notifyStatus(value.status);
                    }
                });
    }
}
