/*
 * Captures ID-card and bank-card images for a host activity and hands the results to an
 * ImageCallBack as a recognition string plus a Base64 image. In the album flow, pickAlbumStart
 * stores the callback and the needLocalOcr flag and opens a picker. The host then passes the
 * returned Uri to pickAlbumOCR, which either sends only the image or runs recognition on a
 * background thread through ocrIdCard. In the camera flows, takePhotoNoOCR opens MCamerActivity
 * and expects takePhotoNoOCRResult afterwards, while takePhotoOCR drives the OCR SDK, which init
 * must configure first. The two parser methods reshape the two recognition JSON layouts into one
 * key set.
 */
package com.galvizo.kaihusdk.image;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.galvizo.kaihusdk.camera.MCamerActivity;
import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.ocr.sdk.common.OcrModeType;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;

import com.qcloud.image.ImageClient;

import java.io.File;

import com.qcloud.image.request.OcrBankCardRequest;
import com.qcloud.image.request.IdcardDetectRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 *
 * ${OCR图片操作}
 *
 */
public class ImageOCR {

    /**
     * Used by init to configure the OCR SDK and by pickAlbumOCR to build the ImageClient.
     */
    private static String SECRET_ID = "YOUR_SECRET_ID";
    private static String SECRET_KEY = "YOUR_SECRET_KEY";

    /**
     * Used only as the first ImageClient constructor argument in pickAlbumOCR.
     */
    private static String APPID = "YOUR_APP_ID";

    /**
     * Written by pickAlbumStart and read by pickAlbumOCR: "0" skips recognition, and any other
     * value runs it.
     */
    public static String needLocalOcr;
    /**
     * Shared callback written by pickAlbumStart and takePhotoNoOCR, so the most recent start call
     * decides who receives pickAlbumOCR and takePhotoNoOCRResult results; takePhotoOCR uses its
     * own argument instead.
     */
    public static ImageOCR.ImageCallBack imageCallBack;

    // 拍照，身份证正面
    public static final int PHOTO_FROM_ID_CARD_FRONT = 0;
    // 拍照，身份证反面
    public static final int PHOTO_FROM_ID_CARD_BACK = 1;
    // 拍照，银行卡
    public static final int PHOTO_FROM_BANK_CARD = 2;
    // 拍照，其它证件
    public static final int PHOTO_FROM_UNOCR = 3;

    /**
     * ID-card responses nest the fields under the first element of result_list, while bank-card
     * responses put them in a top-level data object. For example,
     * {"result_list":[{"data":{"name":"x"}}]} yields {"name":"x"}. On any parse failure, including
     * a null response, it returns "".
     */
    private static String baseParser(String json, int type) {
        String data = "";
        try {

            // Type 0 or 1 is also sent inside IdcardDetectRequest as the card side.
            if (PHOTO_FROM_ID_CARD_FRONT == type || PHOTO_FROM_ID_CARD_BACK == type) {
                JSONObject obj = new JSONObject(json);
                JSONArray array = obj.getJSONArray("result_list");
                JSONObject object1 = array.getJSONObject(0);
                data = object1.getJSONObject("data").toString();
            } else {
                JSONObject obj = new JSONObject(json);
                data = obj.getJSONObject("data").toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Shows a modal message box that back navigation cannot dismiss; the single button only closes
     * it.
     */
    public static void imgErrorDialog(Context mContext, String msg) {
        new AlertDialog.Builder(mContext).setMessage(msg).setTitle("系统消息")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialoginterface, int i) {

                    }
                }).show();
    }

    /**
     * Must run before takePhotoOCR. The front-side OCR type set here is only the config default,
     * because takePhotoOCR passes its own type on each call.
     */
    public static void init(final Activity activity) {
        OcrModeType modeType = OcrModeType.OCR_DETECT_MANUAL;
        OcrType ocrType;
        ocrType = OcrType.IDCardOCR_FRONT;

        OcrSDKConfig config = OcrSDKConfig.newBuilder(SECRET_ID, SECRET_KEY,
                null).ocrType(ocrType).setModeType(modeType).build();
        OcrSDKKit.getInstance().initWithConfig(activity.getApplicationContext(), config);
    }

