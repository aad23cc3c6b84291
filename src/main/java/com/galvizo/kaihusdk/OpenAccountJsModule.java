/*
 * Receives JSON requests from a web page through one BridgeWebView handler named "khh5", reads
 * each request's "action" field and routes it to a static method for that step of the flow.
 * Camera, album, liveness, location, recording and witness steps first pass a permission check
 * through PermissionsUtil, then open a native screen or helper and answer from its callback. Most
 * methods use the activity aty, statically imported from OpenAccountActivity, to start screens,
 * post replies with runOnUiThread and, on exit, finish. Replies are JSON objects that carry the
 * action name as both "action" and "rspId" and put results under "param". Screens that report back
 * through a static callback field have that field set before startActivity is called.
 */
package com.galvizo.kaihusdk;

import static com.galvizo.kaihusdk.OpenAccountActivity.aty;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.galvizo.kaihusdk.anychat.AnychatActivity;
import com.galvizo.kaihusdk.face.FaceLivenessExpActivity;
import com.galvizo.kaihusdk.image.ImageData;
import com.galvizo.kaihusdk.image.ImageOCR;
import com.galvizo.kaihusdk.jsbridge.BridgeHandler;
import com.galvizo.kaihusdk.jsbridge.BridgeWebView;
import com.galvizo.kaihusdk.jsbridge.CallBackFunction;
import com.galvizo.kaihusdk.permissions.PermissionsUtil;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields of its own; the state it shares lives in aty and in static fields of the screens
 * it starts.
 */
