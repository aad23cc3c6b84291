/*
 * Adds launch flags to Intents and starts them. singleTask adds the new-task, single-top and
 * clear-top flags together. addFlagsIf adds one flag only when its predicate returns true, and
 * startInNewTask uses it with NotActivityCheck so the new-task flag is added only for non-Activity
 * contexts.
 */
package com.syvonix.lib.applet.ext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class IntentKt {
    @NotNull
    public static final Intent singleTask(@NotNull Intent $this$singleTask) {
        return $this$singleTask.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @NotNull
    public static final Intent addFlagsIf(@NotNull Intent $this$addFlagsIf, int flag, @NotNull kotlin.jvm.functions.Function0<Boolean> predicate) {
        return (predicate.invoke().booleanValue() ? $this$addFlagsIf.addFlags(flag) : $this$addFlagsIf);
    }

    private static final class NotActivityCheck extends Lambda implements kotlin.jvm.functions.Function0 {
        public final boolean check() {
            // A Context that is not an Activity has no task to join, so starting an activity from
            // it requires FLAG_ACTIVITY_NEW_TASK.
            return !(context instanceof Activity);
        }

        NotActivityCheck(Context context) {
            super(0);
            this.context = context;
        }
        private final Context context;

        @Override
        public Object invoke() {
            return Boolean.valueOf(check());
        }
    }

    public static final void startInNewTask(@NotNull Intent $this$startBy, @NotNull Context context) {
        context.startActivity(addFlagsIf($this$startBy, Intent.FLAG_ACTIVITY_NEW_TASK, new NotActivityCheck(context)));
    }
}
