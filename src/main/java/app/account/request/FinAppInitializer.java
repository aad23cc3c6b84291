/*
 * Chooses applet-store credentials and initialises the FinAppClient singleton, then opens an
 * applet on request. initialize picks a key and secret from Main.packageName and
 * TradeView.isProduction and stores them in the public static fields. Unless the current process
 * is the SDK's own, it then builds one store config and a UI config and passes both to
 * FinAppClient.init. startApplet2 opens the production or test applet ID using the same flag.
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

public class FinAppInitializer {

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
  public static String appletIdProd = "YOUR_APPLET_ID_PROD"; //生产小程序Id
  public static String appletIdTest = "YOUR_APPLET_ID_TEST"; //测试小程序Id
  public static String apiUrlProd = "https://open.fdep.cn"; //生产环境接口地址
  public static String apiUrlTest = "https://api.finclip.com"; //测试环境接口地址
  public static String openUrl = "https://open.fdep.cn";
  public static String signingKeyProd = "36B16AD1BD140E0C2371DF9715DB66D8E4E87EC86D203059CF35A2230E9E5C4E";
  public static String signingKeyTest = "";

  /**
   * Opens the applet on the shared INSTANCE, which initialize configures.
   */
  public static void startApplet2(Activity context) {
    FinAppClient finAppClient = FinAppClient.INSTANCE;
    // 启动小程序
    finAppClient.getAppletApiManager().startApplet(context, TradeView.isProduction ? appletIdProd : appletIdTest);
  }

  public static void initialize(Application application) {
    System.out.println("\u5927\u540cSDK\u521d\u59cb\u5316\u5f00\u59cb");
    // The default secret is set first. The two package checks below can override both key and
    // secret. For any other package, storeKey keeps its current value.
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
    // When FinAppClient reports this process as its own, the method returns right after choosing
    // the key and secret. No config is built there and init is never called.
    if (finAppClient.isFinAppProcess(application)) {
      return;
    }
    System.out.println("\u5927\u540cSDK\u521d\u59cb\u5316\u5f00\u59cb2");
    // 隐藏小程序UI配置的菜单项
    FinAppConfig.UIConfig uiConfig = new FinAppConfig.UIConfig();
    // These three UI flags hide the back-home, feedback/complaints and forward menu entries.
    uiConfig.setHideBackHome(true);
    uiConfig.setHideFeedbackAndComplaints(true);
    uiConfig.setHideForwardMenu(true);

    List<FinStoreConfig> storeConfigs = new ArrayList<>();
    // Arguments in order are the key, the secret, the API URL chosen by environment, the open URL,
    // the API path prefix, the signing key chosen by environment, and the string "MD5".
    FinStoreConfig storeConfig = new FinStoreConfig(
      storeKey,
      storeSecret,
      (TradeView.isProduction ? apiUrlProd : apiUrlTest),
      openUrl,
      "/api/v1/mop/",
      (TradeView.isProduction ? signingKeyProd : signingKeyTest),
      "MD5"
    );
    storeConfigs.add(storeConfig);

    FinAppConfig finAppConfig = new FinAppConfig.Builder()
      .setFinStoreConfigs(storeConfigs)
      .setUiConfig(uiConfig).build();

    System.out.println("\u5927\u540cSDK\u521d\u59cb\u5316\u5f00\u59cb3");
    finAppClient.init(application, finAppConfig, new FinCallback<Object>() {

      @Override
      public void onError(int code, String errorMsg) {
        //初始化失败回调，code 为错误码，errorMsg 为错误信息
        System.out.println("\u5927\u540cSDK\u521d\u59cb\u5316\u5931\u8d25");
        // Only a failure is shown to the user, as a short toast on the application context.
        // Progress is ignored and success is only printed.
        Toast.makeText(application, "SDK\u521d\u59cb\u5316\u5931\u8d25", Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onProgress(int progress, String desc) {
        //初始化进度回调
      }

      @Override
      public void onSuccess(Object result) {
        //初始化成功回调
        System.out.println("\u5927\u540cSDK\u521d\u59cb\u5316\u6210\u529f");
      }
    });
  }
}
