/*
 * Logs into the trade SDK and opens its screens through one static trade client and one
 * authentication model. initialize builds both from an open ID. The buy, sell and home methods
 * read those static fields, so initialize must run before any of them.
 */
package app.account.request;

import android.app.Activity;
import android.content.Context;

import cn.com.solrinix.sdk.trade.EssenceAuthenticationModel;
import cn.com.solrinix.sdk.trade.EssenceMobileTrade;

import com.galvizo.trade.utils.RsaCrypto;

import app.web.TradeView;

public class EssenceTradeHelper {
  private static EssenceMobileTrade tradeClient;
  private static EssenceAuthenticationModel authModel;
  private static String signature;
  private static Long timestamp;

  /**
   * Signs the text "appId=…&openId=…&timestamp=…" with an RSA private key read from an asset.
   * TradeView.isProduction picks which of two key files is used, so the key must match the
   * environment the client was created for.
   */
  public static String generateSignature(Context context, String openId, Long timestamp) {
    String queryParam = buildQueryString("YOUR_APP_ID", openId, timestamp);

    String rsa2File = TradeView.isProduction ? "axzq_privatekey_YM003_pkcs8.key" : "axzq_privatekey_YM003_pkcs8_test.key";
    String privateKeyPem = RsaCrypto.readAssetText(context, rsa2File);

    return RsaCrypto.signWithPrivateKey(queryParam, privateKeyPem);
  }

  private static String buildQueryString(String appId, String openId, Long timestamp) {
    return "appId=" + appId + "&openId=" + openId + "&timestamp=" + timestamp;
  }

  public static void openTradeHome(Activity context) {
    tradeClient.openTradeModuleHome(context, authModel, EssenceMobileTrade.TradeModule.CommonModule);
  }

  public static void openSellPage(Activity context, String stkcode, String stkname) {
    tradeClient.openTradeModulePage(
      context,
      authModel,
      stkcode,
      stkname,
      EssenceMobileTrade.TradeAction.BaseSell);
  }

  public static void openBuyPage(Activity context, String stkcode, String stkname) {
    tradeClient.openTradeModulePage(
      context,
      authModel,
      stkcode,
      stkname,
      EssenceMobileTrade.TradeAction.BaseBuy);
  }

  public static void initialize(Context context, String openId) {
    // The client is created only once per process. Later calls skip this block but still refresh
    // the timestamp, signature and model below, so each call replaces the previous login.
    if(tradeClient == null||authModel==null){
      if (TradeView.isProduction) {
        tradeClient = EssenceMobileTrade.init(
          context,
          EssenceMobileTrade.TradeEnvironment.PRD,
          "YOUR_APP_ID",
          "YOUR_APP_SECRET_PROD"
        );
      } else {
        tradeClient = EssenceMobileTrade.init(
          context,
          EssenceMobileTrade.TradeEnvironment.UAT, // UAT, PRD
          "YOUR_APP_ID",
          "YOUR_APP_SECRET_TEST"
        );
      }
    }

    // The one millisecond reading is both signed and passed to the model as text, so the two
    // values always agree.
    timestamp = System.currentTimeMillis();
    signature = generateSignature(context, openId, timestamp);
    authModel = new EssenceAuthenticationModel(openId, signature, timestamp + "");
  }
}
