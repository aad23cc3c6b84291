/*
 * Holds compile-time app settings as static final values; javac copies the int and boolean ones
 * into any class that reads them, so changing one requires rebuilding those classes.
 */
package cn.galvizo.acg.data;

/**
 * 配置信息
 */
public class AppConstant {

    public static final boolean isShowGuide = false;

    public static final int DEFAULT_ZOOM_ID = 100;

    public static final String MD5 = "22A57F328A1332F3E2AC223133DA9310";
    public static final String SHA1 = "A9:D0:5D:A2:E2:7C:A5:83:B3:D0:04:B4:B2:1B:E7:57:E4:E9:01:4F";

    /**
     * 产品id
     */
    public static final int PRODUCT_ID = 4;

    public static final int GUIDE_VERSION = 1030500;

    /**
     * 平台 android=安卓
     */
    public static final String PLATFORM = "android";
}
