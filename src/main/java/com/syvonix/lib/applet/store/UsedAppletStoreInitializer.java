/*
 * Zero-argument function object that builds the UsedAppletStore from the client's application
 * context; StoreManager passes its single INSTANCE to a Kotlin lazy, so the store is built on the
 * first getUsedAppletStore call and reused afterward.
 */
package com.syvonix.lib.applet.store;

import com.syvonix.lib.applet.client.FinAppClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class UsedAppletStoreInitializer extends Lambda<UsedAppletStore> implements Function0<UsedAppletStore> {
   public static final UsedAppletStoreInitializer INSTANCE;

   UsedAppletStoreInitializer() {
      super(0);
   }

   @NotNull
   @Override
   public final UsedAppletStore invoke() {
      return new UsedAppletStore(FinAppClient.INSTANCE.getApplication$finapplet_release());
   }

   static {
      UsedAppletStoreInitializer initializer = new UsedAppletStoreInitializer();
      INSTANCE = initializer;
   }
}
