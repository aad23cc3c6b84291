package com.galvizo.libemtrade;

import android.app.Activity;
import android.content.Intent;

/**
 * Entry of the broker trading module: opens the trading screen (cn.galvizo.start.Main) for a
 * broker and a bound account, on its start page or on the buy or sell page of a stock.
 */
public final class EmTrade {

    public static final String VERSION = "1.0.1";

    /** The trading screen; named here, since it is built on the trade engine's own classes. */
    public static final String TRADE_ACTIVITY = "cn.galvizo.start.Main";

    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_PRODUCTION = "production";
    public static final String EXTRA_OPEN_PAGE_URL = "openPageUrl";
    public static final String EXTRA_CHANNEL = "channel";
    public static final String EXTRA_COMPANY_ID = "companyId";
    public static final String EXTRA_GOODS_ID = "goodsId";
    public static final String EXTRA_STOCK_NAME = "stockName";
    public static final String EXTRA_ONE_KEY_LOGIN = "oneKeyLogin";

    public static final int CHANNEL_HOME = 1;
    public static final int CHANNEL_BUY = 2;
    public static final int CHANNEL_SELL = 3;

    private EmTrade() {
    }

    /**
     * @param account     the phone number the trade login is bound to
     * @param production  false for the brokers' test environments
     * @param openPageUrl page the trading screen offers for account opening
     * @param channel     CHANNEL_HOME, CHANNEL_BUY or CHANNEL_SELL
     * @param companyId   the broker
     * @param goodsId     the stock to buy or sell, 0 for none
     * @param stockName   its name, or null
     */
    public static void open(Activity act, String account, boolean production, String openPageUrl, int channel,
                            String companyId, int goodsId, String stockName, boolean oneKeyLogin) {
        Intent intent = new Intent();
        intent.setClassName(act, TRADE_ACTIVITY);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_PRODUCTION, production);
        intent.putExtra(EXTRA_OPEN_PAGE_URL, openPageUrl);
        intent.putExtra(EXTRA_CHANNEL, channel);
        intent.putExtra(EXTRA_COMPANY_ID, companyId);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        intent.putExtra(EXTRA_STOCK_NAME, stockName);
        intent.putExtra(EXTRA_ONE_KEY_LOGIN, oneKeyLogin);
        act.startActivity(intent);
    }

    public static String getVersion() {
        return VERSION;
    }
}
