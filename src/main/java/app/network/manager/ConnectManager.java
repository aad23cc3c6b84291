/*
 * Routes outgoing trade packets to a network session and turns the session's callbacks into
 * results for each packet's listeners. sendRequest picks the session class, host, port and frame
 * parser from the packet kind and the stored configs, then queues the session on a one-worker
 * ThreadPool. onResponse hands each reply to its packet and asks the PacketFactory singleton to
 * dispatch the outcome. setConfigs must supply a non-empty table before any send.
 */
package app.network.manager;

import android.text.TextUtils;

import com.galvizo.trade.network.error.ErrorMessage2;
import com.galvizo.trade.ui.ResultListener;
import com.galvizo.trade.utils.TradeAppUtils;

import app.codec.ByteUtils;
import app.codec.LabelledValue;
import app.data.pages.ClFrameHeader;
import app.data.pages.FrameHead;
import app.data.pages.FrameHeader;
import app.data.pages.PacketHeader;
import app.debug.DebugLog;
import app.web.TradeView;
import app.net.http.HttpNetwork;
import app.net.http.HttpSession;
import app.net.http.SocketNetwork;
import app.trade.packet.BasePackage;

import java.util.Hashtable;

public class ConnectManager implements ResultHandler {
    public static ConnectManager instance = null;
    /**
     * Created on the first send with a single worker, so queued sessions run one at a time;
     * release stops work but keeps the pool for later sends.
     */
    public ThreadPool packetSender = null;
    /**
     * Server settings keyed by integer; sendRequest reads only key 1, using its label as host,
     * value as port and index as session type.
     */
    protected Hashtable<Integer, LabelledValue> configs = null;
    protected PacketFactory dispatcher = null;

    // 单例模式
    protected ConnectManager() {
        instance = this;
        dispatcher = PacketFactory.getInstance();
    }

    public static ConnectManager getInstance() {
        if (instance == null) {
            instance = new ConnectManager();
        }
        return instance;
    }

    @Override
    public boolean onError(BasePackage packet, int status, String message) {
        DebugLog.error("NetworkError", message);
        // Packets whose id counts as a special code report to the listener that
        // PacketFactory.registerCallback stored on the packet; every other error goes to the
        // global login error manager as an ErrorMessage2 with kind 1 and the given status.
        if (packet != null && TradeAppUtils.isSpecialCode(packet.getPackageId())) {
            ResultListener listener = packet.dialog;
            if (listener != null) {
                listener.notifyStatus(status, message);
            }
        } else {
            // 其他请求的错误交给全局错误处理
            ErrorMessage2 errInfo = new ErrorMessage2(1, status);
            errInfo.setText(message);
            TradeView.loginErrorManager.postError(errInfo);
        }
        return false;
    }

    @Override
    public boolean onStatus(int percent, int status) {

        return false;
    }

    @Override
    public boolean onResponse(BasePackage request, FrameHeader response, byte[] data, int offset, int count) {
        if (dispatcher == null) {
            return false;
        }
        // Special-port replies, and replies to complete packets (parsed with ClFrameHeader by
        // sendRequest), skip the app id checks below and go straight to the packet and its
        // listeners.
        if (TradeAppUtils.isSpecialPort(request.getPackageId())) {
            // 特殊协议直接交给请求处理并分发结果
            boolean successed = request.onReceive(response, data, offset, count);
            return dispatcher.dispatch(successed, request);
        }
        if (request.isComplete()) {
            ClFrameHeader clResponse = (ClFrameHeader) response;
            boolean successed = request.onReceive(response, data, offset, count);
            return dispatcher.dispatch(successed, request);
        }
        // Other replies were parsed with FrameHead by sendRequest, so this cast matches; the app
        // id decides whether the reply counts as a failure.
        FrameHead resp = (FrameHead) response;
        DebugLog.verbose("ConnectManager", "错误代码:" + (int) resp.getAppId());
        // Any of these four app ids is reported through onError as status 105; package 3007 asks
        // the user to check whether the order went through, others get a retry message with the id
        // appended.
        if (resp.getAppId() == 4096 || resp.getAppId() == 4097 || resp.getAppId() == 4608
                || resp.getAppId() == 8193) {

            if (request.getPackageId() == 3007) {
                onError(request, 105, "网络超时，请您确认交易委托是否成功！");
                DebugLog.error("METWORK_ERROR_TIMEOUT", "连接超时===============");
            } else {

                onError(request, 105, "网络超时，请重试！" + (int) resp.getAppId());
                DebugLog.error("METWORK_ERROR_TIMEOUT", "连接超时===============");
            }
            return true;
        } else if (resp.getAppId() == 12289) {
            // Id 12289 reads the body as text, appends a request to log in again and reports it as
            // status 106.
            String errorMsg = ByteUtils.decodeText(resp.getBody()) + ",请重新登录!";
            onError(request, 106, errorMsg);
            return true;
        } else {
            boolean successed = request.onReceive(response, data, offset, count);
            return dispatcher.dispatch(successed, request);
        }
    }

