package com.galvizo.trade.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.telephony.TelephonyManager;

import app.data.pages.DataTable.KeyValue;
import app.web.ByteStreamReader;
import app.web.ByteStreamWriter;
import app.web.CustomInfoEditor;
import app.web.CustomInfoItem;
import app.web.CustomInfoStore;
import app.web.TradeConfig;
import app.web.TradeView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Every member except LatencyProbe is static; instances are created only in pingHosts, because the
 * inner LatencyProbe class needs an enclosing instance.
 */
public class TradeAppUtils {

    /**
     * Read once during class initialisation to seed defaultServerUrl, so later assignments here
     * don't change that field.
     */
    public static String serverAddress = "http://203.0.113.10:8020";
    public static HashMap<String, TreeMap<String, Object>> tradeInfoCache = new HashMap<>();
    public static int errorCode = 0;
    public static int pendingRequests = 0;
    public static boolean isDebug = false;
    public static int sessionState = 0;
    public static int retryTimes = 0;
    public static int loginMode = 0;
    public static int connectTimeout = 0;
    public static int reconnectCount = 0;
    public static int maxRetries = 0;
    public static boolean isLoggedIn = false;
    protected  static boolean isSecure = false;
    public static boolean isNetworkReady = false;
    public static boolean isOffline = false;
    public static boolean isUpdating = false;
    public static int protocolVersion = 1;
    public static String backupServer = "http://10.0.0.172:80";
    public static boolean isRegistered = false;
    public static String accountToken = "";
    public static int pollInterval = 1;
    public static short sequenceNo = 0;
    public static String lastToken = "";
    public static int heartbeatSeconds = 6;
    public static boolean isFirstRun = false;
    public static boolean isTestMode = false;
    public static int marketType = 0;
    public static int stockCount = 0;
    public static boolean isRealtime = false;
    public static int fontSize = 4;
    public static String userName = "";
    public static int tabIndex = 0;
    public static int pageIndex = 0;
    public static boolean showHints = true;
    protected  static int flagState = 0;
    public static int gridColumns = 2;
    public static int chartType = 2;
    public static int sortOrder = 0;
    public static boolean autoRefresh = true;
    public static short tradeCodeA = 117;
    public static short tradeCodeB = 117;
    public static short opCodeLogin = 0x264b;
    public static short opCodeQuery = 9503;
    public static short opCodeOrder = 0x2583;
    public static short opCodeHeartbeat = 909;
    public static short opCodeCancel = 9703;
    public static short opCodeCapital = 9403;
    /**
     * Holds 83 entries, the same length as chartData, so the two can be indexed in parallel.
     */
    public static int[] periodDays = new int[]{5, 10, 20, 5, 10, 0, 26, 12, 9, 9, 3, 3, 6, 12, 0, 10, 0, 0, 24, 11, 12, 5, 0, 0, 5, 10, 0, 14, 6, 0, 0, 10, 50, 10, 0, 12, 20, 0, 0, 26, 0, 0, 0, 26, 5, 10, 20, 14, 9, 0, 0, 14, 0, 0, 0, 12, 6, 0, 0, 6, 6, 0, 0, 12, 0, 0, 0, 10, 2, 20, 0, 26, 20, 0, 0, 5, 0, 0, 0, 8, 0, 0, 0};
    /**
     * Parallel to indicatorParamCounts by index; both arrays have 23 entries, so the parameter
     * count for indicatorNames[i] is indicatorParamCounts[i].
     */
    private final static String[] indicatorNames = {"K\u7ebf\u5747\u7ebf", "\u6210\u4ea4\u91cf\u5747\u7ebf", "MACD", "KDJ", "RSI",
            "WR", "VR", "\u8d44\u91d1\u6d41\u53d8", "\u5927\u5355\u6bd4\u7387", "DMI", "DMA", "TRIX", "BRAR", "CR",
            "EMV", "CCI", "ROC", "MTM", "PSY", "SAR", "BOLL", "\u6309\u90e8\u5c31\u73ed", "\u9f99\u817e\u56db\u6d77"};
    private static final int[] indicatorParamCounts = new int[]{3, 2, 3, 3, 2, 1, 1, 1, 2, 2, 3, 2, 1, 4, 2, 1, 2, 2, 1, 3, 2, 1, 1};
    /**
     * Allocated with 83 zeroed slots, matching the length of periodDays.
     */
    public static int[] chartData = new int[83];
    public static int selectedIndex = 0;
    public static int dataOffset = 0;
    public static int dataLength = 0;
    public static HashMap<Integer, String> codeNames = new HashMap<>();
    /**
     * Colours are packed ARGB ints as used by android.graphics.Color, so opaque values with the
     * high alpha byte set appear as negative numbers.
     */
    public static int upColor = -16711423;
    public static int downColor = -16760459;
    public static int flatColor = -10987173;
    public static int whiteColor = Color.WHITE;
    public static int blackColor = Color.BLACK;
    public static int grayColor = -13422028;
    public static int maskColor = -1438613376;
    public static int yellowColor = Color.YELLOW;
    public static int pinkColor = -403175;
    public static int cyanColor = Color.CYAN;
    public static int blueColor = -16758895;
    public static int redColor = -1237980;
    public static int greenColor = -16711840;
    public static int textColorLight = Color.WHITE;
    public static int highlightColor = Color.YELLOW;
    public static int accentColor = Color.CYAN;
    public static int textColorWhite = Color.WHITE;
    public static int warnColor = Color.YELLOW;
    public static int alertColor = Color.MAGENTA;
    public static int lineColor = -14425867;
    public static int gridColor = -17477;
    public static int axisColor = -9580040;
    public static int[] upColorPalette = new int[]{-2423066, -256, -14051134, -16724480};
    public static int[] downColorPalette = new int[]{-2423066, -4567502, -14051134, -16724480};
    public static int[] lineColorPalette = new int[]{-1, -256, -40705, -40864};
    public static int[] volumeColorPalette = new int[]{-1, -40705, -1};
    public static int[] macdColorPalette = new int[]{-1, -16711840, -1};
    public static int[] kdjColorPalette = new int[]{-1, -256, -1};
    public static int ma5Color = Color.CYAN;
    public static int ma10Color = -16752385;
    public static int[] rsiColorPalette = new int[]{-1, -256, -40705, -46800, -16711681};
    public static int ma20Color = -2039584;
    public static int ma30Color = -8355712;
    public static int ma60Color = -12566464;
    public static int ma120Color = -22016;
    public static int timeAxisMode = 0;
    public static int tabIdMarket = 19;
    public static int tabIdStock = 20;
    public static int tabIdFund = 21;
    public static int tabIdBond = 22;
    public static int keyCodeDone = -5;
    public static int tabIdOption = 23;
    public static int keyCodeBack = 4;
    public static int keyCodeDel = -8;
    /**
     * Looked up by position and holds 41 entries; slots 23 through 29 are blank, so the entries
     * from 30 on keep fixed indices.
     */
    public static String[] marketNames = new String[]{"\u6caa\u6df1\uff21\u80a1", "\u4e0a\u8bc1\uff21\u80a1", "\u4e0a\u8bc1\uff22\u80a1",
            "\u6df1\u8bc1\uff21\u80a1", "\u6df1\u8bc1\uff22\u80a1", "\u4e0a\u8bc1\u57fa\u91d1",
            "\u6df1\u8bc1\u57fa\u91d1", "\u4e0a\u8bc1\u503a\u5238", "\u6df1\u8bc1\u503a\u5238", "\u4e2d\u5c0f\u677f",
            "\u6743\u8bc1", "\u6307\u6570", "\u81ea\u9009\u884c\u60c5", "\u6700\u8fd1\u6d4f\u89c8",
            "\u6982\u5ff5\u677f\u5757", "\u884c\u4e1a\u677f\u5757", "\u5730\u533a\u677f\u5757",
            "\u5f00\u653e\u57fa\u91d1", "\u677f\u5757\u8d44\u91d1", "\u80a1\u6307\u671f\u8d27", "\u9999\u6e2fH\u80a1",
            "\u9999\u6e2f\u4e3b\u677f", "\u91cd\u70b9\u6307\u6570", "", "", "", "", "", "", "",
            "\u5168\u7403\u6307\u6570", "\u4e0a\u8bc1\u9000\u5e02", "\u6df1\u8bc1\u9000\u5e02",
            "\u4e0a\u6d77\u671f\u8d27", "\u5927\u8fde\u671f\u8d27", "\u90d1\u5dde\u671f\u8d27",
            "\u4e2d\u56fd\u6982\u5ff5", "\u5916\u76d8\u671f\u8d27", "\u5916\u6c47", "\u671f\u8d27\u96c6\u5408",
            "\u7533\u4e07\u6307\u6570"};
    /**
     * Eight keypad letter groups in key order, from ABC to WXYZ.
     */
    public static String[] t9Letters = new String[]{"ABC", "DEF", "GHI", "JKL", "MNO", "PQRS", "TUV", "WXYZ"};
    public static String[] paymentNames = new String[]{"\u77ed\u4fe1\u7f34\u8d39", "\u5e74\u5361\u7f34\u8d39", "\u90ae\u5c40\u6c47\u6b3e",
            "\u94f6\u884c\u4ed8\u6b3e", "\u7f51\u4e0a\u94f6\u884c", "\u795e\u5dde\u884c\u5361\u5bc6\u7f34\u8d39"};
    public static String[] newsCategories = new String[]{"\u8d22\u7ecf", "\u6570\u636e", "\u5927\u76d8", "\u4e2a\u80a1", "\u884c\u4e1a",
            "\u7efc\u5408"};
    public static float textSize = 13.0F;
    public static int titleTextSize = 17;
    public static int modeFlag = 0;
    public static int lineStyle = 1;
    public static int barStyle = 2;
    public static int chartStyle = 2;
    public static int visibleCount = 1;
    public static int startIndex = 0;
    public static int displayMode = 1;
    public static int selectionState = 0;
    public static int enableFlag = 1;
    public static int enableCache = 1;
    public static int priceScale = 2;
    public static int noValue = -1;
    public static String primaryServerUrl = "http://primary.quote-server.example:80";
    public static String backupServerUrl = "http://backup.quote-server.example:80";
    public static int networkType = 0;
    public static String apnName = "";
    public static int apnType = 0;
    /**
     * Copies the reference in serverAddress at class initialisation, which works only because
     * serverAddress is declared earlier in the class.
     */
    public static String defaultServerUrl = TradeAppUtils.serverAddress;
    public static int apnId = -1;
    public static String serverUrlMobile = "http://primary.quote-server.example:80";
    public static Vector<String> hostList = new Vector<>();
    public static boolean useHostList = true;
    public static int hostRetryLimit = 2;
    /**
     * The telephony provider's content URI for the preferred APN row.
     */
    final static Uri preferApnUri = Uri.parse("content://telephony/carriers/preferapn");
    public static int apnPriority = 0;
    public static byte apnMode = 1;
    public static int proxyPort = -1;
    public static int proxyMode = 0;
    public static boolean isProxy = false;
    public static boolean isWapMode = false;
    public static int wapTextColor = Color.DKGRAY;
    public static String wapProxyHost = "";
    public static boolean isVpn = false;
    public static String wapUserName = "";
    public static String wapPassword = "";
    public static String wapPort = "";
    public static  String wapGateway = null;
    public static boolean useWapGateway = true;
    public static int wapStatus = 0;
    /**
     * The final Vectors can't be reassigned, but their contents can change, and Vector
     * synchronises each single call.
     */
    public static final Vector<String> ipOverrideList = new Vector<>();
    public static final Vector<String> pendingList = new Vector<>();
    public static final Vector<String> sentList = new Vector<>();
    public static final Vector<String> ackList = new Vector<>();
    public static int sendSeq = 0;
    public static int recvSeq = 0;
    public static int retryCounter = 0;
    public static int heartbeatCount = 0;
    public static int sessionCount = 0;
    public static boolean sessionActive = false;
    public static boolean isAuthorized = false;
    public static byte connType = -1;
    public static boolean isConnected = true;
    /**
     * Wall-clock milliseconds captured when the class is first loaded, not when the app starts.
     */
    public static long startTimestamp = new Date().getTime();
    public static byte serverType = 3;
    public static byte logLevel = 3;
    public static int errorState = 0;
    public static String accountId = "";
    public static String sessionKey = "";
    public static String branchCode = "";
    public static String lastRequestId = "-1";
    public static String deviceToken = "";
    public static String clientIp = "";
    public static int msgType = 2;
    public static String orderNo = "";
    public static String brokerName = "\u7406\u8d22";
    public static String stockCode = "";
    public static String exchangeCode = "0";
    public static boolean isDirty = false;
    public static String priceText = "0";
    public static String volumeText = "0";
    public static String amountText = "0";
    public static boolean isPaused = false;
    // -1 = not checked yet, 0 = not rooted, 1 = rooted
    private static int rootCheckState = -1;
    public static ArrayList<Long> timestampList = new ArrayList<>();
    public static HashMap<Integer, String> orderStatusMap = new HashMap<>();
    public static String lastMessage = "";

