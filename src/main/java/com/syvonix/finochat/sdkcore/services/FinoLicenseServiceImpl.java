/*
 * Decodes an app key through native methods and parses the result into a feature object held in a
 * field. Both setup methods store the decoded text in license and call parseLicense, and every
 * licensed check then comes down to whether feature is non-null. The encryption, decryption, key
 * and digest methods drop their mode or type argument and hand off to native code. The key-map
 * methods split a native string at its first pipe.
 */
package com.syvonix.finochat.sdkcore.services;

import android.content.Context;
import android.util.Base64;

import com.syvonix.finochat.sdkcore.client.IFinoLicenseService;
import com.syvonix.finochat.sdkcore.model.FinoFeature;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FinoLicenseServiceImpl implements IFinoLicenseService {

    private final String appKeyName = "finochat_appKey";
    private final String validityUrl = "https://api.vendor.example/api/v1/fdc/sdk/auth/validity";
    private FinoFeature cachedFeature = null;
    private boolean checked = false;
    /**
     * Holds the last decoded license text; in the dot-separated branch parseLicense overwrites it
     * again with the inner decoded payload.
     */
    private String license = "";
    /**
     * Set only by parseLicense and never cleared, so a later failed parse leaves an earlier
     * feature in place.
     */
    private FinoFeature feature = null;


    /**
     * Builds feature from decoded license text in one of two formats, chosen by whether the text
     * contains a pipe character.
     */
    private void parseLicense(String logData) {
        // Pipe-separated feature list
        if (logData.indexOf("|") >= 0) {
            // split takes a regex, so the pipe is escaped; it also drops trailing empty fields, so
            // a record that ends in empty fields counts as shorter.
            String[] strings = logData.split("\\|");
            // Index 34 is the last field read, so fewer than 35 fields returns without touching
            // feature.
            if (strings.length < 35) return;

            feature = new FinoFeature();
            feature.setKey_id(strings[0] == null ? "" : strings[0]);
            feature.setApp_id(strings[1]);
            feature.setApigateway(strings[2]);
            // Field 3 is skipped; field 4 supplies the expiry.
            feature.setExp_ts(strings[4]);


            // parseBoolean gives true only for the text true in any case: "TRUE" yields true,
            // while "1" or an empty field yields false.
            feature.setAPMEmbedded(Boolean.parseBoolean(strings[5]));
            feature.setApplet(Boolean.parseBoolean(strings[6]));
            feature.setConvoUI(Boolean.parseBoolean(strings[7]));
            feature.setCustomSettings(Boolean.parseBoolean(strings[8]));
            feature.setE2EEncryption(Boolean.parseBoolean(strings[9]));
            feature.setExtensionPlugins(Boolean.parseBoolean(strings[10]));
            feature.setFederation(Boolean.parseBoolean(strings[11]));
            feature.setFileSearch(Boolean.parseBoolean(strings[12]));
            feature.setGroupOperation(Boolean.parseBoolean(strings[13]));
            feature.setHistoryMessage(Boolean.parseBoolean(strings[14]));
            feature.setHttpEmbedded(Boolean.parseBoolean(strings[15]));
            feature.setKeyboardQuotePlugin(Boolean.parseBoolean(strings[16]));
            feature.setKeyboardStockPlugin(Boolean.parseBoolean(strings[17]));
            feature.setKnowledgeBase(Boolean.parseBoolean(strings[18]));
            feature.setLocationMessage(Boolean.parseBoolean(strings[19]));
            feature.setMessageSearch(Boolean.parseBoolean(strings[20]));
            feature.setNetDisk(Boolean.parseBoolean(strings[21]));
            feature.setOrganization(Boolean.parseBoolean(strings[22]));
            feature.setReadStatus(Boolean.parseBoolean(strings[23]));
            feature.setRecommendMessage(Boolean.parseBoolean(strings[24]));
            feature.setSecretWall(Boolean.parseBoolean(strings[25]));
            feature.setSwan(Boolean.parseBoolean(strings[26]));
            feature.setTagGroup(Boolean.parseBoolean(strings[27]));
            feature.setTakeScreen(Boolean.parseBoolean(strings[28]));
            feature.setTheme(Boolean.parseBoolean(strings[29]));
            feature.setURLMessage(Boolean.parseBoolean(strings[30]));
            feature.setVideoMessage(Boolean.parseBoolean(strings[31]));
            feature.setVoIP(Boolean.parseBoolean(strings[32]));
            feature.setVoiceMessage(Boolean.parseBoolean(strings[33]));
            feature.setWallet(Boolean.parseBoolean(strings[34]));
        }
        else {
            // Dot-separated token; the second segment carries the encoded license under "data"
            String[] jwt_array = logData.split("\\.");
            // With no dot in the text, index 1 does not exist and the resulting
            // ArrayIndexOutOfBoundsException is not caught by the JSONException handler below.
            byte[] bytes = Base64.decode(jwt_array[1], Base64.DEFAULT);
            // Uses the platform default charset, which is UTF-8 on Android.
            String segment_string = new String(bytes);
            try {
                JSONObject segment_json = new JSONObject(segment_string);
                // The data member is decoded natively again, and the result replaces license, so
                // getLicense then returns this inner JSON rather than the outer token.
                String base64_license = segment_json.getString("data");
                license = decode(base64_license);
                JSONObject json_license = new JSONObject(license);
                // getJSONObject throws JSONException instead of returning null when a key is
                // missing or is not an object, so a missing section ends in the catch block.
                JSONObject json_feature = json_license.getJSONObject("feature");
                JSONObject json_restrict = json_license.getJSONObject("restrict");
                if (json_restrict != null && json_feature != null) {
                    // The key id is empty here, and one boolean is the constant true rather than a
                    // JSON value. join writes JSON values, so the array ["a","b"] becomes "a","b"
                    // with the quotes kept.
                    feature = new FinoFeature("",
                            json_license.getString("app_id"),
                            json_license.getString("user_id"),
                            json_license.getString("app_type"),
                            json_license.getJSONArray("apigateway").join(","),

                            json_feature.getBoolean("isHttpEmbedded"),
                            json_feature.getBoolean("isAPMEmbedded"),
                            json_feature.getBoolean("isFederation"),
                            json_feature.getBoolean("isConvoUI"),
                            json_feature.getBoolean("isReadStatus"),
                            json_feature.getBoolean("isOrganization"),
                            json_feature.getBoolean("isE2EEncryption"),
                            json_feature.getBoolean("isKnowledgeBase"),
                            json_feature.getBoolean("isMessageSearch"),
                            json_feature.getBoolean("isHistoryMessage"),
                            json_feature.getBoolean("isFileSearch"),
                            json_feature.getBoolean("isVoIP"),
                            json_feature.getBoolean("isTheme"),

                            json_feature.getBoolean("isVoiceMessage"),
                            json_feature.getBoolean("isVideoMessage"),
                            json_feature.getBoolean("isURLMessage"),
                            json_feature.getBoolean("isRecommendMessage"),
                            json_feature.getBoolean("isLocationMessage"),
                            json_feature.getBoolean("isTakeScreen"),
                            json_feature.getBoolean("isCustomSettings"),
                            json_feature.getBoolean("isNetDisk"),
                            json_feature.getBoolean("isSecretWall"),
                            json_feature.getBoolean("isGroupOperation"),
                            json_feature.getBoolean("isExtensionPlugins"),
                            json_feature.getBoolean("isKeyboardQuotePlugin"),
                            json_feature.getBoolean("isKeyboardStockPlugin"),

                            json_restrict.getInt("OnLine"),
                            json_restrict.getInt("QPS"),
                            json_restrict.getInt("TPS"),

                            json_feature.getBoolean("isSwan"),
                            json_feature.getBoolean("isApplet"),
                            json_feature.getBoolean("isTagGroup"),
                            json_feature.getBoolean("isWallet"),
                            true,
                            json_license.getString("exp_ts"));
                }
            }
            catch (JSONException e) {
                // The error is swallowed: license may already hold the inner decoded text while
                // feature keeps its earlier value.
                ;
            }
        }
    }

    /**
     * appSecret is not used; only the app key is decoded and parsed.
     */
    @Override
    public boolean initWithAppKey(String appKey, String appSecret) {
        license = decode(appKey);
        parseLicense(license);
        return feature != null;
    }

    /**
     * The context is not used and only the app_key entry is read. A null or empty map, or one
     * without that entry, skips parsing, so the result reflects whatever feature an earlier call
     * left.
     */
    @Override
    public boolean checkAppKey(Context context, Map<String, String> appInfo) {
        if (appInfo != null && !appInfo.isEmpty()) {
            String temp = appInfo.get("app_key");
            if (temp != null) {
                license = decode(temp);
                parseLicense(license);
            }
        }

        return feature != null;
    }

    /**
     * Checks only that a feature was parsed; the stored expiry is not compared here.
     */
    @Override
    public boolean isLicensed() {
        return feature != null;
    }

    @Override
    public String getLicense() {
        return license;
    }

    /**
     * Returns null until a setup call has parsed a license successfully.
     */
    @Override
    public FinoFeature getFeature() {
        return feature;
    }


    /**
     * The mode is ignored; the call goes to the private one-argument native overload of the same
     * name, as do the three methods below.
     */
    @Override
    public String encodeAESContent(String Content, int encode_mode) {
        return encodeAESContent(Content);
    }

    @Override
    public String decodeAESContent(String content, int decode_mode) {
        return decodeAESContent(content);
    }

    @Override
    public String encodeSMContent(String Content, int encode_mode) {
        return encodeSMContent(Content);
    }

    @Override
    public String decodeSMContent(String content, int decode_mode) {
        return decodeSMContent(content);
    }

    /**
     * The type is ignored; the key goes through the same native decode that is used for app keys.
     */
    @Override
    public String decodeKey(String cipher_key, int type) {
        return decode(cipher_key);
    }

    /**
     * Splits at the first pipe: "k|s|t" gives key "k" and secret "s|t". With no pipe, indexOf
     * returns -1 and substring(0, -1) throws StringIndexOutOfBoundsException.
     */
    @Override
    public Map<String, String> getSDKKey() {
        String keyInfo = getSDKKeyInfo();
        Map<String, String> appInfo = new HashMap<>();
        appInfo.put("key", keyInfo.substring(0, keyInfo.indexOf("|")));
        appInfo.put("secret", keyInfo.substring(keyInfo.indexOf("|") + 1));
        return appInfo;
    }

    /**
     * The type is ignored, as in decodeKey, but the key goes through the other native decoder.
     */
    @Override
    public String decodeKeyBySMx(String cipher_key, int type) { return decodeBySMx(cipher_key); }

    /**
     * Same first-pipe split and same failure without a pipe as getSDKKey.
     */
    @Override
    public Map<String, String> getSDKKeyBySMx() {
        String keyInfo = getSDKKeyInfoBySMx();
        Map<String, String> appInfo = new HashMap<>();
        appInfo.put("key", keyInfo.substring(0, keyInfo.indexOf("|")));
        appInfo.put("secret", keyInfo.substring(keyInfo.indexOf("|") + 1));
        return appInfo;
    }

    /**
     * No System.loadLibrary call appears in this class; each native method throws
     * UnsatisfiedLinkError if no loaded library provides it.
     */
    private native String decode(String content);
    private native String decodeAESContent(String content);
    private native String encodeAESContent(String Content);

    private native String decodeSMContent(String content);
    private native String encodeSMContent(String Content);

    /**
     * getSDKKey reads this result as a key, a pipe, then a secret.
     */
    public native String getSDKKeyInfo();
    public native String getSDKKeyInfoBySMx();
    private native String decodeBySMx(String content);
    /**
     * Declared native here while still implementing the interface method.
     */
    @Override
    public native String messageDigest(String strText);

}
