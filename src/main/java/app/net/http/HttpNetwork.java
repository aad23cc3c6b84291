/*
 * Sends one binary request package per run by HTTP or HTTPS POST and passes each framed response
 * to a ResultHandler. connect2 records the target and scheme. run then copies the request bytes
 * and picks the URL from TradeView.connectMode. It opens the connection through openConnection3,
 * which may route through the system proxy and installs a context from createSSLContext. It writes
 * the body, reads a fixed-size header with the FrameHeader parser, then reads the body into a
 * shared receive buffer. Failures become onError calls with codes 100, 103 or 104, or a
 * FlowManager trigger for some request kinds. The exchange runs under the object's lock, and close
 * sets a flag that makes run skip its error reporting and final resetState.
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

public class HttpNetwork extends SocketNetwork
{
    /**
     * Base URL built by connect2; run uses it only when TradeView.connectMode is neither 0 nor 2.
     */
    private String serverUrl2 = null;
    /**
     * Read and zeroed by resetState; a value of 2 there triggers an onStatus callback.
     */
    private int errorCode = 0;
    protected ResultHandler listener2 = null;
    /**
     * Copies of the host and port given to connect2, sent in X-Online-Host when connecting through
     * TradeView.proxyUrl or the fixed gateway.
     */
    protected String host2 = null;
    protected String port2 = null;
    private Vector<String> hostList = new Vector<String>();
    private Vector<String> portList = new Vector<String>();
    protected int connectRetries = 0;
    protected long lastActiveTime = 0;
    /**
     * Taken from the request packet's options each time run copies a non-empty request buffer.
     */
    protected int requestSeq = 0;

    /**
     * Parses the fixed-size response header; it must be set before run reads a response, since its
     * getSize and getDataLength drive every read and the dispatch loop.
     */
    private FrameHeader packetParser2;
    /**
     * Holds the request bytes for one send and is cleared right after writing.
     */
    private byte[] sendBuffer2 = null;
    /**
     * Receive area of 30768 bytes, reallocated by setRequest; body reads stop once no free space
     * is left, so a longer response is cut at that size.
     */
    private byte[] recvBuffer2 = null;
    /**
     * Bytes currently in recvBuffer2, header included; it shrinks as frames are dispatched.
     */
    private int recvLength = 0;
    /**
     * When true, run suppresses the 103 receive error; setRequest sets it false and the
     * constructor calls setRequest.
     */
    private boolean silent = true;

    protected BasePackage request2 = null;
    protected HttpURLConnection connection = null;
    protected InputStream inputStream2 = null;
    protected OutputStream outputStream2 = null;
    /**
     * Set by close; after the exchange run returns early when it is true, without error callbacks
     * or resetState.
     */
    protected boolean closed = false;

    public HttpNetwork(BasePackage reg)
    {
        // Besides storing the request, this allocates the receive buffer and clears silent.
        setRequest(reg);
    }

    /**
     * Returns null when TradeView has no instance or context; run's first setter call then throws
     * and is reported as failure 100. With a system proxy host set and Wi-Fi not connected, the
     * socket goes to the proxy's host and default port, and the real target, the URL without its
     * scheme, travels in X-Online-Host.
     */
    private HttpURLConnection openConnection3(String urlStr) throws Exception {
        String str = Proxy.getDefaultHost();    // 获取通信代理的主机的地址
        Context context = null;
        if (TradeView.instance != null) {
            context = TradeView.instance.getContext();
        }
        if (null == context)
            return null;
        URL url = new URL(urlStr);
        if (url.getProtocol().toLowerCase().equals("https")) {
            // 如果代理主机不为null并且当前网络通信类型并非WIFI网络
            if (str != null && !isWifiConnected(context)) {
                HttpsURLConnection localHttpsURLConnection = (HttpsURLConnection)new URL("https://" + str + ":" + Proxy.getDefaultPort()).openConnection();
                // 通过代理访问时指定目标主机
                localHttpsURLConnection.setRequestProperty("X-Online-Host", urlStr.replace("https://",""));
                // Packages flagged by TradeAppUtils.isSpecialPort use the HQ certificate entry,
                // all others the current company's entry.
                if(TradeAppUtils.isSpecialPort(request2.getPackageId())){
                    localHttpsURLConnection.setSSLSocketFactory(createSSLContext(TradeView.getHQHttpsCrtInfo()).getSocketFactory());
                }else{
                    localHttpsURLConnection.setSSLSocketFactory(createSSLContext(TradeView.getCurrCompanyHttpsCrtInfo()).getSocketFactory());
                }
                // allHostsVerifier returns true for every name, so the certificate's host name is
                // not matched against the URL.
                localHttpsURLConnection.setHostnameVerifier(allHostsVerifier);
                return localHttpsURLConnection;
            }
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            if(TradeAppUtils.isSpecialPort(request2.getPackageId())){
                connection.setSSLSocketFactory(createSSLContext(TradeView.getHQHttpsCrtInfo()).getSocketFactory());
            }else{
                connection.setSSLSocketFactory(createSSLContext(TradeView.getCurrCompanyHttpsCrtInfo()).getSocketFactory());
            }
            connection.setHostnameVerifier(allHostsVerifier);
            return connection;
        }
        // 如果代理主机不为null并且当前网络通信类型并非WIFI网络
        if (str != null && !isWifiConnected(context)) {
            HttpURLConnection localHttpURLConnection = (HttpURLConnection)new URL("http://" + str + ":" + Proxy.getDefaultPort()).openConnection();
            // 通过代理访问时指定目标主机
            localHttpURLConnection.setRequestProperty("X-Online-Host", urlStr.replace("http://",""));
            return localHttpURLConnection;
        }
        return (HttpURLConnection) url.openConnection();
    }

    /**
     * 描述：判断是否wifi网络.
     * @param context the context
     * @return true, if is wifi connected
     */
    public static boolean isWifiConnected(Context context) {
        // Only the Wi-Fi entry from ConnectivityManager is consulted; the mobile network state is
        // not read.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetworkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void close()
    {
        // Releases input, output and connection in that order; exceptions are swallowed, and since
        // closed is set last, an exception here leaves it false.
        try {
            if (null != inputStream2)
                inputStream2.close();
            if (null != outputStream2)
                outputStream2.close();
            if (null != connection)
                connection.disconnect();

            closed = true;
        }
        catch (Exception ex) {}
    }

    @Override
    public synchronized void setPacketParser(FrameHeader parser)
    {
        packetParser2 = parser;
    }

    @Override
    public synchronized void setListener(ResultHandler listener)
    {
        listener2 = listener;
    }

    @Override
    public void setRequest(BasePackage request)
    {
        // Each new request gets a fresh receive buffer, dropping bytes left from an earlier
        // response.
        request2 = request;
        recvBuffer2 = new byte[30768];
        silent = false;
    }

    @Override
    public boolean connect2(String host, String port, int safeLevel)
    {
        // Only records the target and builds the URL; no network I/O happens here and the result
        // is always true. A safeLevel other than 0 or 1 leaves serverUrl2 unchanged, e.g. null on
        // a fresh instance.
        host2 = new String(host);
        port2 = new String(port);
        resetState();

        if (safeLevel == 1)
            serverUrl2 = "https://" + host + ":" + port;
        else if (safeLevel == 0)
        	serverUrl2 = "http://" + host + ":" + port;
        return true;
    }

    @Override
    public synchronized void resetState()
    {
        // The old status is captured before zeroing, so onStatus gets the captured state and an
        // error code of 0, e.g. state 2 gives onStatus(2, 0).
        int state = errorCode;
        errorCode = 0;
        System.gc();
        if ((state == 2) && (listener2 != null))
            listener2.onStatus(state, errorCode);
    }

    private boolean retriedOnce = false;
    @Override
    public void run()
    {
        // Both flags are set inside the locked section but acted on after it, so those listener
        // callbacks run without holding the lock.
        boolean sendError = false;
        boolean receiverError = false;
        synchronized (this)
        {
            DebugLog.error("JYHttpNetwork","交易请求   --------------->" + request2.getPackageId());

            // While a dialog is busy, isSubmitFlag stays true until the end of the locked block
            // resets it.
            if(ActionHandler.dialogBusy) {
                TradeView.isSubmitFlag = true;
            }

            if (request2 != null) {
                byte[] srcBuffer = request2.getBuffer();
                // A null or empty request buffer leaves sendBuffer2 null, and run then returns
                // without sending.
                if ((srcBuffer != null) && (srcBuffer.length > 0)) {
                    sendBuffer2 = new byte[srcBuffer.length];
                    ByteUtils.copyRange(sendBuffer2, 0, srcBuffer, 0, srcBuffer.length);
                    requestSeq = request2.packet.getOptions();
                }
            }
            if (sendBuffer2 == null)
                return;

            // Mode 0 posts to the configured proxy URL, mode 2 to a fixed gateway address, any
            // other mode directly to the URL from connect2.
            String urlStr = "";
			if(TradeView.connectMode == 0) {
				urlStr = TradeView.proxyUrl;
			} else if (TradeView.connectMode == 2) {
				urlStr = "http://10.0.0.200:80";
			} else {
				urlStr = serverUrl2;
			}
            try {
                DebugLog.verbose("getURLConnection", "交易请求的url = " + urlStr);
                connection = openConnection3(urlStr);
                connection.setDoInput(true);
                connection.setDoOutput(true);
                // Timeouts in milliseconds: 16000 while a dialog is busy, 5000 for special-port
                // packages, 30000 otherwise; package 1503 then overrides whichever was set with
                // 15000.
                if(ActionHandler.dialogBusy){
                    connection.setReadTimeout(16000);
                    connection.setConnectTimeout(16000);
                }else if(TradeAppUtils.isSpecialPort(request2.getPackageId())){
                    connection.setReadTimeout(5000);
                    connection.setConnectTimeout(5000);
                }else{
                    connection.setReadTimeout(30000);
                    connection.setConnectTimeout(30000);
                }

                if(null != request2 && request2.getPackageId() == 1503){
                    connection.setReadTimeout(15000);
                    connection.setConnectTimeout(15000);
                }

                connection.setRequestMethod("POST");

            } catch (Exception e) {
                e.printStackTrace();
                // Special-port failures increment TradeView.pendingCount; error 100 and the early
                // return happen only when a listener is set.
                if(TradeAppUtils.isSpecialPort(request2.getPackageId())){
                    TradeView.pendingCount++;
                }
                if (listener2 != null) {
                    listener2.onError(request2, 100, "对不起，网络连接失败!! 请检查您的网络设置, 稍候重试, 或在【站点选择】下拉框选择其他站点，再次尝试登录。");
                    connection = null;
                    return;
                }
            }

            try {
                // In modes 0 and 2 the URL names an intermediary, so the real host and port are
                // sent in X-Online-Host.
                if (TradeView.connectMode == 0 || TradeView.connectMode == 2) {
                    connection.setRequestProperty("X-Online-Host", host2 + ":" + port2);
                }
				connection.setRequestProperty("Content-Type" , "application/octet-stream");
                outputStream2 = connection.getOutputStream();
                DataOutputStream out = new DataOutputStream(outputStream2);
                out.write(sendBuffer2, 0, sendBuffer2.length);
                sendBuffer2 = null;
                out.close();
                int pkgId = 0;
                if( request2 != null ){
                    pkgId = request2.getPackageId();
                }
                // getResponseCode waits for the server's status line after the body has been
                // written.
                int rc = connection.getResponseCode();
                DebugLog.info("log", "dev>>>>回包后rc: "+rc+"::务业包: "+pkgId);

                if (rc != HttpURLConnection.HTTP_OK) {
                    if (listener2 != null) {
                    	// 504 and other codes above 200 raise error 100 except for special-port
                    	// packages, which get no callback. Codes below 200 dismiss progress, clear
                    	// pending requests and trigger FlowManager for this package. The return
                    	// still runs the finally block below.
                    	if (rc == 504) {// 网关超时
							if (!TradeAppUtils.isSpecialPort(request2.getPackageId())) {
								listener2.onError(request2, 100,
										"网络连接超时, 请检查您的网络设置, 稍候重试, 或在【站点选择】下拉框选择其他站点，再次尝试登录。");
							}
						} else if (rc > HttpURLConnection.HTTP_OK) {
							if (!TradeAppUtils.isSpecialPort(request2.getPackageId())) {
								listener2.onError(request2, 100,
										"网络连接失败, 请检查您的网络设置, 稍候重试, 或在【站点选择】下拉框选择其他站点，再次尝试登录。\r\n错误号: " + Integer.toString(rc));
							}
						} else {
                            TradeView.instance.dismissProgress();
							PendingRequests.getInstance().clear();
							FlowManager.getInstance().triggerOptional(request2.getPackageId());
						}
                        connection = null;
                    }
                    return;
                }

				inputStream2 = connection.getInputStream();
                recvLength = 0;
                boolean recvHead = false;
                int recvLen = 0;
                while (true ) {
                    if (!recvHead) {    //先收应答包头部
                        // One read asks for exactly the header size; if it yields fewer bytes, the
                        // loop stops without parsing a header.
                        recvLen = inputStream2.read(recvBuffer2, recvLength, packetParser2.getSize());
                        recvLength += recvLen;

                        // 头部未收全则结束读取
                        if (recvLength < packetParser2.getSize())
                            break;

                        packetParser2.parse(recvBuffer2, 0, packetParser2.getSize());
                        packetParser2.clear();
                        recvHead = true;
                    }

                    //再收应答包体
                    try {
                        // Body bytes are appended after the header into the remaining space; a
                        // read of zero or less, or any exception, ends the loop with what has
                        // arrived.
                        recvLen = inputStream2.read(recvBuffer2, recvLength, recvBuffer2.length-recvLength);
                        if (recvLen <= 0)
                            break;
						recvLength += recvLen;
                    }
					catch (Exception ex) {
                        break;
                    }

                    // Reading goes on until header plus declared body length is buffered, e.g.
                    // header size 16 and data length 100 need recvLength of at least 116.
                    if (recvLength < (packetParser2.getSize() + packetParser2.getDataLength())) {
                        continue;
                    }
                    break;
                }

                DebugLog.info("log", "25007  数据包读取长度-[Receiver] Received Data Len: " + recvLen + " total"+ recvLength);
                if (recvLength > 0) {
                    // Each complete frame is passed with its body offset (the header size) and
                    // body length, then removed and the rest shifted to the front. With 130 bytes
                    // and a 116-byte frame, 14 bytes move to offset 0 and the loop ends since 14 <
                    // 116. The header is not re-parsed between passes, so every pass uses the same
                    // sizes.
                    while (recvLength >= (packetParser2.getSize() + packetParser2.getDataLength())) {
                    	if (listener2 != null) {
							listener2.onResponse(request2, packetParser2, recvBuffer2, packetParser2.getSize(), packetParser2.getDataLength());
                            int bmSize = packetParser2.getSize() + packetParser2.getDataLength();
                            DebugLog.error("JYHttpNetwork", request2.getPackageId() + "***************head length:" + (int) packetParser2.getSize() + "         " + "PacketLength " + packetParser2.getDataLength());
                            recvLength -= bmSize;
                            if (recvLength > 0) {
                                ByteUtils.copyRange(recvBuffer2, 0, recvBuffer2, bmSize, recvLength);
                            } else if(recvLength < 0){
                            	recvLength = 0;
                            }
                        }
                    }
                } else if (recvLen < 0) {
                    receiverError = true;
                }
            }
            catch (SSLException ex) {
                // The certificate entry that was in use is written back through CertSaver with
                // flag 1 before the retry or failure handling.
                DebugLog.error("SSLException", ex.getMessage());

                // 保存当前证书
                if(TradeAppUtils.isSpecialPort(request2.getPackageId())){
                    CacheIndex.CacheEntry entry = TradeView.getHQHttpsCrtInfo();
                    if(entry != null){
                        CertSaver.save("crt", entry.certPath, entry.certData, 1, TradeView.instance.getContext());
                    }
                }else{
                    CacheIndex.CacheEntry entry = TradeView.getCurrCompanyHttpsCrtInfo();
                    if(entry!= null){
                        CertSaver.save("crt", entry.certPath, entry.certData, 1, TradeView.instance.getContext());
                    }
                }

                // Package 1503 gets one retry by calling run again on this thread; Java monitors
                // are reentrant, so the nested call does not block. retriedOnce is never reset, so
                // this happens at most once per instance.
                if (request2.getPackageId() == 1503) {
                    if (retriedOnce == false) { //只重试一遍
                        retriedOnce = true;
                        run();
                    }
                    else {
                        if(TradeAppUtils.isSpecialPort(request2.getPackageId())){
                            TradeView.pendingCount++;
                        }
                        PendingRequests.getInstance().clear();
                        sendError = true;
                    }
                }
                else {
                    if(TradeAppUtils.isSpecialPort(request2.getPackageId())){
                        TradeView.pendingCount++;
                    }
                    PendingRequests.getInstance().clear();
                    sendError = true;
                }
            }
            catch (IOException ex) {
                // Other I/O failures, including SocketTimeoutException from the timeouts above,
                // clear pending requests and set sendError like a failed SSL exchange.
                DebugLog.error("IOException", "" + ex.getMessage());
                if(TradeAppUtils.isSpecialPort(request2.getPackageId())){
                    TradeView.pendingCount++;
                }
                PendingRequests.getInstance().clear();
                sendError = true;
            }
            finally {
                // Runs on every exit from the try, including the early return for non-200 codes,
                // and closes whatever streams and connection are still referenced.
                try {
                    if (null != inputStream2)
                        inputStream2.close();
                    if (null != outputStream2)
                        outputStream2.close();
                    if (null != connection)
                        connection.disconnect();
                }
                catch (IOException ex)
                {
                    ex.printStackTrace();
                }
            }
            // Clearing the fields leaves nothing for a later close to release twice.
            connection = null;
            inputStream2 = null;
            outputStream2 = null;

            TradeView.isSubmitFlag = false;
        }

        if (closed)
            return;

        if (sendError && (listener2 != null)) {
            // With no dialog busy, login, key, certificate and counter requests and special-port
            // packages get no error 104; instead progress is dismissed, pending requests cleared
            // and FlowManager triggered by a Runnable posted to ActionHandler.handler. With a
            // dialog busy they receive error 104 like every other request.
            if (request2.getName().equals("network_login") ||
                    request2.getName().equals("query_key") ||
                    request2.getName().equals("check_certificate") ||
                    request2.getName().equals("query_Counter") ||
					TradeAppUtils.isSpecialPort(request2.getPackageId())) {
                if(!ActionHandler.dialogBusy){
                    TradeView.instance.dismissProgress();
                    PendingRequests.getInstance().clear();
                    ActionHandler.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            FlowManager.getInstance().triggerOptional(request2.getPackageId());
                        }
                    });
                }else{
                    listener2.onError(request2, 104, "网络出现故障，发送数据失败，请检查网络是否正常连接！或在【站点选择】下拉框选择其他站点，再次尝试登录。");
                }
            }
            else {
                listener2.onError(request2, 104, "网络出现故障，发送数据失败，请检查网络是否正常连接！或在【站点选择】下拉框选择其他站点，再次尝试登录。");
			}
        }

        if (receiverError && !silent && (listener2 != null) ) {
            listener2.onError(request2, 103, "网络出现故障，发送数据失败，请检查网络是否正常连接！或在【站点选择】下拉框选择其他站点，再次尝试登录。");
		}

        // Reached only on a normal end of run; the early returns and the closed case skip it.
        resetState();
        return;
    }

    /**
     * Accepts every host name for every SSL session.
     */
    final static HostnameVerifier allHostsVerifier = new HostnameVerifier() {
        public boolean verify(String s, SSLSession sslsession) {
            return true;
        }
    };



    /*
   	 * 功能说明：	创建安全连接上下文，证书不可用时使用信任所有证书的上下文
   	 */
    public SSLContext createSSLContext(CacheIndex.CacheEntry entry) throws NoSuchAlgorithmException {
        // With a usable entry (non-null, not abnormal, non-empty data) the context trusts exactly
        // that one X.509 certificate, stored under alias "trust" in an empty keystore of the
        // default type. A parse or load failure, an abnormal entry, or a missing or empty entry
        // each fall back to createTrustAllSSLContext.
        SSLContext context = SSLContext.getInstance("TLS");
        if(entry != null && entry.certData != null && !entry.isAbnormal()
                && entry.certData.length > 0){
            try{
                DebugLog.error("证书路径", ">>>>>" + entry.certPath);
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                Certificate certificate = factory.generateCertificate(new ByteArrayInputStream(entry.certData));
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());  //用证书初始化keyStore
                // load(null, null) initializes an empty keystore, which must happen before
                // setCertificateEntry.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("trust", certificate);  //创建一个证书管理器用于验证
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);
                context.init(null, tmf.getTrustManagers(), new SecureRandom());
            }catch (Exception e) {
                DebugLog.error("getHttpsSSLContext", e.getMessage());
                context = createTrustAllSSLContext();
            }
        }else if(entry != null && entry.isAbnormal()){ //本地证书有问题
            DebugLog.error("本地证书有问题", "已经设置为异常状态了" );
            context = createTrustAllSSLContext();
        }else{
            context = createTrustAllSSLContext();
        }
        return context;
    }

    /**
     * 获取信任所有证书的SSLContext
     * @throws NoSuchAlgorithmException
     */
    public SSLContext createTrustAllSSLContext() throws NoSuchAlgorithmException {
        DebugLog.error("getTrustAllSSLContext", "信任所有的证书 ");

        SSLContext context = SSLContext.getInstance("TLS");
        // Both check methods return without throwing, so no chain is rejected, and the
        // accepted-issuer list is empty.
        TrustManager trustManager = new X509TrustManager() {

            public void checkServerTrusted(X509Certificate[] chain,
										   String authType) throws CertificateException {

            }

            public void checkClientTrusted(X509Certificate[] chain,
										   String authType) throws CertificateException {

            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        // A KeyManagementException is only printed, and the same context object is returned
        // anyway.
        try {
            context.init(null,new TrustManager[]{trustManager}, new SecureRandom());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return context;
    }


}
