/*
 * Sends the account, agreement and contract requests through RequestManager.instance and routes
 * each reply into toasts, page navigation or the caller's listener. Every public entry point
 * except fetchWebUrl returns at once unless the current account's company id is empty.
 * dispatchAgreement picks a step by index, and the registration step chains into binding and
 * agreement lookup through dispatchAgreement itself. signAgreement shares the static
 * agreementInProgress flag with its own callback so that only one lookup runs at a time.
 * submitOpenAccount, submitFundInfo and loadPageImages all read their request fields from a
 * QuoteRecord, and loadPageImages hands the image reply to PageImageCallback.
 */
package app.account.request;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.galvizo.trade.network.company.AbstractResponseCallback;
import com.galvizo.trade.network.company.AgreementResponse;
import com.galvizo.trade.network.company.ApiUrls;
import com.galvizo.trade.network.company.RequestManager;
import com.galvizo.trade.network.company.RequestParams;
import com.galvizo.trade.network.company.ResponseCallback;
import com.galvizo.trade.network.company.ResultResponse;
import com.galvizo.trade.utils.DeviceUtils;
import com.galvizo.trade.utils.EncryptUtils2;
import com.galvizo.trade.utils.RsaCrypto;

import app.data.pages.QuoteRecord;
import app.debug.DebugLog;
import app.trade.order.ActionHandler;
import app.web.DataListener;
import app.web.ItemClickListener;
import app.web.ResultCallback;
import app.web.TradeView;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountApi {

    /**
     * Set true in onStart and false in onFinish of signAgreement's request; while it is true,
     * signAgreement shows a toast and sends nothing.
     */
    public static boolean agreementInProgress;

    /**
     * Runs one agreement-flow step chosen by agreementOptionIndex, or nothing when the company id
     * is set. Indexes 3 and 6 do the same thing. Any index other than 1, 2, 3, 5 or 6 does
     * nothing. productAccount is only passed on to the step methods.
     */
    public static void dispatchAgreement(Context context, int agreementOptionIndex, String fundAccount, String productAccount, int positionType, boolean isProductAccount) {
        // Every step is skipped for accounts with a company id. The steps chained from
        // requestLogin come back through here, so they are skipped in the same way.
        if (!TradeView.currentAccount.getCompanyId().equals("")) {
            return;
        }
        switch (agreementOptionIndex) {
            case 1: //注册登录
                requestLogin(context, fundAccount, positionType, isProductAccount);
                break;
            case 2: //检测用户是否已经签署投顾协议
                checkAgreementStatus(context, fundAccount, productAccount, positionType);
                break;
            case 3: //查询投顾协议
                signAgreement(context, fundAccount, productAccount, positionType, false);
                break;
            case 5: //绑定账户
                queryAccount(context, fundAccount, positionType, isProductAccount);
                break;
            case 6: //查询投顾协议
                signAgreement(context, fundAccount, productAccount, positionType, false);
                break;
        }
    }

    /**
     * 注册
     */
    private static void requestLogin(final Context context, final String fundAccount, final int positionType, final boolean isProductAccount) {
        RequestParams params = new RequestParams();
        // 用用户名密码注册登陆
        String phoneNumber = TradeView.realPhone;
        EncryptUtils2 encryptUtils2 = EncryptUtils2.getInstance();
        params.addParam("Username", encryptUtils2.encryptAndUrlEncode(phoneNumber));
        params.addParam("Password", "111111");
        params.addParam("Imei", TradeView.deviceId);
        params.addParam("SmsVerifyCode", "");
        params.addParam("Channel", "demoMobile20181121");
        params.addParam("LoginType", "1");
        params.addParam("Vendor", "1111");
        params.addParam("Arch", "10");
        params.addParam("MachineType", ApiUrls.deviceModel);
        params.addParam("BigVersion", "" + TradeView.majorVersion);
        params.addParam("MidVersion", "" + TradeView.minorVersion);
        params.addParam("SmallVersion", "" + TradeView.patchVersion);
        params.addParam("ClientIp", "" + DeviceUtils.getLocalIp());
        //android + 系统版本
        params.addParam("MobileVersion", "Android" + android.os.Build.VERSION.RELEASE);

        // Both the response and the failure handler run the same two follow-up steps, so binding
        // and agreement lookup are attempted whether registration succeeded or not.
        RequestManager.instance.send(ApiUrls.registerUrl, params, new AbstractResponseCallback() {

            @Override
            public void onStart(Bundle args) {
                super.onStart(args);
            }

            @Override
            public void onFinish(Bundle args) {
                super.onFinish(args);
            }

            @Override
            public void onResponse(Bundle args, String responseData) {
                //绑定账户
                dispatchAgreement(context, 5, fundAccount, "", positionType, isProductAccount);
                //查询投顾协议
                dispatchAgreement(context, 6, fundAccount, "", positionType, isProductAccount);
            }

            @Override
            public void onFailure(Bundle args) {
                //绑定账户
                dispatchAgreement(context, 5, fundAccount, "", positionType, isProductAccount);
                //查询投顾协议
                dispatchAgreement(context, 6, fundAccount, "", positionType, isProductAccount);
            }
        });
    }

    /**
     * 检测用户是否已经签署投顾协议
     */
    private static void checkAgreementStatus(final Context context, String fundAccount, String productAccount, final int positionType) {
        // Sends the same device fields as signAgreement plus Agreement_url, which is whatever
        // ActionHandler.agreementUrl holds at call time. An earlier signAgreement reply may have
        // overwritten that value.
        RequestParams params = new RequestParams();
        params.addParam("Username", EncryptUtils2.getInstance().encryptAndUrlEncode(TradeView.realPhone));
        params.addParam("fund_account", EncryptUtils2.getInstance().encryptAndUrlEncode(fundAccount));
        params.addParam("agreement_no", "1");
        params.addParam("Agreement_url", ActionHandler.agreementUrl);
        params.addParam("LoginType", "1");
        params.addParam("Imei", TradeView.deviceId);
        params.addParam("Vendor", "1111");
        params.addParam("Arch", "10");
        params.addParam("Machine", ApiUrls.deviceModel);
        params.addParam("BigVersion", "" + TradeView.majorVersion);
        params.addParam("MidVersion", "" + TradeView.minorVersion);
        params.addParam("SmallVersion", "" + TradeView.patchVersion);
        params.addParam("ClientIp", "" + DeviceUtils.getLocalIp());
        //android + 系统版本
        params.addParam("MobileVersion", "Android" + android.os.Build.VERSION.RELEASE);

        RequestManager.instance.send(ApiUrls.signAgreementUrl, params, new AbstractResponseCallback() {

            @Override
            public void onStart(Bundle args) {
                super.onStart(args);
            }

            @Override
            public void onFinish(Bundle args) {
                super.onFinish(args);
            }

            @Override
            public void onResponse(Bundle args, String responseData) {
                AgreementResponse result = new AgreementResponse(responseData);
                if (result.isSuccess()) {
                    // The agreement counts as unsigned only when both conditions hold. For
                    // example, signStatus 0 with errorNo 5 shows the error info, while signStatus
                    // 0 with errorNo 0 falls through to the signed branch.
                    if (result.getSignStatus() != 1 && result.getErrorNo() != 0) {
                        //未签字
                        Toast.makeText(context, "" + result.getErrorInfo(), Toast.LENGTH_SHORT).show();
                    } else {
                        //已签字
                        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Bundle args) {
                Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 查询投顾协议，未签署时打开协议页面
     */
    private static void signAgreement(final Context context, String fundAccount, String productAccount, final int positionType, boolean isShowTip) {
        // This guard depends on agreementInProgress, which is only set once the callback's onStart
        // runs.
        if (agreementInProgress) {
            Toast.makeText(context, "正在查询投顾协议", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.addParam("Username", EncryptUtils2.getInstance().encryptAndUrlEncode(TradeView.realPhone));
        params.addParam("fund_account", EncryptUtils2.getInstance().encryptAndUrlEncode(fundAccount));
        params.addParam("agreement_no", "1");
        params.addParam("LoginType", "1");
        params.addParam("Imei", TradeView.deviceId);
        params.addParam("Vendor", "1111");
        params.addParam("Arch", "10");
        params.addParam("Machine", ApiUrls.deviceModel);
        params.addParam("BigVersion", "" + TradeView.majorVersion);
        params.addParam("MidVersion", "" + TradeView.minorVersion);
        params.addParam("SmallVersion", "" + TradeView.patchVersion);
        params.addParam("ClientIp", "" + DeviceUtils.getLocalIp());
        //android + 系统版本
        params.addParam("MobileVersion", "Android" + android.os.Build.VERSION.RELEASE);
        RequestManager.instance.send(ApiUrls.userAgreementQueryUrl, params, new AbstractResponseCallback() {

            @Override
            public void onStart(Bundle args) {
                super.onStart(args);
                // Cleared again in onFinish, so the flag covers the time from start to finish of
                // this request.
                agreementInProgress = true;
            }

            @Override
            public void onFinish(Bundle args) {
                super.onFinish(args);
                agreementInProgress = false;
            }

            @Override
            public void onResponse(Bundle args, String responseData) {
                AgreementResponse result = new AgreementResponse(responseData);
                if (result.isSuccess()) {
                    // This uses the same unsigned test as checkAgreementStatus, but here the
                    // unsigned branch navigates to a page instead of showing a toast.
                    if (result.getSignStatus() != 1 && result.getErrorNo() != 0) {
                        //未签字
                        ActionHandler.agreementUrl = result.getQueryUrl();
                        ActionHandler.openCtrlPage(true, TradeView.currentPage, TradeView.currentPage, "" + positionType, false);
                    } else {
                        //已签字
                        if (isShowTip) {
                            Toast.makeText(context, "已签署投顾协议", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Bundle args) {
                Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 提交开户信息
     */
    public static void submitOpenAccount(ItemClickListener listener, QuoteRecord record) {
        if (!TradeView.currentAccount.getCompanyId().equals("")) {
            return;
        }
        // All RSA-encrypted values use the same key file. The three values encrypted here are
        // computed before the branches below, even when a branch does not send the third one.
        RsaCrypto instance = new RsaCrypto();
        //身份证
        String encryptWithKey = instance.encryptRsa(record.getDownCount(), "public_key.der");
        //手机号
        String encryptWithKey2 = instance.encryptRsa(record.getExtra(), "public_key.der");
        //账号
        String encryptWithKey3 = instance.encryptRsa(record.getAmount(), "public_key.der");

        RequestParams params = new RequestParams();
        params.addParam("Identify", record.getUpCount());
        params.addParam("CustName", record.getMarketCap());   //真实姓名
        params.addParam("IdNum", encryptWithKey);   //身份证号
        params.addParam("Mobile", encryptWithKey2);   //手机号码
        params.addParam("", record.getStatus());
        // The institutional fields are added only when the price field is exactly "1". Two of them
        // are RSA-encrypted like the personal ID and mobile values.
        if ("1".equals(record.getPrice())) {
            params.addParam("OrganProp", record.getPrice());   //机构属性
            params.addParam("OrgName", record.getHigh());   //机构户名称
            params.addParam("LegalName", record.getLow());   //法人代表
            params.addParam("TranName", record.getOpen());
            params.addParam("TranIdCardNum", instance.encryptRsa(record.getClose(), "public_key.der"));
            params.addParam("TranMobile", instance.encryptRsa(record.getVolume(), "public_key.der"));
        }
        // Status "7" or "1007" adds the encrypted account and seven product and risk fields.
        // Status "8" or "1008" adds those same eight fields plus three more. Any other status
        // sends only the base fields.
        if ("7".equals(record.getStatus()) || "1007".equals(record.getStatus())) {
            params.addParam("Account", encryptWithKey3);
            params.addParam("ProdName", record.getTurnover());
            params.addParam("CorpRiskLel", record.getRate());   //风险等级
            params.addParam("InvTerm", record.getRatio());   //投资期限
            params.addParam("InvKind", record.getCeiling());   //投资品种
            params.addParam("InvTermCap", record.getFloor());
            params.addParam("InvKindCap", record.getPrevClose());
            params.addParam("RiskLelCap", record.getChange());
        } else if ("8".equals(record.getStatus()) || "1008".equals(record.getStatus())) {
            params.addParam("Account", encryptWithKey3);
            params.addParam("ProdName", record.getTurnover());
            params.addParam("CorpRiskLel", record.getRate());   //风险等级
            params.addParam("InvTerm", record.getRatio());   //投资期限
            params.addParam("InvKind", record.getCeiling());   //投资品种
            params.addParam("InvTermCap", record.getFloor());
            params.addParam("InvKindCap", record.getPrevClose());
            params.addParam("RiskLelCap", record.getChange());
            params.addParam("", record.getCode());
            params.addParam("", record.getName());
            params.addParam("", record.getTitle());
        }
        // Success and error results both reach the caller only through listener. onItemClick
        // reports success and onTextClick carries a message.
        RequestManager.instance.send(ApiUrls.createContractUrl, params, new ResponseCallback() {
            @Override
            public void onStart(Bundle args) {
                DebugLog.verbose("", "onStart");
            }

            @Override
            public void onSuccess(Bundle args) {
                DebugLog.verbose("", "onSuccess----" + args);
                RequestParams reqParams = args.getParcelable("param");
                if (reqParams != null) {
                    String responseData = new String(reqParams.responseBytes);
                    DebugLog.verbose("", "responseData----" + responseData);
                    JSONObject jsonObjOrg;
                    try {
                        jsonObjOrg = new JSONObject(responseData);
                        {
                            // On success, builds a new QuoteRecord from the reply: "pages" goes
                            // into count and "status" into index, and optInt yields 0 for a
                            // missing key. This record carries the unit and time fields that
                            // submitFundInfo and loadPageImages send.
                            if (jsonObjOrg.optBoolean("success")) {
                                QuoteRecord data = new QuoteRecord();
                                data.setUnit(jsonObjOrg.optString(""));
                                data.setCount(jsonObjOrg.optInt("pages"));
                                data.setIndex(jsonObjOrg.optInt("status"));
                                data.setTime(jsonObjOrg.optString(""));
                                listener.onItemClick(data);
                            } else {
                                String message = jsonObjOrg.optString("message");
                                // The toast is shown only for institutional submissions.
                                // onTextClick receives the message in every failure case.
                                if ("1".equals(record.getPrice())) {
                                    Toast.makeText(TradeView.instance.getContext(), message, Toast.LENGTH_SHORT).show();
                                }
                                listener.onTextClick(message);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFinish(Bundle args) {
                DebugLog.verbose("", "onFinish");
            }

            @Override
            public void onError(Bundle args) {
                DebugLog.verbose("", "onError----" + args);
                // If the error bundle carries a response body that parses with success false, its
                // message is passed on. A body that parses with success true, or fails to parse,
                // reaches neither listener method. Only a missing param or a missing body leads to
                // onTextClick("").
                RequestParams reqParams = args.getParcelable("param");
                if (reqParams != null) {
                    byte[] responseBytes = reqParams.responseBytes;
                    if (responseBytes != null) {
                        String responseData = new String(reqParams.responseBytes);
                        DebugLog.verbose("", "responseData----" + responseData);
                        JSONObject jsonObjOrg;
                        try {
                            jsonObjOrg = new JSONObject(responseData);
                            if (!jsonObjOrg.optBoolean("success")) {
                                String message = jsonObjOrg.optString("message");
                                listener.onTextClick(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
                listener.onTextClick("");
            }
        });
    }

    /**
     * 签署合同
     */
    public static void submitFundInfo(DataListener dataListener, QuoteRecord record) {
        // The company-id guard is the same as in the other public entry points.
        if (!TradeView.currentAccount.getCompanyId().equals("")) {
            return;
        }

        // Sends only the unit and time fields of the record, which are the two string fields that
        // submitOpenAccount's success record fills.
        RequestParams params = new RequestParams();
        params.addParam("", record.getUnit());
        params.addParam("", record.getTime());
        RequestManager.instance.send(ApiUrls.signContractUrl, params, new ResponseCallback() {
            @Override
            public void onStart(Bundle args) {
                DebugLog.verbose("", "onStart");
            }

            @Override
            public void onSuccess(Bundle args) {
                DebugLog.verbose("", "onSuccess----" + args);
                RequestParams reqParams = args.getParcelable("param");
                if (reqParams != null) {
                    String responseData = new String(reqParams.responseBytes);
                    DebugLog.verbose("", "responseData----" + responseData);
                    JSONObject jsonObjOrg;
                    try {
                        jsonObjOrg = new JSONObject(responseData);
                        {
                            // Reports success through onFlag(true). Every failure path reports
                            // through onMessage.
                            if (jsonObjOrg.optBoolean("success")) {
                                dataListener.onFlag(true);
                            } else {
                                String message = jsonObjOrg.optString("message");
                                dataListener.onMessage(message);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFinish(Bundle args) {
                DebugLog.verbose("", "onFinish");
            }

            @Override
            public void onError(Bundle args) {
                DebugLog.verbose("", "onError----" + args);
                RequestParams reqParams = args.getParcelable("param");
                // Same error handling as submitOpenAccount: a server message is reported when the
                // body says success is false, an empty message is reported when there is no body,
                // and nothing is reported otherwise.
                if (reqParams != null) {
                    byte[] responseBytes = reqParams.responseBytes;
                    if (responseBytes != null) {
                        String responseData = new String(reqParams.responseBytes);
                        DebugLog.verbose("", "responseData----" + responseData);
                        JSONObject jsonObjOrg;
                        try {
                            jsonObjOrg = new JSONObject(responseData);
                            if (!jsonObjOrg.optBoolean("success")) {
                                String message = jsonObjOrg.optString("message");
                                dataListener.onMessage(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
                dataListener.onMessage("");
            }
        });
    }

    /**
     * 显示图片
     */
    public static void loadPageImages(DataListener listener, QuoteRecord record, Context context, int currentPage, int showLines, boolean isForListViewDelegate) {
        if (!TradeView.currentAccount.getCompanyId().equals("")) {
            return;
        }

        // Requests one page of contract images. For example, currentPage 2 and showLines 10 are
        // sent as PIdx "2" and PSize "10".
        RequestParams params = new RequestParams();
        params.addParam("", record.getUnit());
        params.addParam("PIdx", "" + currentPage);   //页码
        params.addParam("PSize", "" + showLines);   //每页条数
        // isForListViewDelegate becomes the callback's asItems flag. It decides whether the
        // listener gets the path list or the record with the paths attached.
        RequestManager.instance.send(ApiUrls.contractImgsUrl, params, new PageImageCallback(record, context, isForListViewDelegate, listener));
    }

    /**
     * 账户信息
     */
    public static void fetchAccountInfo(ResultCallback callback, String productCode) {
        if (!TradeView.currentAccount.getCompanyId().equals("")) {
            return;
        }
        RequestParams params = new RequestParams();
        // The password value is the encrypted phone stored in the account catalog, while the plain
        // real phone goes in mobile_phone.
        params.addParam("password", EncryptUtils2.getInstance().encryptAndUrlEncode(TradeView.currentAccount.catalog.phone));
        params.addParam("login_account", TradeView.currentAccount.catalog.getFirstLabel());
        params.addParam("mobile_phone", TradeView.realPhone);

        RequestManager.instance.send(ApiUrls.partnerLoginUrl, params, new ResponseCallback() {

            @Override
            public void onStart(Bundle args) {
                DebugLog.verbose("", "onStart");
            }

            @Override
            public void onSuccess(Bundle args) {
                DebugLog.verbose("", "onSuccess----" + args);
                RequestParams reqParams = args.getParcelable("param");
                if (reqParams != null) {
                    String responseData = new String(reqParams.responseBytes);
                    DebugLog.verbose("", "responseData----" + responseData);
                    JSONObject jsonObjOrg;
                    try {
                        jsonObjOrg = new JSONObject(responseData);
                        {
                            // A reply with success false, a missing data object, or a null account
                            // or catalog ends without calling callback.
                            if (jsonObjOrg.optBoolean("success")) {
                                JSONObject dataObj = jsonObjOrg.optJSONObject("data");
                                if (dataObj == null) {
                                    return;
                                }

                                if (TradeView.currentAccount != null && TradeView.currentAccount.catalog != null) {
                                    // Overwrites four catalog fields with the reply's values.
                                    // optString yields an empty string for absent keys, so missing
                                    // keys clear the old values.
                                    TradeView.currentAccount.catalog.title = dataObj.optString("mobile_phone");    //手机号
                                    TradeView.currentAccount.catalog.subtitle = dataObj.optString("fund_account");    //资金账号
                                    TradeView.currentAccount.catalog.description = dataObj.optString("user_id");    //用户编号
                                    TradeView.currentAccount.catalog.notes = dataObj.optString("encrypt_data");    //加密串
                                    String errorinfo = dataObj.optString("error_info");

                                    // An empty encrypt_data value is treated as a failed login.
                                    // The reply's error_info is then passed to onError instead of
                                    // building the web URL for productCode.
                                    boolean flag = !TextUtils.isEmpty(TradeView.currentAccount.catalog.notes);
                                    if (flag) {
                                        String url = ApiUrls.getWebUrl(productCode);
                                        callback.onResult(true, url);
                                    } else {
                                        callback.onError(errorinfo);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinish(Bundle args) {
                DebugLog.verbose("", "onFinish");
            }

            @Override
            public void onError(Bundle args) {

                // A transport error always reports an empty message and does not look at any
                // response body.
                callback.onError("");

                DebugLog.verbose("", "onError----" + args);
            }
        });
    }

    /**
     * 绑定账户
     */
    private static void queryAccount(final Context context, String fundAccount, final int positionType, final boolean isProductAccount) {
        RequestParams params = new RequestParams();
        params.addParam("Username", EncryptUtils2.getInstance().encryptAndUrlEncode(TradeView.realPhone));
        // A product account is bound with AccountType "7" and a fund account with "0".
        params.addParam("AccountType", isProductAccount ? "7" : "0");
        params.addParam("Account", EncryptUtils2.getInstance().encryptAndUrlEncode(fundAccount));
        params.addParam("Imei", TradeView.deviceId);
        params.addParam("LoginType", "1");
        params.addParam("Vendor", "1111");
        params.addParam("Arch", "10");
        params.addParam("MachineType", ApiUrls.deviceModel);
        params.addParam("BigVersion", "" + TradeView.majorVersion);
        params.addParam("MidVersion", "" + TradeView.minorVersion);
        params.addParam("SmallVersion", "" + TradeView.patchVersion);
        params.addParam("ClientIp", "" + DeviceUtils.getLocalIp());
        //android + 系统版本
        params.addParam("MobileVersion", "Android" + android.os.Build.VERSION.RELEASE);
        RequestManager.instance.send(ApiUrls.bindFundAccountUrl, params, new AbstractResponseCallback() {

            @Override
            public void onStart(Bundle args) {
                super.onStart(args);
            }

            @Override
            public void onFinish(Bundle args) {
                super.onFinish(args);
            }

            @Override
            public void onResponse(Bundle args, String responseData) {
                ResultResponse result = new ResultResponse(responseData);
                // The reply is parsed into ResultResponse, but its only visible effect is a toast
                // of the raw response outside production.
                if (!TradeView.isProduction) {
                    Toast.makeText(context, "" + responseData, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Bundle args) {
                if (!TradeView.isProduction) {
                    Toast.makeText(context, "", Toast.LENGTH_LONG).show();
                }
            }

        });
    }

    /**
     * 获取交易页面Url
     */
    public static void fetchWebUrl(ResultCallback callback, String productCode) {
        RequestParams params = new RequestParams();
        // This method has no company-id guard, unlike the other public entry points. It reads
        // currentAccount.catalog directly.
        params.addParam("Info", EncryptUtils2.getInstance().encryptAndUrlEncode(TradeView.currentAccount.catalog.getFirstLabel()));
        params.addParam("ts_token", TradeView.currentAccount.catalog.label);
        // 皮肤
        if (TradeView.themeSuffix != null && TradeView.themeSuffix.length() > 0) {
            params.addParam("theme", TradeView.themeSuffix.substring(1));
        } else {
            params.addParam("theme", "red");
        }
        // Only the company id "dycy" uses the secure verify endpoint. Every other id, including
        // the empty one, uses the normal endpoint.
        String url = TradeView.currentAccount.getCompanyId().equals("dycy") ? ApiUrls.secureVerifyUrl : ApiUrls.verifyUrl;
        RequestManager.instance.send(url, params, new AbstractResponseCallback() {

            @Override
            public void onStart(Bundle args) {
                super.onStart(args);
            }

            @Override
            public void onFinish(Bundle args) {
                super.onFinish(args);
            }

            @Override
            public void onResponse(Bundle args, String responseData) {
                DebugLog.verbose("", "onSuccess----" + args);
                RequestParams reqParams = args.getParcelable("param");
                // The reply is handled only when the bundle carries its param entry, although the
                // body itself comes from responseData.
                if (reqParams != null) {
                    {
                        DebugLog.verbose("", "responseData----" + responseData);
                        JSONObject jsonObjOrg;
                        try {
                            jsonObjOrg = new JSONObject(responseData);
                            // callback.onResult is called only for StatusCode 200, with Data.Url
                            // as the URL. Any other status, a parse failure, or a transport
                            // failure leaves callback uncalled.
                            if (200 == jsonObjOrg.optInt("StatusCode")) {
                                String url = jsonObjOrg.optJSONObject("Data").optString("Url");
                                callback.onResult(true, url);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
            }

            // Intentionally empty, so callers get no notice of a failed request.
            @Override
            public void onFailure(Bundle args) {
            }

        });
    }
}
