/*
 * Exposes the applet's local storage calls: five asynchronous ones answered through an ICallback
 * and five synchronous ones that return a string directly. Each private method passes the event
 * name and parameters unchanged to a single StorageModuleHandler, which does the storage work, so
 * this class only routes names. The handler is created lazily on first access from the
 * constructor's context, this API and the ApiListener. Names that invoke or invokeSync do not list
 * are ignored.
 */
package com.syvonix.lib.applet.api.storage;

import android.content.Context;

import com.syvonix.lib.applet.api.ApiListener;
import com.syvonix.lib.applet.api.BaseApi2;
import com.syvonix.lib.applet.interfaces.ICallback;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class StorageApi extends BaseApi2 {
   /**
    * Property metadata for the lazily created handler. getStorageModuleHandler reads it, but the
    * returned value comes only from the Lazy delegate.
    */
   static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StorageApi.class), "storageModuleHandler", "getStorageModuleHandler()Lcom/syvonix/lib/applet/api/storage/StorageModuleHandler;"))};
   /**
    * Held so the lazy factory can pass it to the handler when the handler is first created.
    */
   private final ApiListener apiListener;
   /**
    * Produces the handler at most once, on first use, by running StorageApi2.
    */
   private final Lazy storageModuleHandler$delegate;

   public StorageApi(@NotNull Context context, @NotNull ApiListener apiListener) {
      super(context);
      this.apiListener = apiListener;
      // Assigned after apiListener, so the factory, which reads that field, finds it set. Creating
      // the Lazy does not run the factory yet.
      this.storageModuleHandler$delegate = LazyKt.lazy(new StorageApi.StorageApi2(context));
   }

   private final void clearStorage(String event, ICallback callback) {
      this.getStorageModuleHandler().clearStorage(event, callback);
   }

   private final void getStorage(String event, JSONObject param, ICallback callback) {
      this.getStorageModuleHandler().getStorage(event, param, callback);
   }

   private final String clearStorageSync(String event) {
      return this.getStorageModuleHandler().clearStorageSync(event);
   }

   private final String getStorageSync(String event, JSONObject param) {
      return this.getStorageModuleHandler().getStorageSync(event, param);
   }

   private final void getStorageInfo(String event, ICallback callback) {
      this.getStorageModuleHandler().getStorageInfo(event, callback);
   }

   private final void removeStorage(String event, JSONObject param, ICallback callback) {
      this.getStorageModuleHandler().removeStorage(event, param, callback);
   }

   private final String getStorageInfoSync(String event) {
      return this.getStorageModuleHandler().getStorageInfoSync(event);
   }

   private final String removeStorageSync(String event, JSONObject param) {
      return this.getStorageModuleHandler().removeStorageSync(event, param);
   }

   private final void setStorage(String event, JSONObject param, ICallback callback) {
      this.getStorageModuleHandler().setStorage(event, param, callback);
   }

   private final String setStorageSync(String event, JSONObject param) {
      return this.getStorageModuleHandler().setStorageSync(event, param);
   }

   @NotNull
   public String[] apis() {
      // Lists the ten names this API answers. Each name is handled by exactly one of invoke or
      // invokeSync.
      return new String[]{"setStorage", "setStorageSync", "getStorage", "getStorageSync", "getStorageInfo", "getStorageInfoSync", "removeStorage", "removeStorageSync", "clearStorage", "clearStorageSync"};
   }

   @Override
   @Nullable
   public String invokeSync(@NotNull String event, @NotNull JSONObject param) {
      // Synchronous names return the handler's string. Any other name, including asynchronous ones
      // such as getStorage, falls through to null.
      switch(event) {
      case "getStorageInfoSync":
         return this.getStorageInfoSync(event);
      case "getStorageSync":
         return this.getStorageSync(event, param);
      case "setStorageSync":
         return this.setStorageSync(event, param);
      case "clearStorageSync":
         return this.clearStorageSync(event);
      case "removeStorageSync":
         return this.removeStorageSync(event, param);
      default:
         break;
      }

      return null;
   }

   public void invoke(@NotNull String event, @NotNull JSONObject param, @NotNull ICallback callback) {
      // Asynchronous names go to the handler together with the callback. Unknown names, including
      // the Sync variants, return without calling the callback.
      switch(event) {
      case "clearStorage":
         this.clearStorage(event, callback);
         break;
      case "getStorageInfo":
         this.getStorageInfo(event, callback);
         break;
      case "getStorage":
         this.getStorage(event, param, callback);
         break;
      case "removeStorage":
         this.removeStorage(event, param, callback);
         break;
      case "setStorage":
         this.setStorage(event, param, callback);
         break;
      default:
         break;
      }

   }

   /**
    * The first call runs StorageApi2.invoke and caches the handler, and later calls return that
    * same instance.
    */
   private final StorageModuleHandler getStorageModuleHandler() {
      Lazy delegate = this.storageModuleHandler$delegate;
      KProperty property = $$delegatedProperties[0];
      return (StorageModuleHandler)delegate.getValue();
   }

   public static final class StorageCompanion {
      private StorageCompanion() {
      }
   }

   // Lazily creates the storage handler on first use.
   final class StorageApi2 extends Lambda<StorageModuleHandler> implements Function0<StorageModuleHandler> {
      /**
       * The context given to the StorageApi constructor, kept until the handler is built.
       */
      final Context $appContext;

      StorageApi2(Context context) {
         super(0);
         this.$appContext = context;
      }

      @NotNull
      public final StorageModuleHandler invoke() {
         // apiListener is read from the enclosing StorageApi at the moment of first use, not when
         // the factory is created.
         Context context = this.$appContext;
         ApiListener listener = StorageApi.this.apiListener;
         return new StorageModuleHandler(context, StorageApi.this, listener);
      }
   }
}
