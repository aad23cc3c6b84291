/*
 * Produces TLS sockets from a freshly initialised default TLS context and, on devices below API
 * 21, limits each SSL socket's enabled protocols to TLS 1.2 before handing it out. Every
 * createSocket overload delegates to the wrapped factory and passes the result through
 * applyProtocols. Cipher suite queries go straight to the wrapped factory.
 */
package com.syvonix.lib.applet.tls;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps the default TLS socket factory and enables TLS 1.2 on sockets
 * created below API 21.
 */
public final class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Built once in the constructor; all socket creation and cipher suite queries are forwarded to
     * it.
     */
    private final SSLSocketFactory socketFactory;

    /**
     * Passed to setEnabledProtocols, which replaces the enabled list rather than adding to it, so
     * affected sockets offer TLS 1.2 alone.
     */
    private final String[] protocols = new String[]{"TLSv1.2"};

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make the context use the platform
        // defaults; getInstance throws NoSuchAlgorithmException when no TLS provider is available.
        sslContext.init(null, null, null);
        socketFactory = sslContext.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return socketFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return socketFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {

        return applyProtocols(socketFactory.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {

        return applyProtocols(socketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {

        return applyProtocols(socketFactory.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {

        return applyProtocols(socketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {

        return applyProtocols(socketFactory.createSocket(address, port, localAddress, localPort));
    }

    private Socket applyProtocols(Socket socket) {
        // On API 21 and above, or for a socket that is not an SSLSocket, the socket is returned
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(protocols);
        }
        return socket;
    }
}
