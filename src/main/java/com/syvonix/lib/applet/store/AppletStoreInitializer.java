/*
 * Zero-argument function object that builds the shared AppletStore from the client's application
 * context; StoreManager passes its single INSTANCE to a Kotlin lazy, so the store is built on
 * first use and reused afterward.
 */
package com.syvonix.lib.applet.store;

import com.syvonix.lib.applet.client.FinAppClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class AppletStoreInitializer extends Lambda<AppletStore> implements Function0<AppletStore> {
   public static final AppletStoreInitializer INSTANCE;

   AppletStoreInitializer() {
      super(0);
   }

   @NotNull
   @Override
   public final AppletStore invoke() {
      return new AppletStore(FinAppClient.INSTANCE.getApplication$finapplet_release());
   }

   static {
      AppletStoreInitializer initializer = new AppletStoreInitializer();
      INSTANCE = initializer;
   }
}
