/*
 * Provides getSuperviseInfo, which returns supervision information gathered by
 * SuperviseInfoProvider as a JSON object. If the global applet config disables this call, the
 * callback is told so through CallbackHandlerKt.disabled. Otherwise the info is built on
 * AsyncTask's thread pool, serialized with Gson, and delivered to onSuccess on the main thread.
 */
package com.syvonix.lib.applet.api.supervise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.api.CallbackHandlerKt;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.ext.supervise.SuperviseInfoProvider;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.AppletRuntime;
import com.syvonix.lib.applet.modules.common.CommonKt;
import com.syvonix.lib.applet.modules.supervise.model.SuperviseInfo;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class SuperviseInfoApi extends BaseApi {
   public SuperviseInfoApi(@NotNull Context context) {
      super(context);
   }

   @SuppressLint({"StaticFieldLeak"})
   private final void fetchSuperviseInfo(final ICallback callback) {
      // The flag is read on every call, so a config change applies from the next request onward.
      if (AppletRuntime.FinAppletManager.getConfig().isDisableGetSuperviseInfo()) {
         CallbackHandlerKt.disabled(callback, "getSuperviseInfo");
      } else {
         (new AsyncTask<Object, Object, JSONObject>() {
            @NotNull
            protected JSONObject doInBackground(@NotNull Object... params) {
               try {
                  Context context = SuperviseInfoApi.this.getContext();
                  SuperviseInfo superviseInfo = (new SuperviseInfoProvider(context)).getSuperviseInfo();
                  FinAppTrace.d("SuperviseModule", "getSuperviseInfo:" + superviseInfo);
                  // Gson turns the model into a string, which is then parsed into an org.json
                  // object because the callback takes a JSONObject.
                  String json = CommonKt.getGSon().toJson(superviseInfo);
                  return new JSONObject(json);
               } catch (Throwable thrown) {
                  // Any failure, checked or not, leaves doInBackground unwrapped. onPostExecute
                  // then does not run and the callback gets no answer.
                  throw rethrow(thrown);
               }
            }

            protected void onPostExecute(@NotNull JSONObject result) {
               callback.onSuccess(result);
            }

            // Rethrows a checked exception without declaring it.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
               throw (T) thrown;
            }
         }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      }
   }

   @NotNull
   public String[] apis() {
      return new String[]{"getSuperviseInfo"};
   }

   public void invoke(@NotNull String event, @NotNull JSONObject param, @NotNull ICallback callback) {
      // Any other event name is ignored without calling the callback.
      if (event.hashCode() == 1343613784 && event.equals("getSuperviseInfo")) {
         this.fetchSuperviseInfo(callback);
      }

   }

   public static final class SuperviseCompanion {
      private SuperviseCompanion() {
      }
   }
}
