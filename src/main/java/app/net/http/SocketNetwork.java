/*
 * Sends one BasePackage over a plain TCP socket and reads back one framed reply on a worker
 * thread. Callers set the request with setRequest, the host and port with connect2, and the
 * FrameHeader and ResultHandler before run; run uses all of them. In run, the request bytes are
 * copied, the socket is opened, and the data is written, optionally behind an HTTP POST header.
 * The code then polls for a reply, parses a fixed-size header, reads the body, and hands the frame
 * to onResponse. Failures are reported through onError or a posted flow step, and they update
 * shared static counters on TradeView.
 */
package app.net.http;

import app.codec.ByteUtils;
import app.data.pages.FrameHeader;
import app.debug.DebugLog;
import app.network.manager.PendingRequests;
import app.network.manager.ResultHandler;
import app.trade.order.ActionHandler;
import app.trade.order.FlowManager;
import app.trade.packet.BasePackage;
import app.web.TradeView;
import com.galvizo.trade.utils.TradeAppUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Vector;

public class SocketNetwork implements Runnable {
   /**
    * 16 000 ms, used as the connect timeout, the socket read timeout and the limit for polling for
    * the first reply bytes.
    */
   public final int timeout = 1000 * 16;
    /**
     * When true, the request is sent behind httpHeaderTemplate and the reply's HTTP header is
     * skipped before frame parsing.
     */
    public boolean useHttpHeader = false;

    protected Socket socket = null;
    protected InputStream inputStream = null;
    protected OutputStream outputStream = null;
    /**
     * Set by close(); run checks it after the exchange and, when set, skips all error callbacks
     * and the final resetState.
     */
    protected boolean closed = false;

