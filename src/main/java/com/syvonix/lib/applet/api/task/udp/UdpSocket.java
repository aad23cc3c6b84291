/*
 * Wraps one DatagramSocket identified by a socket id. bind opens the socket on a given or
 * system-chosen port and starts a background thread running receiveLoop. That loop reads datagrams
 * into one reused 1024-byte packet, decodes them as UTF-8 and reports them, with the id, to the
 * listener. sendMessage sends a byte range of a UTF-8 string and returns an error text or null.
 * close stops the loop, closes the socket and resets localPort so a later bind opens a fresh
 * socket; running, socket and localPort are shared by the caller's thread and the receive thread.
 */
package com.syvonix.lib.applet.api.task.udp;

import com.syvonix.lib.applet.client.FinAppTrace;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.SocketException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UdpSocket {

    /**
     * Builds the receive packet around the lazy buffer with its full length, so received bytes
     * land directly in that buffer.
     */
    private final class DatagramPacketFactory extends Lambda<DatagramPacket>
            implements Function0<DatagramPacket> {
        @Override
        @NotNull
        public final DatagramPacket invoke() {
            return new DatagramPacket(accessReceiveBuffer(UdpSocket.this), getReceiveBuffer().length);
        }

        DatagramPacketFactory() {
            super(0);
        }
    }
    public static final String TAG = "UDPSocket";
    private final UdpSocketListener listener;
    private boolean running;
    private Thread receiveThread;

    private DatagramSocket socket;
    /**
     * Non-null only while a socket is bound; bind checks it to decide whether to open a new
     * socket.
     */
    private volatile Integer localPort;
    private final Lazy receiveBuffer$delegate;

    private final Lazy datagramPacket$delegate;

    /**
     * Static bridge that lets DatagramPacketFactory reach the private buffer getter.
     */
    public static final byte[] accessReceiveBuffer(UdpSocket udpSocket) {
        return udpSocket.getReceiveBuffer();
    }

    private final void receiveLoop() {
        while (this.running) {
            try {
                DatagramSocket socket = this.socket;
                if (socket != null) {
                    // receive blocks until a datagram arrives, then overwrites the packet's data,
                    // length, address and port.
                    socket.receive(getDatagramPacket());
                }
            } catch (Exception e) {
                // Any exception from receive, including one raised when the socket is closed, ends
                // this thread. Its message, or "" when absent, goes to onError, and close() resets
                // the state.
                e.printStackTrace();
                UdpSocketListener listener = this.listener;
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                listener.onError(message);
                close();
                return;
            }
            int length = getDatagramPacket().getLength();
            // Empty datagrams produce no callback, and only the first length bytes of the buffer
            // are decoded.
            if (length != 0) {
                byte[] readBuffer = getDatagramPacket().getData();
                String message = new String(readBuffer, 0, length, Charsets.UTF_8);
                FinAppTrace.d(UdpSocket.TAG, "receiveMessage message : " + message);
                InetAddress address = getDatagramPacket().getAddress();
                // Only an Inet6Address counts as IPv6; every other address type is reported as
                // IPv4.
                String family = address instanceof Inet6Address ? "IPv6" : "IPv4";

                UdpSocketListener listener = this.listener;
                String socketId = this.socketId;
                String hostAddress = address.getHostAddress();
                listener.onMessage(socketId, hostAddress, family, getDatagramPacket().getPort(), length, message);
            }
            // receive() shrinks the packet length to the last datagram, so restore the full buffer
            getDatagramPacket().setLength(1024);
        }
    }

    private final void startReceiveThread() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public final void run() {
                runReceiveLoop(UdpSocket.this);
            }
        });
        // running is set before start so the new thread's loop does not exit at once, and the
        // thread is kept so close can interrupt it.
        this.running = true;
        thread.start();
        this.receiveThread = thread;
    }

    @Nullable
    public final String sendMessage(@NotNull String address, int port, @NotNull String message, int offset, int length) {
        FinAppTrace.d(TAG, "sendMessage : " + address + ", " + port + ", " + message + ", " + offset + ", " + length);
        String errMsg = null;
        try {
            InetAddress byName = InetAddress.getByName(address);
            // offset and length index the UTF-8 bytes, not characters: "héllo" encodes to 6 bytes,
            // so length 6 sends it whole.
            byte[] bytes = message.getBytes(Charsets.UTF_8);
            DatagramPacket datagramPacket = new DatagramPacket(bytes, offset, length, byName, port);
            DatagramSocket datagramSocket = socket;
            if (datagramSocket != null) {
                datagramSocket.send(datagramPacket);
            }
            FinAppTrace.d(TAG, "sendMessage succeed : " + message + ", " + address + ", " + port);
        } catch (Exception e) {
            e.printStackTrace();
            FinAppTrace.d(TAG, "sendMessage failed : " + message + ", " + address + ", " + port);
            // Returns null on success. On failure, such as an unknown host or a range outside the
            // byte array, it returns the exception message, or "" if there is none.
            errMsg = e.getMessage();
            if (errMsg == null) {
                errMsg = "";
            }
        }
        return errMsg;
    }

    @NotNull
    public final Pair<Integer, String> bind(@Nullable Integer port) {
        SocketException socketException = null;
        // With no port, an unbound socket gets a system-chosen port; a bound one is left as is and
        // its current port is returned with no error.
        if (port == null) {
            if (this.localPort == null) {
                try {
                    DatagramSocket datagramSocket = new DatagramSocket();
                    this.socket = datagramSocket;
                    this.localPort = Integer.valueOf(datagramSocket.getLocalPort());
                    startReceiveThread();
                } catch (SocketException e) {
                    e.printStackTrace();
                    socketException = e;
                }
            }
            // The pair is (localPort, error). After a failed open, localPort is still null and
            // error holds the exception's localized message.
            return TuplesKt.to(this.localPort, socketException != null ? socketException.getLocalizedMessage() : null);
        } else if (this.localPort == null) {
            try {
                DatagramSocket datagramSocket2 = new DatagramSocket(port.intValue());
                this.socket = datagramSocket2;
                this.localPort = Integer.valueOf(datagramSocket2.getLocalPort());
                startReceiveThread();
            } catch (SocketException e2) {
                e2.printStackTrace();
                socketException = e2;
            }
            return TuplesKt.to(this.localPort, socketException != null ? socketException.getLocalizedMessage() : null);
        } else {
            // When the socket is bound to a different port, the old socket and its thread are
            // closed first so the new port can be opened in their place.
            if (!Intrinsics.areEqual(port, this.localPort)) {
                close();
            }
            try {
                DatagramSocket datagramSocket3 = new DatagramSocket(port.intValue());
                this.socket = datagramSocket3;
                this.localPort = Integer.valueOf(datagramSocket3.getLocalPort());
                startReceiveThread();
            } catch (SocketException e3) {
                e3.printStackTrace();
                socketException = e3;
            }
            return TuplesKt.to(this.localPort, socketException != null ? socketException.getLocalizedMessage() : null);
        }
    }

    public final void close() {
        this.running = false;
        try {
            Thread thread = this.receiveThread;
            if (thread != null) {
                thread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DatagramSocket datagramSocket = this.socket;
        if (datagramSocket != null) {
            datagramSocket.close();
        }
        // Clearing localPort marks the socket unbound, so the next bind call opens a new
        // DatagramSocket.
        this.localPort = null;
    }

    public UdpSocket(@NotNull String socketId, @NotNull UdpSocketListener callback) {
        this.socketId = socketId;
        this.listener = callback;
        this.receiveBuffer$delegate = LazyKt.lazy(ReceiveBufferFactory.instance);
        // Both are created on first use, so a socket that is never bound allocates no buffer.
        this.datagramPacket$delegate = LazyKt.lazy(new DatagramPacketFactory());
    }

    @NotNull
    public final String getSocketId() {
        return this.socketId;
    }

    private final DatagramPacket getDatagramPacket() {
        Lazy lazy = datagramPacket$delegate;
        return (DatagramPacket) lazy.getValue();
    }

    public static final void runReceiveLoop(UdpSocket udpSocket) {
        udpSocket.receiveLoop();
    }

    private final byte[] getReceiveBuffer() {
        Lazy lazy = receiveBuffer$delegate;
        return (byte[]) lazy.getValue();
    }

    /**
     * Both callbacks run on the receive thread, not on the thread that called bind.
     */
    public interface UdpSocketListener {
        void onError(@NotNull String errMsg);
        void onMessage(
                @NotNull String socketId,
                @NotNull String address,
                @NotNull String family,
                int port,
                int size,
                @NotNull String message);
    }

    @NotNull
    private final String socketId;

}
