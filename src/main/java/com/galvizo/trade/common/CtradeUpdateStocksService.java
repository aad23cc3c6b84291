/*
 * Keeps a local stock-code table in step with the server on a timer. onStartCommand reads the
 * refresh interval and package id from the intent and arms refreshTask 30 seconds later;
 * refreshTask calls updateStocks and then re-arms itself with the full interval. updateStocks
 * sends the stored version values. A successful reply with package id 527 hands its rows to an
 * UpdateWorker thread, which applies them to the database in one transaction and advances the
 * version. A failed send, or a reply whose header field 8390 reads 0, queues retryTask to run
 * updateStocks once more a second later.
 */
package com.galvizo.trade.common;

import android.app.Service;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.IBinder;

import stock.db.StockDbHelper;
import app.debug.DebugLog;
import app.network.manager.RequestHandler;
import app.trade.packet.BasePackage;
import app.trade.packet.CommonEntrustPackage;
import app.data.pages.DataTable;
import app.data.pages.InPacket;
import app.web.TradeView;
import com.galvizo.trade.ui.ResultListener;

import java.util.Vector;

public class CtradeUpdateStocksService extends Service {

    /**
     * Delay between periodic refreshes. The default is 30 × 60 × 1000 = 1,800,000 ms (30 minutes),
     * and each start command replaces it with the KEY_UPDATE_REFRESH_TIME extra.
     */
    private long refreshIntervalMs = 30 * 60 * 1000;
    /**
     * Package id used for the update request; -1 means none was given, and updateStocks then
     * returns without doing anything.
     */
    public int packageId = -1;
    private Handler spareHandler = new Handler();
    /**
     * Handlers built in field initializers attach to the looper of the thread that creates the
     * service, so their tasks run there even when UpdateWorker posts them.
     */
    private Handler refreshHandler = new Handler();
    /**
     * Periodic task: it re-arms itself after each update, so one post keeps the loop going until
     * onDestroy removes it.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            updateStocks();
            scheduleRefresh();
        }
    };
    private Handler retryHandler = new Handler();
    /**
     * One-shot task that reruns updateStocks without touching the periodic schedule.
     */
    private Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            updateStocks();
        }
    };

    /**
     * Builds one request that carries the stored update index and last update date, and sends it
     * asynchronously; the listener below handles the reply. Returns at once when no package id is
     * set or TradeView.protocolConfig is null.
     */
    private void updateStocks() {
        if (packageId == -1 || TradeView.protocolConfig == null) {
            return;
        }
        Vector<DataTable> subPackets = new Vector<>();
        DataTable request = new DataTable();
        StockDbHelper.VersionInfo versionInfo = null;
        StockDbHelper dbHelper = null;
        SQLiteDatabase db = null;
        try {
            dbHelper = new StockDbHelper(this);
            // Version row 10001 holds the sync position. A first run finds none, so one is created
            // and inserted in a transaction.
            versionInfo = dbHelper.queryVersion(10001);
            if (versionInfo == null) {
                db = dbHelper.getWritableDatabase();
                db.beginTransaction();
                // versionInfo is assigned before the insert, so the request below is still sent
                // with this object's values even if insertVersion throws; only a failing
                // queryVersion leaves it null and skips the request.
                versionInfo = new StockDbHelper.VersionInfo();
                versionInfo.version = 10001;
                dbHelper.insertVersion(db, versionInfo);
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
        } finally {
            // endTransaction commits only when setTransactionSuccessful ran and otherwise rolls
            // the insert back; db is non-null only on the first-run path.
            if (null != db) {
                try {
                    db.endTransaction();
                    db.close();
                } catch (Exception e) {
                }
            }
            if( null != dbHelper)
            {
                dbHelper.close();
            }
        }
        if (null != versionInfo) {
            request.putByKey("8363", versionInfo.updateIndex);
            request.putByKey("10080", versionInfo.lastUpdateDate);
            subPackets.add(request);
            RequestHandler.getInstance().sendAsync(packageId, subPackets, new ResultListener() {
                @Override
                public void notifyStatus(int nErrorCode, String strErrorMsg) {
                    // 请求失败，稍后重试
                    DebugLog.error("marwick", " CtradeUpdateStocksService nErrorCode = "
                            + nErrorCode + " strErrorMsg = " + strErrorMsg);
                    // Any error from the send schedules a single retry one second later.
                    retryHandler.postDelayed(retryTask, 1000);
                }

                @Override
                public boolean confirm(boolean billSuccess, BasePackage bp) {
                    // The cast assumes the reply is a CommonEntrustPackage and throws otherwise.
                    CommonEntrustPackage cep = (CommonEntrustPackage) bp;
                    if (cep.isResponseOk()) {
                        // The parsed response is taken from the business config cache by package
                        // id. Its header receives the package's error text at index 4444 and has
                        // parseByteAt(8390) applied, and UpdateWorker later reads field 8390 of
                        // this same header.
                        InPacket ip = TradeView.businessConfig.getCachedResponse(cep.getPackageId());
                        if (ip != null) {
                            DataTable header = ip.getHeader();
                            Vector<DataTable> body = ip.getSubPackets();
                            if (header != null) {
                                header.putByIndex(4444, cep.errorText);
                                header.parseByteAt(8390);
                            }
                            // Only replies with package id 527 are applied, and their database
                            // work runs on a new thread instead of in this callback.
                            if (bp.getPackageId() == 527) {
                                new UpdateWorker(header, body).start();
                            }
                        }
                    }
                    // Returns true on every path, including a response that is not ok.
                    return true;
                }
            });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing both pending tasks stops the refresh loop and any queued retry once the service
        // is destroyed.
        refreshHandler.removeCallbacks(refreshTask);
        retryHandler.removeCallbacks(retryTask);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent. A fresh instance then keeps packageId at -1, so
        // updates stay no-ops until a later start command supplies one.
        if (null != intent) {
            refreshIntervalMs = intent.getLongExtra("KEY_UPDATE_REFRESH_TIME", 30 * 60 * 1000);
            packageId = intent.getIntExtra("KEY_UPDATE_PACKAGEID", -1);
        }
        // Each start replaces any pending refresh with one 30 seconds away; after that, the full
        // interval applies.
        scheduleQuickRefresh();
        return START_STICKY;
    }

    /**
     * Applies one reply's rows to the stock table on its own thread; request is the reply header
     * and requests are its rows.
     */
    class UpdateWorker extends Thread {

        private DataTable request;
        private Vector<DataTable> requests;

        public UpdateWorker(DataTable request, Vector<DataTable> requests) {
            this.request = request;
            this.requests = requests;
        }

        public void run() {
            if (request != null && requests != null) {
                for (int i = 0; i < requests.size(); i++) {
                    DataTable snapshot = requests.get(i);
                }
                StockDbHelper dbHelper = null;
                SQLiteDatabase db = null;
                try {
                    dbHelper = new StockDbHelper(CtradeUpdateStocksService.this);
                    // Re-reads the version row so the rows below advance the stored position.
                    StockDbHelper.VersionInfo versionInfo = dbHelper.queryVersion(10001);
                    DebugLog.error("marwick", " updateTime = " +
                            versionInfo.lastUpdateDate + " mUpdateIndex = " + versionInfo.updateIndex);
                    Vector<StockDbHelper.StockItem> removeStocks = new Vector<>();
                    Vector<StockDbHelper.StockItem> updateStocks = new Vector<>();
                    Vector<StockDbHelper.StockItem> insertStocks = new Vector<>();
                    for (int i = 0; i < requests.size(); i++) {
                        DataTable snapshot = requests.get(i);
                        StockDbHelper.StockItem item = new StockDbHelper.StockItem();
                        item.code = snapshot.getStringAt(8105);
                        item.name = snapshot.getStringAt(10081);
                        String pyMatch = snapshot.getStringAt(10084);
                        String spellMatch = snapshot.getStringAt(10085);
                        // The search text joins the code, the name and the two match strings; for
                        // example, code 123456, name N, AB and CD give (123456.N.AB.CD).
                        item.quanpin = "(" + item.code + "."
                                + item.name + "."
                                + pyMatch + "."
                                + spellMatch + ")";
                        // A non-numeric time or group throws NumberFormatException, which skips
                        // every write in this batch because the transaction has not yet begun.
                        item.time = Integer.parseInt(snapshot.getStringAt(10083));
                        item.stockGroup = Integer.parseInt(snapshot.getStringAt(10086));
                        String strStatus = snapshot.getStringAt(10082);
                        // Status 1 goes to the upsert list, 3 to insert and 2 to delete; any other
                        // status is dropped but still moves the version below.
                        if ("1".equals(strStatus)) {
                            updateStocks.add(item);
                        } else if ("3".equals(strStatus)) {
                            insertStocks.add(item);
                        } else if ("2".equals(strStatus)) {
                            removeStocks.add(item);
                        }
                        // updateIndex counts the rows seen at the latest time. Starting from date
                        // 100 and index 4, rows timed 100, 120, 120 give index 5, then index 1
                        // with date 120, then index 2.
                        if (item.time > versionInfo.lastUpdateDate) {
                            versionInfo.updateIndex = 1;
                            versionInfo.lastUpdateDate = item.time;
                        } else if (item.time <= versionInfo.lastUpdateDate) {
                            versionInfo.updateIndex++;
                        }
                    }
                    db = dbHelper.getWritableDatabase();
                    // All three changes and the new version commit together; an exception before
                    // setTransactionSuccessful rolls every one back.
                    db.beginTransaction();
                    dbHelper.upsertStocks(db, updateStocks);
                    dbHelper.deleteStocks(db, removeStocks);
                    dbHelper.insertStocks(db, insertStocks);
                    dbHelper.updateVersion(db, versionInfo);
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (db != null) {
                            db.endTransaction();
                            db.close();
                        }
                    } catch (Exception e) {
                    }
                }
                // A header field 8390 of 0 asks for another round one second later, using the
                // version just stored.
                if (request.getIntAt(8390) == 0) {
                    retryHandler.postDelayed(retryTask, 1000);
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Clearing first keeps at most one refreshTask pending.
     */
    private void scheduleQuickRefresh() {
        refreshHandler.removeCallbacks(refreshTask);
        refreshHandler.postDelayed(refreshTask, 30 * 1000);
    }

    /**
     * refreshTask calls this to re-arm itself with the configured interval.
     */
    private void scheduleRefresh() {
        refreshHandler.removeCallbacks(refreshTask);
        refreshHandler.postDelayed(refreshTask, refreshIntervalMs);
    }
}
