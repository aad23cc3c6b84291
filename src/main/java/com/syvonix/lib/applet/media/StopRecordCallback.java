/*
 * Runs when the recorder finishes stopping. It hands the output path to the caller's callback, or
 * deletes the file when there is none, and then clears the wrapper's recorder.
 */
package com.syvonix.lib.applet.media;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

final class StopRecordCallback extends Lambda implements Function1 {

    final StopRecordTask task;

    public final void onRecordStopped(@NotNull String output) {
        Intrinsics.checkParameterIsNotNull(output, "output");
        final CameraController.StringCallback c = task.callback;
        if (c == null) {
            // With no callback, the recording is not kept.
            new File(output).delete();
        } else {
            c.onResult(output);
        }

        // Clearing the recorder here, and not at stop time, keeps hasRecorder true until the stop
        // is done.
        CameraWrapper.setRecorder(task.wrapper, null);
    }

    @Override
    public Object invoke(Object o) {
        onRecordStopped((String) o);
        return Unit.INSTANCE;
    }

    StopRecordCallback(StopRecordTask task) {
        super(1);
        this.task = task;
    }

}