    public void setConfigs(Hashtable<Integer, LabelledValue> configs) {
        release();
        this.configs = configs;
    }

    public boolean sendRequest(BasePackage packet) {
        SocketNetwork session = null;
        if (packetSender == null) {
            packetSender = new ThreadPool(1);
        }
        if (configs == null || configs.size() == 0) {
            // No site to send to (no account's server set yet): the sender's failure is told as
            // a connection failure, as the sessions tell theirs.
            onError(packet, 100, "对不起，网络连接失败!! 请检查您的网络设置, 稍候重试, 或在【站点选择】下拉框选择其他站点，再次尝试登录。");
            return false;
        }
        if (packetSender != null) {
            session = new HttpSession(packet);
            // Only key 1 is read; the default branch below needs it present because it reads
            // config's fields.
            LabelledValue config = configs.get(new Integer(1));
            if (TradeAppUtils.isSpecialPort(packet.getPackageId())) {
                // 特殊端口
                String[] servers;
                // A non-empty companyDS wins; otherwise servers rotate by pendingCount, e.g.
                // pendingCount 7 over 3 servers picks index 1. The parsed parts are host, port and
                // session type, and type 2 swaps in a SocketNetwork.
                if (!TextUtils.isEmpty(TradeView.instance.getCompanyDS())) {
                    servers = TradeAppUtils
                            .parseHostPort(TradeView.instance.getCompanyDS());
                } else {
                    int index = TradeView.pendingCount
                            % TradeView.instance.companyConfig.servers
                            .size();
                    servers = TradeAppUtils
                            .parseHostPort(TradeView.instance.companyConfig.servers
                                    .get(index));
                }
                String hostName = servers[0];
                String port = servers[1];
                int th = Integer.parseInt(servers[2]);
                if (th == 2) {
                    session = new SocketNetwork(packet);
                }
                session.connect2(hostName, port, th);
                session.setPacketParser(new PacketHeader());
            } else if (packet.isComplete()) {
                if (packet.isReceived()) {
                    session = new HttpNetwork(packet);
                    session.connect2("192.168.6.135", "5011", 0);
                    session.setPacketParser(new ClFrameHeader());
                } else {
                    session = new HttpNetwork(packet);
                    session.connect2("192.168.6.135", "5000", 0);
                    session.setPacketParser(new ClFrameHeader());
                }
            } else {
                if (config.index == 2) {
                    session = new SocketNetwork(packet);
                }
                // Package 527 rotates over altServers by lastSeq, e.g. lastSeq 5 over 2 servers
                // picks index 1, and runs on its own Thread, outside the pool that release stops.
                if (packet.getPackageId() == 527) {
                    // 527 使用备用服务器列表，单独起线程发送
                    int dindex = TradeView.lastSeq
                            % TradeView.instance.companyConfig.altServers
                            .size();
                    String[] sulutions = TradeAppUtils
                            .parseHostPort(TradeView.instance.companyConfig.altServers
                                    .get(dindex));
                    session.connect2(sulutions[0], sulutions[1], 0);
                    session.setPacketParser(new FrameHead());
                    session.setListener(this);
                    new Thread(session).start();
                    return true;
                }
                session.connect2(config.label, config.value, config.index);

                session.setPacketParser(new FrameHead());
            }
            // The manager listens to every session so its onError and onResponse receive the
            // outcome; the session then waits in the pool's queue.
            session.setListener(this);
            packetSender.add(session);
        }
        return true;
    }

    public void release() {
        if (packetSender != null) {
            packetSender.stopAll();
        }
        if (configs != null) {
            configs.clear();
            configs = null;
        }
    }

}
