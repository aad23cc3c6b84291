/*
 * Scrolls the hosting activity's current page to a vertical position the applet gives in dp, over
 * the given duration.
 */
package com.syvonix.lib.applet.api.ui;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.container.PageView;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;

import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class PageScrollApi extends BaseApi {
   private final FinAppHomeActivity activity;

   public PageScrollApi(@NotNull FinAppHomeActivity activity) {
      super(activity);
      this.activity = activity;
   }

   private final void pageScrollTo(JSONObject param, ICallback callback) {
      // An empty parameter object fails. Otherwise success is reported even when there is no
      // current page to scroll.
      if (param.length() < 1) {
         callback.onFail();
      } else {
         // scrollTop is converted from dp to pixels for this activity's density, so 100 at density
         // 2.0 gives 200. A missing key reads as 0, and the same holds for duration.
         int scrollTop = DimensionsKt.dip(this.activity, param.optInt("scrollTop"));
         int duration = param.optInt("duration");
         PageView pageView = this.activity.getCurrentPage();
         if (pageView != null) {
            pageView.scrollPageTo(scrollTop, duration);
         }

         callback.onSuccess(null);
      }
   }

   @NotNull
   public String[] apis() {
      return new String[]{"pageScrollTo"};
   }

   public void invoke(@NotNull String event, @NotNull JSONObject param, @NotNull ICallback callback) {
      // Other event names are ignored without calling the callback.
      if (event.hashCode() == 2093890007 && event.equals("pageScrollTo")) {
         this.pageScrollTo(param, callback);
      }

   }

   public static final class PageScrollCompanion {
      private PageScrollCompanion() {
      }
   }
}
