package com.galvizo.securitysdk.network;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

import org.json.JSONObject;

public class YMDC {
    /**
     * Values for Message.what: REQUEST carries a Bundle, and STOP_REQUEST is sent without one.
     */
    public static final int REQUEST = 1;
    public static final int STOP_REQUEST = 2;
    private final YMDS httpService;
    private YMSC socketService;
    public static YMDC instance;

    private Context ctx;

    private YMDC(Context context) {
        this.ctx = context;
        this.httpService = new YMDS(context, this);
        this.socketService = new YMSC(context);
    }

    /**
     * Only the first call creates the instance, and later contexts are ignored until release
     * clears it.
     */
    public static void init(Context context) {
        if (instance == null)
            instance = new YMDC(context);
    }

    private void sendMsg(Bundle bd, int msgwhat, Messenger msger) {
        Message msg = Message.obtain(null, msgwhat);
        msg.setData(bd);
        msg.replyTo = msger;
        // clearRequest sends no bundle
        String url = bd != null ? bd.getString("url") : null;
        if (url != null && url.contains("tcp://")) {
            this.socketService.send(msg);
        } else if (httpService != null) {
            this.httpService.send(msg);
        }
    }

    /**
     * With a null bundle the URL is null, so this stop message reaches only httpService.
     */
    public void clearRequest() {
        this.sendMsg(null, STOP_REQUEST, null);
    }

    /**
     * Sends a fresh RequestParams, so requestMethod stays at its GET default.
     */
    public void get(String u, RequestListener rsl) {
        Messenger msger = new Messenger(rsl);
        Bundle bd = new Bundle();
        bd.putString("url", u);
        RequestParams rp = new RequestParams();
        bd.putParcelable("param", rp);
        this.sendMsg(bd, REQUEST, msger);
    }

    public void get(String u, RequestParams p, RequestListener rsl) {
        Messenger msger = new Messenger(rsl);
        Bundle bd = new Bundle();
        bd.putString("url", u);
        bd.putParcelable("param", p);
        this.sendMsg(bd, REQUEST, msger);
    }

    public void post(String u, RequestListener rsl) {
        RequestParams params = new RequestParams();
        params.requestMethod = RequestParams.POST;
        this.post(u, params, rsl);
    }

    public void post(String u, RequestParams p, RequestListener rsl) {
        // The caller's object is modified, and any earlier requestMethod is overwritten.
        p.requestMethod = RequestParams.POST;
        Messenger msger = new Messenger(rsl);
        Bundle bd = new Bundle();
        bd.putParcelable("param", p);
        bd.putString("url", u);
        this.sendMsg(bd, REQUEST, msger);
    }

    public void postEM(String u, RequestParams p, RequestListener rsl) {
        // POSTEM sends p.sendData unchanged as the body.
        p.requestMethod = RequestParams.POSTEM;
        Messenger msger = new Messenger(rsl);
        Bundle bd = new Bundle();
        bd.putParcelable("param", p);
        bd.putString("url", u);
        this.sendMsg(bd, REQUEST, msger);
    }

    /**
     * 直接发送post数据
     */
    public void postBody(String u, RequestParams p, RequestListener rsl) {
        // getEntity sends p.sendData unchanged for this value.
        p.requestMethod = RequestParams.POST_BODY;
        Messenger msger = new Messenger(rsl);
        Bundle bd = new Bundle();
        bd.putParcelable("param", p);
        bd.putString("url", u);
        this.sendMsg(bd, REQUEST, msger);
    }

    /**
     * 发送JSON格式数据的方法。
     */
    public void postJson(String u, JSONObject json, RequestListener rsl) {
        RequestParams p = new RequestParams();
        p.json = json;
        // 10 selects the JSON branch of RequestParams.getEntity.
        p.requestMethod = 10;
        Messenger msger = new Messenger(rsl);
        Bundle bd = new Bundle();
        bd.putParcelable("param", p);
        bd.putString("url", u);
        this.sendMsg(bd, REQUEST, msger);
    }

    public void postGZIP(String u, RequestParams p, RequestListener rsl) {
        // getEntity has no branch for POSTGZIP, and getGZipEntity builds this body from sendData.
        p.requestMethod = RequestParams.POSTGZIP;
        Messenger msger = new Messenger(rsl);
        Bundle bd = new Bundle();
        bd.putParcelable("param", p);
        bd.putString("url", u);
        this.sendMsg(bd, REQUEST, msger);
    }

    /**
     * The context argument is not used, and after this call init must run again before instance
     * can be used.
     */
    public void release(Context context) {
        if (instance != null) {
            instance.httpService.release();
            instance.socketService.release();
            instance = null;
        }
    }
}