    static {
        // Static initialisers run in textual order, so this block sees the field values set above:
        // autoRefresh true and isTestMode false. It therefore takes the clear branch unless those
        // defaults are changed.
        if (autoRefresh) {
            // in test mode the LAN test server replaces the configured addresses
            if (isTestMode && ipOverrideList != null) {
                ipOverrideList.add("192.168.8.115:8890");
                ipOverrideList.add("192.168.8.115:8890");
            } else {
                ipOverrideList.clear();
            }
        }
    }
    /**
     * Joins the three TradeView version parts as decimal text and parses the result; parts 2, 1
     * and 5 give "215" and then 215. parseInt throws NumberFormatException if the joined text is
     * not a valid int.
     */
    public static int getClientVersion() {
        return Integer.parseInt(TradeView.majorVersion + "" + TradeView.minorVersion + "" + TradeView.patchVersion);
    }
    /**
     * Multiplies by the display density and adds 0.5 before the int cast truncates, which rounds
     * positive results to the nearest pixel. For example, 3 dp at density 1.5 gives 4.5 + 0.5 =
     * 5.0, so 5 px.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    // writes a length-prefixed char string; returns the number of bytes written, or 0 on failure
    public static int writeString(DataOutputStream out, String str){
        int len;

        try {
            // A null str throws here and is caught below, so nothing is written and 0 is returned.
            char[] cc = str.toCharArray();
            len = (short) cc.length;


            out.writeShort(len);
            // writeChar emits each char as two big-endian bytes after the 2-byte length. For "ab"
            // that is 2 + 4 = 6 bytes, which matches (len + 1) * 2. readString reads the same
            // layout back.
            for(short i=0;i < len;i++){
                out.writeChar(cc[i]);
            }


        } catch (Exception e) {
            e.printStackTrace();
            // An exception thrown mid-loop still leaves the bytes already written on the stream,
            // although 0 is reported.
            return 0;
        }

        return (len + 1) * 2;

    }
	
	 /**
	  * Returns the position of the first smallest value; the strict comparison keeps the earlier
	  * index on ties, so {300, 120, 120} gives 1. A null array or one with fewer than two elements
	  * gives 0.
	  */
	 public static int indexOfMinimum(long[] a) {
        int minPos = 0;
        if (a != null && a.length > 1) {
            long temp = a[0];
            for (int i = 0; i < a.length; i++) {

                if (temp > a[i]) {
                    temp = a[i];
                    minPos = i;
                }

            }
        }
        return minPos;
    }

