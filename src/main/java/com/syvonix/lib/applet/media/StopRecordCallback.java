package com.syvonix.lib.applet.media;

import java.io.File;

import kotlin.jvm.c.l_2;
import kotlin.jvm.d.t;
import kotlin.jvm.d.u;
import kotlin.w;

import org.jetbrains.annotations.NotNull;

final class StopRecordCallback extends u implements l_2 {

    final StopRecordTask task;

    public final void onRecordStopped(@NotNull String output) {
        t.f(output, "output");
        final CameraController.StringCallback c = task.callback;
        // With no result callback, the recorded file is deleted.
        if (c == null) {
            new File(output).delete();
        } else {
            c.onResult(output);
        }

        // The recorder is cleared only after the result has been handled. hasRecorder stays true
        // until the stop finishes.
        CameraWrapper.setRecorder(task.wrapper, null);
    }

    @Override
    public Object invoke(Object o) {
        onRecordStopped((String) o);
        return w.a;
    }

    StopRecordCallback(StopRecordTask task) {
        super(1);
        this.task = task;
    }

}
