/*
 * Holds the service and page addresses used in the registration, agreement, contract and
 * account-binding flows as mutable static strings. The initial values match the non-production
 * branch of refreshUrls. refreshUrls resets the base hosts from TradeView.isProduction and
 * rebuilds every endpoint from them, so it has to run after that flag is set. getWebUrl builds
 * page addresses on demand from the current account's catalog fields.
 */
package com.galvizo.trade.network.company;

import android.os.Build;
import android.text.TextUtils;

import app.web.TradeView;

/**
 * 接口地址
 */
public class ApiUrls {
    /**
     * Read once, when the class loads.
     */
    public static String deviceModel = Build.MODEL; //设备型号
    public static String baseUrl = "http://api.test.broker.example:8206";
    public static String analysisBaseUrl = "http://192.168.8.215:8202/account-analysis-api";
    public static String wptBaseUrl = "http://web.test.broker.example/";
    public static String riskAnnouncementUrl = "https://static.broker.example/biz_html/agreement/Risk_Announcement.html";
    public static String analysisSecureUrl = "https://analysis.broker.example:443/account-analysis-api";

    /**
     * These are concatenated once, when the class loads, so assigning baseUrl alone leaves them
     * unchanged until refreshUrls runs.
     */
    public static String registerUrl = baseUrl + "/mobile/customer/MobileRegistrationPartner"; //用户注册
    public static String userAgreementQueryUrl = baseUrl + "/mobile/TGAgreement/UserTGAgreementQuery"; //用户状态查询
    public static String signAgreementUrl = baseUrl + "/mobile/TGAgreement/SignTGAgreement"; //用户签约
    public static String operationRecordUrl = baseUrl + "/mobile/Customer/OperationRecord"; //开户流程中操作记录
    public static String outsideSignAgreementUrl = baseUrl + "/mobile/TGAgreement/OutSideSignTgAgreement"; //用户签约(券商外)
    public static String bindFundAccountUrl = baseUrl + "/mobile/Customer/BindFundAccountPartner"; //绑定资金账户
    public static String partnerLoginUrl = baseUrl + "/mobile/customer/PartnerUniteAuthLogin"; //联合认证注册/登录
    public static String createContractUrl = baseUrl + "/mobile/ContractAward/CreateContractAndroid"; //创建合同
    public static String contractImgsUrl = baseUrl + "/mobile/ContractAward/GetContractImgsByPage"; //获取需要签名的图片列表(启用状态，按order_id排序)
    public static String signContractUrl = baseUrl + "/mobile/ContractAward/SignContract"; //合同签名
    /**
     * verifyUrl is built from analysisBaseUrl and secureVerifyUrl from analysisSecureUrl; they
     * share the same path.
     */
    public static String verifyUrl = analysisBaseUrl + "/api/Account/Verify";//资金账户绑定证券账号
    public static String secureVerifyUrl = analysisSecureUrl + "/api/Account/Verify";//资金账户绑定证券账号

