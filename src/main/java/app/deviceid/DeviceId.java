package app.deviceid;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.galvizo.sky.libs.log.Logger;

/**
 * Builds an ID for the current device from the IMEI, the Wi-Fi MAC address and the Android ID. <br />
 * The ID is kept in SharedPreferences, on the external storage and in directories below the root.
 */
public class DeviceId {

    public static DeviceId getInstance() {
        if (instance == null) {
            synchronized (DeviceId.class) {
                if (instance == null) {
                    instance = new DeviceId();
                }
            }
        }
        return instance;
    }


    public final boolean initDeviceId(Context context) {

        // 检查缓存
        String deviceID = readCachedId(context);
        if (TextUtils.isEmpty(deviceID)) {
            deviceId = generateDeviceId(context);
            saveEverywhere(context, deviceId);
        } else {
            deviceId = resolveDeviceId(context);
            Logger.d(EMPTY, "init from cache deviceID:" + deviceId);
        }


        return true;
    }

    public synchronized String getDeviceId(Context context) {
        if (TextUtils.isEmpty(deviceId)) {
            initDeviceId(context);
        }
        return deviceId;
    }

    /**
     * 解析DeviceID <br/>
     * <h1>获取的优先顺序如下：</h1> <br/>
     * 1. SharedPreferences  <br/>
     * 2. 卸载后不删除的目录 <br/>
     * 3. 外部存储（SD卡） <br/>
     */
    public final String resolveDeviceId(Context context) {

        //1. 从SharedPreferences获取
        String localID = readCachedId(context);

        //2. 获取卸载后不删除的目录
        String unInstallID = findIdInRootDirs();

        //3. 从外部存储获取

        String externalID = readExternalStorageId(context);

        String deviceID = null;

        String[] ids = new String[]{localID, unInstallID, externalID};

        for (String id : ids) {
            if (!TextUtils.isEmpty(id)) {
                deviceID = id;
                break;
            }
        }

        if (TextUtils.isEmpty(deviceID)) {
            return null;
        }

        //顺序补齐，保证在三个存储位置均有值
        if (!deviceID.equals(localID)) {
            boolean save2Prefs = saveToPrefs(context, deviceID);
            Logger.d(EMPTY, "" + save2Prefs + " deviceID:" + deviceID + " Replace:" + localID);
        }

        if (!deviceID.equals(externalID)) {
            boolean save2ExternalStorage = saveToExternalStorage(context, deviceID);
            Logger.d(EMPTY, "save2ExternalStorage " + save2ExternalStorage + " deviceID:" + deviceID + " Replace:" + externalID);
        }

        if (!deviceID.equals(unInstallID)) {
            boolean save2RootDirs = saveToRootDirs(context, deviceID);
            Logger.d(EMPTY, "" + save2RootDirs + " deviceID:" + deviceID + " Replace:" + unInstallID);
        }

        return deviceID;
    }


