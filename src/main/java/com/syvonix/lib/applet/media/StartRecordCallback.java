package com.syvonix.lib.applet.media;

import kotlin.jvm.c.l_2;
import kotlin.jvm.d.u;
import kotlin.w;

final class StartRecordCallback extends u implements l_2 {
    final StartRecordAction action;

    public final void onStartResult(boolean b) {
        // Starts whether or not the reopen succeeded. startNow checks camera readiness itself.
        action.startNow();
    }

    @Override
    public Object invoke(Object o) {
        onStartResult(((Boolean) o).booleanValue());
        return w.a;
    }

    StartRecordCallback(StartRecordAction action) {
        super(1);
        this.action = action;
    }
}
