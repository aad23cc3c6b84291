/*
 * Lets Java code attach a Kotlin-style click listener to a view. A null listener clears the view's
 * click listener. Any other listener is wrapped: Util.singleClick's callback passes the clicked
 * view on to it, and the Unit it returns is discarded.
 */
package cn.galvizo.acg.share;

import android.view.View;

import cn.galvizo.acg.util.Util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewExtKt {
    public static final void setSingleClickListener(@NotNull View view, @Nullable Function1<? super View, Unit> listener) {
        if (listener == null) {
            view.setOnClickListener(null);
        } else {
            Util.singleClick(view, clickedView -> {
                invokeListener(listener, clickedView);
            });
        }
    }


    private static final void invokeListener(Function1<? super View, Unit> listener, View v) {
        listener.invoke(v);
    }
}
