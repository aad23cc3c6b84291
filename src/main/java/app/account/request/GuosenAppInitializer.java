/*
 * Repeats the applet-store setup with its own copy of the static fields, so values assigned here
 * do not affect FinAppInitializer. initialize picks store credentials from Main.packageName and
 * TradeView.isProduction. Outside the SDK's own process, it builds one store config with the same
 * hidden menu entries and passes it to the same FinAppClient.INSTANCE. startApplet3 launches the
 * applet with the ID from this class.
 */
package app.account.request;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import cn.galvizo.start.Main;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinStoreConfig;
import com.syvonix.lib.applet.interfaces.FinCallback;

import java.util.ArrayList;
import java.util.List;

import app.web.TradeView;

public class GuosenAppInitializer {

  public static String emstockStoreKey = "YOUR_EMSTOCK_SDK_KEY";
  public static String emstockSecretProd = "YOUR_EMSTOCK_SDK_SECRET_PROD";
  public static String emstockSecretTest = "YOUR_EMSTOCK_SDK_SECRET_TEST";
  public static String level2StoreKey = "YOUR_LEVEL2_SDK_KEY";
  public static String level2SecretProd = "YOUR_LEVEL2_SDK_SECRET_PROD";
  public static String level2SecretTest = "YOUR_LEVEL2_SDK_SECRET_TEST";
  public static String defaultSecretProd = "YOUR_DEFAULT_SDK_SECRET_PROD";
  public static String defaultSecretTest = "YOUR_DEFAULT_SDK_SECRET_TEST";
  public static String storeKey = "YOUR_DEFAULT_SDK_KEY";
  public static String storeSecret = "YOUR_DEFAULT_SDK_SECRET_PROD";//生产环境
  /**
   * appletIdProd and appletIdTest hold the same value, so startApplet3 opens the same applet in
   * both environments.
   */
  public static String appletIdProd = "YOUR_SECOND_APPLET_ID"; //生产小程序Id
  public static String appletIdTest = "YOUR_SECOND_APPLET_ID"; //测试小程序Id
  public static String apiUrlProd = "https://open.fdep.cn"; //生产环境接口地址
  public static String apiUrlTest = "https://api.finclip.com"; //测试环境接口地址
  public static String openUrl = "https://open.fdep.cn";
  public static String signingKeyProd = "36B16AD1BD140E0C2371DF9715DB66D8E4E87EC86D203059CF35A2230E9E5C4E";
  public static String signingKeyTest = "";

  public static void startApplet3(Activity context) {
    FinAppClient finAppClient = FinAppClient.INSTANCE;
    // 启动小程序
    finAppClient.getAppletApiManager().startApplet(context, TradeView.isProduction ? appletIdProd : appletIdTest);
  }

  public static void initialize(Application application) {
    System.out.println("\u56fd\u4fe1SDK\u521d\u59cb\u5316\u5f00\u59cb");
    // The secret is reset on every call. The level2 or emstock package overrides both key and
    // secret, while any other package keeps the current storeKey.
    storeSecret = TradeView.isProduction ? defaultSecretProd : defaultSecretTest;
    if (Main.packageName.equals("cn.galvizo.level2")){
      storeKey = level2StoreKey;
      storeSecret = TradeView.isProduction ? level2SecretProd : level2SecretTest;
    }
    if (Main.packageName.equals("cn.galvizo.emstock")){
      storeKey = emstockStoreKey;
      storeSecret = TradeView.isProduction ? emstockSecretProd : emstockSecretTest;
    }
    FinAppClient finAppClient = FinAppClient.INSTANCE;
    // In the SDK's own process, the method stops once the fields are set, so init runs only in
    // other processes.
    if (finAppClient.isFinAppProcess(application)) {
      return;
    }
    System.out.println("\u56fd\u4fe1SDK\u521d\u59cb\u5316\u5f00\u59cb2");
    // 隐藏小程序UI配置的菜单项
    FinAppConfig.UIConfig uiConfig = new FinAppConfig.UIConfig();
    uiConfig.setHideBackHome(true);
    uiConfig.setHideFeedbackAndComplaints(true);
    uiConfig.setHideForwardMenu(true);

    List<FinStoreConfig> storeConfigs = new ArrayList<>();
    // The environment flag chooses both the API URL and the signing key here. The path prefix and
    // the "MD5" argument are fixed.
    FinStoreConfig storeConfig = new FinStoreConfig(
      storeKey,
      storeSecret,
      (TradeView.isProduction ? apiUrlProd : apiUrlTest),
      openUrl,
      "/api/v1/mop/",
      (TradeView.isProduction ? signingKeyProd : signingKeyTest),
      "MD5"
    );
    // The list holds exactly one store config.
    storeConfigs.add(storeConfig);

    FinAppConfig finAppConfig = new FinAppConfig.Builder()
      .setFinStoreConfigs(storeConfigs)
      .setUiConfig(uiConfig).build();

    System.out.println("\u56fd\u4fe1SDK\u521d\u59cb\u5316\u5f00\u59cb3");
    // The callback runs asynchronously. initialize returns before the SDK reports success or
    // failure, so callers cannot rely on the client being ready when it returns.
    finAppClient.init(application, finAppConfig, new FinCallback<Object>() {

      @Override
      public void onError(int code, String errorMsg) {
        //初始化失败回调，code 为错误码，errorMsg 为错误信息
        System.out.println("\u56fd\u4fe1SDK\u521d\u59cb\u5316\u5931\u8d25");
        // A failure shows a toast on the application context. Success and progress produce no UI.
        Toast.makeText(application, "SDK\u521d\u59cb\u5316\u5931\u8d25", Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onProgress(int progress, String desc) {
        //初始化进度回调
      }

      @Override
      public void onSuccess(Object result) {
        //初始化成功回调
        System.out.println("\u56fd\u4fe1SDK\u521d\u59cb\u5316\u6210\u529f");
      }
    });
  }
}
