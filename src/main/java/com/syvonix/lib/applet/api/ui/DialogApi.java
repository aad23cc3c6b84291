/*
 * Shows the two dialog calls available to applets: a modal with a confirm button and an optional
 * cancel button, and an action sheet built from a list of strings. invoke picks the method by
 * event name. Each DialogApi instance reuses one ModalDialog and rewrites its texts, colours and
 * button listeners on every call, while each action sheet is a new BottomSheet. Results return as
 * JSON through the given callback: cancel or confirm flags for the modal, and a tapIndex or
 * onCancel for the sheet.
 */
package com.syvonix.lib.applet.api.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet;
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheetListener;
import com.syvonix.lib.applet.externallib.bottomsheet.menu.BottomSheetMenuItem;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.widget.ModalDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DialogApi extends BaseApi {
   /**
    * Created on the first showModal and kept, so later modals reuse it. It cannot be closed by
    * back press or by touching outside it.
    */
   private ModalDialog modalDialog;

   public DialogApi(Context context) {
      super(context);
   }

   private void showActionSheet(JSONObject param, final ICallback callback) {
      final Context context = this.getContext();
      // Filled only from itemList. A missing itemList leaves it empty, so no sheet is shown and no
      // callback is made.
      final List<BottomSheetMenuItem> items = new ArrayList<>();
      JSONArray itemList = param.optJSONArray("itemList");
      if (itemList != null) {
         int i = 0;

         // Each non-empty string becomes an item whose id is its index in itemList, so tapIndex
         // matches the applet's list. Empty entries are skipped but still use up an index, so
         // ["A","","B"] gives ids 0 and 2.
         for(int size = itemList.length(); i < size; ++i) {
            String item = itemList.optString(i);
            if (!TextUtils.isEmpty(item)) {
               items.add(new BottomSheetMenuItem(context, i, item, null));
            }
         }

         // Cancel goes last, with an id equal to the number of items added so far; for ["A","B"]
         // that id is 2.
         items.add(new BottomSheetMenuItem(context, items.size(), context.getString(R.string.fin_applet_cancel), null));
      }

      if (!items.isEmpty()) {
         new BottomSheet.Builder(context).setMenuItems(items).setListener(new BottomSheetListener() {
            // Set when a real item is chosen, so the dismissal that follows does not also report
            // onCancel.
            private boolean tapped;

            public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object object) {
            }

            public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem item, @Nullable Object object) {
               // Choosing the cancel entry sends nothing here. The dismiss handler then reports
               // onCancel because tapped is still false.
               JSONObject result = new JSONObject();
               // The last item is the cancel entry.
               if (item.getItemId() != items.size() - 1) {
                  try {
                     result.put("tapIndex", item.getItemId());
                  } catch (JSONException e) {
                     e.printStackTrace();
                  }

                  this.tapped = true;
                  callback.onSuccess(result);
               }

            }

            // Runs on every dismissal and reports onCancel unless an item was chosen first.
            public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object object, int dismissEvent) {
               if (!this.tapped) {
                  callback.onCancel();
               }

            }
         }).show();
      }

   }

   private void showModal(JSONObject param, final ICallback callback) {
      String title = param.optString("title");
      String content = param.optString("content");
      // Defaults: the cancel button is shown, cancel text comes from fin_applet_cancel in black,
      // and confirm text comes from fin_applet_confirm in #3CC51F. Title and content fall back to
      // empty strings.
      boolean showCancel = param.optBoolean("showCancel", true);
      String cancelText = param.optString("cancelText", this.getContext().getString(R.string.fin_applet_cancel));
      String cancelColor = param.optString("cancelColor", "#000000");
      String confirmText = param.optString("confirmText", this.getContext().getString(R.string.fin_applet_confirm));
      String confirmColor = param.optString("confirmColor", "#3CC51F");
      if (this.modalDialog == null) {
         this.modalDialog = new ModalDialog(this.getContext());
         this.modalDialog.setCancelable(false);
         this.modalDialog.setCanceledOnTouchOutside(false);
      }

      this.modalDialog.setTitleText(title);
      this.modalDialog.setContentText(content);
      if (showCancel) {
         this.modalDialog.setCancelColor(cancelColor);
         // Both buttons answer through onSuccess and are told apart by a cancel or confirm flag in
         // the result, so the applet does not see a cancel as a failure.
         this.modalDialog.setCancelButton(cancelText, new View.OnClickListener() {
            public void onClick(View v) {
               JSONObject result = new JSONObject();

               try {
                  result.put("cancel", true);
               } catch (JSONException e) {
               }

               callback.onSuccess(result);
            }
         });
      } else {
         // Hidden explicitly because the same dialog may have shown the cancel button on an
         // earlier call.
         this.modalDialog.hideCancelButton();
      }

      this.modalDialog.setConfirmColor(confirmColor);
      this.modalDialog.setConfirmButton(confirmText, new View.OnClickListener() {
         public void onClick(View v) {
            JSONObject result = new JSONObject();

            try {
               result.put("confirm", true);
            } catch (JSONException e) {
            }

            callback.onSuccess(result);
         }
      });
      this.modalDialog.show();
   }

   public String[] apis() {
      return new String[]{"showModal", "showActionSheet"};
   }

   public void invoke(String event, JSONObject param, ICallback callback) {
      // Unknown event names do nothing and leave the callback uncalled.
      if ("showModal".equals(event)) {
         this.showModal(param, callback);
      } else if ("showActionSheet".equals(event)) {
         this.showActionSheet(param, callback);
      }

   }
}
