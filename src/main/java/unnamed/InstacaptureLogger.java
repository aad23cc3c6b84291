/*
 * Process-wide logger singleton that sends debug messages, error messages and caught exceptions to
 * Android Log under one fixed tag. It writes only while the static enabled flag is true. The flag
 * starts false and nothing in this class sets it, so calls are silent by default.
 */
package unnamed;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class InstacaptureLogger {
   @NotNull
   public static final InstacaptureLogger instance;
   private static boolean enabled;
   @NotNull
   private static final String tag;

   private InstacaptureLogger() {
   }

   public final void debug(@NotNull CharSequence message) {
      // A null message throws even when logging is disabled, because this check runs before the
      // flag test.
      Intrinsics.checkNotNullParameter(message, "message");
      if (enabled) {
         Log.d(tag, message.toString());
      }

   }

   public final void error(@NotNull CharSequence message) {
      Intrinsics.checkNotNullParameter(message, "message");
      if (enabled) {
         Log.e(tag, message.toString());
      }
   }

   public final void logException(@NotNull Throwable throwable) {
      Intrinsics.checkNotNullParameter(throwable, "throwable");
      if (enabled) {
         Log.e(tag, "Logging caught exception", throwable);
      }
   }

   static {
      instance = new InstacaptureLogger();
      tag = "Instacapture";
   }
}
