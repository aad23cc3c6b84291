/*
 * Serves the single bridge event "invokeMiniProgramAPI" by reading the request's "name" and
 * routing it to built-in handlers for page navigation, storage, images, documents, downloads,
 * messaging and applet info. Names not handled here fall through to plugin APIs that apis()
 * collects into delegateApis, so apis() must run before plugin names can be found. Plugin results
 * pass through ErrMsgCallback, which rewrites their errMsg under the shared event name. Image,
 * navigation and storage handlers are built lazily on first use, while lifecycle and
 * activity-result callbacks are forwarded to every plugin.
 */
package com.syvonix.lib.applet.api.miniprogram;

import android.content.Intent;
import android.net.Uri;

import com.syvonix.lib.applet.api.ApiListener;
import com.syvonix.lib.applet.api.BaseApi2;
import com.syvonix.lib.applet.api.bridge.BridgeCallback;
import com.syvonix.lib.applet.api.document.DocumentModuleHandler;
import com.syvonix.lib.applet.api.camera.ImageModuleHandler;
import com.syvonix.lib.applet.api.apm.AppletNavigateModuleHandler;
import com.syvonix.lib.applet.api.request.DownloadModule;
import com.syvonix.lib.applet.api.storage.StorageModuleHandler;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.container.PageView;
import com.syvonix.lib.applet.interfaces.IApi;
import com.syvonix.lib.applet.interfaces.IBridge;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.page.view.webview.HtmlWebLayout;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class MiniProgramApi extends BaseApi2 {

  /**
   * Property references in a fixed order: index 0 is the image handler, 1 the navigation handler
   * and 2 the storage handler, matching the indexes read by the three getters at the end of the
   * class.
   */
  static final KProperty[] delegatedProperties = new KProperty[]{

      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MiniProgramApi.class), "imageModuleHandler", "getImageModuleHandler()Lcom/syvonix/lib/applet/api/media/ImageModuleHandler;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MiniProgramApi.class), "appletNavigateModuleHandler", "getAppletNavigateModuleHandler()Lcom/syvonix/lib/applet/api/openapi/AppletNavigateModuleHandler;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MiniProgramApi.class), "storageModuleHandler", "getStorageModuleHandler()Lcom/syvonix/lib/applet/api/storage/StorageModuleHandler;"))};

  /**
   * Host activity used for page queries, page-event dispatch, task control and message delivery.
   */
  private final FinAppHomeActivity activity;
  private final DocumentModuleHandler documentOpener;
  private final DownloadModule downloader;
  /**
   * Lazy holders, each filled by its factory inner class the first time the matching getter is
   * called.
   */
  private final Lazy imageModule;
  private final Lazy navigateModule;
  /**
   * Plugins receive every lifecycle and activity-result callback in list order, and supply extra
   * API names through apis().
   */
  private final List<IApi> delegatePlugins;
  private final Lazy storageModule;

  /**
   * Maps a plugin API name to the plugin that declared it; stays empty until apis() runs.
   */
  private final Map<String, IApi> delegateApis;

  static {
    // Builds a Companion instance without keeping it.
    new Companion(null);
  }

  /**
   * Document and download modules are created at once; the other three handlers wait for first
   * use, and delegateApis starts empty.
   */
  public
  MiniProgramApi(@NotNull FinAppHomeActivity activity,
      @NotNull List<? extends IApi> delegatePlugins,
      @NotNull ApiListener apiListener) {
    super(activity);
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    Intrinsics.checkParameterIsNotNull(delegatePlugins, "delegatePlugins");
    Intrinsics.checkParameterIsNotNull(apiListener, "apiListener");
    this.activity = activity;
    this.delegatePlugins = (List<IApi>) delegatePlugins;
    this.documentOpener = new DocumentModuleHandler(activity, this, apiListener);
    this.downloader = new DownloadModule(activity, apiListener);
    this.imageModule = LazyKt.lazy(new ImageModuleFactory(apiListener));
    this.navigateModule = LazyKt.lazy(new NavigateModuleFactory(apiListener));
    this.storageModule = LazyKt.lazy(new StorageModuleFactory(apiListener));
    this.delegateApis = new LinkedHashMap<>();
  }

  /**
   * Sends the whole task to the background instead of finishing the activity, then reports success
   * with no data.
   */
  private final void close(ICallback callback) {
    FinAppTrace.e("invoke mini-close");
    activity.moveTaskToBack(true);
    callback.onSuccess(null);
  }

  /**
   * Returns null for every event.
   */
  @Override
  @Nullable
  public String getDefaultResult(@Nullable String event, @Nullable JSONObject param) {
    return null;
  }

  /**
   * Only "url" and "header" are copied from arg; optString turns a missing field into an empty
   * string and a nested header object into its JSON text.
   */
  private void downloadFile(String event, JSONObject param, ICallback callback) {
    JSONObject arg = param.optJSONObject("arg");
    if (arg == null) {
      callback.onFail();
      return;
    }
    try {
      JSONObject json = new JSONObject();
      json.put("url", arg.optString("url"));
      json.put("header", arg.optString("header"));
      downloader.downloadFile(event, json, callback);
    } catch (Exception e) {
      e.printStackTrace();
      callback.onFail();
    }
  }

  /**
   * A missing "count" becomes 0; a missing array makes put remove that key rather than store null.
   */
  private void chooseImage(JSONObject param, ICallback callback) {
    FinAppTrace.d("InnerApi", "chooseImage param=" + param);
    JSONObject arg = param.optJSONObject("arg");
    if (arg == null) {
      callback.onFail();
      return;
    }
    try {
      JSONObject json = new JSONObject();
      json.put("count", arg.optInt("count"));
      json.put("sizeType", arg.optJSONArray("sizeType"));
      json.put("sourceType", arg.optJSONArray("sourceType"));
      // The handler is given the shared event name rather than "chooseImage".
      getImageModuleHandler().chooseImage("invokeMiniProgramAPI", json, callback);
    } catch (Exception e) {
      e.printStackTrace();
      callback.onFail();
    }
  }

  /**
   * Forwards just the "path" field, or an empty string when it is absent.
   */
  private void getLocalImgData(JSONObject param, ICallback callback) {
    JSONObject arg = param.optJSONObject("arg");
    if (arg == null) {
      callback.onFail();
      return;
    }
    try {
      JSONObject json = new JSONObject();
      json.put("path", arg.optString("path"));
      getImageModuleHandler().getLocalImgData(json, callback);
    } catch (Exception e) {
      e.printStackTrace();
      callback.onFail();
    }
  }

  /**
   * This and the other one-line wrappers below pass their own event name into navigate().
   */
  private void reLaunch(JSONObject param, ICallback callback) {
    navigate("reLaunch", param, callback);
  }

  private void navigateBack(JSONObject param, ICallback callback) {
    navigate("navigateBack", param, callback);
  }

  private void redirectTo(JSONObject param, ICallback callback) {
    navigate("redirectTo", param, callback);
  }

  private void switchTab(JSONObject param, ICallback callback) {
    navigate("switchTab", param, callback);
  }

  /**
   * Unlike the other handlers, the whole request (name and arg) is forwarded, not just arg.
   */
  private void navigateToMiniProgram(JSONObject param, ICallback callback) {
    if (param.optJSONObject("arg") == null) {
      callback.onFail();
      return;
    }
    try {
      getAppletNavigateModuleHandler().navigateToMiniProgram(param, callback);
    } catch (Exception e) {
      e.printStackTrace();
      callback.onFail();
    }
  }

  private void navigateTo(JSONObject param, ICallback callback) {
    navigate("navigateTo", param, callback);
  }

  private void navigateBackMiniProgram(JSONObject param, ICallback callback) {
    if (param.optJSONObject("arg") == null) {
      callback.onFail();
      return;
    }
    try {
      getAppletNavigateModuleHandler().navigateBackMiniProgram(param, callback);
    } catch (Exception e) {
      e.printStackTrace();
      callback.onFail();
    }
  }

  /**
   * Result is true only when a current page exists and its HTML web layout is enabled; param is
   * not read. A JSONException is rethrown unchanged through sneakyThrow instead of being reported
   * as a failure.
   */
  private final void canGoBack(JSONObject param, ICallback callback) {
    boolean canGoBack;
    try {
      PageView pageView = activity.getCurrentPage();
      canGoBack = pageView != null ? pageView.isHtmlWebLayoutEnabled() : false;
      JSONObject json = new JSONObject();
      json.put("canGoBack", canGoBack);
      callback.onSuccess(json);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Asks the activity whether the page stack can go back and returns that as "canNavigateBack".
   */
  private final void canNavigateBack(JSONObject param, ICallback callback) {
    boolean can;
    try {
      can = activity.canPageGoBack();
      JSONObject json = new JSONObject();
      json.put("canNavigateBack", can);
      callback.onSuccess(json);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Builds a request holding only "filePath" and "fileType"; missing values become empty strings.
   */
  private void openDocument(JSONObject param, ICallback callback) {
    JSONObject arg = param.optJSONObject("arg");
    if (arg == null) {
      callback.onFail();
      return;
    }
    try {
      JSONObject json = new JSONObject();
      json.put("filePath", arg.optString("filePath"));
      json.put("fileType", arg.optString("fileType"));
      documentOpener.openDocument(json, callback);
    } catch (Exception e) {
      e.printStackTrace();
      callback.onFail();
    }
  }

  /**
   * The whole request, not just arg, is serialized for the page, and the boolean it returns
   * decides between success and failure.
   */
  private void setNavigationBarTitle(JSONObject param, ICallback callback) {
    boolean result = activity.onPageEvent("setNavigationBarTitle", param.toString());
    if (result) {
      callback.onSuccess(null);
    } else {
      callback.onFail();
    }
  }

  /**
   * The storage handlers below receive arg as-is, together with the shared event name.
   */
  private void setStorage(JSONObject param, ICallback callback) {
    JSONObject arg = param.optJSONObject("arg");
    if (arg == null) {
      callback.onFail();
      return;
    }
    getStorageModuleHandler().setStorage("invokeMiniProgramAPI", arg, callback);
  }

  private void getStorageInfo(ICallback callback) {
    getStorageModuleHandler().getStorageInfo("invokeMiniProgramAPI", callback);
  }

  private void getStorage(JSONObject param, ICallback callback) {
    JSONObject arg = param.optJSONObject("arg");
    if (arg == null) {
      callback.onFail();
      return;
    }
    getStorageModuleHandler().getStorage("invokeMiniProgramAPI", arg, callback);
  }

  private void removeStorage(JSONObject param, ICallback callback) {
    JSONObject arg = param.optJSONObject("arg");
    if (arg == null) {
      callback.onFail();
      return;
    }
    getStorageModuleHandler().removeStorage("invokeMiniProgramAPI", arg, callback);
  }

  private void clearStorage(ICallback callback) {
    getStorageModuleHandler().clearStorage("invokeMiniProgramAPI", callback);
  }

  /**
   * serviceId falls back to 0 when the callback is not a bridge callback or its bridge is not an
   * HtmlWebLayout.
   */
  private void postMessage(JSONObject param, ICallback callback) {
    final IBridge bridge = callback instanceof BridgeCallback ? ((BridgeCallback) callback).getBridge() : null;
    final HtmlWebLayout htmlWebLayout = bridge instanceof HtmlWebLayout ? (HtmlWebLayout) bridge : null;
    final int serviceId = htmlWebLayout != null ? htmlWebLayout.getViewId() : 0;

    // optString returns an object-valued arg as JSON text, so object messages parse back here.
    final String arg = param.optString("arg");
    JSONObject json = null;
    try {
      json = new JSONObject(arg);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Anything that is not a JSON object is sent as a JSON string literal
    final String message = json == null ? JSONObject.quote(arg) : arg;
    // Success is reported right after the notification is handed to the activity.
    activity.notifyServiceSubscribeHandler("onBindMessage", message, serviceId);
    callback.onSuccess(null);
  }

  /**
   * Always answers with {"miniprogram":true} unless building the object throws.
   */
  private void getEnv(ICallback callback) {
    try {
      JSONObject env = new JSONObject();
      env.put("miniprogram", true);
      callback.onSuccess(env);
    } catch (Exception e) {
      e.printStackTrace();
      callback.onFail();
    }
  }

  /**
   * Fetched outside the try, but a null result still ends in onFail because its first use throws
   * inside the try.
   */
  private void getAppletInfo(ICallback callback) {
    FinAppInfo appInfo = activity.getMFinAppInfo();
    try {
      JSONObject params = new JSONObject();
      String appId = appInfo.getAppId();
      // Each null field is replaced by an empty string so the caller always receives every key.
      params.put("appId", appId == null ? "" : appId);
      String appTitle = appInfo.getAppTitle();
      params.put("appTitle", appTitle == null ? "" : appTitle);
      String appAvatar = appInfo.getAppAvatar();
      params.put("appAvatar", appAvatar == null ? "" : appAvatar);
      String appDescription = appInfo.getAppDescription();
      params.put("appDescription", appDescription == null ? "" : appDescription);
      String appThumbnail = appInfo.getAppThumbnail();
      params.put("appThumbnail", appThumbnail == null ? "" : appThumbnail);
      String userId = appInfo.getUserId();
      params.put("userId", userId == null ? "" : userId);
      // "path" is empty when there is no current page or the page has no path.
      PageView pageView = activity.getCurrentPage();
      String pagePath = pageView != null ? pageView.getPagePath() : null;
      params.put("path", pagePath == null ? "" : pagePath);
      callback.onSuccess(params);
    } catch (Exception e) {
      e.printStackTrace();
      callback.onFail();
    }
  }

  /**
   * Rewrites the target url to an .html page path before handing the request to the activity.
   * Example: "/pages/index?id=1" loses its leading slash, Uri gives path "pages/index" and rest
   * "?id=1", and the arg url becomes "pages/index.html?id=1".
   */
  private void navigate(final String eventName, JSONObject param, ICallback callback) {
    JSONObject arg = param.optJSONObject("arg");
    if (arg == null) {
      callback.onFail();
      return;
    }
    // navigateBack carries no url, so its arg is forwarded without these checks.
    if (!Intrinsics.areEqual(eventName, "navigateBack")) {
      final String url = arg.optString("url");
      FinAppTrace.d("InnerApi", "onPageEvent url : " + url);
      if (url == null || StringsKt.isBlank(url)) {
        callback.onFail();
        return;
      }
      // Only one leading slash is removed; "//a" keeps the second one.
      String starUrl = StringsKt.removePrefix(url, "/");
      Uri uri = Uri.parse(starUrl);
      Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(url)");
      String path = uri.getPath();
      FinAppTrace.d("InnerApi", "onPageEvent path : " + path);
      if (path == null || StringsKt.isBlank(path)) {
        callback.onFail();
        return;
      }
      // The query and fragment left after the path are appended again once the suffix is added.
      String restPath = StringsKt.removePrefix(starUrl, path);
      FinAppTrace.d("InnerApi", "onPageEvent rest : " + restPath);
      // The suffix check is case-sensitive, so a path ending in ".HTML" gets ".html" appended.
      if (!StringsKt.endsWith(path, ".html", false)) {
        path += ".html";
      }
      final String noStarUrl = path + restPath;
      // If the put fails the error is only logged and the unchanged arg is sent on.
      try {
        arg.put("url", noStarUrl);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // The activity receives the callback and reports the result of the navigation itself.
    activity.handleWebPageEvent(callback, eventName, arg.toString());
  }

  /**
   * Rebuilds the plugin name map on every call; for a name declared by several plugins the last
   * one in the list wins. Only the shared event name is advertised, so plugins are reached solely
   * through dispatchInvoke.
   */
  @Override
  @NotNull
  public String[] apis() {
    for (IApi api : delegatePlugins) {
      for (String name : api.apis()) {
        delegateApis.put(name, api);
      }
    }
    return new String[]{"invokeMiniProgramAPI"};
  }

  /**
   * Any other event is ignored without calling the callback.
   */
  @Override
  public void invoke(
      @NotNull final String event,
      @NotNull final JSONObject param,
      @NotNull final ICallback callback) {
    Intrinsics.checkParameterIsNotNull(event, "event");
    Intrinsics.checkParameterIsNotNull(param, "param");
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    switch (event) {
      case "invokeMiniProgramAPI":
        dispatchInvoke(event, param, callback);
        break;
      default:
    }
  }

  private void dispatchInvoke(
      String event, JSONObject param, ICallback callback) {

    // An empty request object fails before any name lookup.
    if (param.length() < 1) {
      callback.onFail();
      return;
    }
    // optString yields an empty string for a missing name, which the blank check below rejects.
    String apiName = param.optString("name");
    if (apiName == null || StringsKt.isBlank(apiName)) {
      callback.onFail();
      return;
    }
    // Built-in names are checked before plugins, so a plugin declaring a name such as "getStorage"
    // is never reached for it.
    if (Intrinsics.areEqual(apiName, "navigateTo")) {
      navigateTo(param, callback);
    } else if (Intrinsics.areEqual(apiName, "navigateBack")) {
      navigateBack(param, callback);
    } else if (Intrinsics.areEqual(apiName, "redirectTo")) {
      redirectTo(param, callback);
    } else if (Intrinsics.areEqual(apiName, "switchTab")) {
      switchTab(param, callback);
    } else if (Intrinsics.areEqual(apiName, "reLaunch")) {
      reLaunch(param, callback);
    } else if (Intrinsics.areEqual(apiName, "getEnv")) {
      getEnv(callback);
    } else if (Intrinsics.areEqual(apiName, "postMessage")) {
      postMessage(param, callback);
    } else if (Intrinsics.areEqual(apiName, "getAppletInfo")) {
      getAppletInfo(callback);
    } else if (Intrinsics.areEqual(apiName, "downloadFile")) {
      downloadFile(event, param, callback);
    } else if (Intrinsics.areEqual(apiName, "openDocument")) {
      openDocument(param, callback);
    } else if (Intrinsics.areEqual(apiName, "chooseImage")) {
      chooseImage(param, callback);
    } else if (Intrinsics.areEqual(apiName, "getLocalImgData")) {
      getLocalImgData(param, callback);
    } else if (Intrinsics.areEqual(apiName, "close") || Intrinsics.areEqual(apiName, "exitMiniProgram")) {
      close(callback);
    } else if (Intrinsics.areEqual(apiName, "navigateToMiniProgram")) {
      navigateToMiniProgram(param, callback);
    } else if (Intrinsics.areEqual(apiName, "navigateBackMiniProgram")) {
      navigateBackMiniProgram(param, callback);
    } else if (Intrinsics.areEqual(apiName, "canGoBack")) {
      canGoBack(param, callback);
    } else if (Intrinsics.areEqual(apiName, "canNavigateBack")) {
      canNavigateBack(param, callback);
    } else if (Intrinsics.areEqual(apiName, "setNavigationBarTitle")) {
      setNavigationBarTitle(param, callback);
    } else if (Intrinsics.areEqual(apiName, "setStorage")) {
      setStorage(param, callback);
    } else if (Intrinsics.areEqual(apiName, "getStorageInfo")) {
      getStorageInfo(callback);
    } else if (Intrinsics.areEqual(apiName, "getStorage")) {
      getStorage(param, callback);
    } else if (Intrinsics.areEqual(apiName, "removeStorage")) {
      removeStorage(param, callback);
    } else if (Intrinsics.areEqual(apiName, "clearStorage")) {
      clearStorage(callback);
    } else if (delegateApis.keySet().contains(apiName)) {
      IApi api = delegateApis.get(apiName);
      // When the map holds no plugin for the name, the callback is not called at all.
      if (api != null) {
        // The plugin sees the requested name as its event, and its replies are rewritten by
        // ErrMsgCallback.
        api.invoke(apiName, param, new ErrMsgCallback(callback, apiName));
      }
    } else {
      callback.onFail();
    }

  }

  /**
   * Request codes 1 and 2 go to the image handler, creating it if needed; every plugin also
   * receives every result whatever its code, all with the same callback.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data,
      @NotNull ICallback callback) {
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    if (requestCode == 1 || requestCode == 2) {
      getImageModuleHandler().onActivityResult(requestCode, resultCode, data, callback);
    }
    for (IApi p : delegatePlugins) {
      p.onActivityResult(requestCode, resultCode, data, callback);
    }
  }

  @Override
  public void onCreate() {
    // This and the following lifecycle methods only forward to the plugins in list order.
    for (IApi p : delegatePlugins) {
      p.onCreate();
    }
  }

  @Override
  public void onResume() {
    for (IApi p : delegatePlugins) {
      p.onResume();
    }
  }

  @Override
  public void onDestroy() {
    for (IApi p : delegatePlugins) {
      p.onDestroy();
    }
  }

  @Override
  public void onNewIntent(@Nullable Intent intent) {
    for (IApi p : delegatePlugins) {
      p.onNewIntent(intent);
    }
  }

  @Override
  public void onPause() {
    for (IApi p : delegatePlugins) {
      p.onPause();
    }
  }

  /**
   * LazyKt.lazy defaults to synchronized mode, so each getter builds its handler at most once per
   * instance.
   */
  private AppletNavigateModuleHandler getAppletNavigateModuleHandler() {
    Lazy lazy = navigateModule;
    KProperty kProperty = delegatedProperties[1];
    return (AppletNavigateModuleHandler) lazy.getValue();
  }

  private ImageModuleHandler getImageModuleHandler() {
    Lazy lazy = imageModule;
    KProperty kProperty = delegatedProperties[0];
    return (ImageModuleHandler) lazy.getValue();
  }

  private StorageModuleHandler getStorageModuleHandler() {
    Lazy lazy = storageModule;
    KProperty kProperty = delegatedProperties[2];
    return (StorageModuleHandler) lazy.getValue();
  }

  // Rethrows any throwable, checked or not, without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Has no members beyond its constructors.
   */
  public static final class Companion {

    private Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Wraps a plugin's callback so every reply carries an errMsg under the shared event name instead
   * of the plugin's own name.
   */
  final static class ErrMsgCallback implements ICallback {

    final ICallback callback;
    final String eventName;

    ErrMsgCallback(ICallback callback, String eventName) {
      this.callback = callback;
      this.eventName = eventName;
    }

    /**
     * Mutates and returns the given object, or a new one when it is null. Example for event
     * "scanCode": onSuccess(null) yields {"errMsg":"invokeMiniProgramAPI:ok"}, while an errMsg
     * "scanCode:fail x" becomes "invokeMiniProgramAPI:fail x" with every occurrence replaced,
     * case-sensitively.
     */
    private JSONObject assembleResult(JSONObject data, String eventName, String errMsg) {
      if (data == null) {
        data = new JSONObject();
      }
      try {
        if (!data.has("errMsg")) {
          final String format = String.format("%s:%s", "invokeMiniProgramAPI", errMsg);
          data.put("errMsg", format);
        } else {
          String err = data.getString("errMsg");
          data.put(
              "errMsg",
              StringsKt.replace(err, eventName, "invokeMiniProgramAPI", false));
        }
      } catch (JSONException e) {
        // On a JSON error the data is returned without a rewritten errMsg.
        FinAppTrace.e("Api", "assemble result exception!");
      }
      return data;
    }

    @Override
    public void onSuccess(@Nullable JSONObject data) {
      callback.onSuccess(assembleResult(data, eventName, "ok"));
    }

    @Override
    public void startActivity(@Nullable Intent intent) {
      callback.startActivity(intent);
    }

    @Override
    public void startActivityForResult(@Nullable Intent intent, int requestCode) {
      callback.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCancel() {
      onCancel(null);
    }

    @Override
    public void onCancel(@Nullable JSONObject data) {
      callback.onCancel(assembleResult(data, eventName, "cancel"));
    }

    @Override
    public void onFail() {
      onFail(null);
    }

    @Override
    public void onFail(@Nullable JSONObject data) {
      callback.onFail(assembleResult(data, eventName, "fail"));
    }
  }

  /**
   * Inner class so invoke() can read the outer activity; called once by the Lazy holder with no
   * arguments.
   */
  final class ImageModuleFactory extends Lambda<ImageModuleHandler> implements
      kotlin.jvm.functions.Function0<ImageModuleHandler> {

    final ApiListener apiListener;

    ImageModuleFactory(ApiListener apiListener) {
      super(0);
      this.apiListener = apiListener;
    }

    @NotNull
    public ImageModuleHandler invoke() {
      return new ImageModuleHandler(activity, apiListener);
    }
  }

  final class NavigateModuleFactory extends Lambda<AppletNavigateModuleHandler> implements
      kotlin.jvm.functions.Function0<AppletNavigateModuleHandler> {

    final ApiListener apiListener;

    NavigateModuleFactory(ApiListener apiListener) {
      super(0);
      this.apiListener = apiListener;
    }

    @NotNull
    public AppletNavigateModuleHandler invoke() {
      return new AppletNavigateModuleHandler(activity, apiListener);
    }
  }

  final class StorageModuleFactory extends Lambda<StorageModuleHandler> implements
      kotlin.jvm.functions.Function0<StorageModuleHandler> {

    final ApiListener apiListener;

    StorageModuleFactory(ApiListener apiListener) {
      super(0);
      this.apiListener = apiListener;
    }

    @NotNull
    public StorageModuleHandler invoke() {
      // The storage handler also receives the outer API instance, not only the activity.
      return new StorageModuleHandler(activity, MiniProgramApi.this, apiListener);
    }
  }
}
