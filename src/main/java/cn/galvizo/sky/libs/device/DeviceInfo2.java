/*
 * Collects device identifiers and build details for reporting, and keeps a persistent encrypted
 * hardware fingerprint. A single enum constant captures Build fields when it is initialized. Its
 * OAID field is filled later through setMsaOaId, so buildDeviceJson includes an oaid only after
 * that call. getHardwareFingerprint reads the fingerprint from an app file, then a shared-storage
 * file, then a lazily created static store, and generates a new one only when the caller allows
 * it. getRomType classifies the system from properties, and isOtherRom caches its result in
 * romType.
 */
package cn.galvizo.sky.libs.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.app.NotificationManagerCompat;

import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

import cn.galvizo.sky.libs.db.DatabaseHelper;
import cn.galvizo.sky.libs.device.crypto.CipherUtils;

/**
 * An enum with one constant gives a single instance, created when the class is first used;
 * getInstance returns it.
 */
public enum DeviceInfo2 {
    SINGLETON_INSTANCE;

    /**
     * Cache for isOtherRom holding the last getRomType result; an empty result counts as unset, so
     * it is recomputed on the next call.
     */
    public static String romType = null;

    /***
     * 判断手机是否打开了通知
     *
     * @param context
     * @return true 表示开启
     */
    public static boolean isNotificationEnabled(Context context) {
        // Uses the application context, so the answer does not depend on which Activity or Service
        // is passed in.
        return NotificationManagerCompat.from(context.getApplicationContext())
                .areNotificationsEnabled();
    }
    /**
     * Returns "sys_flyme", "sys_other" or an empty string. The empty string comes back whenever
     * any property of the first group or any EMUI property is present. On API 26 and later the
     * properties come from SystemProperties; on API 25 and earlier they come from
     * /system/build.prop.
     */
    public static String getRomType() {
        String sys = "sys_flyme";

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            // 通过 SystemProperties 判断系统类型
            if (TextUtils.isEmpty(getSystemProperty("", ""))
                    && TextUtils.isEmpty(getSystemProperty("", ""))
                    && TextUtils.isEmpty(getSystemProperty("ro.miui.internal.storage", ""))) {
                if (TextUtils.isEmpty(getSystemProperty("ro.build.hw_emui_api_level", ""))
                        && TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", ""))
                        && TextUtils.isEmpty(getSystemProperty("ro.confg.hw_systemversion", ""))) {
                    // Reached only when none of the six properties is set; a display id containing
                    // "flyme" in any case keeps the initial "sys_flyme".
                    if (!getSystemProperty("ro.build.display.id", "").toLowerCase().contains("flyme")) {
                        sys = "sys_other";
                    }
                } else {
                    sys = "";
                }
            } else {
                sys = "";
            }
        } else {
            // Default for the build.prop path: if the file cannot be opened or read, the
            // IOException leaves "sys_other".
            sys = "sys_other";

            // 读取 build.prop 判断系统类型
            try {
                Properties prop = new Properties();
                // Environment.getRootDirectory() is the system partition root, so this opens
                // /system/build.prop.
                FileInputStream fis = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                prop.load(fis);

                if (prop.getProperty("", null) == null
                        && prop.getProperty("", null) == null
                        && prop.getProperty("ro.miui.internal.storage", null) == null) {
                    if (prop.getProperty("ro.build.hw_emui_api_level", null) == null
                            && prop.getProperty("ro.build.version.emui", null) == null
                            && prop.getProperty("ro.confg.hw_systemversion", null) == null) {
                        // The Flyme check here still queries SystemProperties rather than the
                        // loaded file.
                        sys = getSystemProperty("ro.build.display.id", "").toLowerCase().contains("flyme")
                                ? "sys_flyme" : "sys_other";
                    } else {
                        sys = "";
                    }
                } else {
                    sys = "";
                }
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return sys;
    }

    /**
     * Builds a JSON string with IMEI, Android ID, MAC, build fingerprint and, when set, the OAID.
     * Each identifier is read in its own try, so a failing service or missing permission affects
     * only that value. The result is "" if building the JSON throws.
     */
    public static String buildDeviceJson(Context context) {
        String r = "";

        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }


        String mac = "";
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wi = wm.getConnectionInfo();
            mac = wi.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject obj = new JSONObject();
            obj.put("IMEI", imei);
            obj.put("AndroidID", androidId);
            obj.put("MAC", mac);
            obj.put("OSFingerPrint", DeviceInfo2.getInstance().mFingerPrint);
            String oaid = DeviceInfo2.getInstance().mMsaOaId;
            // The oaid key is left out while mMsaOaId is null or empty, that is, until setMsaOaId
            // supplies a value.
            if (oaid != null && oaid.length() > 0) {
                obj.put("oaid", oaid);
            }

            r = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return r;
    }
    /**
     * Returns a 32-character fingerprint, trying in order the file under pathPrefix, the
     * shared-storage file, then the value in prefs. Each copy is Base64 text of the encrypted
     * value and counts as valid only if it decrypts to exactly 32 characters; a valid copy is
     * written back to the other locations. If none is valid, it returns "" when canGenerateIf is
     * false, otherwise it derives, stores and returns a new one.
     */
    public static String getHardwareFingerprint(String pathPrefix, Context context, boolean canGenerateIf) {
        // Created once and kept in the static field, so later calls reuse the store built with the
        // first caller's context.
        if (prefs == null) {
            prefs = new DatabaseHelper(context, "");
        }

        // 优先查看文件，文件不存在再继续找。
        String filePath = null, storageFilePath = null;
        // When storage is unavailable, both paths stay null.
        if (FileUtils2.isExistsStorage()) {
            filePath = pathPrefix + "HARDWARE_FP.data";
            storageFilePath = FileUtils2.getStoragePath() + "tencent/devicefp/HARDWARE_FP.data";
        }
        String fddf = FileUtils2.fileToString(filePath);

        //如果文件可以读取
        if (!TextUtils.isEmpty(fddf)) {

            try {
                // Bad Base64 or a decryption error falls into the catch, and the next source is
                // tried.
                String decrypt = CipherUtils.decrypt(Base64.decode(fddf, Base64.NO_WRAP));
                if (decrypt != null && decrypt.length() == 32) {
                    //校验成功则用文件fdd内容刷到sp中去
                    prefs.putString("key_hardware_fingerprint", fddf);
                    // Copies the app file's content into the shared file so both files hold the
                    // same value.
                    FileUtils2.stringToFile(storageFilePath, fddf, false);
                    return decrypt;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        String fddfToo = FileUtils2.fileToString(storageFilePath);
        if (!TextUtils.isEmpty(fddfToo)) {

            try {
                String decrypt = CipherUtils.decrypt(Base64.decode(fddfToo, Base64.NO_WRAP));
                if (decrypt != null && decrypt.length() == 32) {
                    //校验成功则用文件fdd内容刷到sp中去
                    prefs.putString("key_hardware_fingerprint", fddfToo);
                    // Restores the app file from the shared copy, for example after the app's own
                    // file was removed.
                    FileUtils2.stringToFile(filePath, fddfToo, false);
                    return decrypt;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // 文件均不可用，则从sp中读取
        String spDf = prefs.getString("key_hardware_fingerprint", null);
        if (!TextUtils.isEmpty(spDf)) {
            try {
                // Exceptions here are swallowed silently, unlike in the file branches, and control
                // falls through to generation.
                String decrypt2 = CipherUtils.decrypt(Base64.decode(spDf, Base64.NO_WRAP));
                if (decrypt2 != null && decrypt2.length() == 32) {
                    FileUtils2.stringToFile(filePath, spDf, false);
                    FileUtils2.stringToFile(storageFilePath, spDf, false);
                    return decrypt2;
                }
            } catch (Exception e) {
            }

        }
        // With generation disallowed, an empty string signals that no valid stored fingerprint was
        // found.
        if (!canGenerateIf)
            return "";

        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (Exception e) {
        }

        String serial = "";
        try {
            // Because of the grouping, this yields "15" followed by two digits: the BOARD length
            // mod 10, and mod 10 of the length of a string made by summing the other length digits
            // as an int and appending Build.USER. Example: BOARD "msm8998" (7) and an inner string
            // "43user" (6 characters) give "1576". If any step throws, serial stays empty.
            serial = "15" + DeviceInfo2.safeLength(android.os.Build.BOARD) % 10 +
                    DeviceInfo2.safeLength(android.os.Build.BRAND.length() % 10 +
                    DeviceInfo2.safeLength(android.os.Build.CPU_ABI) % 10 +
                    DeviceInfo2.safeLength(android.os.Build.DEVICE) % 10 +
                    DeviceInfo2.safeLength(android.os.Build.DISPLAY) % 10 +
                    DeviceInfo2.safeLength(android.os.Build.HARDWARE) % 10 +
                    DeviceInfo2.safeLength(android.os.Build.ID) % 10 +
                    DeviceInfo2.safeLength(android.os.Build.MANUFACTURER) % 10 +
                    DeviceInfo2.safeLength(android.os.Build.MODEL) % 10 +
                    DeviceInfo2.safeLength(android.os.Build.PRODUCT) % 10 +
                    DeviceInfo2.safeLength(android.os.Build.TAGS) % 10 +
                    DeviceInfo2.safeLength(android.os.Build.TYPE) % 10 +
                    android.os.Build.USER) % 10;
        } catch (Exception e) {
        }

        String serialNo = "serial";
        try {
            // Build.SERIAL is read reflectively as a static field (get(null)); on failure the
            // literal "serial" is kept.
            serialNo = Build.class.getField("SERIAL").get(null).toString();
        } catch (Exception e) {
        }
        serial = serial + serialNo;

        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        String mac = "";
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wi = wm.getConnectionInfo();
            mac = wi.getMacAddress();
        } catch (Exception e) {
        }

        // The order of concatenation matters, because changing it changes the hash and therefore
        // the fingerprint on any device that regenerates.
        String sum = imei + serial + androidId + mac;
        if (TextUtils.isEmpty(sum)) {
            // This random fallback is used only when every part is empty; such a value cannot be
            // derived again, so only the stored copies keep it stable.
            sum = AppContextHolder.randomString(32);
        }

        String md5 = HashUtils.hash(sum);
        // The stored copies hold the encrypted Base64 form, while the caller receives the plain
        // hash.
        String encrypt = Base64.encodeToString(CipherUtils.encrypt(md5), Base64.NO_WRAP);
        prefs.putString("key_hardware_fingerprint", encrypt);
        FileUtils2.stringToFile(filePath, encrypt, false);
        FileUtils2.stringToFile(storageFilePath, encrypt, false);
        return md5;
    }
    /**
     * Shared store created on the first getHardwareFingerprint call; only that method uses it.
     */
    private static DatabaseHelper prefs;
    public String mManufacturer = "";
    public String mFingerPrint = "";
    public String mModel = "";
    public String mProduct = "";
    public String mDevice = "";
    public String mBoard = "";
    public String mBrand = "";
    public String mSDKVer = "";
    /**
     * Empty until setMsaOaId is called; buildDeviceJson reads it.
     */
    public String mMsaOaId = "";

    /**
     * Runs once, when the single constant is initialized; the fields stay public and mutable
     * afterward.
     */
    DeviceInfo2() {
        mModel = Build.MODEL;
        mProduct = Build.PRODUCT;
        mDevice = Build.DEVICE;
        mBoard = Build.BOARD;
        mBrand = Build.BRAND;
        mSDKVer = String.valueOf(Build.VERSION.SDK_INT);
        mManufacturer = Build.MANUFACTURER;
        mFingerPrint = Build.FINGERPRINT;
    }

    /**
     * Length that treats null as 0, used when computing the fingerprint digits.
     */
    private static int safeLength(String s) {
        if (s == null)
            return 0;

        return s.length();
    }

    public static DeviceInfo2 getInstance() {
        return DeviceInfo2.SINGLETON_INSTANCE;
    }

    /**
     * Calls the hidden static SystemProperties.get(key, default) by reflection; the receiver
     * passed to invoke is ignored for a static method. Any reflection or call failure returns
     * defaultValue.
     */
    private static String getSystemProperty(String property, String defaultValue) {
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method getter = clazz.getMethod("get", new Class<?>[]{String.class, String.class});
            Object value = getter.invoke(clazz, new Object[]{property, defaultValue});
            return (String) value;
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * Returns JSON with device_id and mac from UMConfigure.getTestDeviceInfo, taking element 0 as
     * the id and element 1 as the MAC; any other array length gives "".
     */
    public static String getTestDeviceJson(Context context) {
        String rv = "";

        String mac = "";
        String udid = "";
        String[] res = UMConfigure.getTestDeviceInfo(context);
        if (res.length == 2) {
            udid = res[0];
            mac = res[1];
            try {
                JSONObject o = new JSONObject();
                o.put("device_id", udid);
                o.put("mac", mac);
                rv = o.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return rv;
    }

    /**
     * True only when the ROM type is the empty string, which getRomType returns when a first-group
     * or EMUI property is found.
     */
    public static boolean isOtherRom() {
        if (TextUtils.isEmpty(romType)) {
            romType = getRomType();
        }
        return "".equals(romType);
    }

    public static boolean isSdkAtLeast19() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Once this is called with a non-empty value, later buildDeviceJson calls include it as oaid.
     */
    public void setMsaOaId(String oaid) {
        mMsaOaId = oaid;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
