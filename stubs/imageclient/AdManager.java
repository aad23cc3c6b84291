package imageclient;

import imagerequest.BankCardRequest;
import imagerequest.IdCardRequest;

/**
 * Stand-in for the cloud image-recognition (OCR) client. The vendor's service can't be had, so
 * nothing is sent and nothing is recognised: each answer is the service's reply shape with an
 * error code and no result.
 */
public class AdManager {

    private static final String NOTHING_RECOGNISED =
            "{\"code\":-1,\"message\":\"OCR service not available\",\"result_list\":[]}";

    public AdManager(String appId, String secretId, String secretKey, String host) {
    }

    public String recognizeIdCard(IdCardRequest request) {
        return NOTHING_RECOGNISED;
    }

    public String recognizeBankCard(BankCardRequest request) {
        return NOTHING_RECOGNISED;
    }
}
