/*
 * Handles keyboard calls from the applet against the hosting FinAppHomeActivity: hiding the soft
 * keyboard, reading the current page's selection range, and writing a new value into an input on a
 * given webview. invoke logs each call and picks the handler by comparing the event's hash and
 * then its text. Any exception, including a JSONException from a missing webviewId or value, is
 * allowed to escape unchecked.
 */
package com.syvonix.lib.applet.api.ui;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.api.CallbackHandlerKt;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.container.PageCore;
import com.syvonix.lib.applet.container.PageView;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.utils.KeyboardUtil2;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class KeyboardApi extends BaseApi {
   private final FinAppHomeActivity activity;

   public KeyboardApi(@NotNull FinAppHomeActivity activity) {
      super(activity);
      this.activity = activity;
   }

   /**
    * Fails through the callback when there is no current page or the page reports no selection.
    * Otherwise it answers with start and end as ints, so a pair (3, 7) gives {"start":3,"end":7}.
    */
   private final void getSelectedTextRange(ICallback callback) throws JSONException {
      PageView pageView = this.activity.getCurrentPage();
      Pair selectedTextRange;
      if (pageView != null) {
         selectedTextRange = pageView.getSelectedTextRange();
      } else {
         selectedTextRange = null;
      }

      if (selectedTextRange == null) {
         callback.onFail();
      } else {
         JSONObject result = (new JSONObject()).put("start", ((Number)selectedTextRange.getFirst()).intValue());
         Object end = selectedTextRange.getSecond();
         result.put("end", ((Number)end).intValue());
         callback.onSuccess(result);
      }
   }

   /**
    * Reports success with no data right after the hide request.
    */
   private final void hideKeyboard(ICallback callback) {
      KeyboardUtil2.hideKeyboard(this.activity);
      callback.onSuccess(null);
   }

   @NotNull
   public String[] apis() {
      return new String[]{"hideKeyboard", "getSelectedTextRange", "updateInput"};
   }

   public void invoke(@NotNull final String event, @NotNull JSONObject param, @NotNull final ICallback callback) {
      try {
         FinAppTrace.d("KeyboardModule", "invoke event=" + event + " params=" + param);
         int hashCode = event.hashCode();
         // Nested hash checks pick one of the three names and equals then confirms it. Unmatched
         // names are ignored without a callback.
         if (hashCode != -1341084929) {
            if (hashCode != -593935231) {
               if (hashCode == 1065964361 && event.equals("hideKeyboard")) {
                  this.hideKeyboard(callback);
               }
            } else if (event.equals("updateInput")) {
               // getInt and getString throw when a key is missing or has the wrong type. The
               // exception then leaves invoke through rethrow, and no callback is made.
               final int webviewId = param.getInt("webviewId");
               final String value = param.getString("value");
               // The value is set on the current PageCore of the page with this webview id.
               // Success, built by apiOk(event), is reported only when invokePage runs the
               // function.
               this.activity.invokePage(webviewId, new Function1() {
                  @Override
                  public Object invoke(Object page) {
                     updateInput((PageView) page);
                     return Unit.INSTANCE;
                  }

                  public final void updateInput(@NotNull PageView it) {
                     PageCore pageCore = it.getCurrentPageCore();
                     pageCore.setInputValue(value);
                     callback.onSuccess(CallbackHandlerKt.apiOk(event));
                  }
               });
            }
         } else if (event.equals("getSelectedTextRange")) {
            this.getSelectedTextRange(callback);
         }

      } catch (Throwable thrown) {
         // Rethrown as it is, so callers see the original exception type rather than a wrapper.
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class KeyboardCompanion {
      private KeyboardCompanion() {
      }
   }
}