    public final String generateDeviceId(Context context) {

        try {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        String deviceID = getRawDeviceId(context);


        deviceID = DEVICE_ID_FORMAT_VERSION_PIDEN + digest2(deviceID);
        return deviceID;

    }

    //获取所有手机IMEI
    @SuppressLint("WrongConstant")
    public final JSONArray getDeviceInfos(Context context) {
        JSONArray deviceInfos = new JSONArray();

        if (context == null) {
            return deviceInfos;
        }

        try {
            List<String> devices = new ArrayList<String>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager subscriptionManager = (SubscriptionManager) context
                        .getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                try {
                    JSONObject simInfo_select_1 = getSubscriptionInfo(telephonyManager, subscriptionManager, 0);
                    if (hasPermission(context, READ_PHONE_STATE) && telephonyManager != null) {
                        simInfo_select_1.put("imei", telephonyManager.getDeviceId());
                    }

                    if (simInfo_select_1.length() > 0)
                        deviceInfos.put(simInfo_select_1);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                try {
                    JSONObject simInfo_select_2 = getSubscriptionInfo(telephonyManager, subscriptionManager, 1);
                    if (hasPermission(context, READ_PHONE_STATE) && telephonyManager != null) {
                        simInfo_select_2.put("imei", isSdkAtLeast(Build.VERSION_CODES.M) && telephonyManager.getPhoneCount() == 2 ? telephonyManager.getDeviceId(1) : null);
                    }
                    if (simInfo_select_2.length() > 0)
                        deviceInfos.put(simInfo_select_2);
                    return deviceInfos;
                } catch (Throwable th) {
                    th.printStackTrace();
                }


                return deviceInfos;
            }

            // get default deviceId
            String imei_select_default = hasPermission(context, READ_PHONE_STATE) && telephonyManager != null ? telephonyManager.getDeviceId()
                    : EMPTY;
            if (isValidImei(imei_select_default.trim())) {
                devices.add(imei_select_default.trim());
                JSONObject defaultSimInfo = buildDeviceInfo(telephonyManager, imei_select_default);
                if (defaultSimInfo != null)
                    deviceInfos.put(defaultSimInfo);
            }

            // get phone1 imei
            try {
                TelephonyManager phone1 = (TelephonyManager) context.getSystemService("phone1");
                String imei_phone1 = hasPermission(context, READ_PHONE_STATE) && phone1 != null ? phone1.getDeviceId() : EMPTY;
                if (imei_phone1 != null && isValidImei(imei_phone1) && !devices.contains(imei_phone1)) {
                    devices.add(imei_phone1);
                    JSONObject simInfo_phone1 = buildDeviceInfo(phone1, imei_phone1);
                    if (simInfo_phone1 != null)
                        deviceInfos.put(simInfo_phone1);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }

            // get phone2 imei,phone2 may be not exist
            try {
                TelephonyManager phone2 = (TelephonyManager) context.getSystemService("phone2");
                String imei_phone2 = hasPermission(context, READ_PHONE_STATE) && phone2 != null ? phone2.getDeviceId() : EMPTY;
                if (imei_phone2 != null && isValidImei(imei_phone2) && !devices.contains(imei_phone2)) {
                    devices.add(imei_phone2);
                    JSONObject simInfo_phone2 = buildDeviceInfo(phone2, imei_phone2);
                    if (simInfo_phone2 != null)
                        deviceInfos.put(simInfo_phone2);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }

            // get Msim imeis
            try {
                JSONArray msimArray = getMsimDeviceInfos(context);
                JSONArray phoneFactoryArray = getPhoneFactoryDeviceInfos(context);
                if (phoneFactoryArray != null) {
                    msimArray = phoneFactoryArray;
                }
                JSONArray default_device_info = getGeminiDefaultInfos(context);
                if (default_device_info != null) {
                    msimArray = default_device_info;
                }
                JSONArray devInfoArray = getGeminiDeviceIds(context);
                if (devInfoArray != null) {
                    msimArray = devInfoArray;
                }
                if (msimArray != null && msimArray.length() > 0) {
                    for (int i = 0; i < msimArray.length(); i++) {
                        JSONObject deviceInfo = msimArray.getJSONObject(i);
                        String deviceId = deviceInfo.getString("imei");
                        if (!devices.contains(deviceId)) {
                            devices.add(deviceId);
                            deviceInfos.put(deviceInfo);
                        }
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

        return deviceInfos;
    }

    /**
     * get device info from android.telephony.MSimTelephonyManager <br>
     *
     * @return deviceInfos
     */
    public final JSONArray getMsimDeviceInfos(Context context) {
        JSONArray deviceInfos = new JSONArray();
        try {
            Class phoneClass = Class.forName("android.telephony.MSimTelephonyManager");
            Object phoneMSim = context.getSystemService("phone_msim");
            Integer SIM_ID_1 = 0;
            Integer SIM_ID_2 = 1;
            Method getDeviceId = phoneClass.getMethod("getDeviceId", int.class);
            String imei_1 = ((String) getDeviceId.invoke(phoneMSim, SIM_ID_1)).trim();
            String imei_2 = ((String) getDeviceId.invoke(phoneMSim, SIM_ID_2)).trim();
            if (isValidImei(imei_1)) {
                JSONObject deviceInfo = buildReflectedInfo(phoneClass, phoneMSim, SIM_ID_1, imei_1, EMPTY);
                deviceInfos.put(deviceInfo);
            }
            if (isValidImei(imei_2)) {
                JSONObject deviceInfo = buildReflectedInfo(phoneClass, phoneMSim, SIM_ID_2, imei_2, EMPTY);
                deviceInfos.put(deviceInfo);
            }
            return deviceInfos;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * get device info from com.android.internal.telephony.PhoneFactory <br>
     *
     * @return deviceInfos
     */
    public final JSONArray getPhoneFactoryDeviceInfos(Context context) {
        try {
            JSONArray deviceInfos = new JSONArray();
            Class phoneFactoryClass = Class.forName("com.android.internal.telephony.PhoneFactory");
            Method getServiceName = phoneFactoryClass.getMethod("getServiceName", String.class, int.class);
            String name = (String) getServiceName.invoke(phoneFactoryClass, Context.TELEPHONY_SERVICE, 1);
            String imei_1 = telephonyManager.getDeviceId().trim();
            TelephonyManager phone = (TelephonyManager) context.getSystemService(name);
            String imei_2 = phone.getDeviceId().trim();
            if (isValidImei(imei_1)) {
                JSONObject deviceInfo = buildDeviceInfo(telephonyManager, imei_1);
                if (deviceInfo != null) {
                    deviceInfos.put(deviceInfo);
                }
            }
            if (isValidImei(imei_2)) {
                JSONObject deviceInfo = buildDeviceInfo(phone, imei_2);
                if (deviceInfo != null) {
                    deviceInfos.put(deviceInfo);
                }
            }
            return deviceInfos;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * get device info from com.android.internal.telephony.Phone <br>
     *
     * @return deviceInfos
     */
    public final JSONArray getGeminiDefaultInfos(Context context) {
        try {
            JSONArray deviceInfos = new JSONArray();
            Class phoneClass = Class.forName("com.android.internal.telephony.Phone");
            // 获取id
            Field field_phoneid;
            Integer GEMINI_SIM_1;
            Integer GEMINI_SIM_2;
            try {
                field_phoneid = phoneClass.getField("GEMINI_SIM_1");
                field_phoneid.setAccessible(true);
                GEMINI_SIM_1 = (Integer) field_phoneid.get(null);
                field_phoneid = phoneClass.getField("GEMINI_SIM_2");
                field_phoneid.setAccessible(true);
                GEMINI_SIM_2 = (Integer) field_phoneid.get(null);
            } catch (Throwable th) {
                GEMINI_SIM_1 = 0;
                GEMINI_SIM_2 = 1;
            }
            Method method = TelephonyManager.class.getMethod("getDefault", int.class);
            TelephonyManager simCard_1 = (TelephonyManager) method.invoke(telephonyManager, GEMINI_SIM_1);
            TelephonyManager simCard_2 = (TelephonyManager) method.invoke(telephonyManager, GEMINI_SIM_2);
            String imei_1 = simCard_1.getDeviceId().trim();
            String imei_2 = simCard_2.getDeviceId().trim();
            if (isValidImei(imei_1)) {
                JSONObject deviceInfo = buildDeviceInfo(simCard_1, imei_1);
                if (deviceInfo != null) {
                    deviceInfos.put(deviceInfo);
                }
            }
            if (isValidImei(imei_2)) {
                JSONObject deviceInfo = buildDeviceInfo(simCard_2, imei_2);
                if (deviceInfo != null) {
                    deviceInfos.put(deviceInfo);
                }
            }
            return deviceInfos;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * get device info from com.android.internal.telephony.Phone <br>
     *
     * @return deviceInfos
     */
    public final JSONArray getGeminiDeviceIds(Context context) {
        try {
            JSONArray deviceInfos = new JSONArray();
            Class phoneClass = Class.forName("com.android.internal.telephony.Phone");
            // 获取id
            Field field_phoneid;
            Integer GEMINI_SIM_1;
            Integer GEMINI_SIM_2;
            try {
                field_phoneid = phoneClass.getField("GEMINI_SIM_1");
                field_phoneid.setAccessible(true);
                GEMINI_SIM_1 = (Integer) field_phoneid.get(null);
                field_phoneid = phoneClass.getField("GEMINI_SIM_2");
                field_phoneid.setAccessible(true);
                GEMINI_SIM_2 = (Integer) field_phoneid.get(null);
            } catch (Throwable th) {
                GEMINI_SIM_1 = 0;
                GEMINI_SIM_2 = 1;
            }
            Method getDeviceId = TelephonyManager.class.getDeclaredMethod("getDeviceIdGemini", int.class);
            if (telephonyManager != null && getDeviceId != null) {
                String imei_1 = ((String) getDeviceId.invoke(telephonyManager, GEMINI_SIM_1)).trim();
                String imei_2 = ((String) getDeviceId.invoke(telephonyManager, GEMINI_SIM_2)).trim();
                if (isValidImei(imei_1)) {
                    JSONObject deviceInfo = buildReflectedInfo(TelephonyManager.class, telephonyManager, GEMINI_SIM_1, imei_1, "Gemini");
                    deviceInfos.put(deviceInfo);
                }
                if (isValidImei(imei_2)) {
                    JSONObject deviceInfo = buildReflectedInfo(TelephonyManager.class, telephonyManager, GEMINI_SIM_2, imei_2, "Gemini");
                    deviceInfos.put(deviceInfo);
                }
                return deviceInfos;
            }
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    public TelephonyManager telephonyManager;


    public final String getImei(Context context) {
        String imei = null;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    context.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }

            boolean isDeviceId = hasPermission(context, Manifest.permission.READ_PHONE_STATE);
            if (isDeviceId) {

                JSONArray deviceInfos = getDeviceInfos(context);

                if (deviceInfos != null && deviceInfos.length() == 2) {
                    try {
                        imei = deviceInfos.getJSONObject(1).getString("imei");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (imei == null) {
                    imei = telephonyManager.getDeviceId();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return imei;
    }

    public final String getWifiMacAddress(Context context) {
        String wifiMac = null;
        try {
            if (isSdkAtLeast(Build.VERSION_CODES.M)) {
                try {
                    List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
                    if (all != null && all.size() > 0) {
                        for (NetworkInterface nif : all) {
                            if (nif.getName().equalsIgnoreCase("wlan0")) {
                                byte[] macBytes = nif.getHardwareAddress();
                                if (macBytes == null) {
                                    return EMPTY;
                                }

                                StringBuilder res1 = new StringBuilder();
                                for (byte b : macBytes) {
                                    res1.append(String.format(EMPTY, Byte.valueOf(b)));
                                }

                                if (res1.length() > 0) {
                                    res1.deleteCharAt(res1.length() - 1);
                                }
                                wifiMac = res1.toString().toUpperCase().trim();
                            }
                        }
                    } else {
                        wifiMac = EMPTY;
                    }
                } catch (Throwable throwable) {
                    // 出错时停止遍历，使用已取得的结果
                }

                if (!isBlank(wifiMac)) {
                    return wifiMac;
                } else {
                    return EMPTY;
                }
            }

            if (hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                // Checks WiFi is enabled
                if (wifi.isWifiEnabled()) {
                    WifiInfo wInfo = wifi.getConnectionInfo();
                    if (wInfo == null)
                        return wifiMac;

                    wifiMac = wInfo.getMacAddress();
                    if (wifiMac == null)
                        return wifiMac;
                    wifiMac = wifiMac.toUpperCase().trim();

                    // 格式不符合的，判定为获取失败，返回为空
                    if ("".equals(wifiMac)) {
                        wifiMac = null;
                    } else if (!macPattern.matcher(wifiMac).matches()) {
                        wifiMac = null;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return wifiMac;

    }

    @SuppressLint("NewApi")
    public final String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable th) {
            return null;
        }
    }

    public final boolean saveEverywhere(Context context, String deviceID) {
        //顺序存储

        boolean save2Prefs = saveToPrefs(context, deviceID);
        boolean save2ExternalStorage = saveToExternalStorage(context, deviceID);
        boolean save2RootDirs = saveToRootDirs(context, deviceID);

        Logger.d(EMPTY, "" + save2Prefs + " save2ExternalStorage:" + save2ExternalStorage + "" + save2RootDirs + ") " + deviceID);

        return save2Prefs || save2ExternalStorage || save2RootDirs;
    }

    @SuppressLint("NewApi")
    public final boolean saveToPrefs(Context context, String deviceID) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(prefsKey, deviceID);
                editor.apply();
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    public final boolean saveToExternalStorage(Context context, String deviceID) {
        try {
            File targetFile = new File(Environment.getExternalStorageDirectory(), storageFileName);

            return writeIdFile(targetFile, deviceID);

        } catch (Throwable th) {
            return false;
        }
    }


    public final boolean saveToRootDirs(Context context, String deviceID) {
        boolean result = false;
        try {
            File rootDir = new File("/");

            File[] sdFiles = rootDir.listFiles();
            if (sdFiles == null || sdFiles.length == 0) {
                return false;
            }


            for (int i = 0; i < sdFiles.length; i++) {
                File sdFile = sdFiles[i];

                if (!sdFile.isDirectory() || "/sdcard".equals(sdFile.getAbsolutePath())) {
                    continue;
                }

                if (sdFile.canWrite()) {
                    File backFile = new File(sdFile, storageFileName);
                    if (!backFile.exists()) {
                        boolean isSave = writeIdFile(backFile, deviceID);
                        if (isSave) {
                            result = true;
                        }
                    }
                }


                //只比遍历多一次而已
                if (sdFile.listFiles() == null) {
                    continue;
                }
                File[] childSd = sdFile.listFiles();

                for (int j = 0; j < childSd.length; j++) {
                    File sdFile1 = childSd[j];
                    if (!sdFile1.isDirectory()) {
                        continue;
                    }

                    if (sdFile1.canWrite()) {
                        File backFile1 = new File(sdFile1, storageFileName);
                        if (!backFile1.exists()) {
                            boolean isSave1 = writeIdFile(backFile1, deviceID);
                            if (isSave1) {
                                result = true;
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return result;
    }


    public final String findIdInRootDirs() {
        String deviceID = null;
        try {
            File rootDir = new File("/");

            File[] sdFiles = rootDir.listFiles();
            if (sdFiles == null || sdFiles.length == 0) {
                return null;
            }

            for (int i = 0; i < sdFiles.length; i++) {
                File sdFile = sdFiles[i];

                if (!sdFile.isDirectory() || "/sdcard".equals(sdFile.getAbsolutePath())) {
                    continue;
                }

                if (sdFile.canWrite()) {
                    File backFile = new File(sdFile, storageFileName);

                    deviceID = readFileText(backFile);

                    if (!TextUtils.isEmpty(deviceID)) {
                        return deviceID;
                    }
                }

                //只比遍历多一次而已
                if (sdFile.listFiles() != null) {
                    File[] childSd = sdFile.listFiles();
                    for (int j = 0; j < childSd.length; j++) {
                        File sdFile1 = childSd[j];
                        if (!sdFile1.isDirectory()) {
                            continue;
                        }
                        File backFile1 = new File(sdFile1, storageFileName);
                        deviceID = readFileText(backFile1);
                        if (!TextUtils.isEmpty(deviceID)) {
                            return deviceID;
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return deviceID;
    }


    public final boolean writeIdFile(File file, String id) {

        boolean isSuccess = false;
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            if (file.canWrite()) {
                fos = new FileOutputStream(file);

                fos.write(id.getBytes());

                // 适用于api min 9 的代码（chmod 修改文件权限）
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    // 可读权限
                    file.getClass().getMethod("setReadable", boolean.class, boolean.class).invoke(file, true, false);

                } else {
                    Runtime.getRuntime().exec("chmod 444 " + file.getAbsolutePath());
                }
                isSuccess = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }

        Logger.d(EMPTY, "saveFile:" + isSuccess + " deviceID:" + id + " into:" + file.getAbsolutePath());
        return isSuccess;
    }


    public final String readCachedId(Context context) {
        try {
            String deviceId = readPref(context, prefsName, prefsKey, null);
            // 没有时从默认的SharedPreferences读取
            if (TextUtils.isEmpty(deviceId)) {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                deviceId = sp.getString(prefsKey, null);
            }
            return deviceId;
        } catch (Throwable th) {
            return EMPTY;
        }

    }

    public final boolean isSdkAtLeast(int api) {
        return Build.VERSION.SDK_INT >= api;
    }

    public final boolean hasPermission(Context context, String permission) {
        try {
            if (isSdkAtLeast(Build.VERSION_CODES.M)) {
                return (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            } else {
                return (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            }
        } catch (Throwable e) {
            return false;
        }
    }


    public final String readExternalStorageId(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                context.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        if ("mounted".equals(Environment.getExternalStorageState())) {
            File backFile = new File(Environment.getExternalStorageDirectory(), storageFileName);

            String deviceID = readFileText(backFile);
            if (TextUtils.isEmpty(deviceID)) {
                backFile = new File(Environment.getExternalStorageDirectory(), storageFileName);
                deviceID = readFileText(backFile);
            }
            return deviceID;
        }

        return EMPTY;
    }


    public final String getRawDeviceId(Context context) {
        try {
            String imei = getImei(context);

            String wifiMac = getWifiMacAddress(context);

            String androidId = getAndroidId(context);

            return imei + "-" + wifiMac + "-" + androidId;
        } catch (Throwable th) {
            return EMPTY;

        }
    }


    public final Boolean isValidImei(String imei) {
        try {
            Integer imeiLength = imei.length();
            if (imeiLength > 10 && imeiLength < 20 && !isRepeatedChar(imei.trim())) {
                return true;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return false;
    }


    //构建设备信息
    public final JSONObject getSubscriptionInfo(TelephonyManager telephonyManager,
                                                SubscriptionManager manager, int slot) {
        JSONObject simInfo = new JSONObject();

        try {
            if (isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP_MR1)) {

                SubscriptionInfo subscriptionInfo = manager.getActiveSubscriptionInfoForSimSlotIndex(slot);
                if (subscriptionInfo == null)
                    return simInfo;

                simInfo.put("simSerialNumber", subscriptionInfo.getIccId() == null ? EMPTY : subscriptionInfo.getIccId());
                simInfo.put("simOperator", "" + subscriptionInfo.getMcc() + "0" + subscriptionInfo.getMnc());
                simInfo.put("simOperatorName", (subscriptionInfo.getCarrierName() == null ? EMPTY : subscriptionInfo.getCarrierName()));
                simInfo.put("simCountryIso", (subscriptionInfo.getCountryIso() == null ? EMPTY : subscriptionInfo.getCountryIso()));
                subscriptionInfo.getSubscriptionId();
                try {

                    String subscriberId = telephonyManager.getSubscriberId();
                    subscriberId = subscriberId == null ? EMPTY : subscriberId;
                    simInfo.put("subscriberId", subscriberId);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return simInfo;
    }


    public final JSONObject buildDeviceInfo(TelephonyManager telephonyManager, String imei) {
        try {
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("imei", imei.trim());
            deviceInfo.put("subscriberId",
                    telephonyManager.getSubscriberId() == null ? EMPTY : telephonyManager.getSubscriberId());
            deviceInfo.put("simSerialNumber",
                    telephonyManager.getSimSerialNumber() == null ? EMPTY : telephonyManager.getSimSerialNumber());
            deviceInfo.put("dataState", telephonyManager.getDataState());
            deviceInfo.put("networkType", getNetworkTypeName(telephonyManager.getNetworkType()));
            deviceInfo.put("networkOperator", telephonyManager.getNetworkOperator());
            deviceInfo.put("phoneType", getPhoneTypeName(telephonyManager.getPhoneType()));
            deviceInfo.put("simOperator",
                    telephonyManager.getSimOperator() == null ? EMPTY : telephonyManager.getSimOperator());
            deviceInfo.put("simOperatorName",
                    telephonyManager.getSimOperatorName() == null ? EMPTY : telephonyManager.getSimOperatorName());
            deviceInfo.put("simCountryIso",
                    telephonyManager.getSimCountryIso() == null ? EMPTY : telephonyManager.getSimCountryIso());
            return deviceInfo;
        } catch (Throwable th) {
            return null;
        }
    }

    public final JSONObject buildReflectedInfo(Class phoneClass, Object phone, Integer simNo, String imei, String Extra) throws JSONException {
        JSONObject deviceInfo = new JSONObject();
        deviceInfo.put("imei", imei);
        // 获取订阅ID
        try {
            Method getSubscriberId = phoneClass.getMethod("getSubscriberId" + Extra, int.class);
            deviceInfo.put("subscriberId",
                    getSubscriberId.invoke(phone, simNo) == null ? EMPTY : ((String) getSubscriberId.invoke(phone, simNo)).trim());
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // 获取序列号
        try {
            Method getSimSerialNumber = phoneClass.getMethod("getSimSerialNumber" + Extra, int.class);
            deviceInfo.put("simSerialNumber",
                    getSimSerialNumber.invoke(phone, simNo) == null ? EMPTY : ((String) getSimSerialNumber.invoke(phone, simNo)).trim());
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // 获取移动数据状态
        try {
            Method getDataState = phoneClass.getMethod("getDataState" + Extra, int.class);
            deviceInfo.put("dataState", (Integer) getDataState.invoke(phone, simNo));
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // 获取网络类型
        try {
            Method getNetworkType = phoneClass.getMethod("getNetworkType" + Extra, int.class);
            deviceInfo.put("networkType", getNetworkTypeName((Integer) getNetworkType.invoke(phone, simNo)));
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // 获取网络运营商
        try {
            Method getNetworkOperator = phoneClass.getMethod("getNetworkOperator" + Extra, int.class);
            deviceInfo.put("networkOperator", (String) getNetworkOperator.invoke(phone, simNo));
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // 获取电话类型
        try {
            Method getPhoneType = phoneClass.getMethod("getPhoneType" + Extra, int.class);
            deviceInfo.put("phoneType", getPhoneTypeName((Integer) getPhoneType.invoke(phone, simNo)));
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // 获取sim卡运营商
        try {
            Method getSimOperator = phoneClass.getMethod("getSimOperator" + Extra, int.class);
            deviceInfo.put("simOperator",
                    getSimOperator.invoke(phone, simNo) == null ? EMPTY : ((String) getSimOperator.invoke(phone, simNo)).trim());
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // 获取sim卡运营商名称
        try {
            Method getSimOperatorName = phoneClass.getMethod("getSimOperatorName" + Extra, int.class);
            deviceInfo.put("simOperatorName",
                    getSimOperatorName.invoke(phone, simNo) == null ? EMPTY : ((String) getSimOperatorName.invoke(phone, simNo)).trim());
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return deviceInfo;
    }


    public final String readPref(Context context, String prefs, String key, String def) {

        try {
            return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getString(key, def);
        } catch (Throwable th) {
            return def;
        }

    }


    public final String getNetworkTypeName(int networkType) {
        if (networkType < 0 || networkType >= networkTypeNames.length) {
            return String.valueOf(networkType);
        }

        return networkTypeNames[networkType];
    }


    public final String getPhoneTypeName(int phoneType) {
        if (phoneType < 0 || phoneType >= phoneTypeNames.length) {
            return String.valueOf(phoneType);
        }

        return phoneTypeNames[phoneType];
    }


    public final String readFileText(File file) {
        try {
            if (!file.exists())
                return null;

            if (!file.canRead())
                return null;
        } catch (Throwable e) {
            return null;
        }


        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            byte[] buf = new byte[128];
            int count = inputStream.read(buf);
            return new String(buf, 0, count);
        } catch (Throwable e) {
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }


    public final boolean isBlank(String str) {
        return (str == null || str.trim().length() == 0);
    }

    /**
     * 验证当前的字符串是否都是重复的
     */
    public static Boolean isRepeatedChar(String str) {
        try {
            char first = (str.length() > 0) ? str.charAt(0) : '0';
            Boolean result = Boolean.TRUE;
            for (int i = 0; i < str.length(); i++) {
                if (first != str.charAt(i)) {
                    result = Boolean.FALSE;
                    break;
                }
            }
            return result;
        } catch (Throwable e) {
            return Boolean.FALSE;
        }
    }


    public final String digest2(String str) {
        try {
            String sdt = "";
            MessageDigest digest = MessageDigest.getInstance(sdt);

            return bytesToHex(digest.digest(str.getBytes("UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }


    public final String bytesToHex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                int v = b & 0xFF;
                if (v < 16)
                    sb.append('0');
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (Throwable th) {
            return null;
        }
    }

    //class members
    public static DeviceId instance;

    public String deviceId;

    public static String storageFileName = ".essenceid";

    public static String prefsName = "essenceid";
    public static String prefsKey = "deviceid.key";

    public static final String EMPTY = "";

    private static final String DEVICE_ID_FORMAT_VERSION_PIDEN = "3";

    private static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final Pattern macPattern = Pattern.compile("");
    public static final String[] networkTypeNames = {
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""};

    public static final String[] phoneTypeNames = {
            "",
            "",
            "",
            ""};
}
