/*
 * Declares a license service with setup from an app key or an app-info map, a check of whether a
 * license is held, and access to the license text and its parsed features. It also covers string
 * encryption and decryption, key decoding and a message digest, in two cipher families each taking
 * a mode or type argument.
 */
package com.syvonix.finochat.sdkcore.client;

import android.content.Context;

import com.syvonix.finochat.sdkcore.model.FinoFeature;

import java.util.Map;

public interface IFinoLicenseService {
    String  getLicense();
    FinoFeature getFeature();

    boolean initWithAppKey(String appKey, String appSecret);
    boolean checkAppKey(Context context, Map<String, String> appkey);

    boolean isLicensed();

    String encodeAESContent(String Content, int encode_mode);
    String decodeAESContent(String content, int decode_mode);

    String encodeSMContent(String Content, int encode_mode);
    String decodeSMContent(String content, int decode_mode);

    String decodeKey(String cipher_key, int type);
    Map<String, String> getSDKKey();

    String decodeKeyBySMx(String cipher_key, int type);
    Map<String, String> getSDKKeyBySMx();

    String messageDigest(String content);
}
