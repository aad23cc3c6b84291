/*
 * Sends a persistent request through RequestHandler on a shared background thread once per
 * configured interval. configure supplies the request data and the interval. setRunning(true)
 * starts the shared instance, and setRunning(false) interrupts it and clears it. Unlike
 * InputWatchThread, the loop checks no input control, so only an interrupt or a cleared running
 * flag stops it.
 */
package com.galvizo.trade.common;

import app.data.pages.DataTable;
import app.network.manager.RequestHandler;
import com.galvizo.trade.ui.EmClassCtrl;
import com.galvizo.trade.utils.NumberUtils;

import java.util.Vector;

public class QueryThread extends Thread
{
    /**
     * Created lazily by getInstance and nulled by the helper thread started in setRunning(false);
     * a later getInstance therefore yields a fresh, unconfigured thread.
     */
    private static QueryThread instance = null;

    public static QueryThread getInstance()
    {
        if (instance == null) {
            instance = new QueryThread();
        }
        return instance;
    }

    protected int type = -1;
    protected EmClassCtrl ctrl = null;
    protected int ctrlId = -1;
    protected Vector<DataTable> items = null;
    protected boolean running = false;
    protected String[] params = null;
    protected int intervalMs = -1;

    /**
     * Returns the second params entry as an int, or -1 when params is null or holds fewer than two
     * entries.
     */
    public int getIntParam()
    {
        if (params != null && params.length > 1) {
            int result = NumberUtils.parseInt(params[1]);
            return result;
        }
        return -1;
    }

    public void configure(int _type, EmClassCtrl _ctrl, Vector<DataTable> _items, int _ctrlId, String[] _params, int intervalS)
    {
        this.type = _type;
        this.ctrl = _ctrl;
        this.items = _items;
        this.ctrlId = _ctrlId;
        this.params = _params;
        // For example, an interval of 10 seconds gives 10000 ms.
        intervalMs = intervalS * 1000;
    }

    /**
     * A thread that has already ended throws when started again; the catch turns that into running
     * being false.
     */
    public void setRunning(boolean val)
    {
        if (instance == null) {
            return;
        }
        running = val;
        try {
            if (running) {
                if (!instance.isAlive()) {
                    instance.start();
                }

            }
            else {
                if (instance != null) {
                    // The interrupt and the reset of instance happen asynchronously on this helper
                    // thread.
                    new Thread(new Runnable() {
                        public void run()
                        {
                            if (instance != null) {
                                instance.interrupt();
                            }
                            instance = null;
                        }
                    }).start();
                }
            }
        }
        catch (Exception ex) {
            running = false;
        }
    }

    @Override
    public void run()
    {
        if (this.type == -1 || this.ctrl == null || this.items == null) {
            return;
        }

        // Intervals under three seconds, including the -1 default, end the thread without sending
        // anything.
        if (intervalMs < 3000) {
            return;
        }

        synchronized (this) {
            while (running) {
                try {
                    // Each pass waits one interval before sending, so requests go out at startup
                    // plus one interval, plus two, and so on.
                    Thread.sleep(intervalMs);
                    RequestHandler.getInstance().sendPersistentRequest(this.type, this.ctrl, this.items, false);
                }
                catch (InterruptedException e) {
                    // An interrupt clears running and leaves the loop.
                    running = false;
                    e.printStackTrace();
                }
            }
        }
    }
}