public final class OpenAccountJsModule {
    /**
     * Registers the single entry point the page calls; every request shares the handler name
     * "khh5" and is told apart only by its "action" field.
     */
    public static void initJS(BridgeWebView bridgeWebView) {
        bridgeWebView.registerHandler("khh5", new BridgeHandler() {
            @Override
            public void handler(final String data, final CallBackFunction callback) {
                // "action" stays "" when the data is not JSON or lacks "action"; the switch then
                // matches no case, so the page gets no reply at all.
                String action = "";
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    action = jsonObject.getString("action");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // 见证请求里带有登录密码，不打印原始数据
                if (!"videoWitness".equals(action)) {
                    System.out.println("网页 mBridgeWebView khh5：" + data);
                }
                // The action name is still logged for every request, including witness requests
                // whose raw data is held back above.
                System.out.println("网页提示 mBridgeWebView callHandler：" + action);
                // Each case passes the original data string on unchanged, and the target method
                // parses it again for its own fields. Action names not listed here fall through
                // without any callback.
                switch (action) {
                    case "getChannelInfo": //1. 获取通道信息
                        getChannelInfo(data, callback);
                        break;
                    case "takePhoto": //2. 直接拍照
                        // Actions 2 through 7 start only inside permissionGranted of the listener
                        // given to PermissionsUtil.requestPermission, together with aty and the
                        // permission set the step needs.
                        PermissionsUtil
                                .requestPermission(aty,
                                        new PermissionsUtil.PermissionListener() {
                                            @Override
                                            public void permissionGranted(
                                                    @NonNull String[] permissions) {
                                                takePhoto(data, callback);
                                            }

                                            // permissionDenied is empty in every case, so a denied
                                            // step neither starts nor replies to the page.
                                            @Override
                                            public void permissionDenied(
                                                    @NonNull String[] permissions) {

                                            }
                                        },
                                        PermissionsUtil.PERMISSIONS_CAMERA_STORAGE);

                        break;
                    // Album picking asks only for the storage set, not the camera one.
                    case "pickAlbum": //3. 从相册选取图片
                        PermissionsUtil
                                .requestPermission(aty,
                                        new PermissionsUtil.PermissionListener() {
                                            @Override
                                            public void permissionGranted(
                                                    @NonNull String[] permissions) {
                                                pickAlbum(data, callback);
                                            }

                                            @Override
                                            public void permissionDenied(
                                                    @NonNull String[] permissions) {

                                            }
                                        },
                                        PermissionsUtil.PERMISSIONS_STORAGE);
                        break;
                    case "liveDetection": //4. 调用活体检测
                        PermissionsUtil
                                .requestPermission(aty,
                                        new PermissionsUtil.PermissionListener() {
                                            @Override
                                            public void permissionGranted(
                                                    @NonNull String[] permissions) {
                                                liveDetection(data, callback);
                                            }

                                            @Override
                                            public void permissionDenied(
                                                    @NonNull String[] permissions) {

                                            }
                                        },
                                        PermissionsUtil.PERMISSIONS_CAMERA_STORAGE);
                        break;
                    case "getLocation": //5. 调用地理位置
                        PermissionsUtil
                                .requestPermission(aty,
                                        new PermissionsUtil.PermissionListener() {
                                            @Override
                                            public void permissionGranted(
                                                    @NonNull String[] permissions) {
                                                getLocation(data, callback);
                                            }

                                            @Override
                                            public void permissionDenied(
                                                    @NonNull String[] permissions) {

                                            }
                                        },
                                        PermissionsUtil.PERMISSIONS_LOCATION);
                        break;
                    // Recording and witness both request PERMISSIONS_RECORD_AUDIO; that set is the
                    // only one checked before their screens open.
                    case "videoRecord": //6. 调用录制功能
                        PermissionsUtil
                                .requestPermission(aty,
                                        new PermissionsUtil.PermissionListener() {
                                            @Override
                                            public void permissionGranted(
                                                    @NonNull String[] permissions) {
                                                videoRecord(data, callback);
                                            }

                                            @Override
                                            public void permissionDenied(
                                                    @NonNull String[] permissions) {

                                            }
                                        },
                                        PermissionsUtil.PERMISSIONS_RECORD_AUDIO);
                        break;
                    case "videoWitness": //7. 调用安程见证
                        PermissionsUtil
                                .requestPermission(aty,
                                        new PermissionsUtil.PermissionListener() {
                                            @Override
                                            public void permissionGranted(
                                                    @NonNull String[] permissions) {
                                                videoWitness(data, callback);
                                            }

                                            @Override
                                            public void permissionDenied(
                                                    @NonNull String[] permissions) {

                                            }
                                        },
                                        PermissionsUtil.PERMISSIONS_RECORD_AUDIO);
                        break;
                    // This case and the two after it run without a permission check; dialing
                    // through ACTION_DIAL only opens the dialer.
                    case "stepSync": //8. 同步app的步骤（安卓端不需要做处理）
                        stepSync(data, callback);
                        break;
                    case "callTel": //9. 打开电话
                        callTel(data, callback);
                        break;
                    case "exitKaihu": //10. 退出开户
                        exitKaihu(data, callback);
                        break;
                }
            }
        });
    }