    /**
     * Ends with "Content-Length: " so that run can append the body length and a blank line, e.g. a
     * 120-byte body adds "120\r\n\r\n".
     */
    public String httpHeaderTemplate = "POST / HTTP/1.1\r\n"
            + "Content-Type: application/octet-stream\r\n"
            + "User-Agent: Dalvik/1.6.0 (Linux; U; Android 4.1.1; Google Nexus S - 4.1.1 - API 16 - 480x800 Build/JRO03S)\r\n"
            + "Host: 203.0.113.10:10005\r\n" + "Connection: Keep-Alive\r\n"
            + "Accept-Encoding: gzip\r\n" + "Content-Length: ";
    /**
     * getSize() gives the header length read first, and parse() makes getDataLength() return the
     * body length.
     */
    private FrameHeader packetParser;
    /**
     * If any close throws, the exception is swallowed and closed stays false.
     */
    public void close() {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            if (socket != null) {
                socket.close();
            }
            closed = true;
        } catch (Exception e) {
        }
    }

    public SocketNetwork() {
    }

    public synchronized void setPacketParser(FrameHeader value) {
        packetParser = value;
    }

    public synchronized void setListener(ResultHandler value) {
        this.listener = value;
    }

    public SocketNetwork(BasePackage request) {
        setRequest(request);
    }

    private String serverUrl = null;
    /**
     * resetState only notifies the listener when the previous status was 2.
     */
    private int status = 0;
    protected ResultHandler listener = null;
    protected String host = null;
    protected String port = null;
    private Vector<String> sendQueue = new Vector<String>();
    private Vector<String> recvQueue = new Vector<String>();
    protected int errorCount = 0;
    protected long lastTime = 0l;
    protected int packetSize = 0;
    private byte[] sendBuffer = null;
    private byte[] recvBuffer = null;
    /**
     * Number of valid bytes at the start of recvBuffer.
     */
    private int recvCount = 0;
    /**
     * setRequest clears this flag; run reports error 103 for a dropped connection only while it is
     * false.
     */
    private boolean ready = true;
    protected BasePackage request = null;

    public void setRequest(BasePackage value) {
        this.request = value;
        // The buffer has a fixed size, and each read asks for at most the space that is still free
        // in it.
        this.recvBuffer = new byte[65584];
        ready = false;
    }

    /**
     * Only stores the address and resets status; the socket is opened in run. Mode 1 gives an
     * https URL and 0 an http URL; any other value leaves serverUrl unchanged. The result is
     * always true.
     */
    public boolean connect2(String host, String port, int httpfalse) {
        this.host = new String(host);
        this.port = new String(port);
        resetState();

        if (httpfalse == 1) {
            serverUrl = "https://" + host + ":" + port;
        } else if (httpfalse == 0) {
            serverUrl = "http://" + host + ":" + port;
        }

        return true;
    }

    public synchronized void resetState() {
        int state = status;
        status = 0;
        System.gc();

        if (state == 2) {
            if (listener != null) {
                listener.onStatus(state, status);
                // 如果当前处于连接服务器的状态，
                // 则需要通过事件通知网络连接关闭.
            }
        }
    }

    public void run() {



        // These flags are set while the lock is held, but they are acted on after the synchronized
        // block ends.
        boolean error = false, reconnect = false;
        synchronized (this) {

            DebugLog.error("JYSocketNetwork","交易请求--------------->"+request.getPackageId());

            // Kept true for the duration of the exchange and cleared once the socket is closed.
            if (ActionHandler.dialogBusy) {
                TradeView.isSubmitFlag = true;
            }

            if (request != null) {
                byte[] data = request.getBuffer();
                if (data != null && data.length > 0) {
                    sendBuffer = null;
                    sendBuffer = new byte[data.length];
                    ByteUtils.copyRange(sendBuffer, 0, data, 0,
                            data.length);
                    packetSize = request.packet.getDataLength();
                }
            }

            // With no request or an empty buffer, run returns before connecting and makes no
            // callbacks.
            if (sendBuffer == null) {
                return;
            }
            if (TradeView.connectMode == 0) {
                String addr = TradeView.proxyUrl;
            }

            try {// 判断是否联网
                DebugLog.error("", "socket连接：" + host + " : " + Integer.valueOf(port));

                socket = new Socket();

                socket.connect(new InetSocketAddress(InetAddress.getByName(host), Integer.valueOf(port)),
                        timeout);
                // Makes any blocking read fail with a timeout after 16 s.
                socket.setSoTimeout(timeout);
                DebugLog.error("", "socket连接：" + host + "  " + port);
            } catch (Exception e) {
            	
                e.printStackTrace();
                // Before reporting a connect failure, some package ids increase pendingCount,
                // lastSeq or both.
                if (TradeAppUtils.isSpecialPort(request.getPackageId())) {

                    TradeView.pendingCount++;
                }

                if (TradeAppUtils.isSpecialCode(request.getPackageId())) {
                    TradeView.lastSeq++;
                }

                if (listener != null) {

                    listener.onError(request, 100,
                            "对不起，网络连接失败!! 请检查您的网络设置, 稍候重试, 或在【站点选择】下拉框选择其他站点，再次尝试登录。");
                    return;
                }
            }

            long current = 0;
            try {
                outputStream = socket.getOutputStream();
                DataOutputStream output = new DataOutputStream(outputStream);

                int result = 0;

                // The order on the wire is the header template, then the length line, then the
                // payload.
                if (useHttpHeader) {
                    String contentLen = sendBuffer.length + "\r\n\r\n";
                    DebugLog.error("JYSocketNetwork2",
                            "数据长度：" + sendBuffer.length);
                    output.write(httpHeaderTemplate.getBytes(), 0,
                            httpHeaderTemplate.getBytes().length);
                    output.write(contentLen.getBytes(), 0,
                            contentLen.getBytes().length);
                }

                output.write(sendBuffer, 0, sendBuffer.length);// 发送数据
                sendBuffer = null;
                if (request != null) {
                    request.getPackageId();
                }

                // 读取返回数据.
                current = System.currentTimeMillis();// 变量赋值
                // Checks available() every 100 ms until bytes arrive, the socket closes or 16 s
                // pass; result then holds the byte count first seen.
                do {// 循环导致结果result多次赋值
                    if (socket.isClosed() || result != 0 || !socket.isConnected()) {
                        break;
                    }
                    inputStream = socket.getInputStream();
                    result = inputStream.available();
                    if (System.currentTimeMillis() - current > timeout) {
                        break;
                    }
                    Thread.sleep(100);
                } while (true);
                // If no bytes came within the timeout, error 100 is reported.
                if (result <= 0) {
                    // 超时仍无数据可读
                    listener.onError(request, 100,
                            "网络连接失败, 请检查您的网络设置, 或稍候重试!");
                    return;
                }
                if (useHttpHeader) {
                    // 跳过 HTTP 响应头
                    byte[] data = new byte[result];
                    // Reads at most the bytes first reported as available, stopping after CR LF CR
                    // LF (13 10 13 10), which ends the HTTP header.
                    for (int i = 0; i < result; i++) {
                        data[i] = (byte) inputStream.read();
                        if (i > 3 && data[i - 3] == 13 && data[i - 2] == 10
                                && data[i - 1] == 13 && data[i] == 10) {
                            break;
                        }
                    }
                }
                recvCount = 0;// 变量赋值
                boolean haveHead = false;//变量赋值
                // First the header is read, up to getSize() bytes; a short read leaves the loop
                // without parsing. After parsing, the body is read until header plus body bytes
                // have arrived, e.g. a 16-byte header and a 200-byte body stop at 216 bytes or
                // more.
                do {// 循环导致结果result多次赋值
                    if (!haveHead) {
                        result = inputStream.read(recvBuffer, recvCount,
                                packetParser.getSize());// //变量赋值
                        recvCount += result;
                        if (recvCount < packetParser.getSize()) {
                            break;
                        }
                        packetParser.parse(recvBuffer, 0, packetParser.getSize());// 解析头部
                        packetParser.clear();
                        haveHead = true;
                    }
                    try {
                        result = inputStream.read(recvBuffer, recvCount, recvBuffer.length - recvCount);// 将导致结果result多次赋值
                    } catch (Exception e) {
                        // A read timeout or other read failure here ends reception quietly with
                        // whatever has arrived so far.
                        break;
                    }
                    if (result <= 0) {
                        break;
                    }
                    recvCount += result;
                } while (recvCount < packetParser.getSize() + packetParser.getDataLength());
                if (recvCount > 0) {
                    // A partial frame is dropped without any callback.
                    if (recvCount >= packetParser.getSize() + packetParser.getDataLength()) {
                        if (listener != null) {

                            listener.onResponse(request, packetParser,
                                    recvBuffer, packetParser.getSize(),
                                    packetParser.getDataLength());
                            int length = packetParser.getSize()
                                    + packetParser.getDataLength();
                            DebugLog.error("JYSocketNetwork", request.getPackageId() + "***************head length:"
                                    + (int) packetParser.getSize() + "         PacketLength "
                                    + packetParser.getDataLength());
                            // Any bytes past the frame are moved to the front, e.g. 230 received
                            // with a 216-byte frame copies 14 bytes from offset 216 to 0.
                            recvCount = recvCount - length;// 变量赋值
                            if (recvCount > 0) {
                                // 将剩余数据移到缓冲区开头
                                ByteUtils.copyRange(recvBuffer, 0,
                                        recvBuffer, length, recvCount);
                            } else if (recvCount < 0) {
                                recvCount = 0;
                            }
                        }
                    }
                } else if (result < 0) {
                    // Nothing arrived and the stream ended (-1), so the reconnect flag is set.
                    reconnect = true;
                }
            } catch (Exception ex) {
                // A failed send or receive updates the same counters as a connect failure and
                // empties PendingRequests.
                error = true;
                ex.printStackTrace();
                if (TradeAppUtils.isSpecialPort(request
                        .getPackageId())) {

                    TradeView.pendingCount++;
                }

                if (TradeAppUtils.isSpecialCode(request
                        .getPackageId())) {
                    TradeView.lastSeq++;
                }

                PendingRequests.getInstance().clear();
            } finally {

                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The fields are cleared so that a later close() on this object has nothing left to
            // close.
            inputStream = null;
            outputStream = null;
            socket = null;
            TradeView.isSubmitFlag = false;

        }
        if (closed) {
            return;
        }
        if (error) {
            if (listener != null) {
                // For login, key, certificate and counter requests, or special ports when no
                // dialog is busy, the progress indicator is dismissed. The pending list is also
                // cleared, and a flow step is posted to ActionHandler.handler instead of raising
                // error 104.
                if ((request.getName().equals("network_login")
                        || request.getName().equals("query_key") || request.getName().equals("check_certificate")
                        || request.getName().equals("query_Counter")
                        || TradeAppUtils.isSpecialPort(request
                        .getPackageId())) && !ActionHandler.dialogBusy) {
                    TradeView.instance.dismissProgress();
                    PendingRequests.getInstance().clear();
                    ActionHandler.handler.post(new Runnable() {
                        @Override
                        public void run() {

                            FlowManager.getInstance().triggerOptional(request.getPackageId());
                        }
                    });
                } else {
                    listener.onError(request, 104,
                            "网络出现故障，发送数据失败，请检查网络是否正常连接！或在【站点选择】下拉框选择其他站点，再次尝试登录。");
                }
            }
        }
        if (reconnect) {
            if (!ready)
                if (listener != null) {
                    listener.onError(request, 103,
                            "网络出现故障，发送数据失败，请检查网络是否正常连接！或在【站点选择】下拉框选择其他站点，再次尝试登录。");
                }
        }
        // Runs after every exchange except when closed is set or run returned early, putting
        // status back to 0.
        resetState();
    }
}
