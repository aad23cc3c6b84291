/*
 * Shared initializer that returns a new 1024-byte array on each call. Every UdpSocket's Lazy calls
 * it once, so each socket still gets its own receive buffer.
 */
package com.syvonix.lib.applet.api.task.udp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class ReceiveBufferFactory extends Lambda<byte[]> implements Function0<byte[]> {
    public static final ReceiveBufferFactory instance = new ReceiveBufferFactory();

    @Override
    @NotNull
    public final byte[] invoke() {
        return new byte[1024];
    }

    ReceiveBufferFactory() {
        super(0);
    }
}