    /**
     * Called only from the worker thread started in pickAlbumOCR, so both callback methods run off
     * the UI thread.
     */
    private static void ocrIdCard(final Activity activity, final ImageClient imageClient, final String appid, final File initFaceImgFile, final int type, final ImageCallBack imageCallBack) {
        String response = null;
        try {
            File[] files = {initFaceImgFile};
            // PHOTO_FROM_UNOCR matches neither branch and leaves response null. In that case
            // baseParser returns "", and the callback still receives the image.
            if (PHOTO_FROM_ID_CARD_FRONT == type || PHOTO_FROM_ID_CARD_BACK == type) {
                IdcardDetectRequest request = new IdcardDetectRequest(appid, files, type);
                response = imageClient.idcardDetect(request);
            } else if (PHOTO_FROM_BANK_CARD == type) {
                OcrBankCardRequest request = new OcrBankCardRequest(appid, initFaceImgFile);
                response = imageClient.ocrBankCard(request);
            }
            if (imageCallBack != null) {
                imageCallBack.doSuccess(baseParser(response, type), ImageData.fileToBase64(activity, initFaceImgFile, true));
            }
        } catch (Exception e) {
            // Any exception from the request, the parsing or the Base64 step is reported through
            // this single fixed message.
            if (imageCallBack != null) {
                imageCallBack.doFailed("身份证解析失败");
            }
            e.printStackTrace();
        }
        // Logs the raw response, which is null if the request threw.
        System.out.println("网页" + "idcard detect ret:" + response);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Maps the lowercase keys of ImageClient results (name, id, sex, birth, authority, valid_date)
     * to the output keys, with imgData holding the URL-encoded Base64 image. Fields are added in
     * order, so a missing key throws and stops there. With empty json, a card type therefore
     * returns only imgData.
     */
    public static JSONObject parserPickAlbum(String json, String baseData, int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject object1;
            if (TextUtils.isEmpty(json)) {
                object1 = new JSONObject();
            } else {
                object1 = new JSONObject(json);
            }
            if (PHOTO_FROM_ID_CARD_FRONT == type) {
                jsonObject.put("imgData", Uri.encode(baseData));
                jsonObject.put("name", object1.getString("name"));
                jsonObject.put("idNo", object1.getString("id"));
                // A sex value equal to "男" becomes gender "1"; any other value becomes "2".
                String sex = object1.getString("sex").equals("男") ? "1" : "2";
                jsonObject.put("gender", sex);
                jsonObject.put("nation", object1.getString("nation"));
                // Removes the slashes from the date: for example, "1990/01/02" becomes "19900102".
                String birth = object1.getString("birth");
                jsonObject.put("birthday", birth.replace("/", ""));
                jsonObject.put("address", object1.getString("address"));
            } else if (PHOTO_FROM_ID_CARD_BACK == type) {
                jsonObject.put("imgData", Uri.encode(baseData));
                jsonObject.put("idIssued", object1.getString("authority"));
                // Expects a start-end range such as "2010.01.01-2020.01.01", which gives startDate
                // "20100101" and endDate "20200101".
                String[] valid_dates = object1.getString("valid_date").split("-");
                jsonObject.put("startDate", valid_dates[0].replace(".", ""));
                jsonObject.put("endDate", valid_dates[1].replace(".", ""));
            } else {
                jsonObject.put("imgData", Uri.encode(baseData));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Same output as parserPickAlbum, but it reads the capitalised keys (Name, IdNum, Sex, Birth,
     * Authority, ValidDate) of the OCR SDK results.
     */
    public static JSONObject parserTakePhoto(String json, String baseData, int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject object1;
            if (TextUtils.isEmpty(json)) {
                object1 = new JSONObject();
            } else {
                object1 = new JSONObject(json);
            }
            if (PHOTO_FROM_ID_CARD_FRONT == type) {
                jsonObject.put("imgData", Uri.encode(baseData));
                jsonObject.put("name", object1.getString("Name"));
                jsonObject.put("idNo", object1.getString("IdNum"));
                String sex = object1.getString("Sex").equals("男") ? "1" : "2";
                jsonObject.put("gender", sex);
                jsonObject.put("nation", object1.getString("Nation"));
                String birth = object1.getString("Birth");
                jsonObject.put("birthday", birth.replace("/", ""));
                jsonObject.put("address", object1.getString("Address"));
            } else if (PHOTO_FROM_ID_CARD_BACK == type) {
                jsonObject.put("imgData", Uri.encode(baseData));
                jsonObject.put("idIssued", object1.getString("Authority"));
                String[] valid_dates = object1.getString("ValidDate").split("-");
                jsonObject.put("startDate", valid_dates[0].replace(".", ""));
                jsonObject.put("endDate", valid_dates[1].replace(".", ""));
            } else {
                jsonObject.put("imgData", Uri.encode(baseData));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }


    /**
     * Resolves the Uri to a file path through ImageData.getPath. With needLocalOcr "0", the stored
     * callback fires at once on the calling thread with an empty recognition string.
     */
    public static void pickAlbumOCR(final Activity activity, Uri originalUri, final int type) {
        String paths;
        paths = ImageData.getPath(activity, originalUri);
        System.out.println("网页" + paths);
        final File localFacePic = new File(paths);
        if (needLocalOcr.equals("0")) {
            String baseData = ImageData.fileToBase64(activity, localFacePic, true);
            imageCallBack.doSuccess("", baseData);
        } else {

            File initFaceImgFile;
            try {
                // A new client is built on each call, and recognition runs on its own thread, so
                // this method returns before any result arrives.
                final ImageClient imageClient = new ImageClient(APPID, SECRET_ID, SECRET_KEY, "recognition.image.myqcloud.com");
                final String appid = "";
                initFaceImgFile = localFacePic;
                final File finalInitFaceImgFile = initFaceImgFile;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ocrIdCard(activity, imageClient, appid, finalInitFaceImgFile, type, imageCallBack);
                    }
                }).start();
            } catch (Exception e) {

            }
        }
    }

    /**
     * The request code equals type, so the host's activity result can tell which card was picked.
     * PHOTO_FROM_UNOCR opens no picker.
     */
    public static void pickAlbumStart(Activity activity, int type, String need, ImageCallBack boxCallBack) {
        imageCallBack = boxCallBack;
        needLocalOcr = need;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        if (type == PHOTO_FROM_ID_CARD_FRONT) {
            activity.startActivityForResult(intent, PHOTO_FROM_ID_CARD_FRONT);
        } else if (type == PHOTO_FROM_ID_CARD_BACK) {
            activity.startActivityForResult(intent, PHOTO_FROM_ID_CARD_BACK);
        } else if (type == PHOTO_FROM_BANK_CARD) {
            activity.startActivityForResult(intent, PHOTO_FROM_BANK_CARD);
        }
    }

    /**
     * Passes type both as the cardType extra and as the request code. The host must hand the
     * resulting image path to takePhotoNoOCRResult.
     */
    public static void takePhotoNoOCR(Activity activity, int type, ImageCallBack boxCallBack) {
        imageCallBack = boxCallBack;
        Intent intent = new Intent(activity, MCamerActivity.class);
        intent.putExtra("cardType", type);
        activity.startActivityForResult(intent, type);
    }

    /**
     * Sends the Base64 of the captured file to the stored callback with an empty recognition
     * string.
     */
    public static void takePhotoNoOCRResult(Activity activity, String imgPath, int type) {
        File localFacePic = new File(imgPath);
        String baseData = ImageData.fileToBase64(activity, localFacePic, true);
        imageCallBack.doSuccess("", baseData);
    }

    /**
     * Maps type to an OcrType and defaults to the front side, so PHOTO_FROM_UNOCR also scans a
     * front ID. The capture screen is landscape and has its album entry removed.
     */
    public static void takePhotoOCR(final Activity activity, int type, final ImageOCR.ImageCallBack callBack) {
        CustomConfigUi customConfigUi = new CustomConfigUi();
        customConfigUi.isRemoveAlbum = true;
        customConfigUi.isLandscape = true;
        OcrType ocrType = OcrType.IDCardOCR_FRONT;
        if (type == ImageOCR.PHOTO_FROM_ID_CARD_FRONT) {
            ocrType = OcrType.IDCardOCR_FRONT;
        } else if (type == ImageOCR.PHOTO_FROM_ID_CARD_BACK) {
            ocrType = OcrType.IDCardOCR_BACK;
        } else if (type == ImageOCR.PHOTO_FROM_BANK_CARD) {
            ocrType = OcrType.BankCardOCR;
        }
        OcrSDKKit.getInstance().startProcessOcr(activity, ocrType, customConfigUi, new ISDKKitResultListener() {
            @Override
            public void onProcessFailed(String s, String s1, String s2) {
                if (callBack != null) {
                    // Forwards the second string, which is the one logged as the message.
                    callBack.doFailed(s1);
                }
                System.out.println("网页" + "errorCode:" + s + " message:" + s1);
            }

            @Override
            public void onProcessSucceed(String s, String s1, String s2) {
                if (callBack != null) {
                    // The SDK's first two strings become ocr and data. The first is logged as the
                    // recognition result.
                    callBack.doSuccess(s, s1);
                }
                System.out.println("网页" + "网页IdCardOcrResult:" + s);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }


    /**
     * doSuccess receives the recognition JSON (or "") and the image data; doFailed receives a
     * readable error message.
     */
    public interface ImageCallBack {
        public void doSuccess(String ocr, String data);

        public void doFailed(String msg);
    }

}