    //1. 获取通道信息
    public static void getChannelInfo(final String data, final CallBackFunction callback) {
        // Replies at once with fixed channel values; only "action" is read from the request and
        // echoed as both action and rspId, and userId is left empty. Example:
        // {"action":"getChannelInfo"} yields action and rspId "getChannelInfo", userId "" and the
        // fixed param object.
        String action = "";

        try {
            JSONObject jsonObject = new JSONObject(data);
            action = jsonObject.getString("action");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final JSONObject appInfo = new JSONObject();//准备返回web的数据

        try {
            appInfo.put("action", action);
            appInfo.put("rspId", action);
            appInfo.put("userId", "");
            JSONObject param = new JSONObject();
            param.put("channelId", "YOUR_CHANNEL_ID");
            param.put("channelName", "samplechannel");
            param.put("channelKey", "YOUR_CHANNEL_ID");
            appInfo.put("param", param);


        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // The reply goes back through runOnUiThread, as every reply in this class does, so the
        // bridge callback into the web view runs on the UI thread whatever thread called in.
        aty.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("网页返回" + appInfo.toString());
                callback.onCallBack(appInfo.toString());
            }
        });

    }

    //2.直接拍照
    public static void takePhoto(final String data, final CallBackFunction callback) {
        // Reads "userId" and "param.imgType", maps imgType to a camera type and answers only after
        // ImageOCR.takePhotoNoOCR reports success.
        String userId = "";
        String QSType = "";

        int type = 0;//0身份证正面 1身份证反面 2银行卡

        try {
            JSONObject jsonObject = new JSONObject(data);
            userId = jsonObject.getString("userId");
            JSONObject param = jsonObject.getJSONObject("param");
            QSType = param.getString("imgType");
            // Mapping: "1" gives 0, "2" gives 1, "5" gives 2, and any other value keeps 0. A
            // missing userId throws before imgType is read, so QSType stays "" and type stays 0.
            // Example: imgType "5" sets type 2, and "5" is still echoed back as imgType.
            if (QSType.equals("1")) {
                //身份证正面
            } else if (QSType.equals("2")) {
                //身份证反面
                type = 1;

            } else if (QSType.equals("5")) {
                //银行卡
                type = 2;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // appInfo gets its fixed fields now and its "param" only inside the photo callback; it is
        // final so the anonymous callback can capture it.
        final JSONObject appInfo = new JSONObject();//准备返回web的数据

        try {
            appInfo.put("action", "takePhoto");
            appInfo.put("rspId", "takePhoto");
            appInfo.put("userId", userId);
            appInfo.put("imgType", QSType);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // QSType is reassigned in the try block, so this final copy is what the callback captures.
        final String finalQSType = QSType;
        ImageOCR.takePhotoNoOCR(aty, type, new ImageOCR.ImageCallBack() {
            @Override
            public void doSuccess(final String path, String isOCRBitmap) {
                System.out.println("网页不需要OCR takePhoto成功：" + path);

                try {
                    // The photo's path and isOCRBitmap are turned into the param object by
                    // ImageOCR.parserTakePhoto with the fixed third argument 3, then the request's
                    // imgType is copied into it.
                    JSONObject param = ImageOCR.parserTakePhoto(path, isOCRBitmap, 3);

                    param.put("imgType", finalQSType);

                    appInfo.put("param", param);

                    System.out.println("网页返回" + appInfo.toString());
                    aty.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCallBack(appInfo.toString());
                        }
                    });
                } catch (Exception ex) {
                    // A failure while building the reply is only printed; nothing is sent.
                    ex.printStackTrace();
                }
            }

            @Override
            public void doFailed(String info) {
                // A failed photo is only logged; the page receives no reply for this request.
                System.out.println("网页不需要OCR takePhoto失败：" + info);
            }
        });
    }

    //3.从相册选取图片
    public static void pickAlbum(final String data, final CallBackFunction callback) {

        // Works like takePhoto but also reads an optional "param.needLocalOcr", default "1", and
        // checks the parsed result before replying.
        String userId = "";
        String QSType = "";
        // Held in a one-element array so the anonymous callback can read the value that the try
        // block may overwrite.
        final String[] needLocalOcr = {"1"};

        int type = 0;//0身份证正面 1身份证反面 2银行卡

        try {
            JSONObject jsonObject = new JSONObject(data);
            userId = jsonObject.getString("userId");
            JSONObject param = jsonObject.getJSONObject("param");

            QSType = param.getString("imgType");
            if (QSType.equals("1")) {
                //身份证正面
            } else if (QSType.equals("2")) {
                //身份证反面
                type = 1;

            } else if (QSType.equals("5")) {
                //银行卡
                type = 2;
            }


            // Only a present key replaces the default "1"; any value other than "0" is treated
            // like "1" below.
            if (param.has("needLocalOcr")) {
                needLocalOcr[0] = param.getString("needLocalOcr");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // type is reassigned above, so this final copy feeds both ImageOCR.pickAlbumStart and the
        // checks inside the callback.
        final int finalType = type;


        final JSONObject appInfo = new JSONObject();//准备返回web的数据

        try {
            appInfo.put("action", "pickAlbum");
            appInfo.put("rspId", "pickAlbum");
            appInfo.put("userId", userId);
            appInfo.put("imgType", QSType);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final String finalQSType = QSType;

        ImageOCR.pickAlbumStart(aty, finalType, needLocalOcr[0], new ImageOCR.ImageCallBack() {
            @Override
            public void doSuccess(final String path, String isOCRBitmap) {
                System.out.println("网页pickAlbum成功：" + path);

                try {
                    JSONObject param;
                    // With needLocalOcr "0" the parser is given 9999 instead of the mapped type;
                    // otherwise it gets finalType 0, 1 or 2.
                    if (needLocalOcr[0].equals("0")) {
                        param = ImageOCR.parserPickAlbum(path, isOCRBitmap, 9999);
                    } else {
                        param = ImageOCR.parserPickAlbum(path, isOCRBitmap, finalType);
                    }

                    param.put("imgType", finalQSType);

                    appInfo.put("param", param);

                    System.out.println("网页返回" + appInfo.toString());
                    aty.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Decides whether the result is sent. "0" always replies; type 0 needs
                            // a "name" key and type 1 an "idIssued" key in the parsed param; type
                            // 2 always replies. Otherwise an error dialog is shown and nothing is
                            // sent. Example: imgType "2" with needLocalOcr absent gives type 1,
                            // and a parse without "idIssued" ends in the dialog.
                            if (needLocalOcr[0].equals("0")) {
                                callback.onCallBack(appInfo.toString());
                            } else if (finalType == 0 && param.has("name")) {
                                callback.onCallBack(appInfo.toString());
                            } else if (finalType == 1 && param.has("idIssued")) {
                                callback.onCallBack(appInfo.toString());
                            } else if (finalType == 2) {
                                callback.onCallBack(appInfo.toString());
                            } else {
                                ImageOCR.imgErrorDialog(aty, "识别身份信息失败，请重新从相册获取");
                                Log.e("jsError", "识别身份信息失败，请重新从相册获取");
                            }

                        }
                    });
                } catch (Exception ex) {
                    // An exception while parsing or building the reply shows the same error dialog
                    // and also sends no reply.
                    ex.printStackTrace();

                    ImageOCR.imgErrorDialog(aty, "识别身份信息失败，请重新从相册获取");
                }

            }

            @Override
            public void doFailed(final String info) {
                // A failed pick shows the error dialog on the UI thread and sends no reply.
                System.out.println("网页pickAlbum失败：" + info);
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageOCR.imgErrorDialog(aty, "识别身份信息失败，请重新从相册获取");
                    }
                });
            }

        });
    }

    //4.调用活体检测
    public static void liveDetection(final String data, final CallBackFunction callback) {
        // Reads "param.motionArray"; if it or "param" is missing, motionArray stays null and is
        // still handed to the liveness screen.
        String action = "";
        JSONArray motionArray = null;

        try {
            JSONObject jsonObject = new JSONObject(data);
            action = jsonObject.getString("action");

            JSONObject param = jsonObject.getJSONObject("param");
            motionArray = param.getJSONArray("motionArray");

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final JSONObject appInfo = new JSONObject();//准备返回web的数据

        try {
            appInfo.put("action", action);
            appInfo.put("rspId", action);


        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // The liveness screen reports back through the static FaceLivenessExpActivity.callBack, so
        // it is set before the activity starts; a later liveDetection call replaces it, leaving
        // only the newest request's callback to reply.
        FaceLivenessExpActivity.callBack = new FaceLivenessExpActivity.FaceCallBack() {

            @Override
            public void faceFinish(String data) {
                System.out.println("网页liveDetection成功：" + data);
                try {
                    JSONObject param = new JSONObject();

                    // errorNo is "0" when data is non-empty and "1" when it is null or empty;
                    // either way a reply is sent, with the same data in detectionAvatarStr.
                    if (!TextUtils.isEmpty(data)) {
                        param.put("errorNo", "0");
                    } else {
                        param.put("errorNo", "1");
                    }

                    JSONArray images = new JSONArray();
                    //将base64值放在detectionAvatarStr字段，数组放空就可以了


                    param.put("detectionPhoto", images);
                    param.put("detectionAvatarStr", data);

                    appInfo.put("param", param);

                    System.out.println("网页返回" + appInfo.toString());
                    aty.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCallBack(appInfo.toString());
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        // The motion list is also passed through a static field rather than the intent, again
        // before startActivity.
        FaceLivenessExpActivity.actions = motionArray;

        Intent detectionIntent = new Intent(aty, FaceLivenessExpActivity.class);
        aty.startActivity(detectionIntent);

    }

    //5. 调用地理位置
    public static void getLocation(final String data, final CallBackFunction callback) {
        // Only "action" is read here; the coordinates and the param object come from the
        // LocationData.getLocation callback.
        String action = "";

        try {
            JSONObject jsonObject = new JSONObject(data);
            action = jsonObject.getString("action");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final JSONObject appInfo = new JSONObject();//准备返回web的数据

        final String finalAction = action;
        LocationData.getLocation(aty, new LocationData.LocationCallBack() {
            @Override
            public void getLocation(String longitude, String latitude, JSONObject param) {
                try {
                    // action and rspId are set only here, so appInfo stays empty until the
                    // location callback fires. The supplied param gets errorNo "" plus longitude
                    // and latitude as strings. If anything throws, it is printed and whatever
                    // appInfo already holds is still sent.
                    appInfo.put("action", finalAction);
                    appInfo.put("rspId", finalAction);

                    param.put("errorNo", "");
                    param.put("longitude", longitude);
                    param.put("latitude", latitude);

                    appInfo.put("param", param);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                System.out.println("网页返回" + appInfo.toString());
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCallBack(appInfo.toString());
                    }
                });

            }
        });

    }

    //6. 调用录制功能
    public static void videoRecord(final String data, final CallBackFunction callback) {
        // action is a one-element array so the recording callback can read the value set in the
        // try block. "param.recordContent" reaches VideoRecordActivity as the "readMsg" extra, and
        // is "" if missing.
        final String[] action = {""};
        String readMsg = "";

        try {
            JSONObject jsonObject = new JSONObject(data);
            action[0] = jsonObject.getString("action");
            JSONObject param = jsonObject.getJSONObject("param");
            readMsg = param.getString("recordContent");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final JSONObject appInfo = new JSONObject();//准备返回web的数据


        Intent intent = new Intent(aty, VideoRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("readMsg", readMsg);
        intent.putExtras(bundle);

        // The static VideoRecordActivity.videoRecordCallBack is set before startActivity, so a
        // newer recording request replaces an older one's callback.
        VideoRecordActivity.videoRecordCallBack = new VideoRecordActivity.VideoRecordCallBack() {
            @Override
            public void doSuccess(String videoPath) {
                try {
                    appInfo.put("action", action[0]);
                    appInfo.put("rspId", action[0]);

                    JSONObject param = new JSONObject();
                    File file = new File(videoPath);
                    // The file at videoPath is encoded by ImageData.fileToBase64 with its flag
                    // false, and the whole video travels to the page as one base64 string in
                    // "videoData".
                    String base64str = ImageData.fileToBase64(aty, file, false);

                    param.put("videoData", base64str);

                    appInfo.put("param", param);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                System.out.println("网页返回" + appInfo.toString());
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCallBack(appInfo.toString());
                    }
                });
            }

            // A failed recording sends nothing back.
            @Override
            public void doFailed(String msg) {

            }
        };
        aty.startActivity(intent);
    }

    //7. 调用安程见证
    public static void videoWitness(final String data, final CallBackFunction callback) {
        // Six string fields are read from "param" in order; the first missing one stops the parse,
        // leaving it and every later field as "".
        String action = "";
        String loginName = "";
        String anychatIp = "";
        String loginPwd = "";
        String anychatPort = "";
        String roomId = "";
        String appGuid = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            action = jsonObject.getString("action");

            JSONObject param = jsonObject.getJSONObject("param");
            loginName = param.getString("loginName");
            loginPwd = param.getString("loginPwd");
            roomId = param.getString("roomId");
            anychatIp = param.getString("anychatIp");
            anychatPort = param.getString("anychatPort");
            appGuid = param.getString("appGuid");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Port and room must be integers after trimming, for example " 8906 " becomes 8906. If
        // either fails, including the "" left by a parse failure, the method returns without
        // opening the witness screen or answering the page.
        int port;
        int room;
        try {
            port = Integer.parseInt(anychatPort.trim());
            room = Integer.parseInt(roomId.trim());
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            return;
        }

        final JSONObject appInfo = new JSONObject();//准备返回web的数据


        final String finalAction = action;
        // Set before startActivity like the other static callbacks; the witness screen's result
        // string is forwarded untouched as "anychatRsp".
        AnychatActivity.callBack = new AnychatActivity.AnychatCallBack() {
            @Override
            public void anychatFinish(String data) {
                try {
                    appInfo.put("action", finalAction);
                    appInfo.put("rspId", finalAction);

                    JSONObject param = new JSONObject();

                    param.put("anychatRsp", data);
                    appInfo.put("param", param);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                System.out.println("网页返回" + appInfo.toString());
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCallBack(appInfo.toString());
                    }
                });
            }
        };
        // Connection settings reach AnychatActivity as extras: host, port, user name, password,
        // room and appGuid, with port and roomId as ints.
        Intent intent = new Intent(aty, AnychatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("host", anychatIp);
        bundle.putInt("port", port);
        bundle.putString("userName", loginName);
        bundle.putString("password", loginPwd);
        bundle.putInt("roomId", room);
        bundle.putString("appGuid", appGuid);
        intent.putExtras(bundle);

        aty.startActivity(intent);

    }

    //8. 同步app的步骤（安卓端不需要做处理）
    public static void stepSync(final String data, final CallBackFunction callback) {
        // Parses the request and reads "action" only to discard it; nothing is stored or sent
        // back, so the page's callback is never called for this action.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(data);
            jsonObject.getString("action");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //9. 打开电话
    public static void callTel(final String data, final CallBackFunction callback) {

        // A missing "telNo" leaves it "", which gives the bare URI "tel:".
        String action = "";
        String telNo = "";

        try {
            JSONObject jsonObject = new JSONObject(data);
            action = jsonObject.getString("action");
            JSONObject param = jsonObject.getJSONObject("param");
            telNo = param.getString("telNo");

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Uri uri = Uri.parse("tel:" + telNo);
        String errNo, errMsg;
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call. If
        // startActivity throws, for example when no app handles the intent, errorNo becomes "1"
        // with "失败"; otherwise "0" with "成功". The reply is sent in both cases.
        try {
            Intent it = new Intent(Intent.ACTION_DIAL, uri);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            aty.startActivity(it);
            errNo = "0";
            errMsg = "成功";
        } catch (Exception ex) {
            ex.printStackTrace();
            errNo = "1";
            errMsg = "失败";
        }


        final JSONObject appInfo = new JSONObject();//准备返回web的数据

        final String finalAction = action;

        try {
            appInfo.put("action", finalAction);
            appInfo.put("rspId", finalAction);


            JSONObject param = new JSONObject();
            param.put("errorNo", errNo);
            param.put("errorInfo", errMsg);

            appInfo.put("param", param);

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        aty.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("网页返回" + appInfo.toString());
                callback.onCallBack(appInfo.toString());
            }
        });


    }

    //10.退出开户
    public static void exitKaihu(final String data, final CallBackFunction callback) {
        // Always reports errorNo "0", whatever the request holds.
        String action = "";

        try {
            JSONObject jsonObject = new JSONObject(data);
            action = jsonObject.getString("action");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final JSONObject appInfo = new JSONObject();//准备返回web的数据


        final String finalAction = action;

        try {
            appInfo.put("action", finalAction);
            appInfo.put("rspId", finalAction);


            JSONObject param = new JSONObject();
            param.put("errorNo", "0");
            param.put("errorInfo", "成功");

            appInfo.put("param", param);

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // The reply is handed to runOnUiThread before finish() is called, so it has already run or
        // been queued when the activity closes. Example: {"action":"exitKaihu"} yields rspId
        // "exitKaihu" and param errorNo "0".
        aty.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("网页返回" + appInfo.toString());
                callback.onCallBack(appInfo.toString());
            }
        });

        // Closes aty, the activity the other methods also use to start screens and post replies.
        aty.finish();


    }
}
