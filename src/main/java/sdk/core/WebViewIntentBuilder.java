/*
 * Builds the extras bundle for opening TIFAActivity on a URL, with optional data, title colour,
 * trade info, close button and native loading flags. Each setter writes one or two keys and
 * returns the builder for chaining, and start launches the activity with the collected bundle.
 */
package sdk.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.solrinix.sdk.trade.ui.TIFAActivity;

import cn.galvizo.sky.libs.log.Logger;

public class WebViewIntentBuilder {
    public static final String logTag = "\u0784";
    public Bundle extras;

    public Bundle getExtras()
    {
        return this.extras;
    }

    public WebViewIntentBuilder(String url) {
        extras = new Bundle();
        Logger.debug(logTag, "ATIFAWebViewIntent: url = " + url);
        extras.putString("aweb_url", url);
    }

    public WebViewIntentBuilder(String url, String data) {
        extras = new Bundle();
        Logger.debug(logTag, "ATIFAWebViewIntent: url = " + url + "; data = " + data);
        extras.putString("aweb_url", url);
        extras.putString("aweb_data", data);
    }

    public WebViewIntentBuilder setTitleColor(int intValue) {
        extras.putInt("title_color", intValue);
        // The companion flag lets the reader tell a set colour from an absent one, since a missing
        // int in a Bundle reads as a default value.
        extras.putBoolean("HAS_TITLE_COLOR", true);
        return this;
    }

    public WebViewIntentBuilder setTradeInfo(TradeInfo value)
    {
        extras.putSerializable("KEY_TRADE_INFO", value);
        return this;
    }

    public WebViewIntentBuilder setNeedCloseButton(boolean needClose) {
        extras.putBoolean("NEED_CLOSE_BUTTON", needClose);
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, TIFAActivity.class);
        // start can be called more than once; each call builds a new intent from the extras as
        // they are at that moment.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.replaceExtras(getExtras());
        activity.startActivity(intent);
    }

    public WebViewIntentBuilder setNativeLoading(boolean needNativeLoading) {
        extras.putBoolean("NATIVE_LOADING", needNativeLoading);
        return this;
    }
}
