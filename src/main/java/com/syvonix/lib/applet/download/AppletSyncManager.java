/*
 * Copies an applet's bundled zip files into storage and unpacks them on a background thread, then
 * reports each outcome as a boolean to a SyncCallback on the UI thread. startSync wraps the
 * callback in ResultNotifier and hands an AppSyncBlock to Anko's doAsync. The block reads the
 * global SyncConfig and either unzips each named package separately or unzips one whole-applet
 * archive into a cleared directory. Results come from the block itself or from the unzip
 * listeners. In every case they pass through ResultNotifier, which posts them with runOnUiThread.
 */
package com.syvonix.lib.applet.download;

import android.content.Context;

import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.main.AppletRuntime;
import com.syvonix.lib.applet.packagemanager.SyncConfig;
import com.syvonix.lib.applet.utils.AppFileUtils;
import com.syvonix.lib.applet.utils.FileUtils;
import com.syvonix.lib.applet.utils.HashUtil;
import com.syvonix.lib.applet.utils.UnzipListener;
import com.syvonix.lib.applet.utils.ZipUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 同步小程序资源包
 */
public final class AppletSyncManager {
    static {
        new Companion(null);
    }

    /**
     * Only the argument checks run on the calling thread. The sync work runs inside doAsync with
     * this manager as receiver, so the method returns at once and the outcome arrives only through
     * callback.
     */
    public final void startSync(@NotNull Context context, @NotNull String finAppStoreName, @NotNull String frameworkVersion, @NotNull FinAppInfo appInfo, boolean openNewVersionApp, @NotNull SyncCallback callback) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(finAppStoreName, "finAppStoreName");
        Intrinsics.checkParameterIsNotNull(frameworkVersion, "frameworkVersion");
        Intrinsics.checkParameterIsNotNull(appInfo, "appInfo");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // ResultNotifier is built here so that every outcome, whether from the block or from an
        // unzip listener, reaches callback through the UI thread.
        AsyncKt.doAsync(this, null, new AppSyncBlock(appInfo, new ResultNotifier(context, callback), finAppStoreName, openNewVersionApp, context, frameworkVersion));
    }

    /**
     * Gets true or false for each reported outcome. In package mode it is called once for each
     * package whose shouldNotifyOn is true, so it can fire several times or not at all.
     */
    public interface SyncCallback {
        void onResult(boolean success);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Background body of startSync: it holds the captured arguments and, as a one-argument Kotlin
     * function, is invoked by doAsync with an AnkoAsyncContext.
     */
    static final class AppSyncBlock extends Lambda implements Function1 {
        final FinAppInfo appInfo;
        /**
         * The ResultNotifier; invoking it with a Boolean forwards that result to the UI thread.
         */
        final Function1 onResult;
        final String finAppStoreName;
        /**
         * When true, files that were already unpacked are ignored, and the zips are copied and
         * unzipped again.
         */
        final boolean openNewVersionApp;
        final Context context;
        final String frameworkVersion;

        /**
         * Picks the mode from SyncConfig.isPackageMode. Package mode unzips each named package on
         * its own; otherwise the whole applet archive is unzipped into a cleared directory, or
         * skipped if it is already unpacked.
         */
        public final void runSync(@NotNull AnkoAsyncContext<AppletSyncManager> receiver) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            String appId = this.appInfo.getAppId();
            String appPath = this.appInfo.getAppPath();
            List<com.syvonix.lib.applet.rest.model.Package> packages = this.appInfo.getPackages();
            SyncConfig syncConfig = AppletRuntime.FinAppletManager.getSyncConfig();
            if (syncConfig.isPackageMode()) {
                // An applet with no packages cannot be synced in package mode, so it fails at
                // once.
                if (packages.size() < 1) {
                    this.onResult.invoke(Boolean.FALSE);
                    return;
                }
                // Only applets bundled in the assets without an app path are unpacked package by package
                if ((appPath != null && !kotlin.text.StringsKt.isBlank(appPath)) || !Intrinsics.areEqual(this.finAppStoreName, "localAssetsApplets")) {
                    this.onResult.invoke(Boolean.TRUE);
                    return;
                }
                Intrinsics.checkExpressionValueIsNotNull(packages, "packages");
                for (com.syvonix.lib.applet.rest.model.Package pack : packages) {
                    String name = pack.getName();
                    // Packages without a usable name are skipped, since the name is used both for
                    // the asset file name and for the existence check.
                    if (name == null || kotlin.text.StringsKt.isBlank(name)) {
                        continue;
                    }
                    Intrinsics.checkExpressionValueIsNotNull(pack, "pack");
                    // Decides whether this package's outcome is sent to the callback. Packages
                    // where it is false are still copied and unzipped, just without a report.
                    boolean shouldNotifyOn = syncConfig.shouldNotifyOn(pack);
                    // Packages that are already unpacked are reused unless openNewVersionApp
                    // forces a fresh copy. For example, an existing package "main" with
                    // openNewVersionApp false is only logged, and it reports true if its flag is
                    // set.
                    if (AppFileUtils.isPackageExists(this.context, this.finAppStoreName, this.frameworkVersion, appId, name) && !this.openNewVersionApp) {
                        FinAppTrace.d("FinAppSyncManager", "Package " + name + " is already exist!");
                        if (shouldNotifyOn) {
                            this.onResult.invoke(Boolean.TRUE);
                        }
                    } else {
                        // The bundled asset is read from "<name>.zip" at the assets root. For
                        // example, package "sub1" reads "sub1.zip" and is written under the same
                        // name in the package directory.
                        String packageFileName = name + ".zip";
                        String packageFilePath = AppFileUtils.getPackageDir(this.context, this.finAppStoreName, appId) + packageFileName;
                        try {
                            InputStream stream = this.context.getAssets().open(packageFileName);
                            Intrinsics.checkExpressionValueIsNotNull(stream, "context.assets.open(packageFileName)");
                            FileUtils.writeStreamToFile(stream, packageFilePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception while opening or writing clears the path, which sends
                            // this package to the failure branch below.
                            packageFilePath = null;
                        }
                        if (packageFilePath == null || kotlin.text.StringsKt.isBlank(packageFilePath)) {
                            if (shouldNotifyOn) {
                                this.onResult.invoke(Boolean.FALSE);
                            }
                        } else {
                            File miniAppDir = AppFileUtils.getMiniAppDir(this.context, this.finAppStoreName, this.frameworkVersion, appId);
                            Intrinsics.checkExpressionValueIsNotNull(miniAppDir, "StorageUtil.getMiniAppSo\u2026 frameworkVersion, appId)");
                            // Each package is unzipped into the same mini app directory, which is
                            // not cleared here. The third argument is HashUtil.hash of
                            // "miniprogram" plus appId; for example, appId "abc" hashes
                            // "miniprogramabc".
                            ZipUtil.unzip(packageFilePath, miniAppDir.getAbsolutePath(), HashUtil.hash("miniprogram" + appId), null, new PackageSyncListener(name, shouldNotifyOn, this, syncConfig, appId));
                        }
                    }
                }
                // Package mode ends here and never falls through to the whole-archive path.
                return;
            }
            // Whole-archive mode unzips only when nothing is unpacked yet or when
            // openNewVersionApp forces it. Otherwise it goes straight to the success report at the
            // end.
            if (!AppFileUtils.isArchiveUnpacked(this.context, this.finAppStoreName, this.frameworkVersion, appId) || this.openNewVersionApp) {
                // Bundled asset applets without an app path are copied from "<appId>.zip" in
                // assets into the package directory, and that copy becomes appPath.
                if ((appPath == null || kotlin.text.StringsKt.isBlank(appPath)) && Intrinsics.areEqual(this.finAppStoreName, "localAssetsApplets")) {
                    try {
                        String appFileName = appId + ".zip";
                        InputStream stream = this.context.getAssets().open(appFileName);
                        Intrinsics.checkExpressionValueIsNotNull(stream, "context.assets.open(appFileName)");
                        appPath = AppFileUtils.getPackageDir(this.context, this.finAppStoreName, appId) + appFileName;
                        FileUtils.writeStreamToFile(stream, appPath);
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        appPath = null;
                    }
                }
                // With no app path and no bundled copy there is nothing to unzip, so the sync
                // reports failure.
                if (appPath == null || kotlin.text.StringsKt.isBlank(appPath)) {
                    this.onResult.invoke(Boolean.FALSE);
                    return;
                }
                File miniAppDir2 = AppFileUtils.getMiniAppDir(this.context, this.finAppStoreName, this.frameworkVersion, appId);
                Intrinsics.checkExpressionValueIsNotNull(miniAppDir2, "StorageUtil.getMiniAppSo\u2026 frameworkVersion, appId)");
                String path = miniAppDir2.getAbsolutePath();
                // The target directory is emptied first, so files from an earlier unpack do not
                // mix with the new archive's files.
                FileUtils.clearDir(path);
                ZipUtil.unzip(appPath, path, HashUtil.hash("miniprogram" + appId), null, new UnzipListener() {
                    @Override
                    public void onCancelled() {
                        FinAppTrace.d("FinAppSyncManager", "onCancelled");
                    }

                    @Override
                    public void onFailure(@Nullable String message) {
                        FinAppTrace.d("FinAppSyncManager", "onFailure : " + message);
                        // Only onFailure and onSuccess report to the callback; the other unzip
                        // events are only logged.
                        AppSyncBlock.this.onResult.invoke(Boolean.FALSE);
                    }

                    @Override
                    public void onProgress(int progress) {
                        FinAppTrace.d("FinAppSyncManager", "onProgress : " + progress);
                    }

                    @Override
                    public void onStarted() {
                        FinAppTrace.d("FinAppSyncManager", "onStarted");
                    }

                    @Override
                    public void onSuccess() {
                        FinAppTrace.d("FinAppSyncManager", "onSuccess");
                        AppSyncBlock.this.onResult.invoke(Boolean.TRUE);
                    }
                });
                return;
            }
            FinAppTrace.d("FinAppSyncManager", "The applet archive file does not need to be unzipped once again");
            this.onResult.invoke(Boolean.TRUE);
        }

        /**
         * Kotlin Function1 entry point called by doAsync. It casts the argument to the async
         * context, runs the sync and returns Unit.
         */
        @Override
        public Object invoke(Object obj) {
            runSync((AnkoAsyncContext) obj);
            return Unit.INSTANCE;
        }

        AppSyncBlock(FinAppInfo appInfo, Function1 onResult, String finAppStoreName, boolean openNewVersionApp, Context context, String frameworkVersion) {
            super(1);
            this.appInfo = appInfo;
            this.onResult = onResult;
            this.finAppStoreName = finAppStoreName;
            this.openNewVersionApp = openNewVersionApp;
            this.context = context;
            this.frameworkVersion = frameworkVersion;
        }

        /**
         * Unzip listener for one package. It reports to the callback only when its notify flag,
         * taken from shouldNotifyOn, is true.
         */
        public static final class PackageSyncListener implements UnzipListener {
            final String packageName;
            final boolean notify;
            final AppSyncBlock block;

            PackageSyncListener(String packageName, boolean notify, AppSyncBlock block, SyncConfig syncConfig, String appId) {
                this.packageName = packageName;
                this.notify = notify;
                this.block = block;
            }

            @Override
            public void onCancelled() {
                FinAppTrace.d("FinAppSyncManager", "onCancelled " + this.packageName);
            }

            @Override
            public void onFailure(@Nullable String message) {
                FinAppTrace.d("FinAppSyncManager", "onFailure " + this.packageName + " : " + message);
                if (this.notify) {
                    this.block.onResult.invoke(Boolean.FALSE);
                }
            }

            @Override
            public void onProgress(int progress) {
                FinAppTrace.d("FinAppSyncManager", "onProgress " + this.packageName + " : " + progress);
            }

            @Override
            public void onStarted() {
                FinAppTrace.d("FinAppSyncManager", "onStarted " + this.packageName);
            }

            @Override
            public void onSuccess() {
                FinAppTrace.d("FinAppSyncManager", "onSuccess " + this.packageName);
                if (this.notify) {
                    this.block.onResult.invoke(Boolean.TRUE);
                }
            }
        }
    }

    /**
     * Kotlin function that receives the Boolean result from AppSyncBlock or from a listener and
     * dispatches it to the callback.
     */
    static final class ResultNotifier extends Lambda implements Function1 {
        final Context context;
        final SyncCallback callback;

        /**
         * runOnUiThread posts ResultAction to the main thread with context as its receiver, so
         * SyncCallback.onResult runs there rather than on the worker thread.
         */
        public final void dispatchResult(boolean result) {
            AsyncKt.runOnUiThread(this.context, new ResultAction(result));
        }

        @Override
        public Object invoke(Object obj) {
            dispatchResult(((Boolean) obj).booleanValue());
            return Unit.INSTANCE;
        }

        ResultNotifier(Context context, SyncCallback callback) {
            super(1);
            this.context = context;
            this.callback = callback;
        }

        /**
         * Carries one result value over to the UI thread and calls the outer callback with it.
         */
        final class ResultAction extends Lambda implements Function1 {
            final boolean $result;

            public final void invokeCallback(@NotNull Context context) {
                Intrinsics.checkParameterIsNotNull(context, "$receiver");
                ResultNotifier.this.callback.onResult(this.$result);
            }

            @Override
            public Object invoke(Object obj) {
                invokeCallback((Context) obj);
                return Unit.INSTANCE;
            }

            ResultAction(boolean result) {
                super(1);
                this.$result = result;
            }
        }
    }
}
