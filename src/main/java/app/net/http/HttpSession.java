/*
 * Sends one trade request packet per run as an HTTP or HTTPS POST and hands the framed binary
 * reply to a ResultHandler. A caller sets the session up with setRequest (also called by the
 * constructor), setPacketParser, setListener and connect2, which builds serverUrl3. run then
 * copies the packet bytes, opens a connection through openConnection4, picks timeouts, writes the
 * body and reads the reply into receiveBuffer. The FrameHeader parser supplies the header size and
 * payload length, which decide how many bytes are read and where each packet ends. Failures become
 * listener errors 100, 103 or 104, or a FlowManager fallback, and close() sets a flag that makes
 * run skip its error reporting.
 */
package app.net.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import app.codec.ByteUtils;
import app.data.pages.FrameHeader;
import app.debug.DebugLog;
import app.network.manager.PendingRequests;
import app.network.manager.ResultHandler;
import app.trade.order.ActionHandler;
import app.trade.order.FlowManager;
import app.trade.packet.BasePackage;
import app.web.CacheIndex;
import app.web.CertSaver;
import app.web.TradeView;

import com.galvizo.trade.utils.TradeAppUtils;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Vector;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * run holds the instance lock for the whole exchange, as do setPacketParser, setListener and
 * resetState, so configuration changes wait until a send finishes.
 */
public class HttpSession extends SocketNetwork {

    /**
     * Built by connect2; run posts to it only when TradeView.connectMode is neither 0 nor 2.
     */
    private String serverUrl3 = null; // 服务器url

    /**
     * Copied in connect2; in connect modes 0 and 2 run sends them as the X-Online-Host value
     * host3:port3.
     */
    protected String host3 = null;

    protected String port3 = null;


    /**
     * Live only during run; close() may close them from another thread, and run nulls them after
     * its finally block.
     */
    protected HttpURLConnection connection = null;

    protected InputStream inputStream3 = null;

    protected OutputStream outputStream3 = null;

    protected BasePackage request3 = null; // 当前数据请求包

    /**
     * Set by close(); once true, run skips error reporting and resetState. No shown code sets it
     * back to false.
     */
    protected boolean aborted = false;
    /**
     * Permits a single automatic rerun after an SSLException for package 1503; it is never
     * cleared, so later SSL failures on this instance are not retried.
     */
    private boolean retried = false;


    /**
     * Private copy of the request bytes, dropped right after they are written.
     */
    private byte[] requestBody = null;

    /**
     * Allocated by setRequest; holds the reply header, payload and any packets that follow it.
     */
    private byte[] receiveBuffer = null;