    public static int findFastestHost(String[] hostList) {
        // Returns at once, with slots at 100000 until the probes finish, and returns null for a
        // null array or one with fewer than two hosts. indexOfMinimum then yields 0 in that case.
        long[] tempList = pingHosts(hostList);

        // give the probe threads time to connect before picking the fastest
        try {
            // An interrupt ends the wait early and the method goes on to pick from whatever times
            // are recorded by then. Any probe still connecting keeps its 100000 placeholder.
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


        // A host whose probe failed or hasn't finished keeps 100000, so it loses to any host that
        // connected within the wait.
        return indexOfMinimum(tempList);
    }

    /**
     * ByteArrayInputStream reads the given array directly, so later changes to source are visible
     * to the stream.
     */
    public final static InputStream toInputStream(byte[] source) {
        return new ByteArrayInputStream(source);
    }

    /**
     * Measures how long one TCP connect takes and stores the elapsed milliseconds in
     * latencyResults at threadIndex. Each probe owns its own slot, and the array is shared by all
     * probes that pingHosts starts.
     */
    public class LatencyProbe extends Thread {

        String host;
        int port;
        int threadIndex;
        long[] latencyResults;

        public LatencyProbe(String host, long[] ps, int i) {
            threadIndex = i;
            String[] hp = parseHostPort(host);

            if (hp[1].contains("/")) {
                hp[1] = hp[1].substring(0, hp[1].indexOf("/"));
            }
            this.host = hp[0];

            try {
                // A port that isn't numeric is swallowed here, leaving port at its default of 0.
                this.port = Integer.valueOf(hp[1]);
            } catch (Exception e) {

            }

            latencyResults = ps;
        }

        @Override
        public void run() {
            super.run();
            Socket socket = null;
            try {
                long start = System.currentTimeMillis();
                // Only the time spent in this constructor, which performs the connect, is
                // measured. The setSoTimeout call that follows applies to later reads, not to the
                // connect itself.
                socket = new Socket(host, port);
                socket.setSoTimeout(3000);

                if (socket.isConnected()) {
                    long elapsed = System.currentTimeMillis() - start;
                    // Any failure skips this assignment, so the slot keeps the placeholder value
                    // that pingHosts put in it.
                    latencyResults[threadIndex] = elapsed;

                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (socket != null)
                    try {
                        // Closed in finally so that each probe releases its socket whether or not
                        // the connect succeeded.
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }


        }
    }

    /**
     * Prepends zeros until the text reaches width characters, so (7, 3) gives "007". Text already
     * at least width long is returned unchanged.
     */
    public static String padLeft(int value, int width) {
        String valueString = String.valueOf(value);
        int padding = width - valueString.length();
        int i = 0;

        while(i < padding) {
            valueString = "0" + valueString;
            ++i;
        }

        return valueString;
    }

    public static String formatTimestamp(long timestamp) {
        // Produces eight zero-padded digits for month, day, hour and minute in the default time
        // zone, with no year. A new formatter is built per call, and DateFormat.format accepts the
        // boxed Long as epoch milliseconds.
        SimpleDateFormat dt = new SimpleDateFormat("MMddHHmm");
        return dt.format(timestamp);
    }
	
	 public static String getDeviceId(Context context) {
        return DeviceUtils.getDeviceId(context);
    }

    public static String readString(DataInputStream input) {
        try {
            short i = 0;

            // The counterpart of writeString, reading a short char count followed by that many
            // two-byte chars. A negative count gives "" without consuming any chars.
            short e = input.readShort();
            if(e < 0) {
                return "";
            } else {
                char[] cc = new char[e];

                for(i = 0; i < e; ++i) {
                    cc[i] = input.readChar();
                }

                return new String(cc);
            }
        } catch (Exception ex) {
            // End of stream partway through a string also lands here and returns "". The stream is
            // left positioned after the chars already consumed.
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Reads the layout that saveTradeInfoGroups writes: an int group count, then for each group an
     * int entry count followed by an int code and a string per entry. A null key or no stored data
     * gives an empty list.
     */
    public static ArrayList<CustomInfoItem> loadTradeInfoGroups(Context context, String key) {
        ArrayList<CustomInfoItem> resultList = new ArrayList();
        if(key == null) {
            return resultList;
        } else {
            // The store and file names must match the ones saveTradeInfoGroups passes to
            // CustomInfoEditor.open, or saved data won't be found.
            CustomInfoStore store = new CustomInfoStore(context, "trade_info", "trade_custom_info");

            try {
                byte[] data = store.load("trade_custom_info", key);
                if(data != null) {
                    ByteStreamReader reader = new ByteStreamReader(key, data);
                    int groupsSize = reader.readInt();
                    // The list is replaced before the loop, so if an exception occurs midway, the
                    // groups already completed are still returned.
                    resultList = new ArrayList();

                    for(int i = 0; i < groupsSize; ++i) {
                        Vector<KeyValue> group = new Vector();
                        int groupSize = reader.readInt();

                        for(int j = 0; j < groupSize; ++j) {
                            int code = reader.readInt();
                            String text = reader.readString();
                            KeyValue kv = new KeyValue(code, text);
                            group.add(kv);
                        }

                        // Each group is wrapped in a TradeConfig.Account, whatever the stored data
                        // holds.
                        CustomInfoItem item = new TradeConfig.Account();
                        item.entries = group;
                        resultList.add(item);
                    }

                    reader.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // The store is closed in finally, so it is released both after a successful read
                // and after a failure.
                store.close();
            }

            return resultList;
        }
    }

    public static void showRootWarning(Activity context) {
        final SharedPreferences sp = context.getSharedPreferences("version", Context.MODE_PRIVATE);
        // Holds the version for which the user last accepted the warning; "" when they never have.
        final String src = sp.getString("version-root", "");
        // Drops the first and last characters of TradeView.version. The value must be at least two
        // characters long, or substring throws.
        final String target = TradeView.version.substring(1, TradeView.version.length() - 1);
        // warn once per version when running on a rooted device
        if (!target.equals(src)) {
            // isRooted caches its answer, so repeated calls in one process don't scan the file
            // system again.
            final boolean isRoot = isRooted();

            if (isRoot) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("\u7cfb\u7edf\u63d0\u793a");
                builder.setMessage("\u8f6f\u4ef6\u6b63\u5728\u4e0d\u5b89\u5168\u7684\u73af\u5883\u4e0b\u8fd0\u884c\uff0c\u662f\u5426\u8fd8\u8981\u7ee7\u7eed\u4f7f\u7528\u3002");
                builder.setPositiveButton("\u662f", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Recording the version here suppresses the dialog until TradeView.version
                        // changes. commit writes synchronously before the dialog closes.
                        sp.edit().putString("version-root", target).commit();
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton("\u5426", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Declining stores nothing, so the dialog appears again on the next call
                        // for the same version.
                        context.finish();
                    }
                });

                builder.create().show();
            }
        }
    }

    public static void saveToCache(Context context, byte[] cacheData, String cacheKey) {
        // The key is appended to the cache directory path. A key containing a slash names a file
        // in a subdirectory that writeFile does not create, so the write fails and is only logged.
        writeFile(cacheData, context.getCacheDir() + "/", cacheKey);
    }

    /**
     * dirPath must end with a separator because it is joined to fileName by plain concatenation.
     * An existing file is overwritten, and errors are printed rather than thrown, so callers can't
     * detect a failed write.
     */
    public static void writeFile(byte[] file, String dirPath, String fileName) {

        BufferedOutputStream outputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file1 = new File(dirPath + fileName);
            fileOutputStream = new FileOutputStream(file1);
            outputStream = new BufferedOutputStream(fileOutputStream);
            outputStream.write(file);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    // Closing the buffered stream flushes its buffer into the file stream and
                    // closes that too. The second close below then has no further effect.
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    // returns true whenever both arguments are non-null, even if saving failed
    public static boolean saveTradeInfoGroups(String key, ArrayList<CustomInfoItem> list) {
        CustomInfoEditor editor = null;
        boolean saved;
        if(key != null && list != null) {
            try {
                // Takes its context from TradeView.instance instead of a parameter, so that
                // instance must exist before this is called.
                editor = CustomInfoEditor.open(TradeView.instance.getContext(), "trade_info", "trade_custom_info");
                editor.setKey(key);
                int size = list.size();
                ByteStreamWriter writer = new ByteStreamWriter();
                writer.writeInt(size);

                for(int i = 0; i < size; ++i) {
                    CustomInfoItem item = list.get(i);
                    Vector kvs = item.entries;
                    writer.writeInt(kvs.size());

                    for(int j = 0; j < kvs.size(); ++j) {
                        KeyValue kv = (KeyValue)kvs.get(j);
                        // Each key must parse as an int. A non-numeric key throws and ends the
                        // save through the catch below.
                        writer.writeInt(Integer.parseInt(kv.key));
                        writer.writeString(String.valueOf(kv.value));
                    }
                }

                // Writes the same layout that loadTradeInfoGroups reads: group count, then per
                // group an entry count and int/string pairs.
                editor.save(key, writer.buffer.toByteArray());
                writer.close();
                saved = true;
            } catch (Exception ex) {
                ex.printStackTrace();
                return true;
            } finally {
                if(editor != null) {
                    editor.close();
                }

            }

            return saved;
        } else {
            return false;
        }
    }

    // returns {host, port, scheme}: scheme is "0" plain/http, "1" https, "2" tcp
    public static String[] parseHostPort(String host) {
        String ishttps = "0";
        // Null, empty or blank input gives {"", "", "0"}.
        if (host != null && host.trim().length() != 0) {
            if (host.endsWith("/")) {
                host = host.substring(0, host.length() - 1);
            }

            int p;
            String port;
            String ss;
            // Input without a lowercase http, https or tcp prefix is parsed as bare host[:port]
            // with scheme "0", so "host:8020" gives {"host", "8020", "0"}.
            if (!host.startsWith("http") && !host.startsWith("https") && !host.startsWith("tcp")) {
                // A bracketed literal keeps its brackets and splits only at "]:", so "[v6]:9000"
                // gives {"[v6]", "9000", "0"}. The colons inside the brackets are not treated as
                // port separators.
                if (host.indexOf("]") != -1) {
                    p = host.indexOf("]:");
                    if (p != -1) {
                        ss = host.substring(0, p + 1);
                        port = host.substring(p + 2).trim();
                        return new String[]{ss, port, ishttps};
                    } else {
                        return new String[]{host, "80", ishttps};
                    }
                } else {
                    p = host.indexOf(":");
                    if (p != -1) {
                        ss = host.substring(0, p);
                        port = host.substring(p + 1).trim();
                        return new String[]{ss, port, ishttps};
                    } else {
                        return new String[]{host, "80", ishttps};
                    }
                }
            } else {
                if (host.startsWith("tcp") || host.startsWith("Tcp")) {
                    ishttps = "2";
                } else if (host.startsWith("https") || host.startsWith("Https")) {
                    ishttps = "1";
                }

                // skip the "://" after the scheme
                ss = host.substring(host.indexOf(":") + 3);
                if (ss.indexOf("]") != -1) {
                    int p2 = ss.indexOf("]:");
                    if (p2 != -1) {
                        return new String[]{ss.substring(0, p2 + 1), ss.substring(p2 + 2).trim(), ishttps};
                    } else {
                        return new String[]{ss, "1".equalsIgnoreCase(ishttps) ? "443" : "80", ishttps};
                    }
                } else {
                    p = ss.indexOf(":");
                    if (p != -1) {
                        String hostName = ss.substring(0, p);
                        port = ss.substring(p + 1).trim();
                        return new String[]{hostName, port, ishttps};
                    } else {
                        return new String[]{ss, "1".equalsIgnoreCase(ishttps) ? "443" : "80", ishttps};
                    }
                }
            }
        } else {
            return new String[]{"", "", "0"};
        }
    }

    public static String getSubscriberId(Context mContext) {
        if(mContext == null) {
            return "";
        } else {
            TelephonyManager tm = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
            // A null context or an unavailable telephony service gives "". Otherwise this is
            // whatever the manager returns, which can itself be null.
            return tm != null?tm.getSubscriberId():"";
        }
    }

    // last 6 hex characters of the MD5 digest
    public static String md5Suffix(String src) {
        try {
            MessageDigest e = MessageDigest.getInstance("MD5");
            // A null src throws NullPointerException here, which is not caught because only the
            // two checked exceptions are handled.
            byte[] digest = e.digest(src.getBytes("utf-8"));
            StringBuilder sb = new StringBuilder();

            for(byte b : digest) {
                int n = b & 255;
                // Adds a leading zero for byte values below 16, so each byte becomes exactly two
                // hex characters and the 32-character digest text keeps its length.
                if(n >> 4 == 0) {
                    sb.append("0").append(Integer.toHexString(n));
                } else {
                    sb.append(Integer.toHexString(n));
                }
            }

            // The last six characters are the hex of the final three digest bytes.
            return sb.subSequence(sb.length() - 6, sb.length()).toString();
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }

        // Reached only if MD5 or UTF-8 is unavailable on the platform.
        return "";
    }

    /**
     * Returns the cached result once rootCheckState is set. Otherwise it looks for an "su" file in
     * five system directories and caches 1 on the first hit, or 0 if none is found or the scan
     * throws.
     */
    public static boolean isRooted() {
        if(rootCheckState == 1) {
            return true;
        } else if(rootCheckState == 0) {
            return false;
        } else {
            String[] files = new String[]{"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};

            try {
                for(int e = 0; e < files.length; ++e) {
                    if((new File(files[e] + "su")).exists()) {
                        rootCheckState = 1;
                        return true;
                    }
                }
            } catch (Exception ignored) {
            }

            rootCheckState = 0;
            return false;
        }
    }

    public static byte[] readCacheFile(Context context, String cacheKey) {
        // Reads the path that saveToCache writes for the same key.
        return readFileBytes(context.getCacheDir() + "/" + cacheKey);
    }

    // starts one probe thread per host; slots stay at 100000 until a probe connects
    public static long[] pingHosts(String[] hostList) {
        long[] tempList = null;
        if (hostList != null && hostList.length > 1) {
            tempList = new long[hostList.length];
            for (int i = 0; i < hostList.length; i++) {
                tempList[i] = 100000;
            }
            for (int j = 0; j < hostList.length; j++) {
                String host = hostList[j];
                // Creating a fresh enclosing instance per host is required because LatencyProbe is
                // a non-static inner class. Each thread gets its own index into the shared array.
                new TradeAppUtils().new LatencyProbe(host, tempList, j).start();

            }


        }
        return tempList;
    }

    public static byte[] readFileBytes(String filePath) {
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        byte[] bytes = null;
        try {
            File file = new File(filePath);
            inputStream = new FileInputStream(file);
            // Both the buffer and the output stream are sized to the file's length, so a file that
            // doesn't change while it is read is copied in one pass.
            outputStream = new ByteArrayOutputStream((int) file.length());
            byte[] buffer = new byte[(int) file.length()];
            int length = -1;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            // ByteArrayOutputStream keeps its data after close, so toByteArray still returns the
            // copied bytes.
            return outputStream.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception; bytes was never assigned, so a missing or
        // unreadable file gives null.
        return bytes;
    }

    public static boolean isSpecialPort(int port) {
        // True for exactly six distinct ports, 25007, 5201, 5501, 5601, 25009 and 27003; the
        // repeated 25007 and 5201 checks change nothing.
        if (25007 != port && 5201 != port && 5501 != port && 5601 != port && 25009 != port && 25007 != port && 27003 != port && 5201 != port) {
            return false;
        } else {
            return true;
        }
    }
    public static boolean isSpecialCode(int code) {
        // True only for 527.
        if (527 == code) {
            return true;
        } else {
            return false;
        }
    }
}
