/*
 * Exposes one applet call, reportApmMonitor, which checks a monitoring event and forwards it over
 * IPC to the server side. invoke routes the event name to reportApmMonitor. That method rejects
 * empty parameters and a blank eventType or eventName, and fills in a missing timestamp. It then
 * asks the hosting FinAppHomeActivity to call recordApmMonitorEvent on the server interface, along
 * with the applet's id, version, sequence, gray flag, framework version, group id and API server.
 * Each failed check ends in onFail.
 */
package com.syvonix.lib.applet.api.apm;

import android.app.Activity;
import android.content.Context;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.ext.JsonKt;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.ipc.IpcServerApi;
import com.syvonix.lib.applet.main.FinAppHomeActivity;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class ApmMonitorApi extends BaseApi {
   public ApmMonitorApi(@NotNull Activity activity) {
      super(activity);
   }

   /**
    * Each check returns right after callback.onFail(), so later steps run only with a non-empty
    * parameter object and a non-blank type and name.
    */
   private final void reportApmMonitor(JSONObject param, final ICallback callback) {
      if (JsonKt.isJsonObjectEmpty(param)) {
         callback.onFail();
         return;
      }

      final String eventType = param.optString("eventType");
      if (eventType == null || StringsKt.isBlank(eventType)) {
         callback.onFail();
         return;
      }

      final String eventName = param.optString("eventName");
      if (eventName == null || StringsKt.isBlank(eventName)) {
         callback.onFail();
         return;
      }

      // The timestamp sits in a mutable holder so the anonymous server callback below reads its
      // final value. Any value below 1, including a missing key that optLong reads as 0, is
      // replaced with the current time in milliseconds.
      final Ref.LongRef timestamp = new Ref.LongRef();
      timestamp.element = param.optLong("timestamp");
      if (timestamp.element < 1L) {
         timestamp.element = System.currentTimeMillis();
      }

      final JSONObject payload = param.optJSONObject("payload");
      Context context = this.getContext();
      // Only a FinAppHomeActivity context can reach the server and supply the app info, so any
      // other context fails the call.
      final FinAppHomeActivity activity = context instanceof FinAppHomeActivity ? (FinAppHomeActivity) context : null;
      if (activity == null) {
         callback.onFail();
      } else {
         activity.invokeAidlServerApi("recordApmMonitorEvent", new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object server) {
               recordEvent((IpcServerApi) server);
               return Unit.INSTANCE;
            }

            private void recordEvent(@NotNull IpcServerApi it) {
               // An exception from reading the app info or from the IPC call is printed and turned
               // into onFail. A missing payload is sent as null rather than as a string.
               try {
                  FinAppInfo finAppInfo = activity.getMFinAppInfo();
                  it.recordApmMonitorEvent(activity.getMAppId(), finAppInfo.getAppVersion(), finAppInfo.getSequence(), finAppInfo.isGrayVersion(), finAppInfo.getFrameworkVersion(), finAppInfo.getGroupId(), activity.getFinStoreConfig().getApiServer(), eventType, eventName, timestamp.element, payload != null ? payload.toString() : null);
                  callback.onSuccess(null);
               } catch (Exception e) {
                  e.printStackTrace();
                  callback.onFail();
               }
            }
         });
      }
   }

   @NotNull
   public String[] apis() {
      return new String[]{"reportApmMonitor"};
   }

   public void invoke(@NotNull String event, @NotNull JSONObject param, @NotNull ICallback callback) {
      // The hash comparison is a quick filter and equals confirms the name. Any other event is
      // ignored without calling the callback.
      if (event.hashCode() == -746971728 && event.equals("reportApmMonitor")) {
         this.reportApmMonitor(param, callback);
      }

   }

   public static final class ApmMonitorCompanion {
      private ApmMonitorCompanion() {
      }
   }
}