    /**
     * 根据类型获取不同的H5地址
     *
     * @param type   "1" ~ "7"
     * @return URL
     */
    public static String getWebUrl(String type) {
        // Stays empty for an empty or unknown type, and also when building the parameters throws.
        String url = "";
        try {
            // Maps catalog title to mobile_phone, subtitle to fund_account, description to user_id
            // and notes to encrypt_data. These values are concatenated as they are. Because this
            // line runs before the type check, a missing current account makes even types 5 and 6
            // return an empty string.
            String urlParamStr = "wind.html?mobile_phone=" + TradeView.currentAccount.catalog.title + "&fund_account=" + TradeView.currentAccount.catalog.subtitle + "&user_id=" + TradeView.currentAccount.catalog.description + "&channel_from=em_android_app&encrypt_data=" + TradeView.currentAccount.catalog.notes;
            if (!TextUtils.isEmpty(type)) {
                if ("1".equals(type)) {
                    url = wptBaseUrl + urlParamStr + "&target_url=/ywbl/";
                } else if ("2".equals(type)) {
                    // "%23%21" is the percent-encoded "#!", so the fragment stays inside the
                    // target_url value.
                    url = wptBaseUrl + urlParamStr + "&target_url=/partner/m1/trade/index.html%23%21/account/accountView.html";
                } else if ("3".equals(type)) {
                    url = wptBaseUrl + urlParamStr + "&target_url=/weixin/wx/%23%21/info/markInfo.html";
                } else if ("4".equals(type)) {
                    // Type 4 picks the mall path from TradeView.isProduction.
                    if (TradeView.isProduction) {
                        url = wptBaseUrl + urlParamStr + "&target_url=/lcsc/m/mall/index.html";
                    } else {
                        url = wptBaseUrl + urlParamStr + "&target_url=/sc2/m/mall/index.html";
                    }
                } else if ("5".equals(type)) {
                    // Types 5 and 6 return a bare address without the account parameters.
                    url = wptBaseUrl;
                } else if ("6".equals(type)) {
                    url = riskAnnouncementUrl;
                } else if ("7".equals(type)) {
                    // Type 7 places the whole parameter string after sign=.
                    url = wptBaseUrl + "im-client/sign?sign=" + urlParamStr;
                }
            }
        } catch (Exception e) {
        }
        return url;
    }

    /**
     * 根据类型创建接口地址
     */
    public static void refreshUrls() {
        // Only the five base addresses differ by environment; the risk announcement and secure
        // analysis bases are the same in both branches.
        if (TradeView.isProduction) {
            baseUrl = "http://api.broker.example:8006";
            analysisBaseUrl = "https://api.broker.example:8003/account-analysis-api";
            wptBaseUrl = "https://web.broker.example/";
            riskAnnouncementUrl = "https://static.broker.example/biz_html/agreement/Risk_Announcement.html";
            analysisSecureUrl = "https://analysis.broker.example:443/account-analysis-api";
        } else {
            baseUrl = "http://api.test.broker.example:8206";
            analysisBaseUrl = "http://192.168.8.215:8202/account-analysis-api";
            wptBaseUrl = "http://web.test.broker.example/";
            riskAnnouncementUrl = "https://static.broker.example/biz_html/agreement/Risk_Announcement.html";
            analysisSecureUrl = "https://analysis.broker.example:443/account-analysis-api";
        }
        // The endpoints must be rebuilt after the bases are assigned, because each one copies its
        // base at concatenation time.
        registerUrl = baseUrl + "/mobile/customer/MobileRegistrationPartner"; //用户注册
        userAgreementQueryUrl = baseUrl + "/mobile/TGAgreement/UserTGAgreementQuery"; //用户状态查询
        signAgreementUrl = baseUrl + "/mobile/TGAgreement/SignTGAgreement"; //用户签约
        operationRecordUrl = baseUrl + "/mobile/Customer/OperationRecord"; //开户流程中操作记录
        outsideSignAgreementUrl = baseUrl + "/mobile/TGAgreement/OutSideSignTgAgreement"; //用户签约(券商外)
        bindFundAccountUrl = baseUrl + "/mobile/Customer/BindFundAccountPartner"; //绑定资金账户
        partnerLoginUrl = baseUrl + "/mobile/customer/PartnerUniteAuthLogin"; //联合认证注册/登录
        createContractUrl = baseUrl + "/mobile/ContractAward/CreateContractAndroid"; //创建合同
        contractImgsUrl = baseUrl + "/mobile/ContractAward/GetContractImgsByPage"; //获取需要签名的图片列表(启用状态，按order_id排序)
        signContractUrl = baseUrl + "/mobile/ContractAward/SignContract"; //合同签名
        verifyUrl = analysisBaseUrl + "/api/Account/Verify";
        secureVerifyUrl = analysisSecureUrl + "/api/Account/Verify";
    }

}
