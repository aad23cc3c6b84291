/*
 * Runs after restart reopens the camera and starts recording without checking the result.
 */
package com.syvonix.lib.applet.media;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StartRecordCallback extends Lambda implements Function1 {
    final StartRecordAction action;

    public final void onStartResult(boolean b) {
        // The boolean is ignored; startNow's own checks stop a start on a failed reopen.
        action.startNow();
    }

    @Override
    public Object invoke(Object o) {
        onStartResult(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }

    StartRecordCallback(StartRecordAction action) {
        super(1);
        this.action = action;
    }
}