    static final HostnameVerifier trustAllVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };
    /**
     * Package ids, as decimal strings, that run gives 120-second timeouts.
     */
    private static final String[] longTimeoutCodes = new String[]{"3621", "4765"};

    private HttpURLConnection openConnection4(String urlStr) throws Exception {
        String host = Proxy.getDefaultHost();

        Context contextc = null;
        if (TradeView.instance != null) {
            contextc = TradeView.instance.getContext();
        }

        if (contextc == null) {
            return null;
        }
        URL url = new URL(urlStr);
        if (url.getProtocol().toLowerCase().equals("https")) {
            if (host != null && !isWifiConnected(contextc)) {
                HttpsURLConnection conn = (HttpsURLConnection) new URL("https://" + host + ":" + Proxy.getDefaultPort()).openConnection();
                conn.setRequestProperty("X-Online-Host", urlStr.replace("https://", ""));
                if (TradeAppUtils.isSpecialPort(request3.getPackageId())) {
                    conn.setSSLSocketFactory(createSslContext(TradeView.getHQHttpsCrtInfo()).getSocketFactory());
                } else {
                    conn.setSSLSocketFactory(createSslContext(TradeView.getCurrCompanyHttpsCrtInfo()).getSocketFactory());
                }

                conn.setHostnameVerifier(trustAllVerifier);

                return conn;
            } else {
                HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();

                if (TradeAppUtils.isSpecialPort(request3.getPackageId())) {
                    conn.setSSLSocketFactory(createSslContext(TradeView.getHQHttpsCrtInfo()).getSocketFactory());
                } else {
                    conn.setSSLSocketFactory(createSslContext(TradeView.getCurrCompanyHttpsCrtInfo()).getSocketFactory());
                }
                conn.setHostnameVerifier(trustAllVerifier);

                return conn;
            }
        } else {
            if (host != null && !isWifiConnected(contextc)) {
                HttpURLConnection conn = (HttpURLConnection) new URL("http://" + host + ":" + Proxy.getDefaultPort()).openConnection();
                conn.setRequestProperty("X-Online-Host", urlStr.replace("http://", ""));
                return conn;
            } else {
                // Direct connection: either no proxy host is reported or Wi-Fi is connected.
                return (HttpURLConnection) url.openConnection();
            }
        }
    }

    /**
     * Looks only at the Wi-Fi network's connected state; a mobile data connection does not count.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo.isConnected())
            return true;
        return false;
    }

    @Override
    public void close() {
        try {
            if (inputStream3 != null) {
                inputStream3.close();
            }

            if (null != outputStream3) {
                outputStream3.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
            aborted = true;
        } catch (Exception ex) {
        }

    }

    /**
     * Goes through setRequest so the receive buffer exists and suppressFailure is cleared before
     * any run.
     */
    public HttpSession(BasePackage packet) {

        this.setRequest(packet);
    }

    // 设置接收数据包分析类
    @Override
    synchronized public void setPacketParser(FrameHeader parser) {
        this.packetReader = parser;
    }

    @Override
    synchronized public void setListener(ResultHandler listener) {
        listener3 = listener;
    }

    // 设置数据请求包
    @Override
    public void setRequest(BasePackage request) {
        // Each new request gets a fresh 65584-byte receive buffer, so leftovers from a previous
        // reply are discarded. Clearing suppressFailure here overrides its field initializer, so
        // empty replies are reported as error 103.
        request3 = request;
        receiveBuffer = new byte[65584];
        suppressFailure = false;
    }

    protected ResultHandler listener3 = null;    // 网络事件接听对象
    private FrameHeader packetReader;   // 接收数据包处理类

    /**
     * Only the value 2 makes resetState send the listener a status callback.
     */
    private int pendingStatus = 0;              // 当前状态

    /**
     * Count of valid bytes at the start of receiveBuffer; it shrinks as complete packets are
     * handed to the listener.
     */
    private int receivedLength = 0;        // 缓冲区内已接收数据长度
    protected int retryCount = 0;      // 重试次数

    /**
     * When true, run does not report error 103 for a reply that delivered no bytes.
     */
    private boolean suppressFailure = true;

    protected long lastTime2 = 0;

    // 上一个发送的数据包的数据长度
    protected int lastSize = 0;


    private Vector<String> hosts = new Vector<String>();
    private Vector<String> ports = new Vector<String>();

    @Override
    public boolean connect2(String host, String port, int SSLEdition) {

        host3 = new String(host);
        port3 = new String(port);
        // Clears any pending status before the new endpoint is used, notifying the listener if it
        // was 2.
        resetState();


        if (SSLEdition == 1) {
            serverUrl3 = "https://" + host + ":" + port;

        } else if (SSLEdition == 0) {
            serverUrl3 = "http://" + host + ":" + port;
        }

        return true;
    }


    /**
     * Always ends at status 0; the listener hears onStatus(2, 0) only when the previous status was
     * 2 and a listener is set. Also asks the VM to run garbage collection.
     */
    @Override
    synchronized public void resetState() {
        int oldStatus = pendingStatus;
        pendingStatus = 0;

        System.gc();

        if (oldStatus == 2 && listener3 != null) {
            listener3.onStatus(oldStatus, pendingStatus);
        }
    }

    /**
     * Trusts exactly the one X.509 certificate held in cacheEntry.certData, placed in an empty
     * in-memory key store of the default type. A null entry, null or empty data, an entry flagged
     * abnormal, or any failure while parsing or initializing returns createTrustAllSslContext
     * instead.
     */
    public SSLContext createSslContext(CacheIndex.CacheEntry cacheEntry) throws NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        //证书不存在，或者有问题
        if (cacheEntry == null || cacheEntry.certData == null || cacheEntry.isAbnormal() || (cacheEntry.certData != null && cacheEntry.certData.length <= 0)) {
            if (cacheEntry != null && cacheEntry.isAbnormal()) {
                DebugLog.error("本地证书有问题", "已经设置为异常状态了");
            }
            return createTrustAllSslContext();
        } else {
            try {
                DebugLog.error("证书路径", ">>>>>" + cacheEntry.certPath);
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                Certificate ca;
                ca = cf.generateCertificate(new ByteArrayInputStream(cacheEntry.certData));

                String keyStoreType = KeyStore.getDefaultType();
                KeyStore keyStore = KeyStore.getInstance(keyStoreType);
                // A key store must be loaded before entries can be set; a null stream creates an
                // empty one.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("trust", ca);
                String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                tmf.init(keyStore);

                sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
                return sslContext;
            } catch (Exception ex) {
                DebugLog.error("getHttpsSSLContext", ex.getMessage());
                return createTrustAllSslContext();
            }
        }


    }

    public SSLContext createTrustAllSslContext() throws NoSuchAlgorithmException {
        DebugLog.error("getTrustAllSSLContext", "除1503 1609信任所有的证书 ");
        SSLContext sslContext = SSLContext.getInstance("TLS");

        TrustManager[] tm = new TrustManager[]{new X509TrustManager() {


            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {

                return new X509Certificate[0];
            }
        }};

        if (TradeView.isTest) {
            return null;
        }

        if (request3.getPackageId() != 1503 && request3.getPackageId() != 1609 && TradeView.isTest) {

            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");// 加载证书

                Certificate ca = cf.generateCertificate(TradeAppUtils.toInputStream(TradeAppUtils.readCacheFile(TradeView.instance.getContext(), TradeView.currentAccount.getCertName() + ".cer")));

                String keyStoreType = KeyStore.getDefaultType();

                KeyStore keyStore = KeyStore.getInstance(keyStoreType);
                keyStore.load(null, null);
                keyStore.setCertificateEntry("trust", ca);
                String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                tmf.init(keyStore);

                tm = tmf.getTrustManagers();
            } catch (Exception e) {
                DebugLog.error("getTrustAllSSLContext", "证书无效 ");
                e.printStackTrace();
                return null;
            }
        }
        try {
            sslContext.init(null, tm, new java.security.SecureRandom());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        return sslContext;
    }

    //------------------------------------------------------------------------------
    // 发送线程
    //------------------------------------------------------------------------------
    @Override
    public void run() {

        // success becomes true once the reply has been read, even if it held no complete packet;
        // after the lock is released it decides whether error 104 or the FlowManager fallback
        // runs. readFailed marks a reply whose reading ended with no data stored.
        boolean success = false;
        // 连接后未收到任何数据
        boolean readFailed = false;
        // The SSL retry below calls run again from inside this block on the same thread, which the
        // reentrant monitor allows.
        synchronized (this) {
            // Snapshot of dialogBusy; while busy, isSubmitFlag stays true until the cleanup after
            // the finally block.
            boolean busy = Boolean.valueOf(ActionHandler.dialogBusy);
            DebugLog.error("JYHttpNetwork", "交易请求   --------------->" + request3.getPackageId());
            if (busy) {
                TradeView.isSubmitFlag = true;
            }
            // ~~~~~~~~~~~~~~~~~~~~~~
            //   获取请求包数据
            // ~~~~~~~~~~~~~~~~~~~~~~

            if (request3 != null) {
                // Copies the packet bytes into requestBody; lastSize records this package's
                // payload length.
                byte[] buf = request3.getBuffer();
                if (buf != null && buf.length > 0) {
                    requestBody = null;
                    requestBody = new byte[buf.length];
                    ByteUtils.copyRange(requestBody, 0, buf, 0, buf.length);
                    lastSize = request3.packet.getDataLength();
                }

            }
            // With no body to send, run returns here before any connection, listener callback or
            // resetState.
            if (requestBody == null) {
                return;
            }


            int len = 0;
            // 获取当前服务器URL地址
            String url = null;
            // connectMode 0 posts to TradeView.proxyUrl and mode 2 to a fixed endpoint, both
            // carrying X-Online-Host set below; any other mode posts straight to serverUrl3.
            if (TradeView.connectMode == 0) {

                url = TradeView.proxyUrl;
            } else if (TradeView.connectMode == 2) {
                url = "http://10.0.0.200:80";
            } else {
                url = serverUrl3;
            }

            try {
                DebugLog.verbose("getURLConnection", "交易请求的url = " + url);
                // A null return from openConnection4 makes the next line throw, and the catch
                // below handles it like any other open failure.
                connection = openConnection4(url);
                connection.setDoInput(true);
                connection.setDoOutput(true);
                // Timeouts, first match wins: dialogBusy 16 s, isSpecialPort 5 s, an id in
                // longTimeoutCodes 120 s, otherwise 30 s. The check for package 1503 after this
                // chain then overrides the choice with 15 s, even while a dialog is busy.
                if (ActionHandler.dialogBusy) {
                    connection.setReadTimeout(16 * 1000);
                    connection.setConnectTimeout(16 * 1000);
                }

                else if (TradeAppUtils.isSpecialPort(request3.getPackageId())) {
                    connection.setReadTimeout(5000);
                    connection.setConnectTimeout(5000);

                } else {
                    boolean isLongTimeOut = false;
                    for (int i = 0; i < longTimeoutCodes.length; i++) {
                        // Ids are compared as decimal strings, so id 3621 matches "3621".
                        if (longTimeoutCodes[i].equals(String.valueOf(request3.getPackageId()))) {
                            isLongTimeOut = true;
                            break;
                        }
                    }
                    if (isLongTimeOut) {
                        connection.setReadTimeout(120000);
                        connection.setConnectTimeout(120000);
                    } else {
                        connection.setReadTimeout(30000);
                        connection.setConnectTimeout(30000);
                    }
                }
                if (request3 != null) {
                    if (request3.getPackageId() == 1503) {
                        connection.setReadTimeout(15 * 1000);
                        connection.setConnectTimeout(15 * 1000);
                    }
                }
                connection.setRequestMethod("POST");
            } catch (Exception ex) {
                ex.printStackTrace();
                // Open failure: special-port requests increment pendingCount and special-code
                // requests increment lastSeq, the same bookkeeping as the SSL and I/O failure
                // paths below. run returns here only when a listener is set.
                if (TradeAppUtils.isSpecialPort(request3.getPackageId())) {
                    TradeView.pendingCount++;
                }
                if (TradeAppUtils.isSpecialCode(request3.getPackageId())) {
                    TradeView.lastSeq++;
                }
                if (null != listener3) {
                    listener3.onError(request3, 100,
                            "对不起，网络连接失败!! 请检查您的网络设置, 稍候重试, 或在【站点选择】下拉框选择其他站点，再次尝试登录。");
                    connection = null;
                    return;
                }
            }
            try {
                if (TradeView.connectMode == 0 || TradeView.connectMode == 2) {
                    connection.setRequestProperty("X-Online-Host", host3 + ":" + port3);
                }
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                // Getting the output stream starts the request; writing and closing it completes
                // the POST body before the response code is read.
                outputStream3 = connection.getOutputStream();

                DataOutputStream out = new DataOutputStream(outputStream3);
                out.write(requestBody, 0, requestBody.length);
                requestBody = null;
                out.close();


                int iMsgID = 0;
                if (request3 != null) iMsgID = request3.getPackageId();
                // Blocks until the server answers or the read timeout expires.
                int responseCode = connection.getResponseCode();
                // Non-200 replies: 504 and any code above 200 report error 100 unless
                // isSpecialPort is true, for example 500 adds the code 500 to the message. A code
                // below 200 instead dismisses progress, clears pending requests and triggers this
                // package's optional flow. Returning still runs the finally block but skips the
                // field reset, the checks after the lock and resetState.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    if (listener3 != null) {
                        if (responseCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                            if (!TradeAppUtils.isSpecialPort(request3.getPackageId())) {
                                listener3.onError(request3, 100, "网络连接超时, 请检查您的网络设置, 稍候重试, 或在【站点选择】下拉框选择其他站点，再次尝试登录。");
                            }
                        } else if (responseCode > HttpURLConnection.HTTP_OK) {
                            if (!TradeAppUtils.isSpecialPort(request3.getPackageId())) {
                                listener3.onError(request3, 100, "网络连接失败, 请检查您的网络设置, 稍候重试, 或在【站点选择】下拉框选择其他站点，再次尝试登录。\r\n错误号: " + Integer.toString(responseCode));
                            }
                        } else {
                            TradeView.instance.dismissProgress();
                            PendingRequests.getInstance().clear();
                            FlowManager.getInstance().triggerOptional(request3.getPackageId());
                        }

                        connection = null;
                    }
                    return;
                }

                inputStream3 = connection.getInputStream();
                // Restarting at 0 stores the reply from the start of receiveBuffer.
                receivedLength = 0;

                // 获取接收数据
                boolean header_received = false;
                while (true) {
                    if (!header_received) // 尚未收到包头
                    {
                        // First asks for exactly the header size; a short first read ends
                        // reception before any header is parsed. With a 16-byte header, a first
                        // read of 10 bytes leaves receivedLength at 10 and breaks.
                        len = inputStream3.read(receiveBuffer, receivedLength, packetReader.getSize());
                        receivedLength += len;
                        if (receivedLength < packetReader.getSize()) {
                            // 包头不完整
                            break;
                        }

                        // 提交包头给包处理程序进行解析
                        packetReader.parse(receiveBuffer, 0, packetReader.getSize());
                        packetReader.clear();
                        header_received = true;
                    }

                    // 继续接收数据包剩余部分
                    try {
                        // Reads as much as fits in the rest of the buffer; an exception here ends
                        // reception with whatever has arrived.
                        len = inputStream3.read(receiveBuffer, receivedLength, receiveBuffer.length - receivedLength);
                    } catch (Exception ex) {
                        break;
                    }
                    // Keeps reading while data arrives and header plus payload is incomplete. With
                    // a 16-byte header and a 100-byte payload, 116 bytes are needed: totals of 60
                    // and then 116 stop after the second read, as does a read returning -1.
                    if (len > 0 && (receivedLength += len) < packetReader.getSize() + packetReader.getDataLength()) {
                        continue;
                    }
                    break;
                }

                DebugLog.verbose("JYHttp", "25007  数据包读取长度" + "-[Receiver] Received Data Len: " + len + " total" + receivedLength);
                // Hands each complete packet at the front of the buffer to onResponse, then shifts
                // the remaining bytes to index 0. With 116 of 116 bytes received, one packet is
                // delivered and receivedLength drops to 0. A partial packet stays undelivered
                // without any error.
                if (receivedLength > 0) {
                    // 提交已接收的数据给包处理程序进行解析
                    while (receivedLength >= packetReader.getSize() + packetReader.getDataLength()) {
                        if (listener3 != null) {
                            listener3.onResponse(request3, packetReader, receiveBuffer, packetReader.getSize(), packetReader.getDataLength());

                            len = packetReader.getSize() + packetReader.getDataLength();
                            DebugLog.error("JYHttpNetwork", request3.getPackageId() + "***************head length:" + (int) packetReader.getSize() + "         PacketLength " + packetReader.getDataLength());
                            receivedLength -= len;
                            if (receivedLength > 0) {
                                ByteUtils.copyRange(receiveBuffer, 0, receiveBuffer, len, receivedLength);
                            } else if (receivedLength < 0) {
                                receivedLength = 0;
                            }
                        }
                    }
                } else if (len < 0) // 接收数据错误
                {
                    // No bytes stored and the last read hit end of stream: reported after the lock
                    // as error 103.
                    readFailed = true;
                }
                success = true;
            } catch (SSLException ex) {
                // SSLException must be caught before IOException, its superclass. The certificate
                // entry used for this request is saved through CertSaver with flag 1.
                ex.printStackTrace();
                if (TradeAppUtils.isSpecialPort(request3.getPackageId())) {
                    CacheIndex.CacheEntry cacheEntry = TradeView.getHQHttpsCrtInfo();
                    if (cacheEntry != null) {
                        CertSaver.save("crt", cacheEntry.certPath, cacheEntry.certData, 1, TradeView.instance.getContext());
                    }

                } else {
                    CacheIndex.CacheEntry cacheEntry = TradeView.getCurrCompanyHttpsCrtInfo();
                    if (cacheEntry != null) {
                        CertSaver.save("crt", cacheEntry.certPath, cacheEntry.certData, 1, TradeView.instance.getContext());
                    }
                }

                // The first SSL failure for package 1503 sets retried and reruns run on this
                // thread; success is then set so this outer call reports nothing, because the
                // rerun reports its own outcome.
                if (request3.getPackageId() == 1503) {
                    if (retried) {
                        if (TradeAppUtils.isSpecialPort(request3.getPackageId())) {
                            TradeView.pendingCount++;
                        }
                        if (TradeAppUtils.isSpecialCode(request3.getPackageId())) {
                            TradeView.lastSeq++;
                        }
                        PendingRequests.getInstance().clear();
                    } else {
                        retried = true;
                        //自动重试1次
                        run();
                        success = true;
                    }
                } else {
                    if (TradeAppUtils.isSpecialPort(request3.getPackageId())) {
                        TradeView.pendingCount++;
                    }
                    if (TradeAppUtils.isSpecialCode(request3.getPackageId())) {
                        TradeView.lastSeq++;
                    }
                    PendingRequests.getInstance().clear();
                }

            } catch (IOException ex) {
                // Other I/O failures, timeouts included, do the counter bookkeeping and clear
                // pending requests; success stays false, so error 104 or the fallback follows.
                DebugLog.error("IOException", ex.getMessage() + "");
                if (TradeAppUtils.isSpecialPort(request3.getPackageId())) {
                    TradeView.pendingCount++;
                }
                if (TradeAppUtils.isSpecialCode(request3.getPackageId())) {
                    TradeView.lastSeq++;
                }

                PendingRequests.getInstance().clear();
            } finally {
                // Releases the streams and connection on every exit from the try, the early
                // returns included.
                try {
                    if (inputStream3 != null) {
                        inputStream3.close();
                    }

                    if (null != outputStream3) {
                        outputStream3.close();
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            // Clearing the fields keeps a later close() from acting on a finished exchange.
            connection = null;
            inputStream3 = null;
            outputStream3 = null;
            TradeView.isSubmitFlag = false;
        }
        // After close(), only the progress indicator is dismissed; error reporting and resetState
        // are skipped.
        if (aborted) {
            TradeView.instance.dismissProgress();
            return;
        }
        if (!success && null != listener3) {
            // Failed requests named network_login, query_key, check_certificate or query_Counter,
            // or those with isSpecialPort true, take the fallback only when dialogBusy is false at
            // this moment: progress is dismissed, pending requests are cleared and the package's
            // optional flow is posted to ActionHandler.handler. All other failures report error
            // 104.
            if (((request3.getName().equals("network_login") || request3.getName().equals("query_key") || request3.getName().equals("check_certificate") || request3.getName().equals("query_Counter")) || TradeAppUtils.isSpecialPort(request3.getPackageId())) && !ActionHandler.dialogBusy) {
                TradeView.instance.dismissProgress();
                PendingRequests.getInstance().clear();
                ActionHandler.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        FlowManager.getInstance().triggerOptional(request3.getPackageId());
                    }
                });
            } else {
                listener3.onError(request3, 104,
                        "网络出现故障，发送数据失败，请检查网络是否正常连接！或在【站点选择】下拉框选择其他站点，再次尝试登录。");
            }
        }
        // An empty reply still counts as success, so it is reported separately as error 103 unless
        // suppressFailure is set.
        if (readFailed && !suppressFailure && null != listener3) {
            listener3.onError(request3, 103,
                    "网络出现故障，发送数据失败，请检查网络是否正常连接！或在【站点选择】下拉框选择其他站点，再次尝试登录。");
        }
        // Status returns to 0 only on this normal exit path.
        resetState();
    }

}
