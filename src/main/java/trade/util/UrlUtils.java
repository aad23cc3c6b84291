/*
 * Builds the web page URLs for trade actions and trade modules. TradeUrlBuilder picks a base URL
 * from the trade environment once, in its constructor. buildTradeUrl and buildModuleUrl then add a
 * page path and a query string made from the caller's TradeInfo. Each query parameter is added
 * only when non-empty, through appendParam and appendIfPresent, and the stock name is URL-encoded
 * first.
 */
package trade.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.com.solrinix.sdk.trade.EssenceMobileTrade;

import java.net.URLEncoder;

import sdk.core.TradeInfo;

public class UrlUtils
{

    public static String getEncodedStockName(TradeInfo tradeInfo)
    {
        return encodeStockName(tradeInfo);
    }

    public static void appendParam(StringBuffer sb, String key, String value)
    {
        appendIfPresent(sb, key, value);
    }

    public static class TradeUrlBuilder
    {
        public EssenceMobileTrade.TradeEnvironment environment;
        public String baseUrl;
        // 模块url路径
        public String moduleUrlPath;
        public String actionUrlPath = "";

        public TradeUrlBuilder (EssenceMobileTrade.TradeEnvironment environment)
        {
            this.environment = environment;
            // Any environment other than PRD, UAT or SIT, including null, falls back to the
            // production URL.
            if (environment == EssenceMobileTrade.TradeEnvironment.PRD)
            {
                //生产
                baseUrl = "https://partner.broker.example";

            } else if (environment == EssenceMobileTrade.TradeEnvironment.UAT)
            {
                //预发布
                baseUrl = "https://partner-stg.broker.example/sit";

            } else if (environment == EssenceMobileTrade.TradeEnvironment.SIT)
            {
                //测试
                baseUrl = "https://sit-partner.broker.example";
            } else
            {
                //默认使用正式环境
                baseUrl = "https://partner.broker.example";
            }

        }


        /**
         * 校验域名地址
         */
        public String getCheckHostUrl()
        {
            return  baseUrl + "/user/sdk/checkHost";
        }

        /**
         * 实际交易URL
         */
        public String buildTradeUrl(@NonNull EssenceMobileTrade.TradeAction tradeAction, TradeInfo tradeInfo)
        {


            // Paired actions share a page, e.g. BaseBuy and BaseSell both add
            // /web/appsdk/html/transaction/transaction.html, and tradeCode below tells them apart.
            // An unlisted action adds no path.
            switch (tradeAction)
            {
            case BaseBuy:
            case BaseSell:
                actionUrlPath += "/web/appsdk/html";
                actionUrlPath += "/transaction/transaction.html";
                break;
            case CreditBuy:
            case CreditSell:
                actionUrlPath += "/web/rzrq-appsdk/html";
                actionUrlPath += "/trade/securities.html";
                break;
            case CreditDirectBuy:
            case CreditDirectSell:
                actionUrlPath += "/web/rzrq-appsdk/html";
                actionUrlPath += "/trade/vouch.html";
                break;
            case CreditMQHK:
                actionUrlPath += "/web/rzrq-appsdk/html";
                actionUrlPath += "/trade/stock-to-money.html";
                break;
            case CreditMQHQ:
                actionUrlPath += "/web/rzrq-appsdk/html";
                actionUrlPath += "/trade/stock-to-stock.html";
                break;
            case HKTBuy:
            case HKTSell:
                actionUrlPath += "/web/appsdk/html/ggt";
                actionUrlPath += "/transaction/transaction.html";
                break;
            }


            String finalUrl = baseUrl + actionUrlPath;
            final StringBuffer sb = new StringBuffer(finalUrl);
            // The ? is always added and each later key carries its own &. So an empty appId gives
            // ?&openId=..., and with every value empty the URL ends in ?.
            sb.append("?");
            appendParam(sb, "appId=", tradeInfo.getAppId());
            appendParam(sb, "&openId=", tradeInfo.getOpenId());
            appendParam(sb, "&timestamp=", tradeInfo.getTimestamp());
            appendParam(sb, "&token=", tradeInfo.getToken());
            appendParam(sb, "&stockCode=", tradeInfo.getStockCode());
            appendParam(sb, "&stockName=", getEncodedStockName(tradeInfo));

            // tradeCode comes from the action itself rather than from TradeInfo.
            appendParam(sb, "&tradeCode=", tradeAction.getId());
            return sb.toString();
        }


        public String buildModuleUrl(EssenceMobileTrade.TradeModule tradeModule, TradeInfo tradeInfo)
        {
            // Each listed module replaces moduleUrlPath instead of appending to it.
            switch (tradeModule)
            {
            case CommonModule:
                moduleUrlPath = "/web/appsdk/html/home.html";
                break;
            case HKTModule:
                moduleUrlPath = "/web/appsdk/html/ggt/index.html";
                break;
            case CreditModule:
                moduleUrlPath = "/web/rzrq-appsdk/html/index.html";
                break;
            }


            // For example, HKTModule with appId a1, token t and empty openId and timestamp gives
            // the base URL followed by /web/appsdk/html/ggt/index.html?appId=a1&token=t.
            String finalUrl = baseUrl + moduleUrlPath;

            final StringBuffer sb = new StringBuffer(finalUrl);
            sb.append("?");
            appendParam(sb, "appId=", tradeInfo.getAppId());
            appendParam(sb, "&openId=", tradeInfo.getOpenId());
            appendParam(sb, "&timestamp=", tradeInfo.getTimestamp());
            appendParam(sb, "&token=", tradeInfo.getToken());
            return sb.toString();
        }


    }

    public static String encodeStockName(TradeInfo tradeInfo)
    {
        String name = tradeInfo.getStockName();
        if (!TextUtils.isEmpty(name))
        {
            // URLEncoder.encode without a charset uses the platform default encoding and turns
            // spaces into +.
            return URLEncoder.encode(name);
        }
        return "";
    }

    public static void appendIfPresent(StringBuffer sb, String key, String value)
    {
        // A null or empty value drops its key too, so keys include their own = and & separators.
        if (!TextUtils.isEmpty(value))
        {
            sb.append(key);
            sb.append(value);
        }
    }

}
