package cn.galvizo.start;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.data.pages.QuoteRecord;
import app.web.DataListener;
import app.web.ItemClickListener;
import app.web.ResultCallback;
import app.web.PageEvent;
import app.web.TradeView;
import app.web.WebHost;

import com.galvizo.libemtrade.EmTrade;

/**
 * The trading screen that EmTrade opens: it hosts the shared TradeView, starts it for the chosen
 * broker and account, and goes to the buy or sell page when the quote asked for one.
 */
public class Main extends FragmentActivity implements WebHost {

    /** Package of the app hosting the trade; the SDK initialisers choose their keys by it. */
    public static String packageName = "";
    /** Whether company configurations are downloaded from the HTConfig folder of the server. */
    public static boolean useHtConfig = false;
    /** Set while the trade view starts up; the back key does nothing meanwhile. */
    public static boolean keyBlocked = false;

    private TradeView tradeView;

    /** A downloaded update replaced the company configuration: the next start reads it anew. */
    public static void refreshConfig() {
        TradeView.isResourceReady = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the trade view is created and started, since the SDK initialisers choose
        // their keys by the package name.
        packageName = getPackageName();
        Intent intent = getIntent();
        String companyId = intent.getStringExtra(EmTrade.EXTRA_COMPANY_ID);
        String account = intent.getStringExtra(EmTrade.EXTRA_ACCOUNT);
        boolean release = intent.getBooleanExtra(EmTrade.EXTRA_PRODUCTION, true);

        tradeView = TradeView.getInstance(this);
        View content = tradeView.getTradeView();
        // The TradeView is shared, so it can still sit in the window of an earlier Main. A view
        // can have only one parent, and setContentView would throw if it were not detached first.
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        setContentView(content);
        tradeView.init(companyId, account, this, release);
        TradeView.setUserName(account == null ? "" : account);

        // With no goods extra the id is 0. With no channel extra the home channel applies, which
        // takes the default branch and opens nothing directly.
        int goodsId = intent.getIntExtra(EmTrade.EXTRA_GOODS_ID, 0);
        String stockName = intent.getStringExtra(EmTrade.EXTRA_STOCK_NAME);
        boolean opened;
        switch (intent.getIntExtra(EmTrade.EXTRA_CHANNEL, EmTrade.CHANNEL_HOME)) {
            case EmTrade.CHANNEL_BUY:
                opened = tradeView.buy(goodsId, stockName);
                break;
            case EmTrade.CHANNEL_SELL:
                opened = tradeView.sell(goodsId, stockName);
                break;
            default:
                opened = false;
                break;
        }
        // Otherwise the broker's start page (its login form while no account is logged in) opens
        // through the flow, after the update file that names the broker has been read.
        if (!opened && tradeView.flowHandler != null) {
            tradeView.flowHandler.sendEmptyMessage(0);
        }
    }

    /** Empties the trade view before a broker's own SDK or applet takes over the trade. */
    public void resetMainView() {
        if (tradeView != null) {
            tradeView.navStack.clear();
            tradeView.removeAllViews();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, even while blocked, so the system never finishes this screen on
        // back. Leaving is up to the trade view, through onClose or onRefresh.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!keyBlocked && tradeView != null) {
                tradeView.onBackKey();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Only a real finish drops the shared view. A recreation, such as a rotation, keeps it for
        // the next onCreate to reattach.
        if (isFinishing()) {
            TradeView.destroyInstance();
            TradeView.tradeViewCache = null;
        }
        super.onDestroy();
    }

    // WebHost: what the trade pages ask of the app that hosts them.

    @Override
    public void handleClick(View view, String position) {
        onClose();
    }

    /** Leaves the trade and goes back to the screen that opened it. */
    @Override
    public void onRefresh() {
        finish();
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public int checkVersion(String server, String current, String url) {
        // A missing version on either side counts as equal.
        if (server == null || current == null) {
            return 0;
        }
        // Everything but digits and dots is dropped, then the strings are compared character by
        // character and the result is reduced to -1, 0 or 1. For example, "v1.2.3" against "1.2.3"
        // gives 0.
        return Integer.signum(server.replaceAll("[^0-9.]", "").compareTo(current.replaceAll("[^0-9.]", "")));
    }

    @Override
    public boolean handleRequest(int type, String url, String params, int timeout, boolean async) {
        return false;
    }

    @Override
    public void loadDialog(final ResultCallback callback, String title) {
        // OK reports true and Cancel reports false, each with the title. Closing the dialog with
        // back calls neither.
        new AlertDialog.Builder(this).setMessage(title)
                .setPositiveButton(android.R.string.ok, (d, w) -> callback.onResult(true, title))
                .setNegativeButton(android.R.string.cancel, (d, w) -> callback.onResult(false, title))
                .show();
    }

    @Override
    public void initPage(DataListener listener, QuoteRecord record, Context context, int category, int pageSize, boolean hasFilter) {
    }

    @Override
    public void showError(final ResultCallback callback, String message) {
        // onError runs only when OK is pressed.
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> callback.onError(message))
                .show();
    }

    @Override
    public boolean isSameType(int type1, int type2) {
        return type1 == type2;
    }

    @Override
    public void bindView(DataListener listener, QuoteRecord record) {
    }

    @Override
    public void bindItem(ItemClickListener listener, QuoteRecord record) {
    }

    @Override
    public void updateState(int stateId, boolean show) {
    }

    /** This app gives the trade controls no resources of its own; the theme's are used. */
    @Override
    public int getInt(String page, String group, String key) {
        return 0;
    }

    @Override
    public void onPageEvent(PageEvent event, String data) {
    }
}
