/*
 * Shared initializer that returns a new empty ArrayList on each call. UdpSocketManager's Lazy
 * calls it once, giving each manager its own socket list.
 */
package com.syvonix.lib.applet.api.task.udp;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class SocketListFactory extends Lambda<List<UdpSocket>> implements Function0<List<UdpSocket>> {
    public static final SocketListFactory instance = new SocketListFactory();

    @Override
    @NotNull
    public final List<UdpSocket> invoke() {
        return new ArrayList<>();
    }

    SocketListFactory() {
        super(0);
    }
}
